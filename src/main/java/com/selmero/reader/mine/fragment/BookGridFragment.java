/*
 * Shows books in a paged grid. The constructor sets up the presenter to start at page 1 with 10
 * items per page. Scrolling to the end calls onLoadMore, which asks for the page after
 * currentPage; a reload from the empty view asks for page 1 again. The root view is cached across
 * view recreation, so onViewCreated may run again on the same RecyclerView, and the spacingAdded
 * flag keeps the spacing decoration from being added twice.
 */
package com.selmero.reader.mine.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.presenter.BookGridPresenter;
import com.selmero.reader.mine.presenter.ItemSpacingDecoration;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SuperRecycleView;
import com.selmero.reader.util.Device;

import mine3.BookGridAdapter;

public class BookGridFragment extends BaseFragment<BookGridPresenter> implements SuperRecycleView.LoadMoreListener{

    /**
     * Kept after the first inflation and returned again by onCreateView, so the same view tree is
     * reused when the view is recreated.
     */
    public View rootView;
    public SuperRecycleView recyclerView;
    public EmptyViewGroup emptyView;
    public BookGridAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Guards against stacking another ItemSpacingDecoration each time onViewCreated runs on the
     * reused root view.
     */
    private boolean spacingAdded;

    public BookGridFragment() {
        BookGridPresenter presenter = new BookGridPresenter(this);
        presenter.pageSize = 10;
        presenter.currentPage = 1;
        setPresenter(presenter);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(PluginRely.isRealPad()) {
            int deviceType = Device.deviceScreenType();
            int column = 4;
            // screen types 3 and 5 are wide enough for six columns
            if(deviceType == 3 || deviceType == 5) {
                column = 6;
            }
            layoutManager.setSpanCount(column);
            recyclerView.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_book_grid_layout, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_View);
        emptyView = rootView.findViewById(R.id.empty_view);
        // A reload always starts over from page 1, whatever page had been reached.
        emptyView.setOnReloadListener(()-> mPresenter.loadPage(1));

        recyclerView.setClipToPadding(false);
        recyclerView.setLoadMoreListener(this);
        // Load-more is switched on from the start, before any data has arrived.
        recyclerView.setLoadingMore(true);
        // Phones get 3 columns. Pads get 4, or 6 on screen types 3 and 5; for example, a pad whose
        // type is 5 gets 6 columns.
        int column = 3;
        if(PluginRely.isRealPad()) {
            int deviceType = Device.deviceScreenType();
            column = 4;
            // screen types 3 and 5 are wide enough for six columns
            if(deviceType == 3 || deviceType == 5) {
                column = 6;
            }
        }
        layoutManager = new LinearLayoutManager(getContext(), column);
        recyclerView.setLayoutManager(layoutManager);
        if(!spacingAdded) {
            recyclerView.addItemDecoration(new ItemSpacingDecoration());
            spacingAdded = true;
        }
        // A new adapter is created on each view creation, even though the root view is reused, so
        // any items held by the previous adapter are not carried over.
        adapter = new BookGridAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadPage(mPresenter.currentPage + 1);
    }
}
