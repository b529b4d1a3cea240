/*
 * Shows the points log: a title bar, the current score and a three-tab pager filtered by the
 * channel ids all, add and exp. PointsPagerAdapter builds one PagerHolder per position on demand
 * and caches it. When a tab becomes the primary item, its holder writes the tab id into its
 * request params and posts page 1 to the points log endpoint. The holder's fetcher reports back
 * through showView or showError, which update the fragment's score text, accumulate records across
 * pages and switch between the list and the empty view.
 */
package com.selmero.reader.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.font.FontManager;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.PointsDetailsInfo;
import com.selmero.reader.mine.presenter.MinePresenter2;
import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;
import com.selmero.reader.model.bean.PageParams;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.tb_pager.TbViewPager;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.EmptyViewGroup;
import com.selmero.reader.ui.widget.LinearLayoutManager;
import com.selmero.reader.ui.widget.SuperRecycleView;
import com.selmero.reader.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mine3.AddressPointsAdapter;

public class PointsDetailsFragment extends BaseFragment<MinePresenter2> {

    public static final int DEFAULT_TYPE = 0;

    public TitleBar titleBar;

    public final ArrayList<ChannelPage> pageList = new ArrayList<>();
    public final PointsPagerAdapter pagerAdapter = new PointsPagerAdapter();

    public PointsDetailsFragment() {
        setPresenter(new MinePresenter2(this));
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //只需要布局文件
        return inflater.inflate(R.layout.fragment_points_details_layout, container, false);
    }

    public TextView pointsNumText;

    public TbViewPager viewPager;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //1.findViewById
        titleBar = view.findViewById(R.id.title_bar);
        LinearLayout pointsNumRoot = view.findViewById(R.id.points_num_root);
        pointsNumText = view.findViewById(R.id.tv_points_num);

        viewPager = view.findViewById(R.id.tb_view);

        //2.绑定事件
        titleBar.setImmersive(true);
        titleBar.setNavigationIconDefault();
        titleBar.setNavigationOnClickListener(new MineClickListener(this, 10));
        titleBar.setTitleCenter("积分明细");
        titleBar.setTitleColor(Color.WHITE);

        // Fixed positions 0 to 2 map to the channel ids all, add and exp. That id is sent as the
        // 'tab' param when the page is selected.
        pageList.add(0, new ChannelPage("全部", "all"));
        pageList.add(1, new ChannelPage("已获得", "add"));
        pageList.add(2, new ChannelPage("已过期", "exp"));

        viewPager.getTabLayout().setTabMode(0);
        viewPager.getTabLayout().setTabGravity(2);
        viewPager.getViewPager().setAdapter(pagerAdapter);

        int radius = getResources().getDimensionPixelSize(R.dimen.dp_16);
        viewPager.setBackground(ViewUtil.radiusThemeDrawable(radius, radius, 0, 0, ContextCompat.getColor(getContext(), R.color.app_theme2_color)));
        pointsNumText.setTypeface(FontManager.getNumTypeface(getResources()));

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Pages are the root views of PagerHolders cached by position, so a page that scrolls out and
     * back keeps its records, adapter and fetcher.
     */
    public final class PointsPagerAdapter extends PagerAdapter {
        /**
         * Entries are added in instantiateItem and never removed here, so there is at most one
         * holder per tab.
         */
        public final HashMap<Integer, PagerHolder> holders = new HashMap<>();

        @Override
        public int getCount() {
            return pageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PagerHolder holder = holders.get(position);
            if (holder == null) {
                holder = new PagerHolder(PointsDetailsFragment.this, container);
                holders.put(position, holder);
            }
            // detach the cached page view from its previous parent before adding it again
            View view = holder.rootLayout;
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
            // addView throws IllegalStateException for a view that still has a parent, and the
            // detach above prevents that.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
            container.removeView((View) view);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return pageList.get(position).name;
        }

        /**
         * Starts at -1 so the first setPrimaryItem, even for position 0, counts as a change and
         * triggers a load.
         */
        public int currentPosition = -1;

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this repeatedly for the same page, so a load happens only on a
            // change. For example, switching from 0 to 1 loads page 1 of tab add once, and
            // returning to 0 reloads page 1 of all.
            if (currentPosition != position) {
                currentPosition = position;
                PagerHolder holder = holders.get(position);
                // currentPosition is updated even when no holder exists yet, so that position is
                // not loaded until the selection moves away and back.
                if (holder != null) {
                    ChannelPage page = pageList.get(position);
                    //加载列表数据
                    holder.params.put("tab", page.getChannelId());
                    // params is the model object inside pageParams, so the tab id written above
                    // goes into the body that loadPage serializes.
                    holder.loadPage(1);
                }
            }
        }
    }

    /**
     * Holds one tab's page: a FrameLayout stacking the list under the empty view, the request
     * state for that tab, and the fetch listener that receives its results.
     */
    public static final class PagerHolder extends Fetcher.OnFetchFinishListener<NetInfo<PointsDetailsInfo>> {
        public int currentPage;
        public final SuperRecycleView recyclerView;
        public final PointsDetailsFragment fragment;
        public final AddressPointsAdapter<JSONObject> adapter;
        /**
         * Request model shared with pageParams. The adapter sets its 'tab' key before each page 1
         * load.
         */
        public final JSONObject params;
        public final PageParams<JSONObject> pageParams;
        public final FrameLayout rootLayout;
        public final EmptyViewGroup emptyView;
        public final Fetcher<NetInfo<PointsDetailsInfo>> fetcher;

        public final ArrayList<JSONObject> records = new ArrayList<>();

        public PagerHolder(PointsDetailsFragment fragment, ViewGroup parent) {
            FrameLayout layout = new FrameLayout(parent.getContext());
            recyclerView = new SuperRecycleView(parent.getContext());
            this.fragment = fragment;
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT for width and height. The empty view is
            // added afterwards, so it draws on top of the list.
            layout.addView(recyclerView, -1, -1);

            emptyView = new EmptyViewGroup(parent.getContext());
            layout.addView(emptyView, -1, -1);
            rootLayout = layout;

            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            adapter = new AddressPointsAdapter<>(1);
            recyclerView.setAdapter(adapter);

            params = new JSONObject();

            pageParams = new PageParams<>();
            // Page size 20 must match the short-page check in showView, which treats fewer than 20
            // records as the last page.
            pageParams.setSize(20L);
            pageParams.setModel(params);

            fetcher = new Fetcher.Build().setDefHeadContent().setOnFetchListener(this).build(new ParseCallback(this, 4));
            recyclerView.setLoadMoreListener(new LoadMoreListener(this));
            emptyView.setOnReloadListener(new ReloadListener(this));
        }

        /**
         * Sets the page number on pageParams and posts the whole object (current, size 20 and the
         * params model) as JSON. Page 1 also clears the no-more-data flag, so a reloaded tab can
         * paginate again.
         */
        public final void loadPage(int currentPage) {
            if (currentPage == 1) {
                recyclerView.setIsNoMoreData(false);
            }
            pageParams.setCurrent(currentPage);
            fetcher.build.setJsonParams(JSONObject.toJSONString(pageParams));
            fetcher.fetch_Post(UrlManager.getBasePath() + "/api/front/user/points/log");
        }

        @Override
        public final void showView(NetInfo<PointsDetailsInfo> response, boolean fromCache) {
            NetInfo<PointsDetailsInfo> netInfo = response;

            // With no data at all, paging stops, and the empty state appears only if page 1 was
            // requested. A failed later page keeps the list already shown.
            if (netInfo == null || netInfo.getData() == null) {
                recyclerView.setIsNoMoreData(true);
                if (pageParams.getCurrent() == 1) {
                    showNone();
                }
                return;
            }

            PointsDetailsInfo pointsDetailsInfo = netInfo.getData();

            // The score is refreshed from any response that has data, even when its result is
            // missing.
            fragment.pointsNumText.setText("" + pointsDetailsInfo.getScore());

            NetPagerInfo<JSONObject> pagerInfo = pointsDetailsInfo.getResult();

            if (pagerInfo == null) {
                recyclerView.setIsNoMoreData(true);
                if (pageParams.getCurrent() == 1) {
                    showNone();
                }
                return;
            }

            currentPage = pagerInfo.getCurrent();

            List<JSONObject> list = pagerInfo.getRecords();

            if (list == null || list.size() == 0) {
                recyclerView.setIsNoMoreData(true);
                if (currentPage == 1) {
                    showNone();
                }
                return;
            }

            // For example, 13 records ends paging. Exactly 20 leaves paging open, so one more
            // request is needed, and its empty list stops paging through the branch above.
            if (list.size() < 20) {
                recyclerView.setIsNoMoreData(true);
            }

            // A page 1 response restarts the list and hides any empty or error state left by
            // showNone or showError.
            if (currentPage == 1) {
                records.clear();
                emptyView.handleEmptyView(0, null);
                recyclerView.setVisibility(View.VISIBLE);
            }

            records.addAll(list);

            // The adapter is rebuilt from all records, so pages of 20 and 7 leave 27 items.
            adapter.items.clear();
            adapter.items.addAll(records);

            recyclerView.notifyDataSetChanged();
        }

        @Override
        public final void showError(int currentPage, String message) {
            emptyView.handleEmptyView(-1, "网络异常");
            recyclerView.setVisibility(View.GONE);
        }

        /**
         * Called from showView only when page 1 comes back empty. It hides the list behind the
         * no-data state.
         */
        public final void showNone() {
            emptyView.handleEmptyView(-2, "暂未数据");
            recyclerView.setVisibility(View.GONE);
        }
    }
}
