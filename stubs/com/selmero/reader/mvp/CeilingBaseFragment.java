// Host stand-in (see the class comment below): part of the reading app that loads this plug-in.
package com.selmero.reader.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.selmero.reader.ui.tb_pager.TbViewPager;
import com.selmero.reader.ui.titlebar.TitleBar;

/**
 * Host stand-in: a page with a title bar, a header the subclass fills, a tab strip and a pager
 * below it. The header does not collapse here; the offset listener hears the one resting state.
 */
public class CeilingBaseFragment<P extends FragmentPresenter> extends BaseFragment<P> {
    private LinearLayout rootView;
    private TitleBar titleBar;
    private FrameLayout headRoot;
    private TbViewPager.TabLayout tabLayout;
    private ViewPager viewPager;
    private OnOffsetChangedListener offsetChangedListener;

    /** Told how far the header has slid ({@code offset}) out of its {@code range}. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(int offset, int range);
    }

    public void setOnOffsetChangedListener(OnOffsetChangedListener listener) {
        offsetChangedListener = listener;
    }

    public int getHeadSlideType() {
        return 0;
    }

    public int getTabSelectedColor() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = new LinearLayout(inflater.getContext());
        rootView.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(inflater.getContext());
        titleBar.setNavigationIconDefault();
        rootView.addView(titleBar);
        headRoot = new FrameLayout(inflater.getContext());
        rootView.addView(headRoot, new LinearLayout.LayoutParams(-1, -2));
        // The host's tab strip and pager, wired to each other, laid out here one under the other.
        TbViewPager tbViewPager = new TbViewPager(inflater.getContext());
        tabLayout = tbViewPager.getTabLayout();
        viewPager = tbViewPager.getViewPager();
        tbViewPager.removeAllViews();
        rootView.addView(tabLayout, new LinearLayout.LayoutParams(-1,
                (int) (44 * inflater.getContext().getResources().getDisplayMetrics().density)));
        rootView.addView(viewPager, new LinearLayout.LayoutParams(-1, 0, 1));
        headRoot.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (offsetChangedListener != null) {
                offsetChangedListener.onOffsetChanged(0, b - t);
            }
        });
        return rootView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public FrameLayout getHeadRoot() {
        return headRoot;
    }

    public TbViewPager.TabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
