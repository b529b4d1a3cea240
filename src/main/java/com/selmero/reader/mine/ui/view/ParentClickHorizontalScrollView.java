/*
 * Horizontal scroller that also feeds its touch events to a parent view, so the parent sees taps
 * made on the scroller. The parent is either set explicitly or taken from the direct parent on the
 * first event, and any horizontal movement cancels the parent's gesture.
 */
package com.selmero.reader.mine.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class ParentClickHorizontalScrollView extends HorizontalScrollView {
    public View parentView;

    public ParentClickHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getParentView() {
        return parentView;
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public float downX;

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Log.e("测试点击", "action=" + ev.getAction());
        // Falls back to the direct parent when none was set.
        if (parentView == null) {
            if (getParent() != null && getParent() instanceof View) {
                this.parentView = (View) getParent();
            }
        }

        if (parentView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN://按下的时同步父控件的位置到共同父控件
                    downX = ev.getX();
                    parentView.onTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_MOVE://横向滚动的时候为了不让到左右外层控件会误认为横向滑动切换tab需要拦截事件
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Any nonzero drift from downX sends the parent a CANCEL; the action is
                        // restored to MOVE afterwards because the same event object goes on to
                        // super below. This only runs on Android N and later.
                        if (Math.abs(ev.getX() - downX) > 0) {
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            parentView.onTouchEvent(ev);
                            ev.setAction(MotionEvent.ACTION_MOVE);
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL://取消时同步父控件的位置到共同父控件
                    parentView.onTouchEvent(ev);
                    break;
                case MotionEvent.ACTION_UP://抬起时同步父控件的位置到共同父控件
                    parentView.onTouchEvent(ev);
                    break;
            }
        }

        // Scrolling itself is unchanged: super receives every event and its result is returned.
        return super.onTouchEvent(ev);
    }
}
