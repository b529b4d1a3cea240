package com.selmero.reader.mine.fragment;

import android.view.View;

import mine7.PointsMenuDialog;

/**
 * Receives the item taps of the points menu dialog; index 0 to 2 follow the dialog's items.
 */
public interface PointsMenuClickListener {
    /**
     * view is the item that was tapped; index tells which one it was.
     */
    void onClick(PointsMenuDialog dialog, int index, View view);
}
