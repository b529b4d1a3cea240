/*
 * Lists the user's tenants. Each onLoadState fetches the whole list from the network only, stores
 * it in tenants and shows it as a single page. The search bar appears once there are 5 or more
 * tenants. filterTenants searches the stored list locally, by exact ID for numeric input and by
 * name substring otherwise. An empty filter restores the full list through showAllTenants.
 */
package com.selmero.reader.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fetcher.TenantsFetcher;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.util.Logger;
import com.selmero.reader.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public final class UserTenantPresenter extends BaseRecordPresenter {
    public List<Tenant> tenants;
    public ArrayList searchResults;

    public UserTenantPresenter(VerticalListFragment view) {
        super(view);
    }

    @Override
    public final void onLoadState(int tag) {
        // The parent only adjusts the empty view for tag 1; the fetch below runs for any tag.
        super.onLoadState(tag);
        final TenantsFetcher fetch = new Fetcher.Build()
                .setCacheType(CacheMode.NET_ONLY)
                .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<List<Tenant>>>() {
                    @Override
                    public void showError(int code, String msg) {
                        Logger.e("UserTenantPresenter--" + msg);
                        getView().showError();
                    }

                    @Override
                    public void showView(NetInfo<List<Tenant>> d, boolean isRefresh) {
                        // The response holds the whole list, so paging is switched off.
                        getView().recyclerView.setIsNoMoreData(true);
                        tenants = d.getData();
                        getView().showData(tenants, true);
                        // This code only ever shows the search bar; a later shorter list does not
                        // hide it.
                        if (tenants != null && tenants.size() >= 5) {
                            getView().searchRoot.setVisibility(View.VISIBLE);
                        }
                    }
                }).build(TenantsFetcher.class);
        fetch.fetch_Get(UrlManager.getBasePath() + "/api/front/user/tenant");
    }

    @Override
    public final void filterTenants(String filter) {
        if (TextUtils.isEmpty(filter)) {
            showAllTenants();
            return;
        }
        // One list is reused and cleared for each search.
        if (searchResults == null) {
            searchResults = new ArrayList();
        } else {
            searchResults.clear();
        }
        // Input "1024" matches only the tenant whose ID is 1024, and the loop stops at the first
        // match. Names are not searched for numeric input, so a tenant named "2024 Club" is not
        // found by typing "2024".
        if (StringUtil.isNumber(filter)) { // 如果搜索的是数字，则按租户ID精确匹配
            long num = Long.parseLong(filter);
            for (Tenant data : tenants) {
                if (num == data.getTenantId()) {
                    searchResults.add(data);
                    break;
                }
            }
            // With no match, a toast appears and the list on screen stays as it was.
            if (searchResults.size() == 0) {
                PluginRely.showToast("未搜索到结果");
                return;
            }
            getView().showData(searchResults, true);
        } else {
            for (Tenant data : tenants) {
                String name = data.getName();
                // Case-sensitive substring match: "Lib" finds "City Library" but not "library
                // hub". Tenants with a null name are skipped.
                if (name != null && name.contains(filter)) { // 根据名字进行搜索
                    searchResults.add(data);
                }
            }
            if (searchResults.size() == 0) {
                PluginRely.showToast("未搜索到结果");
                return;
            }
            getView().showData(searchResults, true);
        }
    }

    @Override
    public final void showAllTenants() {
        getView().showData(tenants, true);
    }
}
