/*
 * Picker callback that formats the chosen date with DateUtil.getDateYMD and writes it as the
 * right-hand text of the enrollment row. This is the same slot the school fetch fills from the
 * server.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.selmero.reader.util.DateUtil;

import java.util.Date;

public final class SchoolTimeSelectListener implements OnTimeSelectListener {

    public final EditSchoolFragment fragment;

    public SchoolTimeSelectListener(EditSchoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        this.fragment.schoolInTimeItem.setRightText(DateUtil.getDateYMD(date));
    }
}
