package com.selmero.reader.mine.fragment;

import android.view.View;
import android.widget.TextView;

import com.selmero.reader.interfaces.Function;

public final class TextViewAction implements Function {
    public final int kind;

    public TextViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(Object obj) {
        // The argument must be a TextView, or the cast throws ClassCastException.
        switch (kind){
            case 0:
                ((TextView)obj).setVisibility(View.GONE);
                break;
            case 1:
                ((TextView)obj).setText("我知道了");
                break;
            default:
                ((TextView)obj).setVisibility(View.GONE);
                break;
        }
    }
}
