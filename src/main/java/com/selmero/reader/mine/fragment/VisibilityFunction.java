/*
 * Function applied to the dialog's left button: for type 2 it hides the TextView it receives, and
 * for other types it leaves the view alone.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;
import android.widget.TextView;

import com.selmero.reader.interfaces.Function;

public final class VisibilityFunction implements Function{
    public final int type;
    public VisibilityFunction(int type) {
        this.type = type;
    }

    @Override
    public void apply(Object o) {
        // The argument must be a TextView for the cast to succeed; this is only reached when type
        // is 2.
        if (type == 2) {
            ((TextView) o).setVisibility(View.GONE);
        }
    }
}
