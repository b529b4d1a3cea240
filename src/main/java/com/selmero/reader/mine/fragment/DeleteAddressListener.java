/*
 * Confirmation-dialog handler for deleting one address. It closes the dialog on every button, and
 * only for button id 1 does it show a loading indicator and send a DELETE request. The response
 * goes through AddressResponseParser in mode 2 and then AddressFetchListener, which hides the
 * loading indicator and reloads the fragment's list.
 */
package com.selmero.reader.mine.fragment;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.callback.OnDialogClickListener;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.ui.dialog.BaseDialog;

public final class DeleteAddressListener implements OnDialogClickListener {

    public final MineAddressFragment fragment;
    public final JSONObject address;

    public DeleteAddressListener(MineAddressFragment fragment, JSONObject address) {
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public final void onClick(BaseDialog dialog, int buttonId, View v) {
        // The dialog is dismissed before the button is checked, so cancel-style buttons need no
        // separate branch.
        dialog.dismiss();
        if (buttonId == 1) {
            PluginRely.showLoading("删除中...");
            // The address's "id" string is appended as the last path segment. A missing id
            // concatenates as the text "null".
            new Fetcher.Build().setOnFetchListener(new AddressFetchListener(fragment)).build(new AddressResponseParser(fragment, 2)).fetch_Delete(UrlManager.getBasePath() + "/api/front/user/address/delete/" + address.getString("id"));
        }
    }
}
