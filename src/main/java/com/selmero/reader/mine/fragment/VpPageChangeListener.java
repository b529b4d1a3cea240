/*
 * Shows the fragment's menu text only while the first page of its ViewPager is selected, and hides
 * it on any other page.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class VpPageChangeListener implements ViewPager.OnPageChangeListener {
    public final VpListFragment fragment;

    public VpPageChangeListener(VpListFragment vpListFragment) {
        this.fragment = vpListFragment;
    }

    /**
     * Scroll callbacks are unused; only the selected page changes the menu.
     */
    public final void onPageScrollStateChanged(int state) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        this.fragment.menuText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }
}
