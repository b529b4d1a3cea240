// Host stand-in: the loading / empty / error placeholder of a list. handleEmptyView(0, ..) hides
// it; -1 (error), -2 (empty) and -3 (loading) show it with the message; a tap on the error or empty
// state asks the OnReloadListener to load again.
package com.selmero.reader.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class EmptyViewGroup extends FrameLayout implements View.OnClickListener {

    private static final int STATE_HIDE = 0;
    private static final int STATE_ERROR = -1;
    private static final int STATE_EMPTY = -2;
    private static final int STATE_LOADING = -3;

    public interface OnReloadListener {
        void onReload();
    }

    private final TextView messageView;
    private OnReloadListener onReloadListener;
    private int state = STATE_HIDE;

    public EmptyViewGroup(Context context) {
        this(context, null);
    }

    public EmptyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#999999"));
        messageView.setTextSize(14);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
        setVisibility(GONE);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    public void handleEmptyView(int state, String message) {
        this.state = state;
        if (state == STATE_HIDE) {
            setVisibility(GONE);
            return;
        }
        String text = message;
        if (text == null) {
            text = state == STATE_LOADING ? "加载中..." : state == STATE_ERROR ? "加载失败" : "暂无数据";
        }
        if (state == STATE_ERROR) {
            text = text + "\n点击重试";
        }
        messageView.setText(text);
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if ((state == STATE_ERROR || state == STATE_EMPTY) && onReloadListener != null) {
            onReloadListener.onReload();
        }
    }
}
