// Host stand-in: holder of one item view of a BaseListAdapter (not a RecyclerView holder). The
// view is built by getItemView and handed to initView while the holder is constructed.
package com.selmero.reader.ui.adapter;

import android.content.Context;
import android.view.View;

public abstract class BaseListViewHolder<V extends View> {

    public V itemView;

    @SuppressWarnings("unchecked")
    public BaseListViewHolder(Context context) {
        itemView = (V) getItemView(context);
        initView(itemView);
    }

    /** Builds the item view. */
    public abstract View getItemView(Context context);

    /** Looks up child views of the built item view; nothing to do by default. */
    public void initView(View itemView) {
    }
}
