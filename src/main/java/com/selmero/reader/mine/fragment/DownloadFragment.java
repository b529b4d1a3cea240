/*
 * Lists download records in a RecyclerView in one of two modes, chosen by the "type" argument. For
 * type 0, a status-4 update adds or refreshes a record, and an edit bar supports select-all and
 * batch delete. For other types, each update carries progress (curr/max), and status 4 removes the
 * row. DownloadPresenter supplies the initial list through showDownloadList and runs deletions on
 * its executor. The adapter's books, selectedBooks and editMode fields are shared state, read and
 * written directly from here.
 */
package com.selmero.reader.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.dao.DownloadBookManager;
import com.selmero.reader.dao.bean.DownloadBook;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.presenter.DownloadPresenter;
import com.selmero.reader.mine.presenter.MineTaskRunnable;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.IconView;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import mine3.DownloadAdapter;
import mine5.TextEditor;

public class DownloadFragment extends BaseFragment<DownloadPresenter> implements View.OnClickListener, TextEditor {
    public SwipeRefreshLayout refreshLayout;
    public int type;
    public RecyclerView recyclerView;
    public LinearLayout editRoot;
    public IconView selectIcon;
    public TextView selectText;
    public IconView deleteIcon;
    public EmptyViewGroup emptyView;
    public TextView deleteText;
    public DownloadAdapter adapter;


    /**
     * The presenter is attached in the constructor, so it exists before any lifecycle callback
     * reaches mPresenter.
     */
    public DownloadFragment() {
        super.setPresenter(new DownloadPresenter(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, or without the key, type stays 0.
            type = bundle.getInt("type", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.swipe_view);
        recyclerView = view.findViewById(R.id.recycler_View);
        editRoot = view.findViewById(R.id.edit_root);
        selectIcon = view.findViewById(R.id.iv_select);
        selectText = view.findViewById(R.id.tv_select);
        deleteIcon = view.findViewById(R.id.iv_delete);
        deleteText = view.findViewById(R.id.tv_delete);
        emptyView = view.findViewById(R.id.empty_view);
        /**
         * 禁用下拉刷新功能
         */
        refreshLayout.setEnabled(false);

        // The edit bar stays hidden until edit() switches edit mode on.
        editRoot.setVisibility(View.GONE);
        selectIcon.setOnClickListener(this);
        selectText.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), PluginRely.isRealPad() ? 2 : 1);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new TopSpacingDecoration());
        // The adapter is created after onCreate has read type, so it receives the final mode.
        adapter = new DownloadAdapter(this, type);
        recyclerView.setAdapter(adapter);
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onClick(View view) {
        // The label text serves as the toggle state. With "全选" (select all) showing, a tap copies
        // every book into selectedBooks, switches the label to "取消" (cancel) and highlights the
        // icon. A second tap empties the selection and restores the label.
        if (view == selectIcon || view == selectText) {
            String selectText = this.selectText.getText().toString();
            if (!selectText.equals("取消")) {
                this.selectText.setText("取消");
                List<DownloadBook> books = adapter.books;
                List<DownloadBook> selectedBooks = adapter.selectedBooks;
                // Clearing first keeps books that were already selected from appearing twice in
                // the selection.
                selectedBooks.clear();
                selectedBooks.addAll(books);
                adapter.notifyDataSetChanged();
                updateSelectAllState(true);

            } else {
                this.selectText.setText("全选");
                List<DownloadBook> books = adapter.selectedBooks;
                books.clear();
                adapter.notifyDataSetChanged();
                updateSelectAllState(false);
            }
        } else if (view == deleteIcon || view == deleteText) {
            List<DownloadBook> selectedBooks = adapter.selectedBooks;
            // With nothing selected, only a toast is shown. Otherwise the adapter's own
            // selectedBooks list, not a copy, is handed to the background task.
            if (selectedBooks.size() == 0) {
                PluginRely.showToast("选择后操作");
            } else {
                PluginRely.showLoading("删除中！");
                mPresenter.executor.execute(new MineTaskRunnable(mPresenter, selectedBooks, 0));
            }
        }

    }

    /**
     * A null or empty result shows the empty view and leaves the adapter's previous books in
     * place.
     */
    public void showDownloadList(List<DownloadBook> books) {
        if (books == null || books.size() == 0) {
            emptyView.handleEmptyView(-2, "暂无下载书籍");
            return;
        }
        emptyView.handleEmptyView(0, null);
        adapter.books = books;
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新全选按钮的UI 样式
     */
    public void updateSelectAllState(boolean isSelectAll) {

        selectIcon.setText(isSelectAll ? getResources().getString(R.string.icon_select) : getResources().getString(R.string.icon_select_normal));

        // The highlight colour marks the all-selected state, and the secondary text colour marks
        // the normal state.
        selectIcon.setTextColor(isSelectAll ? PluginRely.getHighlightColor() : getResources().getColor(R.color.text_two_level_color));

    }

    @Override
    public void onDownloadUpdate(String bookId, int state, int curr, int max) {
        if (type == 0) {
            // In type 0 mode only status 4 is acted on. Any other status returns without changes.
            if (state == 4) {
                DownloadBook book = DownloadBookManager.getInstance().query_book(bookId);
                int indexOf = -1;
                if (adapter.books != null) {
                    // indexOf relies on DownloadBook.equals to match the freshly queried record
                    // against the listed ones.
                    indexOf = adapter.books.indexOf(book);
                }
                if (indexOf == -1) {
                    if (adapter.books == null) {
                        adapter.books = new ArrayList<>();
                    }
                    adapter.books.add(book);
                    adapter.notifyDataSetChanged();
                } else {

                    // The existing row object is updated in place rather than replaced, and only
                    // that row is redrawn.
                    DownloadBook book1 = adapter.books.get(indexOf);
                    book1.setDownSize(book.getDownSize());
                    book1.setDownloadCount(book.getDownloadCount());
                    book1.setDownloadChapterIds(book.getDownloadChapterIds());
                    book1.setEndDownloadChapterIds(book.getEndDownloadChapterIds());
                    adapter.notifyItemChanged(indexOf);
                }
            }
            return;
        }
        List<DownloadBook> books = adapter.books;
        // With an empty list, the book is queried by id and added with the reported progress,
        // whatever its status.
        if (books == null || books.size() == 0) {

            DownloadBook book = DownloadBookManager.getInstance().query_book(bookId);
            book.setCurr(curr);
            book.setMax(max);
            if (adapter.books == null) {
                adapter.books = new ArrayList<>();
            }
            adapter.books.add(book);
            adapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < books.size(); i++) {
            DownloadBook book = books.get(i);
            // An update for a bookId that is not in a non-empty list matches no row and is
            // dropped.
            if (book.getBookId().equals(bookId)) {

                if (state == 4) {
                    // The row is removed and notified at the same index, and the loop then breaks,
                    // so no index is used after the list shrinks.
                    books.remove(book);
                    adapter.notifyItemRemoved(i);
                    if (adapter.getItemCount() == 0) {
                        emptyView.handleEmptyView(-2, "暂无下载内容");
                    }
                } else {
                    book.setCurr(curr);
                    book.setMax(max);
                    adapter.notifyItemChanged(i);
                }


                break;
            }
        }

    }

    /**
     * Returns false only when edit mode is switched on. Type 1, an empty list and leaving edit
     * mode all return true.
     */
    @Override
    public boolean edit() {
        if (type == 1) {
            return true;
        }
        if (adapter.editMode == false) {
            if (adapter.getItemCount() == 0) {
                PluginRely.showToast("没有可编辑内容");
                return true;
            } else {

                editRoot.setVisibility(View.VISIBLE);
                adapter.editMode = true;
                // The selection is cleared both on entering and on leaving edit mode, so a
                // selection never carries over between sessions.
                adapter.selectedBooks.clear();
                adapter.notifyDataSetChanged();
                return false;
            }
        } else {
            editRoot.setVisibility(View.GONE);
            adapter.editMode = false;
            adapter.selectedBooks.clear();
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() == 0) {

                emptyView.handleEmptyView(-2, "暂无下载内容");
            }
            return true;
        }
    }
}
