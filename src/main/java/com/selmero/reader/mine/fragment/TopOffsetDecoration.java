/*
 * Item decoration that adds topOffset pixels above every item.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TopOffsetDecoration extends RecyclerView.ItemDecoration {

    public final int topOffset;

    public TopOffsetDecoration(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Super is not called, so only the top of the rect is written here.
        outRect.top = topOffset;
    }
}
