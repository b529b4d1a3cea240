/*
 * Renders one chapter row, reporting taps with view type 4 and the bound Chapter through the base
 * click handling.
 */
package mine3;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.mine.R;
import com.selmero.reader.model.bean.Chapter;
import com.selmero.reader.util.Util;

public class ChapterViewHolder extends BaseViewHolder {
    private final TextView nameView;
    private final ImageView stateIcon;
    private Chapter chapter;

    public ChapterViewHolder(View itemView, String mode, OnItemClickListener l) {
        super(itemView, mode, l);
        // Forces the row to fill the parent's width and size its height to its content, replacing
        // whatever layout params the inflated view had.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        nameView = itemView.findViewById(R.id.tv_name);
        stateIcon = itemView.findViewById(R.id.state_icon);
    }

    @Override
    Object getItem() {
        return chapter;
    }

    @Override
    int getViewType() {
        return 4;
    }

    public void bind(Chapter item) {
        chapter = item;

        nameView.setText(item.getName());

        // State 0 hides the icon and any other state shows the pay drawable; setting visibility
        // both ways keeps a recycled row from showing a stale icon.
        if (item.getState() == 0) {
            stateIcon.setVisibility(View.GONE);
        } else {
            stateIcon.setVisibility(View.VISIBLE);
            stateIcon.setBackgroundResource(R.drawable.read_pay);
        }

        int padding;
        // Tree grade 0 rows are bold with no indent, while deeper grades get a 15 dp left indent
        // in normal weight; both branches set padding and typeface so recycled rows are reset.
        if (item.getTreeGrade() == 0) {
            padding = 0;
            nameView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            padding = Util.dipToPixel2(15);
            nameView.setTypeface(Typeface.DEFAULT);
        }

        nameView.setPadding(padding, 0, 0, 0);
    }
}
