/*
 * Pages through either notices or messages from a POST endpoint, serializing the paging model into
 * the "params" form field before each request. The response listener records the server's current
 * page, marks the end when it equals the page count, shows an empty state only for an empty first
 * page, and replaces the list on page 1 while appending otherwise. Errors surface only on page 1.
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
import com.selmero.reader.util.Logger;

import java.util.List;

/**
 * 推送消息
 *
 */
public class MsgPresenter extends VerticalListPresenter2 {
    private final MsgFetcher fetcher;
    private final Fetcher.Build<NetInfo<NetPagerInfo<MsgInfo>>> builder;
    //接口路径
    private String listPath = "0".equals(key) ? "/api/front/notice/list" : "/api/front/msg/list";

    public MsgPresenter(VerticalListFragment view) {
        super(view);
        pageParams.setModel(true);
        builder = new Fetcher.Build<>();
        // The builder is given the inherited headers and params maps, which loadPage fills before
        // each fetch.
        builder.setHeadParams(headers);
        builder.setParams(params);
        builder.setPostParamsType(0);
        builder.setCacheType(CacheMode.NET_ONLY);
        fetcher = builder.build(MsgFetcher.class);
        builder.setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<MsgInfo>>>() {
            @Override
            public void showView(NetInfo<NetPagerInfo<MsgInfo>> msgInfo, boolean is_cache) {
                NetPagerInfo<MsgInfo> data = msgInfo.getData();
                // The server's page count and current page decide when to stop, not the size of
                // the returned batch.
                if (data.getPages() == data.getCurrent()) {
                    getView().showNoMoreData();
                }
                currentPage = data.getCurrent();
                List<MsgInfo> msgs = data.getRecords();
                if (msgs == null || msgs.size() == 0) {
                    // An empty batch past page 1 still falls through to updateList.
                    if (currentPage == 1) {
                        getView().showEmptyData();
                        return;
                    }
                }
                getView().updateList(msgs, currentPage == 1);
            }

            @Override
            public void showError(int i, String msg) {
                Logger.e("AppMsgPresenter--" + msg);
                if (currentPage == 1) {
                    getView().showNetworkError();
                }
            }
        });
    }

    @Override
    public void loadPage(int page) {
        super.loadPage(page);
        pageParams.setCurrent(page);
        pageParams.setSize(pageSize);
        // The whole paging model travels as one JSON string under the "params" key.
        params.put("params", JSONObject.toJSONString(pageParams));
        fetcher.fetch_Post(UrlManager.getBasePath() + listPath);
    }

}
