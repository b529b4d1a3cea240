/*
 * Forwards an item click to SettingItemFragment.applyVisibleSelection with the name fixed at
 * construction and the clicked position.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.ui.dialog.BaseDialog;

public final class SettingItemClickListener2 implements OnItemClickListener{
    public final SettingItemFragment fragment;
    public final String name;

    public SettingItemClickListener2(SettingItemFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void onItemClick(View v, int position, Object data) {
        // The data object must be the BaseDialog showing the items, or the cast fails; the clicked
        // view is ignored.
        SettingItemFragment.applyVisibleSelection(fragment, name, position, (BaseDialog) data);
    }
}
