package mine1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.dao.bean.DownloadBook;
import com.selmero.reader.global.image.GlideLoader;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fragment.DownloadFragment;
import com.selmero.reader.ui.widget.CircularProgress;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.ui.widget.XBookView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for downloaded books, with a selection mode for batch deletion; its viewType picks
 * either book cards or progress rows for the whole list.
 */
public class DownloadAdapter extends RecyclerView.Adapter {

    private final DownloadFragment fragment;
    private List<DownloadBook> books;
    private boolean selectMode;
    /**
     * Selected books are matched with contains and remove, so selection depends on DownloadBook
     * equality.
     */
    private final List<DownloadBook> selected = new ArrayList<>();
    private int viewType;

    /**
     * Creates an adapter configured for a specific view type and bound to the provided parent fragment.
     *
     * @param fragment the parent DownloadFragment used for updating selection UI and interacting with fragment state
     * @param viewType the view type identifier (e.g., 0 for book-style items, otherwise for progress/item layout)
     */
    public DownloadAdapter(DownloadFragment fragment, int viewType) {
        this.viewType = viewType;
        this.fragment = fragment;
    }

    /**
     * Updates the parent fragment's selection UI to reflect the current selection state.
     *
     * Updates the "select all" state and a descriptive label indicating either "取消" when all books are selected, "全选" when none are selected, or "已选N本" showing the number selected, and delegates the update to the owning fragment.
     */
    private void updateSelectionUi() {
        boolean selectAll;
        String text;
        // Checked before the empty case, so an empty book list with nothing selected shows "取消" as
        // all-selected; throws if books is still null.
        if (selected.size() == books.size()) {
            selectAll = true;
            text = "取消";
        } else if (selected.size() == 0) {
            selectAll = false;
            text = "全选";
        } else {
            selectAll = false;
            text = "已选" + selected.size() + "本";
        }

        fragment.updateSelectState(selectAll, text);
    }

    public void addBook(DownloadBook b) {
        if (books == null) {
            books = new ArrayList<>();
        }
        books.add(b);
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean v) {
        if (v) {
            selected.clear();
            // Throws if books was never set.
            selected.addAll(books);
        } else {
            selected.clear();
        }

        notifyDataSetChanged();
    }

    public boolean removeSelectedBooks() {
        // Removes by equality; the second step clears the selection so no removed book is still
        // counted.
        books.removeAll(selected);
        selected.clear();
        notifyDataSetChanged();
        updateSelectionUi();
        // True when the list is now empty, which lets the caller switch to an empty state.
        return books.size() == 0;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public List<DownloadBook> getBooks() {
        return books;
    }

    public List<DownloadBook> getSelected() {
        return selected;
    }

    /**
     * Returns the number of items in the adapter's data set.
     *
     * @return The count of items (number of DownloadBook entries); returns 0 if the internal list is null.
     */
    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    /**
     * Enables selection mode for the adapter, clears any existing selections, and notifies the RecyclerView to refresh its UI.
     */
    public void enterSelectMode() {
        selectMode = true;
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Exits selection mode, clears any selected items, and refreshes the adapter UI.
     */
    public void exitSelectMode() {
        selectMode = false;
        selected.clear();
        notifyDataSetChanged();
    }

    public void setBooks(List<DownloadBook> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    public void refreshItem(int localId) {
        // Despite the parameter name, the value is used as an adapter position.
        notifyItemChanged(localId);
    }

    /**
     * Binds the data model at the given position to the provided ViewHolder by delegating to the appropriate bind method.
     *
     * @param holder the ViewHolder instance to populate
     * @param p the adapter position of the item to bind
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int p) {
        if (holder instanceof DownloadBookHolder) {
            ((DownloadBookHolder) holder).bind(books.get(p), p, selectMode);
        }
        if (holder instanceof DownloadItemHolder) {
            ((DownloadItemHolder) holder).bind(books.get(p), p);
        }
    }

    /**
     * Creates a ViewHolder for an item view based on the adapter's configured viewType.
     *
     * @param parent   the ViewGroup into which the created ViewHolder's view will be placed
     * @param viewType the viewType parameter passed by the RecyclerView.Adapter; not used to select concrete holders in this method
     * @return a DownloadBookHolder inflated from R.layout.fragment_download_book_item when the adapter's viewType == 0, otherwise a DownloadItemHolder inflated from R.layout.fragment_download_item
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the value fixed in the constructor and ignores the viewType RecyclerView passes in.
        if (this.viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_download_book_item, null);
            return new DownloadBookHolder(DownloadAdapter.this, itemView);
        } else {
            return new DownloadItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_download_item, null));
        }
    }

    static class DownloadItemHolder extends RecyclerView.ViewHolder {

        private CircularProgress progressBar;
        private IconView iconView;
        private TextView titleText, statusText;
        private DownloadBook book;

        /**
         * Constructs a DownloadItemHolder from the provided item view, initializes and binds the progress bar, icon, title and status widgets, applies theme highlights, and installs a click listener that triggers onRetryClick(...).
         *
         * @param itemView the root view obtained by inflating the item layout
         */
        public DownloadItemHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.id_cp_load);
            iconView = itemView.findViewById(R.id.id_iv_icon);
            titleText = itemView.findViewById(R.id.download_state_bookName);
            statusText = itemView.findViewById(R.id.id_tv_status);

            iconView.setTextColor(PluginRely.getHighlightColor());

            super.itemView.setOnClickListener(v -> {
                onRetryClick(v);
            });
        }

        /**
         * Handles clicks to restart or open downloads based on the current book's state.
         *
         * If the associated DownloadBook is present and its state is 0 or 3 (paused)
         * or 5 (failed), opens the book's download page using the plugin router.
         *
         * @param view the clicked view
         */
        private void onRetryClick(View view) {
            if (book == null) {
                return;
            }

            int state = book.getState();
            // Only the paused states 0 and 3 and the failed state 5 react to a click; waiting and
            // downloading are left alone.
            switch (state) {
                case 0:
                case 3:
                case 5:
                    PluginRely.jump("下载", 110, book.getBookId());
                    break;
            }
        }

        /**
         * Updates this holder's UI to reflect the provided DownloadBook state and progress.
         *
         * <p>Sets the title, progress, and state-specific text and icon based on the book's
         * download state (0 or 3 paused, 1 waiting, 2 downloading, 5 failed). Other states
         * only update the title.
         *
         * @param b the DownloadBook whose progress and state will be rendered
         * @param p the adapter position of this item
         */
        public void bind(DownloadBook b, int p) {
            this.book = b;
            // States 1 and 2, and any others not listed, set no click action.
            int state = b.getState();

            titleText.setText(b.getBookName());
            // Unlisted states only update the title, so progress and status text remain from the
            // last book this recycled row showed.
            switch (state) {
                case 0:
                case 3:
                    progressBar.setMax(b.getMax());
                    progressBar.setProgress(b.getCurr());
                    statusText.setText("已暂停，点击开始下载");
                    statusText.setTextColor(super.itemView.getResources().getColor(R.color.color_title_text));
                    iconView.setText(super.itemView.getResources().getString(R.string.icon_load_download));
                    break;
                case 1:
                    progressBar.setMax(b.getMax());
                    progressBar.setProgress(b.getCurr());
                    statusText.setText("等待下载");
                    statusText.setTextColor(super.itemView.getResources().getColor(R.color.color_title_text));
                    iconView.setText(super.itemView.getResources().getString(R.string.icon_load_pause));
                    break;
                case 2:
                    progressBar.setMax(b.getMax());
                    progressBar.setProgress(b.getCurr());
                    statusText.setText("正在下载");
                    statusText.setTextColor(PluginRely.getHighlightColor());
                    iconView.setText(super.itemView.getResources().getString(R.string.icon_load_pause));
                    break;
                case 5:
                    progressBar.setMax(b.getMax());
                    progressBar.setProgress(b.getCurr());
                    statusText.setText("失败，点击重试");
                    statusText.setTextColor(super.itemView.getResources().getColor(R.color.color_H4));
                    iconView.setText(super.itemView.getResources().getString(R.string.icon_load_download));
                    break;
            }
        }

    }

    static class DownloadBookHolder extends RecyclerView.ViewHolder {

        private IconView checkIcon;
        private XBookView cover;
        private TextView titleText, sizeText, countText;
        private int position;
        private DownloadBook book;
        private boolean selectMode;
        private final DownloadAdapter adapter;

        /**
         * Creates a DownloadBookHolder bound to the given adapter and view.
         *
         * @param adapter  the owning DownloadAdapter used for selection state and items
         * @param itemView the view hierarchy for a single download book item; widgets are obtained from this view
         */
        public DownloadBookHolder(DownloadAdapter adapter,@NonNull View itemView) {
            super(itemView);
            this.adapter = adapter;
            checkIcon = itemView.findViewById(R.id.id_iv_check);
            cover = itemView.findViewById(R.id.id_iv_cover);
            titleText = itemView.findViewById(R.id.download_bookName);
            countText = itemView.findViewById(R.id.id_tv_chapter_num);
            sizeText = itemView.findViewById(R.id.id_tv_size);

            super.itemView.setOnClickListener(v -> {
                onItemClick(v);
            });
        }

        /**
         * Reports whether the currently bound book is included in the parent adapter's selection.
         *
         * @return `true` if the bound book is selected, `false` otherwise.
         */
        private boolean isSelected() {
            // The selection lives in the adapter, so it survives when holders are recycled.
            return adapter.getSelected().contains(book);
        }


        /**
         * Handles clicks on the book item: opens the reader when not in selection mode, or toggles selection when in selection mode.
         *
         * @param view the clicked view
         */
        private void onItemClick(View view) {
            // Uses the selectMode copied at bind time, which is current because entering or
            // leaving select mode refreshes every row.
            if (!selectMode) {
                if (book != null) {
                    PluginRely.openBook(-1L, book.getBookId(), book.getBookName(), null,
                            book.getBookType(), book.getBookVersion(),
                            0, book.getBookCover(), book.getWordCount(), true, 0);
                }
            } else {
                if (adapter.getSelected().contains(book)) {
                    adapter.getSelected().remove(book);
                } else {
                    adapter.getSelected().add(book);
                }
                // Refreshes only this row for the new check icon, then updates the fragment's
                // count or select-all label.
                adapter.notifyItemChanged(position);
                adapter.updateSelectionUi();
            }
        }

        /**
         * Renders a DownloadBook's metadata and selection state into this holder's views.
         *
         * <p>If `selectMode` is true, shows the selection checkbox styled according to the
         * book's selected state; otherwise hides the checkbox.
         *
         * @param book       the data model containing title, cover, counts and size to display
         * @param position   the adapter position associated with this item
         * @param selectMode whether the adapter is currently in selection mode
         */
        public void bind(@NonNull DownloadBook book, int position, boolean selectMode) {
            this.selectMode = selectMode;
            this.book = book;
            this.position = position;

            titleText.setText(book.getBookName());
            GlideLoader.setBookCover(cover, book.getBookCover());
            // Each count gets a fixed suffix, for example 12 chapters shows "12章" and a size of
            // 3.5 shows "3.5MB".
            countText.setText(book.getDownloadCount() + "章");
            sizeText.setText(book.getBookSize() + "MB");

            if (selectMode) {
                checkIcon.setVisibility(View.VISIBLE);
                checkIcon.setText(super.itemView.getResources().getString(isSelected() ? R.string.icon_check_circle_full : R.string.icon_check_circle_empty));
                checkIcon.setTextColor(isSelected() ? PluginRely.getHighlightColor() : super.itemView.getResources().getColor(R.color.color_title_text));
            } else {
                checkIcon.setVisibility(View.GONE);

            }
        }

    }
}
