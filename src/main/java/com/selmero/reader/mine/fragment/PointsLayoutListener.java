/*
 * Runs once after the points page is laid out and shows an empty state. It sets the total text to
 * 0 and replaces the adapter's modules with one "none" item whose text is "暂无数据". The item is as
 * tall as the display's real height minus the measured header, and the icon view is hidden.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;
import android.view.ViewTreeObserver;

import com.selmero.reader.mine.model.PointsInfo;
import com.selmero.reader.util.Device;

import java.util.ArrayList;

public final class PointsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final PointsFragment fragment;

    public PointsLayoutListener(PointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener is removed before anything else. Otherwise the data change below would
        // cause another layout and call it repeatedly.
        fragment.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.allNumText.setText(String.valueOf(0));
        int headerHeight = fragment.headView.getMeasuredHeight();
        // A single placeholder item filling the space below the header
        ArrayList<PointsInfo.PointsModule> modules = new ArrayList<>();
        PointsInfo.PointsModule module = new PointsInfo.PointsModule();
        // Unlike the error item, this placeholder gets no click listener.
        module.setType("none");
        module.setExtMsg("暂无数据");
        // For example, a display height of 2000 px with a 500 px header gives a 1500 px item. A
        // header taller than the display would make this negative.
        module.setItemHeight(Device.DisplayRealHeight() - headerHeight);
        modules.add(module);
        fragment.adapter.modules = modules;
        fragment.recyclerView.notifyDataSetChanged();
        fragment.iconView.setVisibility(View.GONE);
    }
}
