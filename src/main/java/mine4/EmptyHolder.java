package mine4;

import android.view.View;

/**
 * 不含视图与数据的控件。
 */
public final class EmptyHolder extends ClickableHolder {

    /**
     * Passes a null label and listener, so a click on itemView reaches no listener.
     */
    protected EmptyHolder(View itemView) {
        super (itemView, null, null);
    }

    @Override
    public final Object getData() { return null; }

    @Override
    public final int getViewType() { return 0; }

}
