/*
 * Sends each tapped item's index and the dialog, with the fragment kept here, to the static
 * PointsFragment.onDialogAction; the tapped view is dropped.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import mine7.PointsMenuDialog;

/**
 * Hands the points menu dialog's item taps to PointsFragment.onDialogAction.
 */
public final class PointsDialogListener implements PointsMenuClickListener {
    public final PointsFragment fragment;

    public PointsDialogListener(PointsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(PointsMenuDialog dialog, int index, View view) {
        PointsFragment.onDialogAction(fragment, dialog, index);
    }
}
