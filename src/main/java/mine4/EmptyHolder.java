package mine4;

/**
 * 不含视图与数据的控件。
 */
public final class EmptyHolder extends ClickableHolder {

    /**
     * Passes null view, label and listener, so code must not touch itemView or the listener on
     * this holder.
     */
    protected EmptyHolder() {
        super (null, null, null);
    }

    @Override
    public final Object getData() { return null; }

    @Override
    public final int getViewType() { return 0; }

}
