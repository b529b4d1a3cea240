/*
 * Loads bookmarks or notes for one book into a vertical list. Network sources are fetched from the
 * server page by page, and sign source 3 is read from the local database. The constructor maps the
 * fragment tag to a note type and, for network sources, builds the page model and a fetcher whose
 * listener renders each page. onLoadState then either queries the database or posts the page
 * request.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.dao.ReaderDataManager;
import com.selmero.reader.dao.bean.Chapter_Sign;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.mine.fetcher.BookSignFetcher;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;
import com.selmero.reader.util.Logger;

import java.util.List;

/**
 * 书签
 */
public final class BookSignPresenter extends BaseRecordPresenter {
    public final BookSignFetcher fetcher;
    public final String notesPath = "/api/front/user/book/notes";

    public BookSignPresenter(VerticalListFragment mFragment) {
        super(mFragment);
        // Maps fragmentTag "6", "8", "7" to note types 1, 2, 3; any other value sends 0.
        int type=0;
        switch (fragmentTag){
            case "6":type=1;break;
            case "8":type=2;break;
            case "7":type=3;break;
        }
        // For source 3 fetcher stays null, so onLoadState must take the local database branch for it.
        if(3 == mFragment.signSource){ // 该来源的笔记从本地数据库读取
            fetcher = null;
        }else{
            // 查询book/note
            JSONObject model = new JSONObject();
            model.put("id",mFragment.signId);
            model.put("type",type);
            pageParams.setModel(model);

            Fetcher.Build<NetInfo<NetPagerInfo<Chapter_Sign>>> builder = new Fetcher.Build<>();
            builder.setHeadParams(headers);
            builder.setParams(params);
            builder.setPostParamsType(0);
            builder.setCacheType(CacheMode.NET_ONLY);
            fetcher = builder.build(BookSignFetcher.class);

            builder.setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<Chapter_Sign>>>() {
                @Override
                public void showError(int errorCode, String errMsg) {
                    Logger.e("BookSignPresenter--" + errMsg);
                    // A failure only reaches the view while initialState is 1; if a later page
                    // fails, the list already shown stays.
                    if (initialState == 1) getView().showError();
                }

                @Override
                public void showView(NetInfo<NetPagerInfo<Chapter_Sign>> v, boolean cache) {
                    NetPagerInfo netPagerInfo = v.getData();
                    if (netPagerInfo.getPages() == netPagerInfo.getCurrent()) {
                        getView().recyclerView.setIsNoMoreData(true);
                    }

                    // Keeps the page the server reported; both page-1 checks in this listener read
                    // it.
                    initialState = (netPagerInfo.getCurrent());
                    List list = netPagerInfo.getRecords();

                    // Without braces, the nested if/else belongs to the outer if. A page with
                    // records, or any page beyond 1, goes to showData with true marking page 1,
                    // and only an empty page 1 shows the empty view.
                    if (list != null && list.size() != 0 || initialState != 1)
                        if (list == null)
                            getView().showData(null, initialState == 1);
                        else getView().showData(list, initialState == 1);
                    else getView().showEmpty();
                }
            });
        }
    }

    @Override
    public void onLoadState(int pageno) {
        super.onLoadState(pageno);
        // Source 3 is served whole on page 1. No-more-data is set first so the list never asks for
        // page 2, and the local query always passes 2 as its type argument, whatever the tag
        // mapping gave.
        if(3 == mView.signSource && pageno == 1){
            getView().recyclerView.setIsNoMoreData(true);
            List<Chapter_Sign> data = ReaderDataManager.getInstance().queryBookSigns_type(getView().signBookId, getView().signVersion,2);
            if(data!=null && data.size()!=0){
                getView().showData(data, true);
                return;
            }
            getView().showEmpty();
            return;
        }

        // Network path: page number and size go into the model set up in the constructor, are
        // serialized under "params" and posted to the base path plus notesPath.
        pageParams.setCurrent(pageno);
        pageParams.setSize(pageSize);
        String model = JSONObject.toJSONString(pageParams);
        params.put("params", model);
        String builder = UrlManager.getBasePath() + notesPath;
        fetcher.fetch_Post(builder);
    }
}
