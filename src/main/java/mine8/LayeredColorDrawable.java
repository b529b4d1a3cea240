/*
 * Paints a solid background colour, then draws the wrapped drawable over it on the same canvas.
 */
package mine8;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * 通过一个 ColorDrawable 实现叠加效果
 */
public final class LayeredColorDrawable extends ColorDrawable {
    public final Drawable innerDrawable;

    public LayeredColorDrawable(Drawable innerDrawable, int backgroundColor) {
        super(backgroundColor);
        this.innerDrawable = innerDrawable;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The background goes first so that the inner drawable covers it.
        super.draw(canvas);
        innerDrawable.draw(canvas);
    }
}
