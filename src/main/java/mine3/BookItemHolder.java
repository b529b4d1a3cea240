/*
 * Binds one book row in a RecyclerView list. The row always shows the cover, name and author, then
 * either the book's state tag or an add-to-shelf button depending on action mode, plus an optional
 * selection icon. create inflates the row layout, and the constructor looks up the child views
 * once. bind fills the views and keeps the book, mode and position in fields. Those fields let the
 * add-shelf listener add the book through ShelfDataManager and call bind again, so the button
 * redraws in its joined state without an adapter refresh.
 */
package mine3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.dao.ShelfDataManager;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.model.bean.BookDetailsTwo;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.ui.widget.XBookView;
import com.selmero.reader.util.ViewUtil;

public class BookItemHolder extends RecyclerView.ViewHolder {

    private XBookView coverView;
    private TextView nameView;
    private TextView authorView;
    private TextView stateView;

    private LinearLayout addShelfButton;
    private TextView shelfLabel, shelfStatusView;

    private IconView selectIcon;
    /**
     * These hold the last bound book, mode and position for the add-shelf listener, which returns
     * early while book is still null, that is, before the first bind.
     */
    private BookDetailsTwo book;
    private boolean actionMode;


    /**
     * Adds the current book to the shelf, marks it joined, then rebinds with the same mode and
     * position; isSelected is passed as false, so after the tap the selection icon is hidden.
     */
    private final View.OnClickListener addShelfListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(book == null) return;
            ShelfDataManager.getInstance().addShelf(book.toShelfBook());
            book.setJoinShelf(true);
            bind(actionMode, false, book, position);
        }
    };

    private final View.OnClickListener itemClickListener;
    private int position;

    public BookItemHolder(View itemView, View.OnClickListener l) {
        super(itemView);
        this.itemClickListener = l;

        selectIcon = itemView.findViewById(R.id.item_mine_book_select);
        coverView = itemView.findViewById(R.id.item_mine_book_cover);
        nameView = itemView.findViewById(R.id.item_mine_book_name);
        authorView = itemView.findViewById(R.id.item_mine_book_author);

        stateView = itemView.findViewById(R.id.item_mine_book_state);
        // The state tag's background drawable is built once here from the tag background color, so
        // bind only changes its text and visibility.
        stateView.setBackground(ViewUtil.normalDrawable(12.0F, ContextCompat.getColor(itemView.getContext(), R.color.tag_background)));

        addShelfButton = itemView.findViewById(R.id.item_mine_book_shelf_btn);
        shelfLabel = itemView.findViewById(R.id.item_mine_book_shelf_label);
        shelfStatusView = itemView.findViewById(R.id.item_mine_book_shelf_status);

        itemView.setOnClickListener(l);
    }

    public static BookItemHolder create(Context context, View.OnClickListener listener) {
        // Inflates the row layout without a parent view, then hands it to the constructor together
        // with the row click listener.
        return new BookItemHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_book, null), listener);
    }

    public void bind(boolean actionMode, boolean isSelected, BookDetailsTwo book, int position) {
        this.actionMode = actionMode;
        this.book = book;
        this.position = position;
        GlideLoader.setBookCover(coverView, book.getBookCoverUrl());
        nameView.setText(book.getBookName());
        authorView.setText(book.getBookAuthors());
        // Stores the position on the row view under book_item_position, so code holding the view,
        // such as the click listener passed in, can read which row it is.
        itemView.setTag(R.id.book_item_position, position);
        // In action mode the state tag is hidden and the shelf button shown. A book already joined
        // gets no click listener and the common text color, while an unjoined one gets
        // addShelfListener and the highlight color. Text, color and listener are written in both
        // branches, so a recycled row keeps none of its earlier look.
        if (actionMode) {
            stateView.setVisibility(View.GONE);
            addShelfButton.setVisibility(View.VISIBLE);
            if (book.isJoinShelf()) {
                addShelfButton.setOnClickListener(null);
                shelfLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_common));
                shelfStatusView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_common));
                shelfStatusView.setText("已加入书架");
                shelfLabel.setText(itemView.getResources().getString(R.string.str_bookmark_add_icon));
            } else {
                addShelfButton.setOnClickListener(addShelfListener);
                shelfLabel.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.highlight_color));
                shelfStatusView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.highlight_color));
                shelfStatusView.setText("加入书架");
                shelfLabel.setText(itemView.getResources().getString(R.string.str_bookmark_icon));
            }
        } else {
            stateView.setVisibility(View.VISIBLE);
            addShelfButton.setVisibility(View.GONE);
            stateView.setText(book.getBookState());
        }

        // isSelected only decides whether the icon is shown; the book's own isSelect flag picks
        // the checked or unchecked glyph and its color.
        if (isSelected) {
            selectIcon.setVisibility(View.VISIBLE);
            if (book.isSelect()) {
                selectIcon.setTextColor(PluginRely.getHighlightColor());
                selectIcon.setText(itemView.getResources().getString(R.string.str_selected_icon));
            } else {
                selectIcon.setTextColor(itemView.getResources().getColor(R.color.text_common));
                selectIcon.setText(itemView.getResources().getString(R.string.str_unselected_icon));
            }
        } else {
            selectIcon.setVisibility(View.GONE);
        }
    }

}
