/*
 * Dialog listing preset durations in a RecyclerView. setDuration must be called before showing: it
 * picks the preset array by unitType, stores the selection and its label, refreshes the adapter
 * and scrolls to the selected preset. Cancel only dismisses. Submit dismisses and reports
 * selectedValue and selectedText to itemClickListener, if one is set.
 */
package mine7;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.mine.R;
import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.util.Util;

import mine3.MineItemClickListener;

public final class TimeSelectDialog extends BaseDialog implements View.OnClickListener {
    public final TextView titleView;
    public final RecyclerView optionList;
    public final TextView cancelView;
    public final TextView submitView;

    public int selectedValue;
    public int unitType;
    /**
     * Null until setDuration, which leaves the adapter at zero rows.
     */
    public int[] currentOptions = null;

    public String selectedText;
    public OnItemClickListener<String> itemClickListener;

    /**
     * hourPresets is used when unitType is 0, and minutePresets for any other unitType.
     */
    public final int[] hourPresets = new int[]{1, 2, 3, 5, 10, 15, 20, 25, 30, 45, 60, 120, 180, 240, 300};
    public final int[] minutePresets = new int[]{5, 6, 7, 8, 9, 10, 15, 25, 30, 35, 40, 45, 50, 55, 60, 120, 180, 240, 300};

    public TimeSelectDialog(Activity activity) {
        super(activity);
        View mRootView = LayoutInflater.from(activity).inflate(R.layout.layout_time_selected_dialog, null);
        setContentView(mRootView);
        setCanceledOnTouchOutside(false);

        titleView = mRootView.findViewById(R.id.private_title);
        optionList = mRootView.findViewById(R.id.recycler_view);
        cancelView = mRootView.findViewById(R.id.book_setting_cancel);
        submitView = mRootView.findViewById(R.id.book_setting_submit);
        optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        optionList.setAdapter(new TimeOptionAdapter(this));

        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    public void setDuration(int unitType, int selected) {
        if (unitType == 0) {
            currentOptions = hourPresets;
        } else {
            currentOptions = minutePresets;
        }

        // 保存选中的信息
        this.unitType = unitType;
        selectedValue = selected;
        // The label is built from the given value even when it is not one of the presets.
        selectedText = formatDuration(unitType, selectedValue);

        // The adapter is refreshed before scrolling so the new option array is laid out.
        optionList.getAdapter().notifyDataSetChanged();

        // 默认选中第0项
        int position = 0;

        // Linear search for the first match: unitType 0 with selected 45 scrolls to index 9, and a
        // value not in the array leaves position 0.
        for (int index = 0; index < currentOptions.length; index++) {
            if (currentOptions[index] == selected) {
                position = index;
                break;
            }
        }
        optionList.scrollToPosition(position);
    }

    /**
     * For unitType 0, the value is counted in minutes: 45 gives "45分钟" and 120 gives "2小时". For
     * other types it is counted in seconds: 30 gives "30秒" and 120 gives "2分钟". Integer division
     * drops remainders, so 90 with unitType 0 gives "1小时".
     */
    public static String formatDuration(int unitType, int value) {
        if (unitType == 0) {
            if (value >= 60) {
                return (value / 60) + "小时";
            } else {
                return value + "分钟";
            }
        } else {
            if (value >= 60) {
                return (value / 60) + "分钟";
            } else {
                return value + "秒";
            }
        }
    }

    public final class OptionHolder extends RecyclerView.ViewHolder {
        /**
         * Reference to the owning dialog, for code holding only the holder.
         */
        public final TimeSelectDialog dialog = TimeSelectDialog.this;
        public final TextView labelView;
        public int value;
        public String label;

        public OptionHolder(TextView textView) {
            super(textView);
            labelView = textView;
            // Each row gets its own listener built with this holder and code 6.
            labelView.setOnClickListener(new MineItemClickListener(this, 6));

        }

    }

    @Override
    public int getDialogGravity() {
        return Gravity.CENTER;
    }


    @Override
    public int getDialogWidth() {
        return Util.dipToPixel(getContext(), 300);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            dismiss();
        } else if (v == submitView) {
            dismiss();
            if (itemClickListener != null) {
                // Reports the value and label last stored by setDuration.
                itemClickListener.onItemClick(v, selectedValue, selectedText);
            }
        }
    }


}
