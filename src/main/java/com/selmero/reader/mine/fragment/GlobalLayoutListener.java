package com.selmero.reader.mine.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Runs once after the points page's first layout: the title background is sized to cover the
 * immersive title bar and starts transparent; ScrollListener fades it in as the list scrolls.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PointsFragment fragment;
    public final View view;

    public GlobalLayoutListener(PointsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so that later layouts, including the one the resize below triggers, do
        // not run this again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = fragment.titleBg.getLayoutParams();
        // titleBar's bottom is known only after layout, which is why this waits for the first one.
        params.height = fragment.titleBar.getBottom();
        fragment.titleBg.setLayoutParams(params);
        fragment.titleBg.setAlpha(0f);
    }
}
