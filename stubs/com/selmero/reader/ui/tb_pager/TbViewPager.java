// Host stand-in: a tab strip above a ViewPager (an InterceptScrollViewPager). The tabs are the
// pager adapter's page titles; tapping a tab shows its page and the selected tab is marked by the
// indicator (a SizeDrawable).
package com.selmero.reader.ui.tb_pager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.ui.drawable.SizeDrawable;
import com.selmero.reader.ui.widget.InterceptScrollViewPager;

public class TbViewPager extends RelativeLayout {

    /** The strip of page titles. Mode 0 scrolls (tabs as wide as their text), 1 fixes equal tabs. */
    public static class TabLayout extends HorizontalScrollView {

        private final LinearLayout tabs;
        private final SizeDrawable indicator;
        private ViewPager viewPager;
        private int tabMode = 1;
        private int tabGravity;
        private int selected;

        TabLayout(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
            setFillViewport(true);
            setWillNotDraw(false);
            tabs = new LinearLayout(context);
            addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            float density = getResources().getDisplayMetrics().density;
            indicator = new SizeDrawable((int) (20 * density), (int) (3 * density), PluginRely.getHighlightColor());
        }

        public void setTabMode(int mode) {
            this.tabMode = mode;
            build();
        }

        /** 0 fill, 1 centre, 2 start (for scrolling tabs). */
        public void setTabGravity(int gravity) {
            this.tabGravity = gravity;
            build();
        }

        public Drawable getTabSelectedIndicator() {
            return indicator;
        }

        void setViewPager(ViewPager pager) {
            this.viewPager = pager;
        }

        void select(int position) {
            selected = position;
            for (int i = 0; i < tabs.getChildCount(); i++) {
                TextView tab = (TextView) tabs.getChildAt(i);
                tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                tab.setTextColor(i == position ? Color.parseColor("#222222") : Color.parseColor("#999999"));
            }
            invalidate();
        }

        void build() {
            tabs.removeAllViews();
            PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            boolean fixed = tabMode != 0;
            tabs.setGravity(fixed || tabGravity == 0 || tabGravity == 2 ? Gravity.START : Gravity.CENTER_HORIZONTAL);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                final int position = i;
                TextView tab = new TextView(getContext());
                CharSequence title = adapter.getPageTitle(i);
                tab.setText(title == null ? "" : title);
                tab.setTextSize(15);
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(padding, 0, padding, 0);
                tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
                tabs.addView(tab, fixed
                        ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            select(viewPager == null ? 0 : viewPager.getCurrentItem());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selected < tabs.getChildCount()) {
                View tab = tabs.getChildAt(selected);
                int w = indicator.getIntrinsicWidth();
                int h = indicator.getIntrinsicHeight();
                int left = tab.getLeft() + (tab.getWidth() - w) / 2;
                indicator.setBounds(left, getHeight() - h, left + w, getHeight());
                indicator.draw(canvas);
            }
        }
    }

    private final TabLayout tabLayout;
    private final InterceptScrollViewPager viewPager;

    public TbViewPager(Context context) {
        this(context, null);
    }

    public TbViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setId(View.generateViewId());
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        viewPager = new InterceptScrollViewPager(context);
        viewPager.setId(View.generateViewId());
        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pagerParams.addRule(BELOW, tabLayout.getId());
        addView(viewPager, pagerParams);
        tabLayout.setViewPager(viewPager);
        final DataSetObserver titlesChanged = new DataSetObserver() {
            @Override
            public void onChanged() {
                tabLayout.build();
            }
        };
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                if (oldAdapter != null) {
                    oldAdapter.unregisterDataSetObserver(titlesChanged);
                }
                if (newAdapter != null) {
                    newAdapter.registerDataSetObserver(titlesChanged);
                }
                tabLayout.build();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.select(position);
            }
        });
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Fixes the pager's height (in pixels). */
    public void VpHeight(int height) {
        viewPager.getLayoutParams().height = height;
        viewPager.requestLayout();
    }
}
