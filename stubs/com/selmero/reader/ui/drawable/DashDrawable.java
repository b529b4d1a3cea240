// Host stand-in: a dashed line along the long side of its bounds (vertical in a tall view,
// horizontal in a wide one), dash and gap lengths in pixels.
package com.selmero.reader.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DashDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashDrawable(int color, int dashLength, int gapLength) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, gapLength}, 0));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        if (b.height() >= b.width()) {
            paint.setStrokeWidth(b.width());
            canvas.drawLine(b.exactCenterX(), b.top, b.exactCenterX(), b.bottom, paint);
        } else {
            paint.setStrokeWidth(b.height());
            canvas.drawLine(b.left, b.exactCenterY(), b.right, b.exactCenterY(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
