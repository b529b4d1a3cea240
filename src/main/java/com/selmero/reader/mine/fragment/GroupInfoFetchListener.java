/*
 * Fetch callback for a tenant group's children. On success, the returned list becomes the children
 * of the group that was tapped and that group is pushed onto TenantGroupFragment; on failure, the
 * loading indicator is dismissed.
 */
package com.selmero.reader.mine.fragment;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.model.GroupInfo;
import com.selmero.reader.model.bean.NetInfo;

import java.util.List;

public final class GroupInfoFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<List<GroupInfo>>> {
    public final TenantGroupFragment fragment;
    public final GroupInfo info;

    public GroupInfoFetchListener(TenantGroupFragment fragment, GroupInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void showError(int code, String msg) {
        // The message is passed to showLoading, and the loading view is hidden right after.
        PluginRely.showLoading(msg);
        PluginRely.hideLoading();
    }

    @Override
    public final void showView(NetInfo<List<GroupInfo>> info, boolean pull) {
        // A null response or null data goes to showError with code -1 and Fetcher.NO_WEB; an empty
        // list still counts as success.
        if (info != null && info.getData()!=null) {
            PluginRely.hideLoading();
            List<GroupInfo> list = info.getData();
            this.info.setChildrenList(list);
            fragment.pushGroup(this.info);
        } else {
            showError(-1, Fetcher.NO_WEB);
        }
    }
}
