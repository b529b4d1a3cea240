/*
 * Subclass of the androidx NestedScrollView that adds only its constructors and a setType method
 * whose body is empty.
 */
package com.selmero.reader.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    //空实现，不做处理
    public void setType(int type) {}

    public NestedScrollView(Context context) {
        super(context);
    }

}
