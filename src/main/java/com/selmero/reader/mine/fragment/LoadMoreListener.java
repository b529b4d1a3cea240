package com.selmero.reader.mine.fragment;

import com.selmero.reader.ui.widget.SuperRecycleView;

/**
 * Asks one points-log tab for the page after the last one the server returned.
 */
public final class LoadMoreListener implements SuperRecycleView.LoadMoreListener {
    public final PointsDetailsFragment.PagerHolder holder;

    public LoadMoreListener(PointsDetailsFragment.PagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadMore() {
        // currentPage must hold the last page the server returned, or a page is skipped or fetched
        // twice.
        holder.loadPage(holder.currentPage + 1);
    }
}
