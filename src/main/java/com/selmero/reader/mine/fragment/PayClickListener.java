/*
 * Checks that the user has agreed and has chosen a product, then starts payment through
 * PluginRely.wxPay, with PayCompletedListener handling completion.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.selmero.reader.global.rely.PluginRely;

public final class PayClickListener implements View.OnClickListener {
    public final VipRechargeFragment fragment;
    public PayClickListener(VipRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Agreement is checked first, so a user missing both sees only the agreement toast.
        if (!fragment.isAgree) {
            PluginRely.showToast("请同意协议后支付！");
            return;
        }
        if (fragment.selectedProduct == null) {
            PluginRely.showToast("请选择商品后支付！");
            return;
        }
        // Passes the product id and the "vip" type; PayCompletedListener receives this listener so
        // it can reach the fragment.
        PluginRely.wxPay(fragment.getContext(), fragment.selectedProduct.getId(), "vip", new PayCompletedListener(this));
    }
}
