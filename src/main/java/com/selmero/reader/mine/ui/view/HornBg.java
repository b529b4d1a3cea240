/*
 * Draws a filled speech-bubble background: a rounded rectangle with a triangular horn sticking up
 * from its top edge. onMeasure rebuilds hornPath from hornHeight, hornOffset and the measure-spec
 * size, and onDraw fills and optionally outlines that one path. The horn fields must therefore be
 * set before a measure pass for a change to show.
 */
package com.selmero.reader.mine.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;

public class HornBg extends View {

    public final int shape = 3;
    public Paint strokePaint;
    /*三角尖偏移量
     ** n>0 exp: 三角尖距左边n个位置
     ** n<0 exp: 三角尖距右边n个位置
     */
    public int hornHeight = 0, hornOffset = 0;
    public final Path hornPath = new Path();
    private final RectF bottomRect = new RectF();
    public final RectF bounds = new RectF();
    public final Paint fillPaint;

    public HornBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getResources().getColor(R.color.bg_center_dialog_color));
        fillPaint.setStyle(Paint.Style.FILL);

        // The one-pixel outline exists only when PluginRely.isIReader() returns true; otherwise
        // strokePaint stays null and onDraw skips it.
        if (PluginRely.isIReader()) {
            strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(1);
            strokePaint.setColor(getResources().getColor(R.color.frame_dialog_color));
        }
    }


    @Override
    public final void onDraw(Canvas canvas) {
        // With both horn fields zero nothing is drawn, matching the early return in onMeasure that
        // leaves the path unbuilt.
        if (hornHeight != 0 || hornOffset != 0) {
            canvas.drawPath(hornPath, fillPaint);
            if (strokePaint != null) {
                canvas.drawPath(hornPath, strokePaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (hornHeight == 0 && hornOffset == 0) {
            return;
        }
        
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        //三角形底边宽度
        int hypotenuse = (int) Math.sqrt((double) hornHeight / 2 * hornHeight / 2 + hornHeight * hornHeight);
        // The base width computed above is sqrt(hornHeight²/4 + hornHeight²), about 1.118 times
        // hornHeight; for hornHeight 20 that is sqrt(500), truncated to 22, so the tip sits 11 px
        // in from either base corner.
        if (shape == 3) {
            hornPath.reset();

            if (hornOffset > 0) {//三角尖距左边n个位置
                hornPath.moveTo(hornOffset, hornHeight);
                hornPath.lineTo(hornOffset + hypotenuse / 2f, 0);
                hornPath.lineTo(hornOffset + hypotenuse, hornHeight);
            } else {//三角尖距右边n个位置
                // A zero offset also lands here, placing the horn's first base corner on the right
                // edge at x = w.
                hornPath.moveTo(w + hornOffset, hornHeight);
                hornPath.lineTo(w + hornOffset - hypotenuse / 2f, 0);
                hornPath.lineTo(w + hornOffset - hypotenuse, hornHeight);
            }

            hornPath.close();

            // The box starts at y = hornHeight so the triangle, whose base sits on that line,
            // points up out of its top edge; width and height come from the specs, not from the
            // measured dimensions.
            bounds.set(0, hornHeight, w, h);

            hornPath.addRoundRect(bounds, 10, 10, Path.Direction.CW);
        }
    }
}
