package com.selmero.reader.mine.fragment;

import android.view.View;

/**
 * One listener class for two buttons on the address screen, told apart by the mode passed in.
 */
public final class MineAddressClickListener implements View.OnClickListener {
    public final int mode;
    public final MineAddressFragment fragment;

    public MineAddressClickListener(MineAddressFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 closes the screen; every other value opens the editor with 0 and null.
        switch (mode) {
            case 0: {
                fragment.finish();
                return;
            }
            default: {
                fragment.openAddressEditor(0, null);
                return;
            }
        }
    }
}
