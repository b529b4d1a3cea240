/*
 * Date picker callback for the edit-user screen: formats the chosen date with DateUtil.getDateYMD,
 * shows that string on the birthday row, then sends the same string as the userBirthday field.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.selmero.reader.util.DateUtil;

import java.util.Date;

public final class BirthdayPickListener implements OnTimeSelectListener {
    public final NewEditUserFragment fragment;

    public BirthdayPickListener(NewEditUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSelect(Date date, View v) {
        String time = DateUtil.getDateYMD(date);
        fragment.birthdayItem.setRightText(time);
        fragment.updateUserField("userBirthday",time);
    }
}
