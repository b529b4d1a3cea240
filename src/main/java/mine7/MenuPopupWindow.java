/*
 * Empty PopupWindow subclass that adds no behavior of its own.
 */
package mine7;

import android.widget.PopupWindow;

public final class MenuPopupWindow extends PopupWindow {

}
