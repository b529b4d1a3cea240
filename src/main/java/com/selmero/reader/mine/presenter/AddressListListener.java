/*
 * Handles the reply to an address-level list request for AddressPresenter and switches that
 * presenter's AddressFragment between its list and its empty view. A non-empty reply replaces the
 * adapter's items and refreshes the list. A failed request and an empty or missing list both end
 * in the same "网络错误" empty state.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.mine.fragment.AddressFragment;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.util.Logger;
import com.selmero.reader.util.Util;

import java.util.List;

import mine3.JsonListAdapter;

public final class AddressListListener extends Fetcher.OnFetchFinishListener<NetInfo<List<JSONObject>>> {
    /**
     * Presenter whose view is cast to AddressFragment in every callback.
     */
    public final AddressPresenter presenter;

    public AddressListListener(AddressPresenter addressPresenter) {
        this.presenter = addressPresenter;
    }

    @Override
    public final void showError(int i, String str) {
        // Failure path, also reached from showView when there is no data: the recycler view is
        // hidden and the empty view shows code -1 with the error text.
        Logger.e("AddressPresenter--" + str);
        AddressFragment addressFragment = (AddressFragment) this.presenter.getView();
        Util.hideViews(addressFragment.recyclerView);
        Util.showViews(addressFragment.emptyView);
        addressFragment.emptyView.handleEmptyView(-1, "网络错误");
    }

    @Override
    public final void showView(NetInfo<List<JSONObject>> netInfo, boolean flag) {
        // Null or zero-size data goes to showError with Fetcher.NO_WEB, so an empty level looks
        // the same as a failed request.
        if (netInfo.getData() != null && netInfo.getData().size() > 0) {
            AddressFragment addressFragment = (AddressFragment) this.presenter.getView();
            List list = netInfo.getData();
            Util.hideViews(addressFragment.emptyView);
            Util.showViews(addressFragment.recyclerView);
            JsonListAdapter jsonListAdapter = addressFragment.adapter;
            // The adapter's item list is replaced as a whole rather than appended to, and then
            // notified.
            jsonListAdapter.items = list;
            jsonListAdapter.notifyDataSetChanged();
            return;
        }
        showError(-1, Fetcher.NO_WEB);
    }
}
