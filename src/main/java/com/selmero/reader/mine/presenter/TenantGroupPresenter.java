/*
 * Fetches the top-level tenant groups, with id "0", once the view is created and lets the user
 * bind their account to a chosen group. Responses are parsed with fastjson TypeReference
 * subclasses, so the generic payload types, a Boolean or a list of GroupInfo, survive parsing. A
 * successful bind closes the screen with result code 112, and a failed one shows the error as a
 * toast.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.TenantGroupFragment;
import com.selmero.reader.mine.model.GroupInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.FragmentPresenter;

import java.util.List;

public class TenantGroupPresenter extends FragmentPresenter<TenantGroupFragment> {

    public TenantGroupPresenter(TenantGroupFragment view) {
        super(view);
    }

    NetInfo parseBindResult(String body) {
        // The anonymous TypeReference subclass keeps NetInfo's type argument, which plain
        // class-based parsing would lose.
        return JSONObject.parseObject(body, new TypeReference<NetInfo<Boolean>>() {
        });
    }

    NetInfo parseGroupsResult(String body) {
        return JSONObject.parseObject(body, new TypeReference<NetInfo<List<GroupInfo>>>() {
        });
    }

    private void showGroups(List<GroupInfo> groups) {
        getView().showRootGroups(groups);
    }

    public void bindGroup(GroupInfo info) {
        PluginRely.showLoading("绑定中");
        new Fetcher.Build<NetInfo<Boolean>>()
                .setParams("groupId", info.getId())
                .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<Boolean>>() {
                    @Override
                    public void showView(NetInfo<Boolean> netInfo, boolean is_cache) {
                        PluginRely.hideLoading();
                        // The success path does not look at the returned Boolean; any parsed
                        // response counts as bound.
                        getView().setResult(112);
                        getView().finish();
                    }

                    @Override
                    public void showError(int code, String error) {
                        PluginRely.hideLoading();
                        PluginRely.showToast(error);
                    }
                })
                .build(s -> parseBindResult(s))
                .fetch_Post(UrlManager.getBasePath() + "/api/front/user/bind/group");
    }

    /**
     * The caller supplies the listener, so each call decides how the returned group list is
     * handled; onViewCreated passes groupListener.
     */
    public void loadGroups(String id, Fetcher.OnFetchFinishListener<NetInfo<List<GroupInfo>>> listener) {
        new Fetcher.Build<NetInfo<List<GroupInfo>>>()
                .setParams("groupId", id)
                .setOnFetchListener(listener)
                .build(s -> parseGroupsResult(s))
                .fetch_Get(UrlManager.getBasePath() + "/api/front/user/group");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The message slot shows a loading notice until groupListener replaces it.
        getView().showErrorMessage( "加载中");
        loadGroups("0", groupListener);
    }

    private final Fetcher.OnFetchFinishListener<NetInfo<List<GroupInfo>>> groupListener = new Fetcher.OnFetchFinishListener<NetInfo<List<GroupInfo>>>() {
        @Override
        public void showView(NetInfo<List<GroupInfo>> netInfo, boolean is_cache) {
            // A null response, null data or an empty list is treated as a failure and shown with
            // the Fetcher.NO_WEB message.
            if (netInfo == null || netInfo.getData() == null || netInfo.getData().size() <= 0)
                showError(-1, Fetcher.NO_WEB);
            else
                showGroups(netInfo.getData());
        }

        @Override
        public void showError(int code, String error) {
            getView().showEmptyMessage(error);
        }
    };
}
