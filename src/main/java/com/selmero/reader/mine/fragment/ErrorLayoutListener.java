/*
 * Runs once after the points page is laid out and replaces the list with a single "error" item
 * carrying the given message. The item is sized to fill the screen below the header. The total
 * text is reset to 0, the item gets a MineClickListener in mode 13, and the icon view is hidden.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import com.selmero.reader.mine.model.PointsInfo;
import com.selmero.reader.util.Device;

import java.util.ArrayList;

public final class ErrorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PointsFragment fragment;
    public final String message;

    public ErrorLayoutListener(PointsFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener unregisters itself first, so the layout pass triggered by
        // notifyDataSetChanged below does not run it again.
        fragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.allNumText.setText(String.valueOf(0));
        // The header's measured height is only valid after layout, which is why this work waits
        // for a global layout callback.
        int headerHeight = fragment.headView.getMeasuredHeight();
        // A single error item filling the space below the header
        ArrayList<PointsInfo.PointsModule> modules = new ArrayList<>();
        PointsInfo.PointsModule module = new PointsInfo.PointsModule();
        module.setType("error");
        module.setExtMsg(message);
        module.setExtOnClickListener(new MineClickListener(this, 13));
        // For example, a real display height of 2400 px and a header of 600 px give an item 1800
        // px tall.
        module.setItemHeight(Device.DisplayRealHeight() - headerHeight);
        modules.add(module);
        fragment.adapter.modules = modules;
        fragment.recyclerView.notifyDataSetChanged();
        fragment.iconView.setVisibility(View.GONE);
    }
}
