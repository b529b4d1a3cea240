/*
 * Drives a list of subscribed books inside a CommonListFragment and adds an edit mode in which
 * books can be selected and unsubscribed through a server request. onViewCreated wraps the
 * fragment's swipe-refresh view in a vertical layout with a hidden bottom button. onStart loads
 * the books once from SubscribeInfo, choosing the on-list or un-list by listType. Row clicks reach
 * onClick, which either opens a book or toggles its selection. The button leads to a confirmation
 * dialog, then a POST of the selected ids, and the response prunes the list. onViewCreated must
 * run before setEditMode, because setEditMode uses the button it creates.
 */
package com.selmero.reader.mine.presenter;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.SubscribeInfo;
import com.selmero.reader.model.bean.BookDetailsTwo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.ui.dialog.BottomLineDialog;
import com.selmero.reader.ui.fragment.common.CommonListFragment;
import com.selmero.reader.ui.fragment.common.presenter.CommonListPresenter;
import com.selmero.reader.ui.widget.SwipeRefreshLayout;
import com.selmero.reader.util.Util;

import java.util.ArrayList;
import java.util.List;

import mine3.BookItemHolder;

public class SubscribeListPresenter extends CommonListPresenter implements View.OnClickListener {

    /**
     * Backing list for the adapter; null counts as zero items. It is replaced by setBooks and
     * shrunk in place after an unsubscribe.
     */
    public List<BookDetailsTwo> books;
    private boolean editMode = false;
    /**
     * When null, setEditMode returns early, so edit mode can never be turned on; onClick relies on
     * this when it updates this presenter's title bar.
     */
    private SubscribePresenter subscribePresenter;
    /**
     * 0 picks getOnBooks and makes the holder's first bind flag true; any other value picks
     * getUnBooks.
     */
    private final int listType;
    /**
     * Makes onStart load the books only the first time, so a later restart keeps the list,
     * including removals and selections.
     */
    private boolean loaded = false;
    /**
     * Books selected in edit mode, in click order; they are the same objects held in books, so
     * removeAll can strip them after an unsubscribe.
     */
    public List<BookDetailsTwo> selectedBooks;
    private TextView unsubscribeButton;
    private final SubscribeInfo subscribeInfo;

    public SubscribeListPresenter(CommonListFragment view, SubscribePresenter subscribePresenter,
                                  int listType, SubscribeInfo subscribeInfo) {
        super(view);
        this.subscribePresenter = subscribePresenter;
        this.listType = listType;
        this.selectedBooks = new ArrayList<>();
        this.subscribeInfo = subscribeInfo;
    }

    /**
     * Sends the ids of the selected books as a JSON array, in selection order, while a progress
     * dialog shows.
     */
    private void unsubscribeSelected() {
        getView().showProgressDialog("\u53d6\u6d88\u8ba2\u9605\u4e2d...");
        List<String> ids = new ArrayList<>();
        for (BookDetailsTwo selectedBook : selectedBooks) {
            ids.add(selectedBook.getId());
        }
        new Fetcher.Build()
                .setDefHeadContent()
                .setJsonParams(JSONObject.toJSONString(ids))
                .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<Boolean>>() {
                    @Override
                    public void showView(NetInfo<Boolean> data, boolean success) {
                        // On a response the selected books are dropped locally and the selection
                        // is cleared; for example, unsubscribing 2 of 3 books leaves 1 row, and an
                        // emptied list switches to the no-data state with the button hidden.
                        getView().hideProgressDialog();
                        books.removeAll(selectedBooks);
                        selectedBooks.clear();
                        getView().getSuperRecycleView().notifyDataSetChanged();
                        if (books.isEmpty()) {
                            Util.hideViews(new View[]{getView().getSuperRecycleView(),unsubscribeButton});
                            getView().showNoData("\u6682\u65e0\u6570\u636e");
                        }
                    }

                    // On an error the list and the selection are left as they were, so the user
                    // can retry.
                    public void showError(int errCode, String msg) {
                        getView().hideProgressDialog();
                        PluginRely.showToast(msg);
                    }
                })
                .build(this::parseResult)
                .fetch_Post(UrlManager.getBasePath() + "/api/front/book/unsubscribe");
    }


    /**
     * The TypeReference keeps the generic Boolean payload type when parsing the response body.
     */
    private NetInfo parseResult(String data) {
        return JSONObject.parseObject(data, new TypeReference<NetInfo<Boolean>>() {
        });
    }

    /**
     * An empty selection only shows a toast and returns, so no dialog or request is made with no
     * ids.
     */
    private void onUnsubscribeClick(View view) {
        if(selectedBooks.isEmpty()){
            PluginRely.showToast("\u9009\u62e9\u540e\u64cd\u4f5c");
            return;
        }
        showUnsubscribeDialog();
    }

    /**
     * The dialog is dismissed before the request starts, so the progress dialog is not shown
     * behind it.
     */
    private void onConfirmUnsubscribe(BottomLineDialog dialog, View v) {
        dialog.dismiss();
        unsubscribeSelected();
    }

    private void onKeepSubscribe(BottomLineDialog dialog, View v) {
        dialog.dismiss();
    }

    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    /**
     * Gives every item dp_20 of space on top, left and right but none at the bottom, so the gap
     * between rows comes from the next row's top offset.
     */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = view.getResources().getDimensionPixelSize(R.dimen.dp_20);
                outRect.left = view.getResources().getDimensionPixelSize(R.dimen.dp_20);
                outRect.right = view.getResources().getDimensionPixelSize(R.dimen.dp_20);
            }
        };
    }

    /**
     * A null or empty list hides the list and the button and shows the no-data state. A non-empty
     * list shows only the list, leaving the button's visibility to setEditMode.
     */
    public void setBooks(List<BookDetailsTwo> books){
        this.books = books;
        if(this.books == null || this.books.isEmpty()){
            Util.hideViews(new View[]{getView().getSuperRecycleView(),unsubscribeButton});
            getView().showNoData("\u6682\u65e0\u6570\u636e");
        }else {
            Util.showViews(new View[]{getView().getSuperRecycleView()});
            getView().showSuccess();
            getView().getSuperRecycleView().notifyDataSetChanged();
        }
    }

    public void setEditMode(boolean editMode) {
        if (subscribePresenter == null) {
            return;
        }
        this.editMode = editMode;
        unsubscribeButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Leaving edit mode clears the select flag on every book and empties selectedBooks, so a
        // later edit session starts with nothing selected.
        if (!editMode){
            if (books != null && books.size()>0) {
                for (int i = 0; i < books.size(); i++) {
                    books.get(i).setSelect(false);
                }
                this.selectedBooks.clear();
            }
        }
        getView().getSuperRecycleView().notifyDataSetChanged();
    }

    /**
     * Two options: the first confirms the unsubscribe and the second only closes the dialog.
     */
    public void showUnsubscribeDialog() {
        int textSize = getView().getResources().getDimensionPixelSize(R.dimen.sp_15);
        BottomLineDialog dialog = new BottomLineDialog(getView().getContext());
        dialog.setTitle(new BottomLineDialog.TextInfo()
                .setTextHeight(textSize)
                .setTextColor(ContextCompat.getColor(getView().getContext(), R.color.color_gray_80))
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setText("\u53d6\u6d88\u8ba2\u9605\u5c06\u65e0\u6cd5\u6536\u5230\u8be5\u4e66\u7c4d\u7684\u4e0a\u67b6\u4fe1\u606f"));
        dialog.setDataView(new BottomLineDialog.TextInfo[]{
                new BottomLineDialog.TextInfo()
                        .setTextHeight(textSize)
                        .setText("\u53d6\u6d88\u8ba2\u9605")
                        .setTextColor(ContextCompat.getColor(getView().getContext(), R.color.color_change))
                        .setListener(v -> onConfirmUnsubscribe(dialog, v)),

                new BottomLineDialog.TextInfo()
                        .setTextHeight(textSize)
                        .setText("\u4fdd\u6301\u8ba2\u9605")
                        .setTextColor(ContextCompat.getColor(getView().getContext(), R.color.color_gray_80))
                        .setListener(v -> onKeepSubscribe(dialog, v))
        });
        dialog.show();

    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BookItemHolder) holder)
                .bind(listType == 0,editMode,books.get(position), position);
    }

    @Override
    public void onClick(View v) {
        // The item position comes from the book_item_position tag that BookItemHolder sets; clicks
        // on views without an Integer tag are ignored.
        Object tag = v.getTag(R.id.book_item_position);
        if (tag instanceof Integer) {
            int position = (int) tag;
            BookDetailsTwo bookDetailsTwo = books.get(position);
            // Outside edit mode a click opens the book when its type is 10 or 20, passing 4 for
            // type 20 and 0 for type 10; any other type only shows a toast.
            if (!editMode) {
                if(bookDetailsTwo.getType() ==10 || bookDetailsTwo.getType() ==20){
                    PluginRely.openBookDetail(bookDetailsTwo.getBookId(),bookDetailsTwo.getBookType(),bookDetailsTwo.getType() == 20? 4 : 0);
                }else {
                    PluginRely.showToast("\u8be5\u4e66\u4fe1\u606f\u6b63\u5728\u91c7\u96c6\u4e2d");
                }
                return;
            }
            // In edit mode the click toggles the book's selection, redraws just that row, and
            // keeps selectedBooks in step with the flag.
            boolean select = !(bookDetailsTwo.isSelect());

            bookDetailsTwo.setSelect(select);
            getView().getSuperRecycleView().notifyItemChanged(position);
            if (select) {
                selectedBooks.add(bookDetailsTwo);
            } else {
                selectedBooks.remove(bookDetailsTwo);
            }
            // subscribePresenter is used without a null check because editMode is true here, which
            // setEditMode only allows when it is non-null; the title shows the current count, for
            // example 3 after selecting three books.
            subscribePresenter.getView().getmTitleBarView().setTitleCenter("\u9009\u62e9\u4e66\u7c4d", false, "\u5df2\u9009\u62e9" + selectedBooks.size() + "\u672c");
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets this presenter as its click listener, which is how row clicks reach
        // onClick.
        return BookItemHolder.create(parent.getContext(),this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!loaded){
            loaded = true;
            setBooks(listType == 0 ? subscribeInfo.getOnBooks() : subscribeInfo.getUnBooks());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the swipe-refresh view with a vertical LinearLayout that takes over its layout
        // params, then puts the refresh view back inside with height 0 and weight 1 so it fills
        // the space above the fixed dp_55 button.
        SwipeRefreshLayout swipeRefreshView = getView().getSwipeRefreshView();
         ViewGroup parent = (ViewGroup) swipeRefreshView.getParent();
        parent.removeView(swipeRefreshView);


        LinearLayout linearLayout = new LinearLayout(getView().getContext());
        parent.addView(linearLayout,swipeRefreshView.getLayoutParams());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,0
        );
        params2.weight = 1;
        linearLayout.addView(swipeRefreshView,params2);

        unsubscribeButton = new TextView(view.getContext());
        unsubscribeButton.setGravity(Gravity.CENTER);
        unsubscribeButton.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_change));
        unsubscribeButton.setText("\u53d6\u6d88\u8ba2\u9605");
        // This setTextSize overload takes scaled-pixel units.
        unsubscribeButton.setTextSize(15);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                view.getResources().getDimensionPixelSize(R.dimen.dp_55)
        );
        linearLayout.addView(unsubscribeButton,params3);
        unsubscribeButton.setOnClickListener(v -> {
            onUnsubscribeClick(v);
        });
        // Starts hidden; setEditMode(true) is what reveals it.
        unsubscribeButton.setVisibility(View.GONE);
    }
}
