// Host stand-in: callback for a click on a list item (view, event code or position, item).
package com.selmero.reader.callback;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
