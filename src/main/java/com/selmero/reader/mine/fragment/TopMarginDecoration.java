/*
 * Item decoration that pushes every item, including the first, down by topOffset pixels.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TopMarginDecoration extends RecyclerView.ItemDecoration {

    public final int topOffset;

    public TopMarginDecoration(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Super empties the rect, so the left, right and bottom are 0 and only the top is set.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = topOffset;
    }
}
