/*
 * Click handler for the membership recharge page: mode 0 closes the fragment, and any other mode
 * flips the agreement flag and redraws the checkbox.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

public final class VipRechargeClickListener implements View.OnClickListener {
    public final int mode;
    public final VipRechargeFragment fragment;

    public VipRechargeClickListener(VipRechargeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                fragment.finish();
                return;
            }
            default: {
                // The flag lives on the fragment, so refreshCheckBox must run after the toggle to
                // show the new state.
                fragment.isAgree = !fragment.isAgree;
                fragment.refreshCheckBox();
                return;
            }
        }
    }
}
