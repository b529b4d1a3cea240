/*
 * Handles a choice from one of two settings lists. The chosen index is saved in SmallDataManager,
 * the chosen text is copied to the matching row's description, and a "修改成功" toast is shown. Mode 0
 * writes the key "ssst" and row 1. Any other mode writes the key "ssit" and row 2.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.callback.OnItemClickListener;
import com.selmero.reader.data.SmallDataManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.ui.view.ItemLayout;

public final class SettingItemClickListener implements OnItemClickListener {
    public final int mode;
    public final SettingItemFragment fragment;

    public SettingItemClickListener(int mode, SettingItemFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View itemView, int pos, Object item) {
        switch (mode) {
            case 0: {
                // Items must be Strings; any other type throws ClassCastException here.
                String text = (String) item;
                // The position is stored rather than the text, so it only stays meaningful while
                // the list keeps the same order.
                SmallDataManager.getInstance().putInt("ssst", pos);
                ((ItemLayout) fragment.items.get(1)).setDesc(text);
                PluginRely.showToast("修改成功");
                return;
            }
            default: {
                String text = (String) item;
                SmallDataManager.getInstance().putInt("ssit", pos);
                ((ItemLayout) fragment.items.get(2)).setDesc(text);
                PluginRely.showToast("修改成功");
                return;
            }
        }
    }
}
