/*
 * Click handler for the settings page: flag 0 closes the fragment, and any other value runs
 * SettingFragment.performLogOut.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {

    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment, int flag) {
        this.flag = flag;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.flag == 0) {
            this.fragment.finish();
        } else {
            SettingFragment.performLogOut(this.fragment);
        }
    }

    /**
     * The field is declared below the constructor but is still the value assigned there.
     */
    public final int flag;
}
