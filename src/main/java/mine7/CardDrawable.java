package mine7;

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
 * Draws a light panel, inset horizontally, with a white rounded card inside it. In dashed mode the
 * bottom footerHeight is a strip with half-circle notches cut from both sides and a dashed line
 * across.
 */
public class CardDrawable extends ColorDrawable {
    private final int cornerRadius;
    private final int roundRectColor;

    private int horizontalInset = 12, verticalInset = 12;

    private final Rect contentRect = new Rect();
    private final RectF innerRect = new RectF();

    private final RectF footerRect = new RectF();
    private final Path mainPath = new Path();
    private final Path leftNotchPath = new Path();
    private final Path rightNotchPath = new Path();

    private final Paint fillPaint = new Paint();
    private final Paint dashPaint = new Paint();

    private final int fillColor;
    private final int footerHeight;
    private boolean dashed = true; // Whether to draw the notched footer with a dashed line
    public CardDrawable(Context context, int color) {
        super(color);

        roundRectColor = Color.WHITE;
        int dashColor = ContextCompat.getColor(context, R.color.draw10);
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.dp13);
        // These dimension values replace the defaults of 12 set on the field.
        horizontalInset = context.getResources().getDimensionPixelSize(R.dimen.dp13);
        verticalInset = context.getResources().getDimensionPixelSize(R.dimen.dp16);
        footerHeight = context.getResources().getDimensionPixelSize(R.dimen.dp22);
        fillColor = Color.parseColor("#F5F7FA");
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        dashPaint.setColor(dashColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAntiAlias(true);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0));
    }

    // Method to set dashed line visibility
    public void setDashed(boolean dashed) {
        this.dashed = dashed;
        // invalidateSelf() asks the drawable's callback to redraw it, so the change takes effect
        // without a new bounds pass.
        invalidateSelf(); // Redraws the drawable with the new mode
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();

        // Check if dashed line mode is active
        if (dashed) {
            // Adjust contentRect to leave space for footer
            contentRect.set(horizontalInset, 0, width - horizontalInset, height - footerHeight);
            // The paint is reset here because the white card drawn last in the previous frame
            // leaves fillPaint white.
            fillPaint.setColor(fillColor);
            canvas.drawRect(contentRect, fillPaint);

            // RectF for the footer
            int notchR = footerHeight / 2; // Radius for the notches
            // The footer shares the panel's left and right edges, so each notch circle is centred
            // on an edge and only its inner half is cut out.
            footerRect.set(contentRect.left, contentRect.bottom, contentRect.right, height);

            // Clear paths
            mainPath.reset();
            leftNotchPath.reset();
            rightNotchPath.reset();

            // Create rectangle path for the footer
            mainPath.addRect(footerRect, Path.Direction.CW);

            // Create left and right notches using circles
            leftNotchPath.addCircle(contentRect.left, contentRect.bottom + notchR, notchR, Path.Direction.CW);
            rightNotchPath.addCircle(contentRect.right, contentRect.bottom + notchR, notchR, Path.Direction.CW);

            // Subtract the notches from the footer rectangle path
            mainPath.op(leftNotchPath, Path.Op.DIFFERENCE);
            mainPath.op(rightNotchPath, Path.Op.DIFFERENCE);

            // Close the path
            mainPath.close();

            // Draw the footer with cutouts
            canvas.drawPath(mainPath, fillPaint);


            // Draw a horizontal dashed line in the center of the notches
            canvas.drawLine(contentRect.left + notchR, contentRect.bottom + notchR,
                    contentRect.right - notchR, contentRect.bottom + notchR, dashPaint);
        } else {
            // contentRect spans the full height, no footer
            contentRect.set(horizontalInset, 0, width - horizontalInset, height);

            // Create a shape with rounded bottom corners for the content area
            mainPath.reset();
            mainPath.moveTo(contentRect.left, 0);
            mainPath.lineTo(contentRect.left, height-cornerRadius);
            // Bottom-left rounded corner: an arc in the square of side 2 × cornerRadius at the
            // bottom-left of the panel.
            mainPath.arcTo(contentRect.left, height-cornerRadius*2, contentRect.left + cornerRadius*2, height, 180, -90, false);
            mainPath.lineTo(contentRect.left + cornerRadius, height);
            mainPath.lineTo(contentRect.right - cornerRadius, height);
            // Bottom-right rounded corner, built the same way in the matching square at the
            // bottom-right.
            mainPath.arcTo(contentRect.right - cornerRadius*2, height - cornerRadius*2, contentRect.right, height, 90, -90, false);
            mainPath.lineTo(contentRect.right, height-cornerRadius);
            mainPath.lineTo(contentRect.right, 0);
            mainPath.close();

            // Draw the content background
            fillPaint.setColor(fillColor);
            canvas.drawPath(mainPath, fillPaint);
        }

        // The white card is inset by verticalInset on all four sides. In dashed mode its bottom
        // stops above the footer, because contentRect.bottom does.
        innerRect.set(contentRect.left + verticalInset, contentRect.top + verticalInset,
                contentRect.right - verticalInset, contentRect.bottom - verticalInset);
        fillPaint.setColor(roundRectColor);
        canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, fillPaint);
    }
}
