// Stand-in for Android-PickerView (wheelview): only the divider types a picker builder takes.
package com.contrarywind.view;

public class WheelView {

    public enum DividerType {
        FILL
    }
}
