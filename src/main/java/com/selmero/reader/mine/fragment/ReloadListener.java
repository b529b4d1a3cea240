package com.selmero.reader.mine.fragment;

import com.selmero.reader.ui.widget.EmptyViewGroup;

/**
 * Retry from a points-log tab's empty or error view: the tab loads again from page 1.
 */
public final class ReloadListener implements EmptyViewGroup.OnReloadListener {
    public final PointsDetailsFragment.PagerHolder holder;

    public ReloadListener(PointsDetailsFragment.PagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onReload() {
        // Always page 1, so the tab starts over instead of going on from currentPage.
        holder.loadPage(1);
    }
}
