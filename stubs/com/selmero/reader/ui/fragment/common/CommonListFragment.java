// Host stand-in: a page holding a title bar and a pull-to-refresh list (SuperRecycleView) with an
// empty/error placeholder; its CommonListPresenter supplies the rows. Arguments: isShowTitle,
// isRefreshPage, isLoadMore (all true when absent).
package com.selmero.reader.ui.fragment.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.fragment.common.presenter.CommonListPresenter;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SuperRecycleView;
import com.selmero.reader.ui.widget.SwipeRefreshLayout;

public class CommonListFragment extends BaseFragment<CommonListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, SuperRecycleView.LoadMoreListener, EmptyViewGroup.OnReloadListener {

    private TitleBar titleBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SuperRecycleView superRecycleView;
    private EmptyViewGroup emptyView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (mPresenter != null && context instanceof Activity) {
            mPresenter.onAttach((Activity) context);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(context);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(v -> finish());
        titleBar.setVisibility(arguments.getBoolean("isShowTitle", true) ? View.VISIBLE : View.GONE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout content = new FrameLayout(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.setEnabled(arguments.getBoolean("isRefreshPage", true));
        swipeRefreshLayout.setOnRefreshListener(this);
        superRecycleView = new SuperRecycleView(context);
        superRecycleView.setLayoutManager(new LinearLayoutManager(context));
        superRecycleView.setLoadingMore(arguments.getBoolean("isLoadMore", true));
        superRecycleView.setLoadMoreListener(this);
        swipeRefreshLayout.addView(superRecycleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(swipeRefreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new EmptyViewGroup(context);
        emptyView.setOnReloadListener(this);
        content.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        if (mPresenter != null) {
            RecyclerView.ItemDecoration decoration = mPresenter.getItemDecoration();
            if (decoration != null) {
                superRecycleView.addItemDecoration(decoration);
            }
            superRecycleView.setAdapter(new PresenterAdapter(mPresenter));
        }
        return root;
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public SuperRecycleView getSuperRecycleView() {
        return superRecycleView;
    }

    public SwipeRefreshLayout getSwipeRefreshView() {
        return swipeRefreshLayout;
    }

    public void showLoading() {
        emptyView.handleEmptyView(-3, null);
    }

    /** Shows the list (the rows came in). */
    public void showSuccess() {
        swipeRefreshLayout.setRefreshing(false);
        emptyView.handleEmptyView(0, null);
        superRecycleView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        swipeRefreshLayout.setRefreshing(false);
        emptyView.handleEmptyView(-1, "网络错误");
    }

    public void showNoData(String message) {
        swipeRefreshLayout.setRefreshing(false);
        emptyView.handleEmptyView(-2, message);
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (mPresenter != null) {
            mPresenter.onLoadMore();
        }
    }

    @Override
    public void onReload() {
        showLoading();
        onRefresh();
    }

    /** The list rows, as the presenter makes them. */
    private static final class PresenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final CommonListPresenter presenter;

        PresenterAdapter(CommonListPresenter presenter) {
            this.presenter = presenter;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return presenter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            presenter.onBindViewHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            return presenter.getItemCount();
        }
    }
}
