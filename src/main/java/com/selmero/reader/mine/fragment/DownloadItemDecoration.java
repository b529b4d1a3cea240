package com.selmero.reader.mine.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.mine.R;

/**
 * Gives every row of the download list a top gap of the dp_12 dimension resource.
 */
public final class DownloadItemDecoration extends RecyclerView.ItemDecoration {
    public final DownloadFragment fragment;

    public DownloadItemDecoration(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = fragment.getResources().getDimensionPixelSize(R.dimen.dp_12);
    }
}
