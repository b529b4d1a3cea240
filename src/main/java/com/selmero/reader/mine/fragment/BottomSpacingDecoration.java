/*
 * Item decoration that gives each RecyclerView row a bottom gap taken from the dp_12 dimension
 * resource, read through the held fragment's resources.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.mine.R;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final UserHomeNewFragment fragment;

    public BottomSpacingDecoration(UserHomeNewFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The size is resolved on every call rather than cached, so the fragment must still be
        // able to hand out resources while the list lays out; only the bottom edge is changed, and
        // the other edges keep what the super call set.
        outRect.bottom = fragment.getResources().getDimensionPixelSize(R.dimen.dp_12);
    }
}
