/*
 * Holds one chapter row. The constructor forces full-width, content-height layout params on the
 * item view and finds the name text and state image. getData returns whatever chapter was last
 * assigned.
 */
package mine4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.model.bean.Chapter;

/**
 * 章节 Item 控件。
 */
public final class ChapterHolder extends ClickableHolder {

    /**
     * 名称字段视图。
     */
    public final TextView nameView;

    /**
     * 状态字段视图。
     */
    public final ImageView stateView;

    /* == 数据 == */

    public Chapter chapter;

    public ChapterHolder(@NonNull View itemView, String label, VerticalListFragment clickListener) {
        super(itemView, label, clickListener);

        // Setting the params here makes the row span the list width, with its height wrapped to
        // the content.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        nameView = itemView.findViewById(R.id.tv_name);
        stateView = itemView.findViewById(R.id.iv_state);
    }

    @Override
    public final Object getData() {
        return chapter;
    }

    @Override
    public final int getViewType() {
        // Returns 4 for every chapter row; SignHolder returns the same value.
        return 4;
    }

}
