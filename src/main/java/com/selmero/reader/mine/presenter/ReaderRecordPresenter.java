/*
 * Pages the user's reading records into a VerticalListFragment and applies like, delete and count
 * changes to the shown rows. The constructor turns fragmentTag into typeCode and sets up a
 * fetcher; onLoadState writes the page into the shared params map and fetches with typeCode, and
 * the fetch listener shows data, empty or error states. Row updates change adapter.items in place
 * and then notify the RecyclerView adapter.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.mine.fetcher.UserReaderFetcher;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;
import com.selmero.reader.util.Logger;

import java.util.List;

/**
 * Lists the user's reading records; fragmentTag is mapped to the type code that goes into the
 * request path.
 */
public final class ReaderRecordPresenter extends BaseRecordPresenter {
    public String typeCode;
    public final UserReaderFetcher fetcher;

    public ReaderRecordPresenter(VerticalListFragment view) {
        super(view);
        // Tag to code: "0" gives "1", "1" gives "2", "4" stays "4", "2" gives "101", "3" gives
        // "100" with a model of type 2; any other tag leaves typeCode null.
        if ("0".equals(fragmentTag)) typeCode = "1";
        else if ("1".equals(fragmentTag)) typeCode = "2";
        else if ("4".equals(fragmentTag)) typeCode = fragmentTag;
        else if ("2".equals(fragmentTag)) {
            typeCode = "101";
        } else if ("3".equals(fragmentTag)) {
            typeCode = "100";
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 2);
            pageParams.setModel(jsonObject);
        }

        Fetcher.Build<UserReaderFetcher> builder = new Fetcher.Build<UserReaderFetcher>();
        builder.setHeadParams(headers);
        builder.setParams(params);
        builder.setPostParamsType(0);
        builder.setCacheType(CacheMode.NET_ONLY);
        fetcher = builder.build(UserReaderFetcher.class);
        builder.setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<NetPagerInfo<UserReaderInfo>>>() {

            @Override
            public void showView(NetInfo<NetPagerInfo<UserReaderInfo>> data, boolean isCache) {
                NetInfo<NetPagerInfo<UserReaderInfo>> netInfo = (NetInfo<NetPagerInfo<UserReaderInfo>>) data;
                NetPagerInfo<UserReaderInfo> pagerInfo = netInfo.getData();
                int pageSize = pagerInfo.getPages();
                int nextPager = pagerInfo.getCurrent();
                // The last page is reached when current equals pages, e.g. page 3 of 3.
                boolean hasNext = pageSize != nextPager;
                //没有下一页 没有更多加载
                if (!hasNext)
                    ((VerticalListFragment) getView()).recyclerView.setIsNoMoreData(true);
                // initialState records the page just received, so page 1 replaces the list or
                // shows the empty view, while an empty later page changes nothing.
                initialState = pagerInfo.getCurrent();
                List<UserReaderInfo> items = pagerInfo.getRecords();
                if (items == null || items.size() == 0) {
                    if (initialState == 1) getView().showEmpty();
                } else {
                    getView().showData(items, initialState == 1);
                }
            }

            @Override
            public void showError(int errCode, String errMessage) {
                Logger.e("ReaderRecordPresenter--" + errMessage);
                // Only a failure while initialState is 1 shows the error view; a failed later page
                // keeps the rows already shown.
                if (initialState == 1) getView().showError();
            }
        });
    }

    @Override
    public void onLoadState(int pagerIndex) {
        super.onLoadState(pagerIndex);
        pageParams.setCurrent(pagerIndex);
        pageParams.setSize(pageSize);
        String postData = JSONObject.toJSONString(pageParams);
        // The fetcher was built with this params map, so this put sets the body of the next
        // request.
        params.put("params", postData);
        fetcher.fetch0(typeCode);
    }


    @Override
    public void onLikeChanged(int position, boolean isLiked) {
        List<Object> items = getView().adapter.items;
        Object obj = items.get(position);
        if (obj instanceof UserReaderInfo) {
            UserReaderInfo info = (UserReaderInfo) obj;
            info.setLike(isLiked);
            if (isLiked) {
                info.setLikesCount(info.getLikesCount() + 1);
            } else {
                int likesCount = info.getLikesCount();
                // Unliking never drops the count below zero: 0 stays 0, 4 becomes 3.
                info.setLikesCount(likesCount == 0 ? 0 : (info.getLikesCount() - 1));
            }
            VerticalListFragment view = (VerticalListFragment) getView();
            if (view.recyclerView.getAdapter() != null) {
                view.recyclerView.getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onItemDeleted() {
        List<Object> items = getView().adapter.items;
        // selectedPosition must point at a valid row here; clearState sets it to -1.
        items.remove(selectedPosition);
        VerticalListFragment view = (VerticalListFragment) getView();
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyItemRemoved(selectedPosition);
        }
        if (view.recyclerView.getAdapter() != null) {
            // Rebinds the rows after the removed one so their positions update, e.g. removing
            // index 3 from 10 rows rebinds indexes 3 to 8.
            view.recyclerView.getAdapter().notifyItemRangeChanged(selectedPosition, items.size() - selectedPosition);
        }
    }

    @Override
    public void onItemRemoved(int position) {
        List<Object> items = getView().adapter.items;
        Object obj = items.get(position);
        // Only UserReaderInfo rows are removed; other row types at that position are left in
        // place.
        if (obj instanceof UserReaderInfo) {
            items.remove(position);
            VerticalListFragment view = (VerticalListFragment) getView();
            if (view.recyclerView.getAdapter() != null) {
                view.recyclerView.getAdapter().notifyItemRemoved(position);
            }
            if (view.recyclerView.getAdapter() != null) {
                view.recyclerView.getAdapter().notifyItemRangeChanged(position, items.size() - position);
            }
        }
    }

    @Override
    public void clearState() {
        readerInfo = null;
        selectedPosition = -1;
    }

    /**
     * readerInfo and selectedPosition must still be set, so this runs before clearState; a count
     * of zero or less keeps the old value.
     */
    @Override
    public void onCountsChanged(int commentsCount, int likesCount) {
        if (commentsCount > 0) readerInfo.setCommentsCount(commentsCount);
        if (likesCount > 0) readerInfo.setLikesCount(likesCount);
        VerticalListFragment view = (VerticalListFragment) getView();
        if (view.recyclerView.getAdapter() != null) {
            view.recyclerView.getAdapter().notifyItemChanged(selectedPosition);
        }
    }
}
