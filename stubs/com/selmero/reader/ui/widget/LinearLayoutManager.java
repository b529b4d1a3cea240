// Host stand-in: the host's list layout manager: one column by default, or a grid of spanCount
// columns (a GridLayoutManager; setSpanCount changes the columns).
package com.selmero.reader.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class LinearLayoutManager extends GridLayoutManager {

    public LinearLayoutManager(Context context) {
        this(context, 1);
    }

    public LinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
