// Host stand-in: the page title bar: a navigation (back) icon on the left, a title (left-aligned
// or centred, with an optional second line) and menus on the right. setImmersive(true) leaves room
// for the status bar above the bar. The default navigation goes back (closes the page).
package com.selmero.reader.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmero.reader.util.Util;

public class TitleBar extends ViewGroup {

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private final int barHeight;
    private final TextView navigationView;
    private final LinearLayout titleLayout;
    private final TextView titleView;
    private final TextView subTitleView;
    private final LinearLayout menuLayout;
    private boolean titleCenter;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = (int) (44 * density);

        navigationView = new TextView(context);
        navigationView.setText("‹");
        navigationView.setTextSize(28);
        navigationView.setGravity(Gravity.CENTER);
        navigationView.setTextColor(Color.parseColor("#222222"));
        navigationView.setVisibility(GONE);
        navigationView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(navigationView, new LayoutParams(barHeight, barHeight));

        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        subTitleView = new TextView(context);
        subTitleView.setTextSize(12);
        subTitleView.setTextColor(Color.parseColor("#999999"));
        subTitleView.setVisibility(GONE);
        titleLayout.addView(titleView);
        titleLayout.addView(subTitleView);
        addView(titleLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));

        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(menuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight));
    }

    /** Shows the back icon; unless another listener is set it goes back (closes the page). */
    public void setNavigationIconDefault() {
        navigationView.setVisibility(VISIBLE);
    }

    public void setNavigationOnClickListener(OnClickListener listener) {
        navigationView.setOnClickListener(listener);
    }

    /** Title at the start of the bar, after the back icon. */
    public void setTitle(String title) {
        titleCenter = false;
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT);
        subTitleView.setVisibility(GONE);
        requestLayout();
    }

    /** Title in the middle of the bar. */
    public void setTitleCenter(String title) {
        setTitleCenter(title, true, null);
    }

    /** Title in the middle of the bar, bold or not, with a second smaller line when subTitle is given. */
    public void setTitleCenter(String title, boolean bold, String subTitle) {
        titleCenter = true;
        titleView.setText(title);
        titleView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
        requestLayout();
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
        navigationView.setTextColor(color);
    }

    /** When immersive the bar is drawn under the status bar, so it is padded by its height. */
    public void setImmersive(boolean immersive) {
        setPadding(getPaddingLeft(), immersive ? Util.getStatusBarHeight() : 0, getPaddingRight(), getPaddingBottom());
    }

    public void addMenu(Menu<?> menu) {
        View view = menu.getMenuView();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(
                params == null ? LayoutParams.WRAP_CONTENT : params.width, LayoutParams.MATCH_PARENT);
        if (params instanceof MarginLayoutParams) {
            menuParams.leftMargin = ((MarginLayoutParams) params).leftMargin;
            menuParams.rightMargin = ((MarginLayoutParams) params).rightMargin;
        }
        if (params != null && params.height >= 0) {
            menuParams.height = params.height;
            menuParams.gravity = Gravity.CENTER_VERTICAL;
        }
        menuLayout.addView(view, menuParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int barSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        measureChild(navigationView, MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY), barSpec);
        menuLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), barSpec);
        int side = Math.max(navigationView.getVisibility() == GONE ? 0 : barHeight, menuLayout.getMeasuredWidth());
        int titleWidth = titleCenter ? width - 2 * side
                : width - (navigationView.getVisibility() == GONE ? 0 : barHeight) - menuLayout.getMeasuredWidth();
        titleLayout.measure(MeasureSpec.makeMeasureSpec(Math.max(0, titleWidth), MeasureSpec.AT_MOST), barSpec);
        setMeasuredDimension(width, getPaddingTop() + barHeight + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = getPaddingTop();
        int left = getPaddingLeft();
        if (navigationView.getVisibility() != GONE) {
            navigationView.layout(left, top, left + barHeight, top + barHeight);
            left += barHeight;
        } else {
            left += barHeight / 3;
        }
        int menuWidth = menuLayout.getMeasuredWidth();
        menuLayout.layout(width - getPaddingRight() - menuWidth, top, width - getPaddingRight(), top + barHeight);
        int titleWidth = titleLayout.getMeasuredWidth();
        int titleLeft = titleCenter ? (width - titleWidth) / 2 : left;
        titleLayout.layout(titleLeft, top, titleLeft + titleWidth, top + barHeight);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }
}
