// Host stand-in: told when a page becomes visible or hidden.
package com.selmero.reader.callback;

public abstract class OnVisibleListener {
    public abstract void visible(boolean isVisible);
}
