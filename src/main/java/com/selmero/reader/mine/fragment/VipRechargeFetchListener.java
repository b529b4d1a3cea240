/*
 * Handles the VIP recharge data request. On error it shows the message and closes the recharge
 * screen. On success it fills the title, stores the info on the fragment and gives the product
 * list to the fragment's list view.
 */
package com.selmero.reader.mine.fragment;

import android.text.TextUtils;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.model.VipProductInfo;
import com.selmero.reader.mine.model.VipRechargeInfo;
import com.selmero.reader.model.bean.NetInfo;

import java.util.List;

public final class VipRechargeFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<VipRechargeInfo>>{
    public final VipRechargeFragment fragment;
    public VipRechargeFetchListener(VipRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(int e_code, String error) {
        PluginRely.showToast(error);
        fragment.finish();
    }

    @Override
    public void showView(NetInfo<VipRechargeInfo> info, boolean isCache) {
        // isCache is not checked, so cached and fresh data are handled the same way.
        VipRechargeInfo rechargeInfo = info.getData();
        // Uses a fixed default title when the server's title is null or empty.
        fragment.vipTitle.setText(!TextUtils.isEmpty(rechargeInfo.getTitle()) ? rechargeInfo.getTitle() : "开通会员，全场资源免费阅读");
        List<VipProductInfo> products = rechargeInfo.getProducts();
        fragment.rechargeInfo = rechargeInfo;
        fragment.productList.setData(products);
    }
}
