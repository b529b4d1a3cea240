/*
 * Holds one sign-in row. The constructor finds the chapter name, icon, time, description and
 * chapter views, and resolves the second- and third-level text colors once so they are ready when
 * the row is filled. It reports view type 4 and returns the assigned Parcelable item as its data.
 */
package mine4;

import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.ui.widget.IconView;

/**
 * 签到列表控件。
 */
public final class SignHolder extends ClickableHolder {

    public final int secondaryColor;
    public final int tertiaryColor;
    public final TextView nameView;
    public final IconView iconView;
    public final TextView timeView;
    public final TextView descView;
    public final TextView chapterView;
    public final View chapterLayout;

    /* == 数据 == */

    /**
     * 与当前视图绑定的数据项。
     */
    public Parcelable item;

    public SignHolder(@NonNull View itemView, String label, VerticalListFragment clickListener) {
        super(itemView, label, clickListener);
        nameView = itemView.findViewById(R.id.sign_chapter_name);
        RelativeLayout contentView = itemView.findViewById(R.id.sign_content_root);
        iconView = itemView.findViewById(R.id.sign_icon);
        timeView = itemView.findViewById(R.id.sign_time);
        descView = itemView.findViewById(R.id.sign_content);
        chapterView = itemView.findViewById(R.id.sign_chapter_content);
        chapterLayout = itemView.findViewById(R.id.sign_chapter_line);
        // Both colors are resolved once here and stored as ints, so binding code can reuse them
        // without a resource lookup per row.
        secondaryColor = itemView.getResources().getColor(R.color.text_two_level_color);
        tertiaryColor = itemView.getResources().getColor(R.color.text_three_level_color);
    }

    @Override
    public final int getViewType() {
        return 4;
    }

    @Override
    public final Object getData() {
        return item;
    }

}
