// Host stand-in: a book cover image. Unless its height is fixed, the height follows the measured
// width by the width-to-height ratio (3:4, or as set by setW_h).
package com.selmero.reader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XBookView extends ImageView {

    private float widthToHeight = 0.75f;

    public XBookView(Context context) {
        this(context, null);
    }

    public XBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public XBookView setW_h(float widthToHeight) {
        this.widthToHeight = widthToHeight;
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (widthToHeight > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width / widthToHeight));
        }
    }
}
