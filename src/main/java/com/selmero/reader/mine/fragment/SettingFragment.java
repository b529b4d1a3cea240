/*
 * Builds the settings screen once and keeps its root view. Every tap on a row or on the logout
 * button goes through one click handler, which calls the presenter, starts a background task or
 * opens a dialog. The account row's visibility is set only when the view is first built. The
 * logout button and evaluate row are checked again against AccountPermissionManager each time the
 * view is created. performLogOut shows a progress dialog and runs Account's logout with a listener
 * bound to the same presenter.
 */
package com.selmero.reader.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.selmero.reader.account.Account;
import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.global.pool.ThreadPoolByFIFOQueue;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.R;
import com.selmero.reader.mine.presenter.LogoutFetchListener;
import com.selmero.reader.mine.presenter.SettingCacheTask;
import com.selmero.reader.mine.presenter.SettingPresenter;
import com.selmero.reader.mine.ui.view.ItemLayout;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.ui.titlebar.TitleBar;

import mine7.ExitDialog;

/**
 * @description : 设置
 */
public class SettingFragment extends BaseFragment<SettingPresenter> implements View.OnClickListener {

    /**
     * Once inflated, this view is returned again on later onCreateView calls, so the lookups,
     * title bar setup and listener registration run only the first time.
     */
    public View rootView;
    public TitleBar titleBar;
    public View viewLine2;
    public ItemLayout accountSafeItem;//账号安全
    public ItemLayout messageNotifyItem;//消息通知
    public ItemLayout privateSettingItem;//隐私设置
    public ItemLayout cleanCacheItem;//清除缓存
    public ItemLayout evaluateItem;//评价
    public ItemLayout aboutItem;//关于
    public Button clearLoadButton; //退出登录

    /**
     * The presenter is attached before any view exists, so it is already set whenever onClick or
     * performLogOut reads mPresenter.
     */
    public SettingFragment() {
        setPresenter(new SettingPresenter(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // There is no parent, so the view is not attached here; the returned view is attached
            // by the fragment framework.
            rootView = inflater.inflate(R.layout.fragment_setting, null);
            titleBar = rootView.findViewById(R.id.public_title);
            accountSafeItem = rootView.findViewById(R.id.setting_account_safe);
            viewLine2 = rootView.findViewById(R.id.view_line2);
            messageNotifyItem = rootView.findViewById(R.id.setting_message_notify);
            privateSettingItem = rootView.findViewById(R.id.setting_private_setting);
            cleanCacheItem = rootView.findViewById(R.id.setting_clean_cache);
            evaluateItem = rootView.findViewById(R.id.setting_evaluate);
            aboutItem = rootView.findViewById(R.id.setting_about);
            clearLoadButton = rootView.findViewById(R.id.clear_load);

            titleBar.setNavigationIconDefault();
            titleBar.setTitleCenter("设置");
            titleBar.setImmersive(true);
            // getActivity() returns null after the fragment is detached, so the check turns a late
            // back tap into a no-op instead of a crash.
            titleBar.setNavigationOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });

            // This check sits inside the first-inflation block, so it is not repeated when
            // rootView is reused. The divider viewLine2 is hidden with the row so no stray line is
            // left.
            if (AccountPermissionManager.getInstance().hide(
                    "meta_mine/settings/account",
                    false)) {
                viewLine2.setVisibility(View.GONE);
                accountSafeItem.setVisibility(View.GONE);
            }

            accountSafeItem.setOnClickListener(this);
            messageNotifyItem.setOnClickListener(this);
            privateSettingItem.setOnClickListener(this);
            cleanCacheItem.setOnClickListener(this);
            evaluateItem.setOnClickListener(this);
            aboutItem.setOnClickListener(this);
            clearLoadButton.setOnClickListener(this);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs on every view creation. Both branches set visibility explicitly because the
        // reused root view would otherwise keep the state from the previous pass.
        if (AccountPermissionManager.getInstance().hide(
                "meta_mine/logout",
                false)) {
            clearLoadButton.setVisibility(View.GONE);
        } else {
            clearLoadButton.setVisibility(View.VISIBLE);
        }

        if (AccountPermissionManager.getInstance().hide(
                "meta_mine/setting/evaluate",
                false)) {
            evaluateItem.setVisibility(View.GONE);
        } else {
            evaluateItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Identity comparison works because the listener was registered on exactly these cached
        // views.
        if (v == accountSafeItem) {
            // Each item opens only if runFunction grants it. The numbers passed to openSettingItem
            // pick the page, and these ones skip 1.
            if (AccountPermissionManager.getInstance().runFunction("meta_mine/settings/account")) {
                mPresenter.openSettingItem(0);
            }
        } else if (v == messageNotifyItem) {
            if (AccountPermissionManager.getInstance().runFunction("meta_mine/settings/msg")) {
                //消息通知
                mPresenter.openSettingItem(2);
            }
        } else if (v == privateSettingItem) {
            if (AccountPermissionManager.getInstance().runFunction("meta_mine/setting/private")) {
                mPresenter.openSettingItem(3);
            }
        } else if (v == cleanCacheItem) {
            //清除缓存
            mPresenter.getView().showProgressDialog(null);
            // The progress dialog is shown first on the UI thread. The cache work then runs on the
            // FIFO pool and is given the presenter.
            ThreadPoolByFIFOQueue.submit(new SettingCacheTask(mPresenter, 1));
        } else if (v == evaluateItem) {
            //评价
            PluginRely.jump("评价", 105, null);
        } else if (v == aboutItem) {
            //关于
            mPresenter.openAbout();
        } else if (v == clearLoadButton) {
            //退出登录
            new ExitDialog(getContext(), new SettingClickListener(this, 1)).show();
        }
    }

    /**
     * This is static and takes the fragment, so it can be called back from outside, such as from
     * SettingClickListener, after the logout dialog is confirmed. The progress dialog is shown
     * before logOut starts, and LogoutFetchListener gets the presenter.
     */
    public static void performLogOut(SettingFragment fragment) {
        // The method is static, so it reads the presenter from the fragment passed in.
        SettingPresenter mPresenter = fragment.mPresenter;
        mPresenter.getView().showProgressDialog(null);
        Account.getInstance().logOut(new LogoutFetchListener(mPresenter));
    }
}
