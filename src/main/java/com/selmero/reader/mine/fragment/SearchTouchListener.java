package com.selmero.reader.mine.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Shows the search field's cursor again when it is touched, after a search has hidden it. The
 * touch is not consumed, so the field still takes focus and opens the keyboard.
 */
public final class SearchTouchListener implements View.OnTouchListener {
    public final EditText editText;

    public SearchTouchListener(EditText editText) {
        this.editText = editText;
    }

    /**
     * The lint warning about performClick is suppressed, because the touch is passed on rather
     * than consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // This runs for every touch event, not only the first press.
        editText.setCursorVisible(true);
        return false;
    }
}
