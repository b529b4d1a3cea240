/*
 * Shows the import screen's clear button only while its input field holds text; the other two
 * TextWatcher callbacks do nothing.
 */
package com.selmero.reader.mine.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

public final class ImportTextWatcher implements TextWatcher {
    public final ImportFragment fragment;

    public ImportTextWatcher(ImportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field from the fragment rather than using s, so it reflects the input's
        // current text; for example, deleting the last character gives "" and hides the clear
        // container with GONE.
        String text = fragment.inputEdit.getText().toString();
        fragment.clearContainer.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
