package com.selmero.reader.mine.fragment;

import android.view.View;

/**
 * Mode 0 closes the screen; any other value toggles the agreement checkbox state and redraws it.
 */
public final class VipRechargeClickListener implements View.OnClickListener {
    public final int i;
    public final VipRechargeFragment fragment;

    public VipRechargeClickListener(VipRechargeFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (i) {
            case 0: {
                fragment.finish();
                return;
            }
            default: {
                // The flag is flipped before the redraw, so the checkbox shows the new state.
                fragment.isAgree = !fragment.isAgree;
                fragment.refreshCheckBox();
                return;
            }
        }
    }
}
