/*
 * When an animation ends, this swaps which of TenantGroupFragment's two RecyclerViews is active.
 * The current list is hidden, and the other list becomes active together with its own adapter. It
 * writes the fragment's activeList and listAdapter fields directly.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.selmero.reader.util.Util;

public final class RecyclerSwapListener implements Animation.AnimationListener {
    public final TenantGroupFragment fragment;

    public RecyclerSwapListener(TenantGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        RecyclerView hideList;

        // This is a reference comparison. If activeList is neither list, the else branch runs and
        // primaryList becomes active.
        if (fragment.activeList == fragment.primaryList) {
            hideList = fragment.primaryList;
            fragment.activeList = fragment.secondaryList;
            fragment.listAdapter = fragment.secondaryAdapter;
        } else {
            hideList = fragment.secondaryList;
            fragment.activeList = fragment.primaryList;
            fragment.listAdapter = fragment.primaryAdapter;
        }

        // The new list is shown before the old one is hidden.
        Util.showViews(new View[]{fragment.activeList});
        Util.hideViews(new View[]{hideList});
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
