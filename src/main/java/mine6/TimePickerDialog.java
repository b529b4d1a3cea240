/*
 * Lets the user pick a duration from a fixed list, in minutes when unit is 0 and in seconds
 * otherwise. setUnitAndValue picks the list, records the current value and its label, refreshes
 * the RecyclerView and scrolls to that value; until it is called the list is empty. Tapping a row
 * stores its value and label as the selection and rebinds every row so only the matching value is
 * highlighted. Confirm dismisses and passes the selected value and label to the listener; cancel
 * only dismisses.
 */
package mine6;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.ui.dialog.BaseDialog;
import com.selmero.reader.util.Util;

public class TimePickerDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Minute presets; 60 and above display as whole hours.
     */
    private final int[] minuteValues = new int[]{1, 2, 3, 5, 10, 15, 20, 25, 30, 45, 60, 120, 180, 240, 300};

    /**
     * Second presets; 60 and above display as whole minutes.
     */
    private final int[] secondValues = new int[]{5, 6, 7, 8, 9, 10, 15, 25, 30, 35, 40, 45, 50, 55, 60, 120, 180, 240, 300};

    /**
     * Points at one of the preset arrays once setUnitAndValue runs; while null the adapter reports
     * zero rows.
     */
    private int[] currentValues = null;

    private int selectedValue;

    private String selectedText;

    private OnItemClickListener<String> itemClickListener;

    private TextView titleView;

    private RecyclerView listView;

    private TextView cancelButton;

    private TextView confirmButton;

    private int unit;


    public TimePickerDialog(Context context) {
        super(context);
        initViews(context);
    }


    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_time_picker, null);
        setContentView(dialogView);
        setCanceledOnTouchOutside(false);

        titleView = (TextView) dialogView.findViewById(R.id.tv_title);
        listView = (RecyclerView) dialogView.findViewById(R.id.rv_value);
        cancelButton = (TextView) dialogView.findViewById(R.id.tv_cancel);
        confirmButton = (TextView) dialogView.findViewById(R.id.tv_confirm);

        listView.setLayoutManager(new LinearLayoutManager(getContext()));

        listView.setAdapter(new RecyclerView.Adapter<TimeItemHolder>() {
            @Override
            public void onBindViewHolder(TimeItemHolder holder, int position) {
                holder.bind(currentValues[position], position);
            }

            @Override
            public TimeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(getContext());
                view.setTextColor(parent.getResources().getColor(R.color.color_tab_text));
                view.setTextSize(13);

                int padding = parent.getResources().getDimensionPixelSize(R.dimen.dp_20);
                view.setPadding(padding, 0, padding, 0);
                view.setGravity(Gravity.CENTER_VERTICAL);
                // Rows are plain full-width TextViews with a fixed height, so the holder can cast
                // itemView back to TextView.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDimensionPixelSize(R.dimen.dp_40)));
                return new TimeItemHolder(view);
            }

            @Override
            public int getItemCount() {
                return currentValues == null ? 0 : currentValues.length;
            }
        });

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Unit 0 labels minutes, switching to whole hours at 60 by integer division, so 90 becomes 1
     * hour; any other unit labels seconds, switching to whole minutes at 60, so 90 seconds becomes
     * 1 minute.
     */
    public static String formatDuration(int unit, int duration) {
        return unit == 0 ? duration >= 60 ? (duration / 60) + "小时" : "" + duration + "分钟" : duration < 60 ? "" + duration + "秒" : (duration / 60) + "分钟";
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogWidth() {
        return Util.dipToPixel(getContext(), 300);
    }

    public TimePickerDialog setUnitAndValue(int unit, int value) {
        if (unit == 0) {
            currentValues = minuteValues;
        } else {
            currentValues = secondValues;
        }

        // unit is stored before the refresh so rebound rows format with the new unit.
        this.unit = unit;
        this.selectedValue = value;
        this.selectedText = formatDuration(unit, selectedValue);

        listView.getAdapter().notifyDataSetChanged();

        // A value not in the list scrolls to the first row; it stays the selection, but no row is
        // highlighted.
        listView.scrollToPosition(indexOfValue(value));
        return this;
    }

    /**
     * Linear search returning the first matching index, or 0 when the value is absent.
     */
    private int indexOfValue(int value) {
        for (int i = 0; i < currentValues.length; i++) {
            if (currentValues[i] == value) {
                return i;
            }
        }
        return 0;
    }


    public TimePickerDialog setOnItemClickListener(OnItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    private class TimeItemHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        private int value;

        private String label;

        public TimeItemHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            itemView.setOnClickListener(v -> selectItem(v));
        }

        /**
         * Copies this row's bound value and label into the dialog's selection, then rebinds all
         * rows so the old highlight clears.
         */
        private void selectItem(View view) {
            selectedValue = value;
            selectedText = label;
            listView.getAdapter().notifyDataSetChanged();
        }

        /**
         * Highlight is decided by value, not position, so it follows the selection on every
         * rebind.
         */
        public void bind(int value, int position) {
            this.value = value;
            this.label = formatDuration(unit, value);
            textView.setBackgroundColor(selectedValue == value ? PluginRely.getHighlightColor() : Color.TRANSPARENT);
            textView.setText(label);
        }
    }

    public TimePickerDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * Confirm reports selectedValue, a duration rather than a list position, with its label; if no
     * row was tapped these are the ones from setUnitAndValue.
     */
    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == confirmButton) {
            dismiss();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, selectedValue, selectedText);
            }
        }
    }
}
