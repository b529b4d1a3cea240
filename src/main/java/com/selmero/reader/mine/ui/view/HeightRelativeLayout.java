package com.selmero.reader.mine.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HeightRelativeLayout extends RelativeLayout {
    public interface HeightListener {
        void onHeight(int height);
    }

    public HeightListener listener;

    public HeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real height change is forwarded, so repeated layouts at the same height do not
        // touch the other view.
        if (h != oldh && listener != null) {
            // 同步外部视图的高度
            listener.onHeight(h);
        }
    }

    public void setOnHeightListener(HeightListener listener) {
        this.listener = listener;
    }
}
