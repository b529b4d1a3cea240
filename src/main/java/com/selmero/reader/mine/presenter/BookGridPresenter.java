/*
 * Loads a paged list of books of one type into a grid fragment and switches between the grid and
 * an empty view. onCreate reads the type from the fragment arguments and builds one fetcher whose
 * listener handles every response. loadPage writes the page request into the params map and fires
 * it, and onStart runs the first load once. The listener sets currentPage from the page the server
 * reports.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.mine.fetcher.UserReaderFetcher;
import com.selmero.reader.mine.fragment.BookGridFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;
import com.selmero.reader.model.bean.PageParams;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.util.Logger;
import com.selmero.reader.util.Util;

import java.util.HashMap;
import java.util.List;

/**
 * 分页 加载书架数据
 */
public final class BookGridPresenter extends FragmentPresenter<BookGridFragment> {
    public Fetcher.Build<NetInfo<NetPagerInfo<UserReaderInfo>>> fetchBuilder;
    public UserReaderFetcher fetcher;
    public int currentPage;//当前页号
    public HashMap params;//请求参数
    public HashMap headers;//请求头
    public int pageSize;//每页显示的数据量
    public String readerType; //查询书籍的type
    /**
     * Set only when arguments exist; without arguments onStart never loads, and params, pageParams
     * and fetcher stay null.
     */
    public boolean pendingLoad;//是否需要加载数据
    public PageParams<Object> pageParams;//用户分页参数信息

    public BookGridPresenter(BaseView mFragment) {
        super(mFragment);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getView().getArguments();
        if (arguments != null) {
            //初始化参数(默认需要加载数据 这样确保初始加载)
            pendingLoad = true;

            readerType = arguments.getString("type");
            params = new HashMap<>();
            headers = new HashMap<>();
            pageParams = new PageParams<>();

            headers.put("Content-Type", "application/json");
            fetchBuilder = new Fetcher.Build<>();
            fetchBuilder.setHeadParams(headers);
            fetchBuilder.setParams(params);
            fetchBuilder.setPostParamsType(0);
            fetchBuilder.setCacheType(CacheMode.NET_ONLY);
            fetchBuilder.setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>>() {
                @Override
                public void showError(int errorCode, String errMsg) {
                    Logger.e("BookGridPresenter--" + errMsg);
                    // Errors on later pages leave the shown grid as it is; only a failing first
                    // page swaps the grid for the error empty state.
                    if (currentPage == 1) {
                        BookGridFragment view = getView();
                        Util.hideViews(new View[]{view.recyclerView});
                        // 显示空状态
                        Util.showViews(new View[]{view.emptyView});
                        view.emptyView.handleEmptyView(-1, "网络错误");
                    }
                }

                @Override
                public void showView(NetInfo<NetPagerInfo<UserReaderInfo>> response, boolean cache) {
                    NetPagerInfo<UserReaderInfo> pagerInfo = response.getData();
                    // On the last page, e.g. pages 3 and current 3, the recycler view stops asking
                    // for more.
                    if (pagerInfo.getPages() == pagerInfo.getCurrent()) {
                        getView().recyclerView.setIsNoMoreData(true);
                    }

                    currentPage = pagerInfo.getCurrent();
                    List<UserReaderInfo> bookInfos = pagerInfo.getRecords();

                    // && binds tighter than ||, so the grid shows when the page has records or is
                    // not page 1. An empty page 1 gives the empty view, while an empty page 3
                    // keeps the grid and only ends the load-more state.
                    if (bookInfos != null && bookInfos.size() != 0 || currentPage != 1) {
                        // 显示数据
                        BookGridFragment view = getView();
                        Util.hideViews(new View[]{view.emptyView});
                        Util.showViews(new View[]{view.recyclerView});
                        if (bookInfos != null) {
                            // Records are appended, so the adapter accumulates pages in the order
                            // responses arrive.
                            view.adapter.items.addAll(bookInfos);
                        }
                        view.recyclerView.notifyMoreFinish(true);
                    } else {
                        // 显示空状态
                        BookGridFragment view = getView();
                        Util.hideViews(new View[]{view.recyclerView});
                        Util.showViews(new View[]{view.emptyView});
                        view.emptyView.handleEmptyView(-2, "暂无数据");
                    }
                }
            });
            fetcher = fetchBuilder.build(UserReaderFetcher.class);
        }
    }

    /**
     * 加载书籍信息
     */
    public void loadPage(int pageNo) {
        pageParams.setCurrent(pageNo);
        pageParams.setSize(pageSize);
        // Page number and size travel as one JSON string under "params", in the same map object
        // given to setParams in onCreate.
        params.put("params", JSONObject.toJSONString(pageParams));
        fetcher.fetch0(readerType);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (pendingLoad) {
            //加载当前页面
            loadPage(currentPage);
            // Cleared so that later onStart calls, such as returning to the screen, don't repeat
            // the load and re-append the same page.
            pendingLoad = false;
        }
    }
}
