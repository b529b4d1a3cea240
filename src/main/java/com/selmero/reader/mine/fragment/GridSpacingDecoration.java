package com.selmero.reader.mine.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.mine.R;

/**
 * Spacing for grid lists: every item gets a top gap of margin; the first column keeps margin to
 * the left edge, the last column margin to the right edge, and neighbouring columns are space
 * apart on each side. Built without values it takes dp_6 and page_left_margin from the list's
 * resources.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int space;
    public final int margin;

    public GridSpacingDecoration() {
        this(-1, -1);
    }

    public GridSpacingDecoration(int space, int margin) {
        this.space = space;
        this.margin = margin;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int space = this.space < 0 ? parent.getResources().getDimensionPixelSize(R.dimen.dp_6) : this.space;
        int margin = this.margin < 0 ? parent.getResources().getDimensionPixelSize(R.dimen.page_left_margin) : this.margin;
        int spanCount = 1;
        int column = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        outRect.top = margin;
        outRect.left = column == 0 ? margin : space;
        outRect.right = column == spanCount - 1 ? margin : space;
    }
}
