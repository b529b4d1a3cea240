// Host stand-in: one item on the right of a TitleBar; the TitleBar adds the view it makes.
package com.selmero.reader.ui.titlebar;

import android.view.View;

public abstract class Menu<V extends View> {

    public abstract View getMenuView();
}
