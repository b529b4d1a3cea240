/*
 * Click handler for the school-editing page. Mode 0 closes the fragment, and any other mode opens
 * a year-month-day wheel picker for the enrollment date. The chosen date goes to
 * SchoolTimeSelectListener, which writes it into the enrollment row, and cancelling goes to
 * CancelClickListener.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.util.ViewUtil;

import java.util.Calendar;

public final class SchoolClickListener implements View.OnClickListener {
    public final int mode;
    public final EditSchoolFragment fragment;

    public SchoolClickListener(EditSchoolFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                fragment.finish();
                return;
            }
            default: {
                Calendar start = Calendar.getInstance();
                // Calendar months start at 0, so this opens the wheel on the first of January of
                // that year.
                start.set(2024, 0, 1);
                // The type array shows the year, month and day wheels and hides hour, minute and
                // second. The wheels wrap around and seven rows are visible. The title background
                // rounds only its two top corners at dp_16 and leaves the bottom corners square.
                PluginRely.showPickerDialog(new TimePickerBuilder(fragment.getContext(), new SchoolTimeSelectListener(fragment)).setType(new boolean[]{true, true, true, false, false, false}).setDate(start).isCyclic(true).isDialog(true).addOnCancelClickListener(new CancelClickListener()).setTitleText("选择你的入学时间").setTitleColor(ContextCompat.getColor(fragment.getContext(), R.color.text_one_level_color)).setTitleBgDrawable(ViewUtil.radiusThemeDrawable(fragment.getResources().getDimensionPixelSize(R.dimen.dp_16), fragment.getResources().getDimensionPixelSize(R.dimen.dp_16), 0.0f, 0.0f, ContextCompat.getColor(fragment.getContext(), R.color.bg_bottom_dialog_color), 1, ContextCompat.getColor(fragment.getContext(), R.color.segment_line_color))).setSubmitText("保存").setSubmitColor(PluginRely.getHighlightColor()).setCancelColor(ContextCompat.getColor(fragment.getContext(), R.color.text_two_level_color)).setItemVisibleCount(7).setLineSpacingMultiplier(2.5f).setContentTextSize(16).isAlphaGradient(false).setTextTypeface(Typeface.DEFAULT_BOLD).setDividerType(WheelView.DividerType.FILL));
                return;
            }
        }
    }
}
