/*
 * Handles clicks on the address screen by a type fixed at construction: 0 forwards to the
 * fragment's presenter, 1 checks and saves the address, and any other value closes the screen.
 * Saving reads name, phone and detail from the form and needs an area, taken from addressLevelInfo
 * or pageContent. It then posts everything as JSON to the add endpoint. NewAddAddressFetchListener
 * handles the reply.
 */
package com.selmero.reader.mine.fragment;

import android.text.TextUtils;
import android.view.View;

import com.selmero.reader.data.action.JsonObject;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.model.AddressLevelInfo;

public final class NewAddAddressClickListener implements View.OnClickListener {

    public final int type;
    public final NewAddAddressFragment fragment;

    public NewAddAddressClickListener(NewAddAddressFragment newAddAddressFragment, int i) {
        this.type = i;
        this.fragment = newAddAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NewAddAddressFragment.forwardToPresenter(this.fragment);
                return;
            case 1:
                // Name, phone and detail are checked in that order. The first empty one shows its
                // toast and stops. The phone's format is not checked here.
                String realName = this.fragment.nameItem.getEditTxt();
                if (TextUtils.isEmpty(realName)) {
                    PluginRely.showToast("填写姓名");
                    return;
                }
                String phone = this.fragment.phoneItem.getEditTxt();
                if (TextUtils.isEmpty(phone)) {
                    PluginRely.showToast("填写手机");
                    return;
                }
                String address = this.fragment.addressDesItem.getEditTxt();
                if (TextUtils.isEmpty(address)) {
                    PluginRely.showToast("填写详细地址");
                    return;
                } else if (this.fragment.pageContent != null || this.fragment.addressLevelInfo != null) {
                    // Build the area info from the page content when none was picked
                    if (this.fragment.addressLevelInfo == null) {
                        // This writes the fragment's own field, so a later save reuses these
                        // values instead of reading pageContent again.
                        this.fragment.addressLevelInfo = new AddressLevelInfo();
                        this.fragment.addressLevelInfo.setItem1_id(this.fragment.pageContent.getString("provinceId"));
                        this.fragment.addressLevelInfo.setItem1_name(this.fragment.pageContent.getString("provinceName"));
                        this.fragment.addressLevelInfo.setItem2_id(this.fragment.pageContent.getString("cityId"));
                        this.fragment.addressLevelInfo.setItem2_name(this.fragment.pageContent.getString("cityName"));
                        this.fragment.addressLevelInfo.setItem3_id(this.fragment.pageContent.getString("districtId"));
                        this.fragment.addressLevelInfo.setItem3_name(this.fragment.pageContent.getString("districtName"));
                    }
                    // NewAddAddressFetchListener hides this loading indicator on both success and
                    // error.
                    PluginRely.showLoading("保存中...");
                    // id is null when there is no pageContent and otherwise is copied from it. The
                    // other fields come from the form, addressLevelInfo and isDefault. The same
                    // add path is posted in both cases.
                    new Fetcher.Build().setDefHeadContent().setJsonParams(new JsonObject().put("id", this.fragment.pageContent == null ? null : this.fragment.pageContent.get("id")).put("realName", realName).put("phone", phone).put("provinceId", this.fragment.addressLevelInfo.getItem1_id()).put("provinceName", this.fragment.addressLevelInfo.getItem1_name()).put("cityId", this.fragment.addressLevelInfo.getItem2_id()).put("cityName", this.fragment.addressLevelInfo.getItem2_name()).put("districtId", this.fragment.addressLevelInfo.getItem3_id()).put("districtName", this.fragment.addressLevelInfo.getItem3_name()).put("address", address).put("isDefault", this.fragment.isDefault).toString()).setOnFetchListener(new NewAddAddressFetchListener(this.fragment)).build(new FetchListener(this.fragment, 2)).fetch_Post(UrlManager.getBasePath() + "/api/front/user/address/add");
                    return;
                } else {
                    PluginRely.showToast("填写所在地");
                    return;
                }
            default:
                // Any type other than 0 or 1 reaches here.
                this.fragment.finish();
                return;
        }
    }
}
