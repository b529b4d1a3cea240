/*
 * Supplies the rows of TimeSelectDialog's list straight from the dialog's state. The item count
 * comes from currentOptions, and each row shows formatDuration of its value. The row matching
 * selectedValue is highlighted, and holders are built as the dialog's inner OptionHolder so their
 * click wiring comes from there.
 */
package mine7;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;

public final class TimeOptionAdapter extends RecyclerView.Adapter<TimeSelectDialog.OptionHolder> {
    public final TimeSelectDialog dialog;

    public TimeOptionAdapter(TimeSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        // Before setDuration has run, the list is empty.
        return dialog.currentOptions == null ? 0 : dialog.currentOptions.length;
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSelectDialog.OptionHolder optionHolder, int position) {
        // Value and label are kept on the holder so that it carries what it displays.
        optionHolder.value = dialog.currentOptions[position];
        optionHolder.label = TimeSelectDialog.formatDuration(dialog.unitType, optionHolder.value);
        TextView menuView = optionHolder.labelView;

        // 选中高亮
        menuView.setBackgroundColor(dialog.selectedValue == optionHolder.value ? PluginRely.getHighlightColor() : 0);
        menuView.setText(optionHolder.label);
    }

    @NonNull
    @Override
    public TimeSelectDialog.OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView menuView = new TextView(dialog.getContext());
        menuView.setTextColor(parent.getResources().getColor(R.color.text_one_level_color));
        menuView.setTextSize(13);
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.page_left_margin_card);
        menuView.setPadding(padding, 0, padding, 0);
        menuView.setGravity(Gravity.CENTER_VERTICAL);
        // Rows are full width with a fixed dp_40 height.
        menuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDimensionPixelSize(R.dimen.dp_40)));
        return dialog.new OptionHolder(menuView);
    }

}
