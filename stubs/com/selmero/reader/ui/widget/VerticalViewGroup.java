// Host stand-in: a vertical list of the items of a BaseListAdapter, one holder per item (no
// recycling); setData rebuilds or rebinds the holders.
package com.selmero.reader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selmero.reader.ui.adapter.BaseListAdapter;
import com.selmero.reader.ui.adapter.BaseListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VerticalViewGroup<T, VH extends BaseListViewHolder> extends LinearLayout {

    private BaseListAdapter<T, VH> adapter;
    private final List<BaseListViewHolder> holders = new ArrayList<>();

    public VerticalViewGroup(Context context) {
        this(context, null);
    }

    public VerticalViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseListAdapter<T, VH> adapter) {
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
    }

    public void setData(List<T> data) {
        if (adapter == null) {
            return;
        }
        adapter.setData(data);
        int count = adapter.getCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            BaseListViewHolder holder;
            if (i < holders.size()) {
                holder = holders.get(i);
            } else {
                holder = adapter.onCreateViewHolder(getContext(), 0);
                holders.add(holder);
                addView(holder.itemView);
            }
            adapter.onBindHolder(holder, adapter.getItem(i), i);
        }
    }
}
