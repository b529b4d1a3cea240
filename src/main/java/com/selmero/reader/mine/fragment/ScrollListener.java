package com.selmero.reader.mine.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fades in the points page's title background while the list scrolls: transparent at the top,
 * opaque once the list has moved by the background's height.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final PointsFragment fragment;

    public ScrollListener(PointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int height = fragment.titleBg.getHeight();
        // The height is 0 before layout; skipping then avoids dividing by zero.
        if (height <= 0) {
            return;
        }
        // Example: with a 200 px background, an offset of 50 gives alpha 0.25. From an offset of
        // 200 on, alpha stays 1.
        float alpha = recyclerView.computeVerticalScrollOffset() / (float) height;
        fragment.titleBg.setAlpha(Math.min(1f, alpha));
    }
}
