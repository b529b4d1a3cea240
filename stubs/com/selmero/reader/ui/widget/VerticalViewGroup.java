// Host stand-in: a vertical list of the items of a BaseListAdapter, one holder per item (no
// recycling): the host's grid with one column.
package com.selmero.reader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selmero.reader.ui.adapter.BaseListViewHolder;

public class VerticalViewGroup<T, VH extends BaseListViewHolder> extends CustomGridLayout<T> {

    public VerticalViewGroup(Context context) {
        super(context);
    }

    public VerticalViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
