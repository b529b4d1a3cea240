/*
 * Loads and shows one tab of a paged ranking list. onCreate reads dataType and index from the
 * fragment arguments, picks the list type and builds one fetcher around a shared params map;
 * loadPage rewrites that map with the page number and size before each post, and the fetch
 * listener feeds results back. The current user's own row is kept in mineInfo and pushed to the
 * fragment callback by refreshMine while resumed or by onResume. Rows are bound by RankingHolder
 * from items, and an item decoration shades every second visible row.
 */
package com.selmero.reader.mine.presenter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.CommentUser;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.fetcher.RankingBillboardFetcher;
import com.selmero.reader.mine.fragment.RankingBillboardFragment;
import com.selmero.reader.mine.fragment.RankingBoardListener;
import com.selmero.reader.mine.model.RankingBillboardInfo;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;
import com.selmero.reader.model.bean.PageParams;
import com.selmero.reader.ui.fragment.common.CommonListFragment;
import com.selmero.reader.ui.fragment.common.presenter.CommonListPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import mine4.RankingHolder;

public final class RankingBillboardPresenter extends CommonListPresenter {

    public UserRankingBillboardInfo mineInfo;
    public LayoutInflater inflater;
    public RankingBillboardFetcher billboardFetcher;
    public HashMap<String, String> params;
    public Drawable background;
    public Paint paint;
    /**
     * True until the first page is requested in onStart, so later starts of the fragment don't
     * reload.
     */
    public boolean needLoad;
    public PageParams<Object> pageParams;
    /**
     * Tab index from the fragment arguments; it picks listType and is sent with mineInfo to the
     * fragment callback.
     */
    public int index;
    /**
     * Value sent as "type" in the request model; onCreate chooses it from dataType and index.
     */
    public int listType;
    public int dataType;      //0: ranking list, otherwise user points rank
    public final RankingBillboardFragment.ListCallback fragmentCallback;
    public final int pageSize = 20;
    public int currentPage = 1;
    /**
     * One listener is shared by every RankingHolder created in onCreateViewHolder.
     */
    public final RankingLikeClickListener listener = new RankingLikeClickListener(this);
    public final HashMap extras = new HashMap();
    /**
     * Rows read by onBindViewHolder and getItemCount; each entry is cast to
     * UserRankingBillboardInfo, so it must hold only those.
     */
    public ArrayList items;
    public final JSONObject body = new JSONObject();

    public RankingBillboardPresenter(CommonListFragment view, RankingBillboardFragment.ListCallback fragmentCallback) {
        super(view);
        this.fragmentCallback = fragmentCallback;
        needLoad = true;
    }

    /**
     * Always ends with a non-null mineInfo, so the header row can be drawn even when the response
     * has no entry for the current user; it is pushed to the fragment callback only while this
     * tab is shown (resumed), as onResume pushes it when the tab is shown later.
     */
    public void refreshMine(RankingBillboardInfo data) {
        if (data == null) mineInfo = null;
        else mineInfo = data.getMineRanking();
        if (mineInfo == null) {
            mineInfo = new UserRankingBillboardInfo();
            mineInfo.setOrder(-1);
            CommentUser user = new CommentUser();
            mineInfo.setAuthor(user);
            user.setNickName(UserDataManager.getInstance().getCurrentUser().getNickName());
            user.setAvatar(UserDataManager.getInstance().getCurrentUser().getAvatar());
        }
        if (fragmentCallback != null && getView().isResumed()) ((RankingBoardListener) fragmentCallback).showRanking(index, mineInfo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getView().getArguments();
        if (bundle != null) {
            dataType = bundle.getInt("dataType");
            index = bundle.getInt("index");
            // The ranking list gives type 1 for index 0 and 2 otherwise; the points rank gives 2
            // for index 0 and 3 otherwise, e.g. dataType 1 with index 1 sends type 3.
            if (dataType == 0) listType = (index == 0 ? 1 : 2);
            else listType = (index == 0 ? 2 : 3);
            // Without arguments params, pageParams and billboardFetcher stay null, so loadPage
            // needs the fragment to be created with a Bundle.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", listType);
            params = new HashMap<>();
            pageParams = new PageParams<>();
            pageParams.setModel(jsonObject);
            // The fetcher keeps this params map, so later puts into it in loadPage change what the
            // next request sends.
            billboardFetcher = new Fetcher.Build<RankingBillboardFetcher>()
                    .setHeadParams("Content-Type", "application/json")
                    .setParams(params)
                    .setPostParamsType(0)
                    .setCacheType(CacheMode.NET_ONLY)
                    .setOnFetchListener(new RankingBillboardFetchListener(this))
                    .build(RankingBillboardFetcher.class);
        }

    }


    public void loadPage(int pagerIndex) {
        pageParams.setCurrent(pagerIndex);
        pageParams.setSize(pageSize);
        // pageParams carries the page, the size of 20 and the type model, e.g. page 2 is
        // serialized into the params entry before the post.
        String postData = JSONObject.toJSONString(pageParams);
        params.put("params", postData);
        // dataType also picks the endpoint: 0 uses the ranking list path, any other value the user
        // points rank path.
        String url = UrlManager.getBasePath() + (dataType == 0 ? "/api/front/ranking/list" : "/api/front/user/points/rank");
        billboardFetcher.fetch_Post(url);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (needLoad) {
            getView().showLoading();
            loadPage(1);
            needLoad = false;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (fragmentCallback != null && mineInfo != null) {
            ((RankingBoardListener) fragmentCallback).showRanking(index, mineInfo);
        }
    }


    @Override
    public void onRefresh() {
        // Clears the no-more-data flag so load more works again after a pull to refresh reloads
        // page 1.
        getView().getSuperRecycleView().setIsNoMoreData(false);
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after currentPage, e.g. page 2 when currentPage is 1.
        loadPage(currentPage + 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingHolder rankingHolder = (RankingHolder) holder;
        UserRankingBillboardInfo info = (UserRankingBillboardInfo) items.get(position);
        rankingHolder.bindRanking(position, info);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater is set in onAttach, so holders can only be created after the presenter is
        // attached.
        View rootView = inflater.inflate(R.layout.holder4_layout, null, false);
        return new RankingHolder(rootView, String.valueOf(dataType), listener);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Works on attached child views, not adapter positions: child 0 gets the
                // background drawable, children 2, 4, 6 and so on are drawn with paint, and odd
                // children stay plain.
                int childCount = parent.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    final View childView = parent.getChildAt(index);
                    if ((index % 2) == 0) {
                        if (index != 0) {
                            c.drawRect(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom(), paint);
                        } else {
                            background.setBounds(childView.getLeft(), childView.getTop(), childView.getRight(), childView.getBottom());
                            background.draw(c);
                        }
                    }
                }

            }
        };
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        inflater = LayoutInflater.from(activity);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // Depending on PluginRely's check, paint either outlines rows with a 1 pixel stroke in the
        // stroke color or fills them with the item background color.
        if (PluginRely.isIReader()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(activity.getResources().getColor(R.color.item_bg_stroke_color));
            paint.setStrokeWidth(1);
        } else paint.setColor(activity.getResources().getColor(R.color.item_bg_color));
        background = activity.getResources().getDrawable(R.drawable.dialog_bottom_bg);
    }


}
