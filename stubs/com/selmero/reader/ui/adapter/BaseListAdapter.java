// Host stand-in: adapter of the host's non-recycling lists (CustomGridLayout, VerticalViewGroup):
// keeps the data, makes one holder per item and binds it.
package com.selmero.reader.ui.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseListViewHolder> {

    protected final Context context;
    private List<T> data = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getCount() {
        return data.size();
    }

    public abstract BaseListViewHolder onCreateViewHolder(Context context, int viewType);

    public abstract void onBindHolder(BaseListViewHolder holder, T data, int position);
}
