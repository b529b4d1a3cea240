/*
 * When a payment completes and the recharge screen was opened with source 1, shows a toast and
 * marks the current tenant as VIP. In every case it then finishes the recharge fragment.
 */
package com.selmero.reader.mine.fragment;

import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.interfaces.IReaderBookPayListener;

public final class PayCompletedListener implements IReaderBookPayListener{
    /**
     * Holds the PayClickListener; the recharge fragment is reached through that listener's own
     * fragment field.
     */
    public final PayClickListener fragment;
    public PayCompletedListener(PayClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void payCompleted() {
        if (fragment.fragment.source == 1) {
            PluginRely.showToast("支付完成,请继续阅读!");
            UserDataManager.getInstance().getCurrentTenant().setVip(true);
        }
        fragment.fragment.finish();
    }
}
