/*
 * Watches the search box and keeps the clear button and the list in step with it. When the box
 * becomes empty, the clear view is hidden and the fragment's presenter reloads all tenants. Any
 * non-empty text only shows the clear view.
 */
package com.selmero.reader.mine.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.selmero.reader.mine.presenter.BaseRecordPresenter;

public final class SearchTextWatcher implements TextWatcher {
    public final VerticalListFragment fragment;
    public final EditText editText;
    public final RelativeLayout clearView;

    public SearchTextWatcher(VerticalListFragment fragment, EditText editText, RelativeLayout clearView) {
        this.fragment = fragment;
        this.editText = editText;
        this.clearView = clearView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The box's current content is read instead of the s argument, so the check matches what
        // the field holds.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            clearView.setVisibility(View.GONE);
            ((BaseRecordPresenter) VerticalListFragment.presenterOf(fragment)).showAllTenants();
            return;
        }
        // Typing does not start a search here; only emptying the box resets it.
        clearView.setVisibility(View.VISIBLE);
    }

    /**
     * Required by TextWatcher. All work is done in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable s) {
    }
}
