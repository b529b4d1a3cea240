/*
 * Lists download books in one of two layouts picked by `mode`. Mode 0 shows finished downloads
 * with optional selection marks; any other mode shows each book's progress and status. The adapter
 * holds `books` and `selectedBooks`, and finished-row holders read `selectedBooks` while binding.
 * `refreshSelectState` pushes the selection count back to the owning fragment's select-all state
 * and `selectText`. `editMode` is only copied at bind time, so a change needs a rebind to show.
 */
package mine3;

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

final public class DownloadAdapter extends RecyclerView.Adapter {

    /**
     * Receives the select-all flag and label text from `refreshSelectState`.
     */
    public final DownloadFragment fragment;

    /**
     * Assigned from outside; while null the list shows zero rows, but `refreshSelectState` reads
     * its size and so needs it set.
     */
    public List<DownloadBook> books;

    /**
     * Fixed at construction; `onCreateViewHolder` ignores `viewType`, so every row in one adapter
     * uses the same layout.
     */
    public final int mode;
    /**
     * Copied into each `EndViewHolder` on bind; it decides whether the select icon is shown.
     */
    public boolean editMode;

    public DownloadAdapter(DownloadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Membership is tested with `contains`, so `DownloadBook` equality decides whether a row shows
     * as selected.
     */
    public final ArrayList<DownloadBook> selectedBooks = new ArrayList<>();

    /**
     * Picks the label from the selection count: with 10 books and 3 selected it shows "已选3本" and
     * not-all; with 0 selected, "全选"; with 10 selected, "取消" and all-selected. When both lists are
     * empty the sizes match, so the all-selected branch is taken.
     */
    public void refreshSelectState() {
        String title;
        boolean isAllSelect = false;
        int size = selectedBooks.size();
        if (size == books.size()) {
            title = "取消";
            isAllSelect = true;
        } else {
            title = size == 0 ? "全选" : "已选" + size + "本";
        }
        fragment.updateSelectAllState(isAllSelect);
        fragment.selectText.setText(title);
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than view type, since one adapter only ever creates
        // one kind of holder.
        if (holder instanceof EndViewHolder) {
            ((EndViewHolder) holder).bindData(
                    DownloadAdapter.this,
                    books.get(position),
                    editMode,
                    position
            );
        }
        if (holder instanceof StateViewHolder) {
            ((StateViewHolder) holder).bindData(
                    books.get(position)
            );
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // mode 0 lists finished downloads
        if (mode == 0) {
            // The end holder looks up its own views and sets its click listener in its
            // constructor, unlike the state branch below.
            return new EndViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_download_end, null));
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_download_state, null);
            StateViewHolder holder = new StateViewHolder(itemView);
            // The state holder's constructor only calls super, so its view fields are filled here
            // before first bind.
            holder.progress = itemView.findViewById(R.id.download_state_progress);
            holder.actionIcon = itemView.findViewById(R.id.download_state_action);
            holder.bookNameView = itemView.findViewById(R.id.download_state_bookName);
            holder.stateView = itemView.findViewById(R.id.download_state);
            // The highlight colour is set once per created row, not on every bind.
            holder.actionIcon.setTextColor(PluginRely.getHighlightColor());
            // State rows pass type 1 to the shared click listener; end rows pass 0.
            itemView.setOnClickListener(new MineItemClickListener(holder, 1));
            return holder;
        }
    }

    public static final class EndViewHolder extends RecyclerView.ViewHolder {
        public final IconView selectIcon;
        public final XBookView coverView;
        public final TextView nameView;
        public final TextView countView;
        public final TextView sizeView;

        public boolean editMode;
        public DownloadBook book;
        public final DownloadAdapter adapter;
        public int position;

        public EndViewHolder(DownloadAdapter adapter, @NonNull View itemView) {
            super(itemView);
            this.adapter = adapter;
            selectIcon = itemView.findViewById(R.id.download_select);
            coverView = itemView.findViewById(R.id.download_bookCover);
            nameView = itemView.findViewById(R.id.download_bookName);
            countView = itemView.findViewById(R.id.download_count);
            sizeView = itemView.findViewById(R.id.download_bookSize);

            itemView.setOnClickListener(new MineItemClickListener(this, 0));
        }

        /**
         * Stores book, edit mode and position on the holder, then fills name, cover, chapter count
         * and size. The selection mark comes from the passed adapter's `selectedBooks`.
         */
        public void bindData(DownloadAdapter adapter, DownloadBook book, boolean editMode, int position) {
            this.editMode = editMode;
            this.book = book;
            this.position = position;

            nameView.setText(book.getBookName());

            GlideLoader.setBookCover(coverView, book.getBookCover());

            int downloadCount = book.getDownloadCount();
            // Count is suffixed with "章" and size with "MB"; the size value is shown exactly as
            // the bean returns it.
            countView.setText(downloadCount + "章");
            sizeView.setText(book.getBookSize() + "MB");
            if (editMode) {
                selectIcon.setVisibility(View.VISIBLE);
                // A selected book gets the select glyph in the highlight colour; any other book
                // gets the normal glyph in the secondary text colour.
                selectIcon.setText(itemView.getResources().getString(adapter.selectedBooks.contains(this.book) ? R.string.icon_select :
                        R.string.icon_select_normal));
                selectIcon.setTextColor(adapter.selectedBooks.contains(this.book) ? PluginRely.getHighlightColor() : itemView.getResources().getColor(R.color.text_two_level_color));
            } else {
                // `GONE` removes the icon from layout, so names shift left outside edit mode.
                selectIcon.setVisibility(View.GONE);
            }

        }
    }

    public static final class StateViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by the adapter right after construction; binding before that would dereference
         * nulls.
         */
        public IconView actionIcon;
        public CircularProgress progress;
        public TextView stateView;
        public TextView bookNameView;

        public DownloadBook book;

        public StateViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindData(DownloadBook book) {
            this.book = book;
            final int state = book.getState();
            bookNameView.setText(book.getBookName());
            // States 0 and 3 show paused, 1 waiting, 2 downloading, and 5 failed in the
            // `msg_point_out` colour. Each of these sets the progress from the book's max and
            // curr. Any other state skips every branch and leaves the views as the previous
            // binding set them.
            switch (state) {
                case 0:
                case 3:
                    progress.setMax(book.getMax());
                    progress.setProgress(book.getCurr());
                    stateView.setText("已暂停，点击开始下载");
                    stateView.setTextColor(itemView.getResources().getColor(R.color.text_two_level_color));
                    // Paused and failed rows show `icon_audio_pause1`, while waiting and
                    // downloading rows show `icon_audio_player`.
                    actionIcon.setText(itemView.getResources().getString(R.string.icon_audio_pause1));
                    break;
                case 1:
                    progress.setMax(book.getMax());
                    progress.setProgress(book.getCurr());
                    stateView.setText("等待下载");
                    stateView.setTextColor(itemView.getResources().getColor(R.color.text_two_level_color));
                    actionIcon.setText(itemView.getResources().getString(R.string.icon_audio_player));
                    break;
                case 5:
                    progress.setMax(book.getMax());
                    progress.setProgress(book.getCurr());
                    stateView.setText("失败，点击重试");
                    stateView.setTextColor(itemView.getResources().getColor(R.color.msg_point_out));
                    actionIcon.setText(itemView.getResources().getString(R.string.icon_audio_pause1));
                    break;
                case 2:
                    progress.setMax(book.getMax());
                    progress.setProgress(book.getCurr());
                    stateView.setText("正在下载");
                    stateView.setTextColor(PluginRely.getHighlightColor());
                    actionIcon.setText(itemView.getResources().getString(R.string.icon_audio_player));
                    break;
            }
        }
    }
}
