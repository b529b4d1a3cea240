/*
 * Handles clicks for several lists with one class: the type given at construction decides how
 * target is cast and which action runs. Types 0 and 1 handle download rows, 2 forwards to a
 * MineItemAdapter item's callback, 3 opens a book's detail page, 4 and 5 act on UserTabHolder tabs
 * and grid items, and any other type marks an option in a TimeSelectDialog. If a target's class
 * does not match its type, the click throws a ClassCastException.
 */
package mine3;

import android.view.View;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.dao.bean.DownloadBook;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.UserHomeNewFragment;
import com.selmero.reader.mine.model.MineItemInfo;

import java.util.ArrayList;

import mine4.BookHolder;
import mine4.UserTabHolder;
import mine7.TimeSelectDialog;

public final class MineItemClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    public MineItemClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // type tells which kind of holder the target is
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                DownloadAdapter.EndViewHolder holder = (DownloadAdapter.EndViewHolder) target;
                final DownloadAdapter adapter = holder.adapter;
                // Outside edit mode the row opens its book through PluginRely.openBook, using the
                // book's stored id, name, type, version, cover and word count.
                if (!holder.editMode) {
                    if (holder.book != null) {
                        PluginRely.openBook(-1, holder.book.getBookId(), holder.book.getBookName(), null, holder.book.getBookType(), holder.book.getBookVersion(), 0, holder.book.getBookCover(), holder.book.getWordCount(), true, 0);
                    }
                } else {
                    // In edit mode a click toggles the book in the adapter's selection list,
                    // rebinds only this row, then asks the adapter to refresh its overall
                    // selection state.
                    ArrayList selectedBooks = adapter.selectedBooks;
                    if (selectedBooks.contains(holder.book)) {
                        selectedBooks.remove(holder.book);
                    } else {
                        selectedBooks.add(holder.book);
                    }
                    adapter.notifyItemChanged(holder.position);
                    adapter.refreshSelectState();
                }
                break;
            case 1:
                final DownloadAdapter.StateViewHolder stateViewHolder = (DownloadAdapter.StateViewHolder) target;
                final DownloadBook info = stateViewHolder.book;
                if (info != null) {
                    final int state = info.getState();
                    // Only books in state 0, 3 or 5 jump, with code 110, the download label and
                    // the book id; clicks in any other state are ignored.
                    if (state == 0 || state == 3 || state == 5) {
                        PluginRely.jump("下载", 110, stateViewHolder.book.getBookId());
                    }
                }
                break;
            case 2:
                //点击功能
                final MineItemAdapter.ItemViewHolder holder1 = (MineItemAdapter.ItemViewHolder) target;
                OnItemClickListener itemClickListener = holder1.onItemClickListener;
                if (itemClickListener != null) {
                    MineItemInfo itemInfo = holder1.itemInfo;
                    if (itemInfo != null) {
                        // Forwards the click with position 0 and the item's info; nothing happens
                        // unless both the listener and the info are set.
                        itemClickListener.onItemClick(view, 0, itemInfo);
                    }
                }
                break;
            case 3:
                final BookHolder holder2 = (BookHolder) target;
                if (holder2.info != null) {
                    PluginRely.openBookDetail(holder2.info.getBookId(), holder2.info.getBookVersion(), holder2.info.getBookName(), holder2.info.getBookType());
                }
                break;
            case 4:
                UserTabHolder tabHolder = (UserTabHolder) target;
                // The vertical list opens only while the more icon is not GONE and a fragment is
                // attached, and it receives the tab's loaded data.
                if (tabHolder.moreIcon.getVisibility() != View.GONE
                        && tabHolder.fragment != null) {
                    tabHolder.fragment.getPresenter().openVerticalList(tabHolder.data.loaded);
                }
                break;
            case 5:
                UserTabHolder.GridItemHolder gridItemHolder = (UserTabHolder.GridItemHolder) target;
                if (gridItemHolder.info != null) {
                    final UserHomeNewFragment gridItemFragment = gridItemHolder.fragment;
                    if (gridItemFragment != null){
                        // Forwards to the fragment with the fixed code 100 and the item's info.
                        gridItemFragment.onItemClick(view,100,gridItemHolder.info);
                    }
                }
                break;
            default:
                // Copies the option's value and label into the dialog, then refreshes the whole
                // option list so its rows are rebound against the new selection.
                final TimeSelectDialog.OptionHolder optionHolder = (TimeSelectDialog.OptionHolder) target;
                final TimeSelectDialog dialog = optionHolder.dialog;
                dialog.selectedValue = optionHolder.value;
                dialog.selectedText = optionHolder.label;
                dialog.optionList.getAdapter().notifyDataSetChanged();
                break;
        }
    }
}
