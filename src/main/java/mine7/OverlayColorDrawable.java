/*
 * Fills the bounds with a solid colour, then draws the wrapped overlay drawable on top using
 * whatever bounds the overlay already has.
 */
package mine7;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class OverlayColorDrawable extends ColorDrawable {

    private final Drawable overlay;

    public OverlayColorDrawable(Drawable overlay, int color) {
        super(color);
        this.overlay = overlay;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        overlay.draw(canvas);
    }
}
