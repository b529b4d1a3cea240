/*
 * Shows one book row in a subscription list and, in shelf mode, lets the user add the book to the
 * shelf. The constructor looks up the views and sends clicks on the whole row to the presenter.
 * bind fills the views from a BookDetailsTwo and chooses between the shelf button and the
 * subscription state. addShelfListener writes the book to ShelfDataManager and rebinds the same
 * book, so the row switches to its joined state at once.
 */
package mine4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.dao.ShelfDataManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.presenter.SubscribeListPresenter;
import com.selmero.reader.model.bean.BookDetailsTwo;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.ui.widget.XBookView;
import com.selmero.reader.util.ViewUtil;

/**
 * 书籍列表项控件。
 */
public final class BookShelfHolder extends RecyclerView.ViewHolder{
    /**
     * 选择按钮视图。
     */
    public final IconView selectIcon;

    /**
     * 书封面字段视图。
     */
    public final XBookView coverView;

    /**
     * 书名字段视图。
     */
    public final TextView nameView;

    /**
     * 作者字段视图。
     */
    public final TextView authorView;

    /**
     * "书架"按钮视图。
     */
    public final LinearLayout shelfButton;

    /**
     * "加入书架"按钮文字视图。
     */
    public final TextView shelfTextView;

    /**
     * "加入书架"按钮图标视图。
     */
    public final TextView shelfIconView;

    /**
     * "订阅"按钮字段视图。
     */
    public final TextView subscribeView;

    /* == 数据 == */

    /**
     * 与当前视图绑定的数据项。
     */
    public BookDetailsTwo book;

    /**
     * 位置标志。
     */
    public int position;

    /**
     * 是否显示书架按钮（否则显示订阅状态）。
     */
    public boolean selectMode;

    public BookShelfHolder(View itemView, SubscribeListPresenter presenter) {
        super(itemView);

        selectIcon = itemView.findViewById(R.id.iv_select);
        coverView = itemView.findViewById(R.id.iv_cover);
        nameView = itemView.findViewById(R.id.tv_name);
        authorView = itemView.findViewById(R.id.tv_name2);
        subscribeView = itemView.findViewById(R.id.bt_subscribe);
        // The subscribe label gets its background once, built from the page background color,
        // since bind only changes its text and visibility.
        subscribeView.setBackground(ViewUtil.normalDrawable(12, ContextCompat.getColor(itemView.getContext(), R.color.bg_color)));
        shelfButton = itemView.findViewById(R.id.bt_shelf);
        shelfIconView = itemView.findViewById(R.id.iv_shelf);
        shelfTextView = itemView.findViewById(R.id.tv_shelf);
        // Row clicks go to the presenter, whose onClick receives only the View; the position tag
        // set in bind is the per-row index stored on that view.
        itemView.setOnClickListener(presenter);
    }

    /**
     * 绑定书籍项。
     *
     * @param selectMode 是否显示书架按钮（否则显示订阅状态）。
     * @param selected   是否显示选择按钮。
     * @param book       书籍数据。
     * @param position   位置。
     */
    public final void bind(boolean selectMode, boolean selected, BookDetailsTwo book, int position) {
        // These fields are kept so addShelfListener can rebind the same book with the same mode
        // and position.
        this.selectMode = selectMode;
        this.book = book;
        this.position = position;

        GlideLoader.setBookCover(coverView, book.getBookCoverUrl());
        nameView.setText(book.getBookName());
        authorView.setText(book.getBookAuthors());
        // The tag is rewritten on every bind, so a recycled row always carries its current index.
        itemView.setTag(R.id.item_position, position);
        // 设置加入书架按钮
        if (selectMode) {
            subscribeView.setVisibility(View.GONE);
            shelfButton.setVisibility(View.VISIBLE);
            // A book already on the shelf gets no click listener and second-level colors, so
            // tapping the button does nothing; otherwise the button uses addShelfListener and
            // first-level colors.
            if (book.isJoinShelf()) {
                shelfButton.setOnClickListener(null);
                shelfIconView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_two_level_color));
                shelfTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_two_level_color));
                shelfTextView.setText("已加入书架");
                shelfIconView.setText(itemView.getResources().getString(R.string.icon_already_add_book_shelf));
            } else {
                // addShelfListener is an instance field initialized before the constructor body
                // runs, so it is never null here.
                shelfButton.setOnClickListener(addShelfListener);
                shelfIconView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_one_level_color));
                shelfTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_one_level_color));
                shelfTextView.setText("加入书架");
                shelfIconView.setText(itemView.getResources().getString(R.string.icon_main_tab_shelf));
            }
        } else {
            subscribeView.setVisibility(View.VISIBLE);
            shelfButton.setVisibility(View.GONE);
            subscribeView.setText(book.getBookState());
        }
        // 显示 / 隐藏选择按钮
        if (!selected) {
            selectIcon.setVisibility(View.GONE);
        } else {
            selectIcon.setVisibility(View.VISIBLE);
            // With selection shown, book.isSelect() picks the highlight color and the icon_select2
            // glyph; otherwise the second-level color and the normal glyph are used.
            if (book.isSelect()) {
                selectIcon.setTextColor(PluginRely.getHighlightColor());
                selectIcon.setText(itemView.getResources().getString(R.string.icon_select2));
            } else {
                selectIcon.setTextColor(itemView.getResources().getColor(R.color.text_two_level_color));
                selectIcon.setText(itemView.getResources().getString(R.string.icon_select_normal));
            }
        }
    }

    /**
     * 添加到书架按钮点击事件。
     */
    public final View.OnClickListener addShelfListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // Clicks before any bind, while book is still null, are ignored.
            if (book == null)
                return;
            // Adds the converted shelf record, marks the book as joined, then rebinds with
            // selected false, so the button switches to its joined state and the select icon is
            // hidden whatever it showed before.
            ShelfDataManager.getInstance().addShelf(book.toShelfBook());
            book.setJoinShelf(true);
            bind(selectMode, false, book, position);
        }
    };
}
