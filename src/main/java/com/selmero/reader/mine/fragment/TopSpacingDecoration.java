/*
 * Item decoration that adds a fixed top gap to every RecyclerView row.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rect offsets are in pixels, so 20 is not scaled for density and the gap looks smaller on
        // denser screens.
        outRect.top = 20;
    }
}
