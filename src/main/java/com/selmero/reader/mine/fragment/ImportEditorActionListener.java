/*
 * Submits the import form when the keyboard's Go action fires on the input field.
 */
package com.selmero.reader.mine.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImportEditorActionListener implements TextView.OnEditorActionListener {
    public final ImportFragment fragment;

    public ImportEditorActionListener(ImportFragment importFragment) {
        this.fragment = importFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 2 is EditorInfo.IME_ACTION_GO
        if (actionId == 2) {
            this.fragment.submit();
        }
        // Returning false leaves the action unconsumed, so the platform's default handling for it
        // still runs.
        return false;
    }
}
