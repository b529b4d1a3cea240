/*
 * Copies a compound button's checked state into the fragment's isDefault flag on every change.
 */
package com.selmero.reader.mine.fragment;

import android.widget.CompoundButton;

public final class NewAddressCheckListener implements CompoundButton.OnCheckedChangeListener{
    public final NewAddAddressFragment fragment;
    public NewAddressCheckListener(NewAddAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The flag tracks only the latest state; nothing else happens on a change.
        fragment.isDefault = b;
    }
}
