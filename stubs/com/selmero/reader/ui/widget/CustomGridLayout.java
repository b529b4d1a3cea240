// Host stand-in: lays out the items of a BaseListAdapter in N equal columns (rows as high as their
// highest item). setData rebuilds or rebinds one holder per item.
package com.selmero.reader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.selmero.reader.ui.adapter.BaseListAdapter;
import com.selmero.reader.ui.adapter.BaseListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomGridLayout<T> extends ViewGroup {

    /** Narrowest cell, in dp, when the column count follows the width. */
    private static final int DYNAMIC_CELL_DP = 90;

    private BaseListAdapter<T, ?> adapter;
    private final List<BaseListViewHolder> holders = new ArrayList<>();
    private int columnNumber = 1;
    private boolean dynamicColumn;
    private int hSpacing;
    private int usedColumns = 1;

    public CustomGridLayout(Context context) {
        super(context);
    }

    public CustomGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseListAdapter<T, ?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = Math.max(1, columnNumber);
        requestLayout();
    }

    /** When true, more columns than setColumnNumber are used where the width allows. */
    public void setDynamicColum(boolean dynamic) {
        this.dynamicColumn = dynamic;
        requestLayout();
    }

    public void setHSpacingPX(int spacing) {
        this.hSpacing = spacing;
        requestLayout();
    }

    @SuppressWarnings("unchecked")
    public void setData(List<T> data) {
        if (adapter == null) {
            return;
        }
        adapter.setData(data);
        int count = adapter.getCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            BaseListViewHolder holder;
            if (i < holders.size()) {
                holder = holders.get(i);
            } else {
                holder = adapter.onCreateViewHolder(getContext(), 0);
                holders.add(holder);
                addView(holder.itemView);
            }
            ((BaseListAdapter<T, ?>) adapter).onBindHolder(holder, adapter.getItem(i), i);
        }
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int content = width - getPaddingLeft() - getPaddingRight();
        usedColumns = columnNumber;
        if (dynamicColumn) {
            float density = getResources().getDisplayMetrics().density;
            usedColumns = Math.max(columnNumber, (int) (content / (DYNAMIC_CELL_DP * density)));
        }
        int cellWidth = Math.max(0, (content - (usedColumns - 1) * hSpacing) / usedColumns);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidth = lp.width >= 0 ? Math.min(lp.width, cellWidth) : cellWidth;
            int childHeightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            index++;
            if (index % usedColumns == 0) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        height += rowHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int content = r - l - getPaddingLeft() - getPaddingRight();
        int cellWidth = Math.max(0, (content - (usedColumns - 1) * hSpacing) / usedColumns);
        int top = getPaddingTop();
        int rowHeight = 0;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int column = index % usedColumns;
            int left = getPaddingLeft() + column * (cellWidth + hSpacing) + (cellWidth - child.getMeasuredWidth()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            index++;
            if (index % usedColumns == 0) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
