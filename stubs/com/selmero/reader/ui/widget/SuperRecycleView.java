// Host stand-in: a RecyclerView with header and footer views and load-more. The adapter given to
// setAdapter is shown between the headers and the footers (getAdapter() returns the whole list);
// scrolling to the end asks the LoadMoreListener for the next page until setIsNoMoreData(true).
package com.selmero.reader.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SuperRecycleView extends RecyclerView {

    public interface LoadMoreListener {
        void onLoadMore();
    }

    private static final int TYPE_HEADER = 0x40000000;
    private static final int TYPE_FOOTER = 0x50000000;
    private static final int TYPE_STATE = 0x60000000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private final TextView stateView;
    private final WrapAdapter wrapAdapter = new WrapAdapter();
    private Adapter innerAdapter;
    private LoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private boolean noMoreData;

    public SuperRecycleView(Context context) {
        this(context, null);
    }

    public SuperRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setTextColor(Color.parseColor("#999999"));
        stateView.setTextSize(12);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        stateView.setPadding(0, padding, 0, padding);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isAtEnd()) {
                    post(SuperRecycleView.this::startLoadMore);
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(wrapAdapter.forwarder);
        }
        innerAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(wrapAdapter.forwarder);
        }
        super.setAdapter(adapter == null ? null : wrapAdapter);
        fullSpanRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        fullSpanRows();
    }

    public void addHeaderView(View view) {
        headers.add(view);
        wrapAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footers.add(view);
        wrapAdapter.notifyDataSetChanged();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** Switches load-more on or off (on by default). */
    public void setLoadingMore(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setIsNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            loading = false;
        }
        wrapAdapter.notifyDataSetChanged();
    }

    /** Ends a load (more) and shows the list again from the adapter's data. */
    public void notifyMoreFinish(boolean success) {
        loading = false;
        wrapAdapter.notifyDataSetChanged();
    }

    /** Ends a load (more) and shows the whole list again (as notifyMoreFinish). */
    public void notifyMoreFinishAll(boolean success) {
        notifyMoreFinish(success);
    }

    /** Ends a load (more) and shows the list again, as notifyMoreFinish. */
    public void notifyDataSetChanged() {
        notifyMoreFinish(true);
    }

    public void notifyItemChanged(int position) {
        wrapAdapter.notifyItemChanged(headers.size() + position);
    }

    private boolean isAtEnd() {
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof androidx.recyclerview.widget.LinearLayoutManager)) {
            return false;
        }
        int last = ((androidx.recyclerview.widget.LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        return last >= wrapAdapter.getItemCount() - 1 - footers.size() - stateRows();
    }

    private void startLoadMore() {
        if (!loadMoreEnabled || loading || noMoreData || loadMoreListener == null
                || innerAdapter == null || innerAdapter.getItemCount() == 0) {
            return;
        }
        loading = true;
        wrapAdapter.notifyDataSetChanged();
        loadMoreListener.onLoadMore();
    }

    /** One row at the end while loading ("加载中...") or when all pages are in ("没有更多了"). */
    private int stateRows() {
        if (innerAdapter == null || innerAdapter.getItemCount() == 0) {
            return 0;
        }
        return loading || noMoreData ? 1 : 0;
    }

    private void fullSpanRows() {
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrapAdapter.isInner(position) ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    private static final class RowHolder extends ViewHolder {
        RowHolder(View view) {
            super(view);
        }
    }

    /** Headers, then the caller's adapter, then footers, then the load state row. */
    private final class WrapAdapter extends Adapter<ViewHolder> {

        final AdapterDataObserver forwarder = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(headers.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(headers.size() + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(headers.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(headers.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(headers.size() + fromPosition + i, headers.size() + toPosition + i);
                }
            }
        };

        boolean isInner(int position) {
            int inner = position - headers.size();
            return inner >= 0 && innerAdapter != null && inner < innerAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            int inner = innerAdapter == null ? 0 : innerAdapter.getItemCount();
            return headers.size() + inner + footers.size() + stateRows();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER + position;
            }
            int inner = position - headers.size();
            int innerCount = innerAdapter == null ? 0 : innerAdapter.getItemCount();
            if (inner < innerCount) {
                return innerAdapter.getItemViewType(inner);
            }
            int footer = inner - innerCount;
            return footer < footers.size() ? TYPE_FOOTER + footer : TYPE_STATE;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row;
            if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
                row = headers.get(viewType - TYPE_HEADER);
            } else if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
                row = footers.get(viewType - TYPE_FOOTER);
            } else if (viewType == TYPE_STATE) {
                row = stateView;
            } else {
                return innerAdapter.onCreateViewHolder(parent, viewType);
            }
            if (row.getParent() instanceof ViewGroup) {
                ((ViewGroup) row.getParent()).removeView(row);
            }
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(row);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof RowHolder) {
                if (holder.itemView == stateView) {
                    stateView.setText(loading ? "加载中..." : "没有更多了");
                }
                return;
            }
            innerAdapter.onBindViewHolder(holder, position - headers.size());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof RowHolder)) {
                innerAdapter.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof RowHolder)) {
                innerAdapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof RowHolder)) {
                innerAdapter.onViewDetachedFromWindow(holder);
            }
        }
    }
}
