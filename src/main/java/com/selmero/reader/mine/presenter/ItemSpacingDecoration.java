/*
 * RecyclerView decoration that gives every item a 12dp gap above it and on its left and right. The
 * value is read from a dimension resource in pixels, and the bottom keeps the base value.
 */
package com.selmero.reader.mine.presenter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.mine.R;

/**
 * @fileName ItemSpacingDecoration
 */

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so the bottom offset stays 0 and the three sides set below
        // overwrite it.
        super.getItemOffsets(outRect, view, parent, state);
        // Resolved to pixels for the current density each time an item is measured.
        outRect.top = view.getResources().getDimensionPixelSize(R.dimen.dp_12);
        outRect.left = view.getResources().getDimensionPixelSize(R.dimen.dp_12);
        outRect.right = view.getResources().getDimensionPixelSize(R.dimen.dp_12);
    }
}
