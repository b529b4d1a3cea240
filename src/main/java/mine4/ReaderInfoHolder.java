/*
 * Holds one row of user reading info. The constructor finds the cover, name and author views, a
 * second-layer container with its text, and four stat text views, and getData returns the assigned
 * UserReaderInfo. The view type follows the label given at construction.
 */
package mine4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.ui.widget.XBookView;

/**
 * 用户阅读信息列表项控件。
 */
public final class ReaderInfoHolder extends ClickableHolder {
    /**
     * 书籍封面视图。
     */
    public final XBookView coverView;

    /**
     * 名称字段视图。
     */
    public final TextView nameView;

    /**
     * 作者字段视图。
     */
    public final TextView authorView;
    /**
     * 第二层的视图
     */
    public final LinearLayout rootView;
    /**
     * 第二层文字的视图
     */
    public final TextView childView;
    /**
     * 第一个统计项视图
     */
    public final TextView statView1;

    /**
     * 第二个统计项视图
     */
    public final TextView statView2;

    /**
     * 第三个统计项视图
     */
    public final TextView statView3;

    /**
     * 第四个统计项视图
     */
    public final TextView statView4;

    /* == 数据 == */

    /**
     * 与当前视图绑定的数据项。
     */
    public UserReaderInfo info;

    public ReaderInfoHolder(@NonNull View itemView, String label, VerticalListFragment clickListener) {
        super(itemView, label, clickListener);

        coverView = itemView.findViewById(R.id.holder1_book_cove);
        nameView = itemView.findViewById(R.id.holder1_book_name);
        authorView = itemView.findViewById(R.id.holder1_book_ar);
        // 初始化第二层数据
        rootView = itemView.findViewById(R.id.holder1_view_root2);
        childView = itemView.findViewById(R.id.holder1_view_child2);

        // The third-layer container is looked up, but only its four stat views are kept as fields.
        LinearLayout child3 = itemView.findViewById(R.id.holder1_view_child3);
        statView1 = itemView.findViewById(R.id.holder1_view_child31);
        statView2 = itemView.findViewById(R.id.holder1_view_child32);
        statView3 = itemView.findViewById(R.id.holder1_view_child33);
        statView4 = itemView.findViewById(R.id.holder1_view_child34);
    }

    @Override
    public final int getViewType() {
        // Label "2" gives view type 3; any other label, null included, gives 1, so one holder
        // class serves two row types.
        if ("2".equals(label)) {
            return 3;
        } else {
            return 1;
        }
    }

    @Override
    public final Object getData() {
        return info;
    }

}
