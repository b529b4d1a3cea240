/*
 * Loads pages of messages into a VerticalListFragment by POSTing page parameters through a
 * MsgFetcher. The constructor picks the list endpoint from the fragment tag, configures the
 * fetcher and installs a reply listener. onLoadState then serializes the shared pageParams into
 * the "params" entry of the shared params map and posts it. The listener uses initialState, the
 * current page of the last reply, to tell a first page from a later one.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.mine.fetcher.MsgFetcher;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.model.bean.MsgInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;
import com.selmero.reader.model.bean.PageParams;
import com.selmero.reader.util.Logger;

import java.util.List;

public final class MsgListPresenter extends BaseRecordPresenter {
    public final MsgFetcher msgFetcher;
    public final String listPath;

    public MsgListPresenter(VerticalListFragment verticalListFragment) {
        super(verticalListFragment);
        // Fragment tag "0" selects the notice list; any other tag selects the private message
        // list.
        if ("0".equals(super.fragmentTag)) {
            listPath = "/api/front/notice/list";
        } else {
            listPath = "/api/front/msg/list";
        }
        // The model value is serialized into the request JSON together with the page number and
        // size.
        super.pageParams.setModel(Boolean.TRUE);
        Fetcher.Build build = new Fetcher.Build();
        build.setHeadParams(super.headers);
        build.setParams(super.params);
        build.setPostParamsType(0);
        // NET_ONLY makes every load go to the network.
        build.setCacheType(CacheMode.NET_ONLY);
        this.msgFetcher = (MsgFetcher) build.build(MsgFetcher.class);
        build.setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<MsgInfo>>>() {
            @Override
            public final void showError(int i, String str) {
                Logger.e("AppMsgPresenter--" + str);
                // A failure only replaces the screen with an error when the last page was 1; later
                // page failures are only logged.
                if (initialState == 1) {
                    ((VerticalListFragment) getView()).showError();
                }
            }

            @Override
            public final void showView(NetInfo<NetPagerInfo<MsgInfo>> netInfo, boolean flag) {
                NetPagerInfo<MsgInfo> data = netInfo.getData();
                // Reaching the last page stops load-more, for example pages 3 with current 3.
                if (data.getPages() == data.getCurrent()) {
                    ((VerticalListFragment) getView()).recyclerView.setIsNoMoreData(true);
                }
                // Remembers the page that was returned, for the next reply or error.
                initialState = data.getCurrent();
                List<MsgInfo> records = data.getRecords();
                // An empty first page shows the empty state. An empty later page still goes to
                // showData, with the flag saying whether this is page 1.
                if (((records != null && records.size() != 0) || initialState != 1)) {
                    ((VerticalListFragment) getView()).showData(records, initialState == 1);
                } else {
                    ((VerticalListFragment) getView()).showEmpty();
                }
            }
        });
    }

    @Override
    public final void onLoadState(int i) {
        super.onLoadState(i);
        PageParams<Object> pageParams = super.pageParams;
        // Page number i and the fixed page size go into the same pageParams object on every load.
        pageParams.setCurrent(i);
        pageParams.setSize(super.pageSize);
        String jSONString = JSONObject.toJSONString(pageParams);
        // Each load overwrites the previous "params" entry.
        super.params.put("params", jSONString);
        String str = UrlManager.getBasePath() + listPath;
        msgFetcher.fetch_Post(str);
    }
}
