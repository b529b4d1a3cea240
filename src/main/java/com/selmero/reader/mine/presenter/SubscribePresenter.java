/*
 * Backs the "我的订阅" screen, a view pager with two tabs of subscribed books. The first onStart posts
 * to the subscribe endpoint. The reply is kept in mData and adds two ChannelPages whose titles
 * carry the on-shelf and pending book counts, and then the pager adapter is refreshed.
 * initFragment builds one CommonListFragment per tab, driven by a SubscribeListPresenter that gets
 * the tab index and mData. A title-bar "编辑" menu puts the current tab's list into edit mode and
 * locks pager swiping until "取消" is pressed.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.model.SubscribeInfo;
import com.selmero.reader.model.bean.ChannelPage;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.fragment.common.CommonListFragment;
import com.selmero.reader.ui.fragment.common.CommonVpFragment;
import com.selmero.reader.ui.fragment.common.presenter.CommonVpPresenter;
import com.selmero.reader.ui.titlebar.Menu;
import com.selmero.reader.ui.titlebar.TitleBar;
import com.selmero.reader.ui.widget.InterceptScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class SubscribePresenter extends CommonVpPresenter {

    /**
     * Tabs for the pager, returned by getChannelPage; empty until the reply arrives.
     */
    List<ChannelPage> pages = new ArrayList<>();

    /**
     * Title-bar menu view; its text also records whether edit mode is on.
     */
    private TextView menu;
    private SubscribeInfo mData;
    /**
     * Keeps the request to one per presenter, even when onStart runs again.
     */
    private boolean isRequest = false;

    public SubscribePresenter(CommonVpFragment commonVpFragment) {
        super(commonVpFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isRequest) {
            isRequest = true;
            requestData();
        }
    }

    /**
     * Parses a subscription reply into NetInfo holding the on-shelf and pending books.
     */
    public static NetInfo<SubscribeInfo> parseNetInfo(SubscribePresenter presenter, String json) {
        // The anonymous TypeReference subclass keeps the generic SubscribeInfo type for fastjson.
        return JSONObject.parseObject(json, new TypeReference<NetInfo<SubscribeInfo>>() {});
    }

    private void requestData() {
        Fetcher.Build build = new Fetcher.Build();
        build.setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<SubscribeInfo>>() {
            @Override
            public void showError(int i, String s) {
                // A failed request shows the message and closes the whole screen.
                PluginRely.showToast(s);
                ((CommonVpFragment) getView()).finish();
            }

            @Override
            public void showView(NetInfo<SubscribeInfo> subscribeInfoNetInfo, boolean b) {
                super.showView(subscribeInfoNetInfo, b);
                SubscribeInfo content = subscribeInfoNetInfo.getData();
                // Stored before the tabs are added, because initFragment passes mData to each
                // tab's presenter.
                mData = content;
                // Titles carry the list sizes, for example three on-shelf books give "已上架(3)"; the
                // tags are "0" and "1".
                pages.add(new ChannelPage("已上架(" + subscribeInfoNetInfo.getData().getOnBooks().size() + ")", "0"));
                pages.add(new ChannelPage("待上架(" + subscribeInfoNetInfo.getData().getUnBooks().size() + ")", "1"));
                // The adapter is refreshed only if the view, the pager and its adapter all exist.
                if (getView() != null && ((CommonVpFragment) getView()).getTbViewPager() != null
                        && ((CommonVpFragment) getView()).getTbViewPager().getViewPager().getAdapter() != null) {
                    ((CommonVpFragment) getView()).getTbViewPager().getViewPager().getAdapter().notifyDataSetChanged();
                }
            }
        });
        // Parses the response body into NetInfo<SubscribeInfo>
        build.build(json -> JSONObject.parseObject(json, new TypeReference<NetInfo<SubscribeInfo>>() {}))
                .fetch_Post(UrlManager.getBasePath() + "/api/front/book/subscribe");
    }

    @Override
    public BaseFragment<?> initFragment(int i, Bundle bundle) {
        // Each tab gets its own fragment and list presenter; i is the tab position.
        CommonListFragment fragment = new CommonListFragment();
        SubscribeListPresenter subscribeOnPresenter = new SubscribeListPresenter(fragment, this, i, mData);
        fragment.setPresenter(subscribeOnPresenter);
        Bundle bundle1 = new Bundle();
        // Tab lists are built without a title, refresh or load-more.
        bundle1.putBoolean("isShowTitle", false);
        bundle1.putBoolean("isRefreshPage", false);
        bundle1.putBoolean("isLoadMore", false);
        fragment.setArguments(bundle1);
        return (BaseFragment<?>) fragment;
    }

    @Override
    public List<ChannelPage> getChannelPage() {
        return pages;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CommonVpFragment) getView()).getmTitleBarView().setTitleCenter("我的订阅");
        ((CommonVpFragment) getView()).getmTitleBarView().addMenu(new Menu() {
            @Override
            public View getMenuView() {
                // A new TextView is built on each call, and the field keeps the latest one.
                menu = new TextView(((CommonVpFragment) getView()).getContext());
                int menuPadding = ((CommonVpFragment) getView()).getContext().getResources().getDimensionPixelSize(R.dimen.dp_8);
                menu.setText("编辑");
                menu.setTextSize(17);
                menu.setGravity(Gravity.CENTER);
                menu.setPadding(menuPadding, 0, menuPadding, 0);
                // Horizontal padding is dp_8 on each side; the view fills the bar's height.
                menu.setLayoutParams(new TitleBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                menu.setTextColor(PluginRely.getHighlightColor());
                menu.setOnClickListener(v -> showMenuDialog());
                return menu;
            }
        });
    }

    // Switches the current page between normal and edit mode
    private void showMenuDialog() {
        // The current label decides the direction: "编辑" enters edit mode, and anything else leaves
        // it.
        if (menu.getText().toString().equals("编辑")) {
            menu.setText("取消");
            ((CommonVpFragment) getView()).getmTitleBarView().setTitleCenter("选择书籍", false, "已选择0本");
            // Finds the shown tab's presenter by the pager's current item, so positions in pages
            // must match the pager.
            SubscribeListPresenter presenter = (SubscribeListPresenter) getChannelPage().get(((CommonVpFragment) getView()).getTbViewPager().getViewPager().getCurrentItem()).mFragmentClient.getFragment().getPresenter();
            presenter.setEditMode(true);
            ((InterceptScrollViewPager) ((CommonVpFragment) getView()).getTbViewPager().getViewPager()).setCanScroll(false);
        } else {
            menu.setText("编辑");
            ((CommonVpFragment) getView()).getmTitleBarView().setTitleCenter("我的订阅");
            // Looks up the current tab again, which is the same tab because swiping was locked.
            SubscribeListPresenter presenter = (SubscribeListPresenter) getChannelPage().get(((CommonVpFragment) getView()).getTbViewPager().getViewPager().getCurrentItem()).mFragmentClient.getFragment().getPresenter();
            presenter.setEditMode(false);
            ((InterceptScrollViewPager) ((CommonVpFragment) getView()).getTbViewPager().getViewPager()).setCanScroll(true);
        }
    }
}
