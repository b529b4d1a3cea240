/*
 * Draws an item view background: a grey panel inset by sidePadding on each side, holding a white
 * rounded card inset by innerPadding. With showFooter set, the bottom footerHeight strip becomes a
 * footer with semicircular notches cut from its side edges and a dashed line between them. Without
 * it, the panel's bottom corners are shaped with arcs. All geometry is recomputed from the current
 * bounds on every draw, reusing the rect, path and paint fields.
 */
package mine8;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.selmero.reader.mine.R;

/**
 * 自定义ItemView背景
 */
public final class CardBackgroundDrawable extends ColorDrawable {
    public final int backgroundColor;
    public final int cardColor;
    public final int cornerRadius;// 圆角半径
    /**
     * Both paddings are overwritten from dimension resources in the constructor, so these initial
     * values never reach draw.
     */
    public int sidePadding = 12;// 卡片左右的padding
    public int innerPadding = 12;// 卡片内区域的padding
    public final Rect contentRect = new Rect();
    public final RectF roundRect = new RectF();// 卡片内的圆角矩形
    public final RectF footerRect = new RectF();
    public final Path cardPath = new Path();
    public final Path leftNotchPath = new Path();
    public final Path rightNotchPath = new Path();
    public final Paint fillPaint = new Paint();
    public final Paint dashPaint;
    public final int footerHeight;
    public boolean showFooter = true;

    public CardBackgroundDrawable(Context context) {
        // draw is fully overridden, so colours are painted only through fillPaint.
        super(0);
        backgroundColor = Color.parseColor("#F5F7FA");
        cardColor = Color.WHITE;
        int segment = ContextCompat.getColor(context, R.color.segment_line_color);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
        sidePadding = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
        innerPadding = context.getResources().getDimensionPixelSize(R.dimen.dp_12);
        int footerHeightTemp = context.getResources().getDimensionPixelSize(R.dimen.dp_20);
        footerHeight = footerHeightTemp;

        fillPaint.setColor(backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        dashPaint = new Paint();
        dashPaint.setColor(segment);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }

    @Override
    public final void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        if (showFooter) {
            contentRect.set(sidePadding, 0, width - sidePadding, height - footerHeight);

            // fillPaint is shared with the white card drawn last, so its colour is reset to the
            // background at the start of every pass.
            fillPaint.setColor(backgroundColor);
            canvas.drawRect(contentRect, fillPaint);

            // 左右凹槽的半径
            int notchRadius = footerHeight / 2;
            // 底部区域的Rect
            footerRect.set((float) contentRect.left, (float) contentRect.bottom, (float) contentRect.right, (float) height);

            // 创建路径
            cardPath.reset();
            // These paths are reused fields, so they are reset to keep shapes from earlier draws
            // from accumulating.
            leftNotchPath.reset();
            rightNotchPath.reset();

            // 添加矩形
            cardPath.addRect(footerRect, Path.Direction.CW);

            // 左下角凹槽
            float leftNotchX = (float) contentRect.left;
            // notchY is the footer's vertical centre. With a 40 px footer the radius is 20, so
            // each circle spans the footer's full height and, centred on a side edge, removes a
            // semicircle.
            float notchY = (float) contentRect.bottom + notchRadius;
            leftNotchPath.addCircle(leftNotchX, notchY, notchRadius, Path.Direction.CW);

            // 右下角凹槽
            float rightNotchX = (float) contentRect.right;
            rightNotchPath.addCircle(rightNotchX, notchY, notchRadius, Path.Direction.CW);

            // 使用 Difference 操作创建凹槽
            cardPath.op(leftNotchPath, Path.Op.DIFFERENCE);
            // op rewrites cardPath in place as the footer rectangle minus each circle.
            cardPath.op(rightNotchPath, Path.Op.DIFFERENCE);

            // 关闭路径
            cardPath.close();
            // 绘制路径
            canvas.drawPath(cardPath, fillPaint);

            //绘制分隔虚线
            float lineX1 = (float) contentRect.left + notchRadius;
            float lineY = (float) contentRect.bottom + notchRadius;
            float lineX2 = (float) contentRect.right - notchRadius;
            // The dashed line runs at the height of the notch centres and stops one radius in from
            // each edge, where the notches begin.
            canvas.drawLine(lineX1, lineY, lineX2, lineY, dashPaint);

            // 圆角矩形绘制
            roundRect.set(contentRect.left + innerPadding, contentRect.top + innerPadding,
                    contentRect.right - innerPadding, contentRect.bottom - innerPadding);
            fillPaint.setColor(cardColor);
            canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, fillPaint);
        } else {
            // Without a footer the panel takes the full height, and its outline is built by hand
            // so that the bottom corners can be arcs.
            contentRect.set(sidePadding, 0, width - sidePadding, height);

            cardPath.reset();
            cardPath.moveTo(contentRect.left, 0);// 起点
            cardPath.lineTo(contentRect.left, height - cornerRadius);// 左侧垂直线

            // 左下角圆角
            cardPath.arcTo(contentRect.left, height - cornerRadius * 2, contentRect.left + cornerRadius * 2, height,
                    -90, -180, false);// 矩形区域、起始角度、扫描角度

            // Each corner arc fits a square of side cornerRadius * 2 resting on the bottom edge,
            // so the straight bottom runs from one radius inside the left edge to one radius
            // inside the right.
            cardPath.lineTo(contentRect.left + cornerRadius, height);// 底部直线
            cardPath.lineTo(contentRect.right - cornerRadius, height);// 底部直线

            // 右下角圆角
            cardPath.arcTo(contentRect.right - cornerRadius * 2, height - cornerRadius * 2, contentRect.right, height,
                    -180, -270, false);// 矩形区域、起始角度、扫描角度

            cardPath.lineTo(contentRect.right, height - cornerRadius);// 右侧垂直线
            cardPath.lineTo(contentRect.right, 0);// 右侧垂直线

            cardPath.close();
            // The colour is set again because fillPaint is still white from the previous draw's
            // card.
            fillPaint.setColor(backgroundColor);
            canvas.drawPath(cardPath, fillPaint);

            // 圆角矩形绘制
            roundRect.set(contentRect.left + innerPadding, contentRect.top + innerPadding,
                    contentRect.right - innerPadding, contentRect.bottom - innerPadding);
            fillPaint.setColor(cardColor);
            canvas.drawRoundRect(roundRect, cornerRadius, cornerRadius, fillPaint);
        }
    }
}
