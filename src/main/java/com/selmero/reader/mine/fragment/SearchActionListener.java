/*
 * Sends each IME action of the tenant search field, with the field and its fragment, to the static
 * VerticalListFragment.onSearchEditorAction.
 */
package com.selmero.reader.mine.fragment;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Passes the tenant search field's IME actions to VerticalListFragment.onSearchEditorAction, which
 * searches on IME_ACTION_SEARCH.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final VerticalListFragment fragment;
    public final EditText editText;

    public SearchActionListener(VerticalListFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        VerticalListFragment.onSearchEditorAction(fragment, editText, actionId);
        // Returning false leaves the action unconsumed, so the field still runs its default
        // handling for it.
        return false;
    }
}
