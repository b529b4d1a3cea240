/*
 * List decoration that gives each item the same top gap and equal left and right insets. Because
 * only the top is set, adjacent items are separated by topSpacing alone.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;
    public final int sideSpacing;

    public SpacingDecoration(int topSpacing, int sideSpacing) {
        this.topSpacing = topSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Super leaves the rect empty, then three sides are overwritten and the bottom stays 0.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = topSpacing;
        outRect.right = sideSpacing;
        // For example, a top of 12 and a side of 16 leave 12 px above each item and 16 px on each
        // side.
        outRect.left = sideSpacing;
    }
}
