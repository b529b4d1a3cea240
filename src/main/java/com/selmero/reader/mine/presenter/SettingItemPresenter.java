/*
 * Drives the SettingItemFragment screens: binding the user to a tenant, binding or unbinding
 * WeChat, uploading privacy and line-spacing settings, and opening sub-pages whose results come
 * back through handleActivityResult with request codes 110, 111 and 112. Tenant binding happens in
 * stages: bindTenant keeps the choice in pendingTenant and registers with BindTenantHelp.
 * gotoRegister or judgeNet then posts that tenant through submitTenantBind and clears it. On
 * success, submitTenantBind hands off to Account.switchTenant. Setting uploads share the
 * configGroup, configKey and configValue fields with visibilityListener, which applies them
 * locally once the server accepts them.
 */
package com.selmero.reader.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.account.Account;
import com.selmero.reader.app.PathHelper;
import com.selmero.reader.dao.ReaderDataManager;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.ReadConfig;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.fetcher.Config;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.global.pool.ThreadPoolByFIFOQueue;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.LogOffFragment;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mine.fragment.ScreensaverFileFilter;
import com.selmero.reader.mine.fragment.SettingItemFragment;
import com.selmero.reader.mine.ui.view.ItemLayout;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.util.BindTenantHelp;

import java.io.File;
import java.util.List;

public final class SettingItemPresenter extends FragmentPresenter<SettingItemFragment> implements BindTenantHelp.BindListener {

    public int fontSizeLevel, brightnessLevel, lineSpacingLevel, paddingLevel, themeIndex, scrollMode;
    public boolean isNightMode, isAutoTurn;
    public int speedLevel;
    public boolean isVibrateOn;
    /**
     * Copied from the view's type in onViewCreated.
     */
    public int fragmentType;

    public BindTenantHelp bindTenantHelp;
    /**
     * Tenant waiting for BindTenantHelp's outcome; bindTenant(null), gotoRegister with code 0 and
     * judgeNet each submit it and then reset it to null.
     */
    public Tenant pendingTenant;

    /**
     * Gives "" instead of null when there is no stored row or its value is empty, so callers can
     * compare strings directly.
     */
    public static String getReadConfigValue(String group, String key) {
        ReadConfig readConfig = ReaderDataManager.getInstance().queryReadConfig(group, key);
        return readConfig != null && !TextUtils.isEmpty(readConfig.getValue()) ? readConfig.getValue() : "";
    }

    public List<Tenant> tenants;
    public boolean isBinding, isBindingWechat, isSyncing, isLoggingOff, isNetReady, isLocationEnabled, isCertified;

    /**
     * A null tenant means the pending one should be submitted now, without location, with json
     * sent as the request's code field.
     */
    public final void bindTenant(Tenant tenant, String json) {
        if (tenant == null) {
            submitTenantBind(null, pendingTenant, 0, 0, json);
            pendingTenant = null;
            return;
        }
        pendingTenant = tenant;
        int currentVersion = tenant.getChannelVersion();
        // Created lazily and reused, so handleActivityResult can offer results to it once any bind
        // has started.
        if (bindTenantHelp == null)
            bindTenantHelp = new BindTenantHelp(this);
        bindTenantHelp.register(currentVersion);
    }

    /**
     * Unbinding sends the current user's authId; binding sends the authorization code and app id
     * instead.
     */
    public final void bindWechat(boolean bind, String code, String wechatAppId) {
        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
        params.put("bind", bind);
        if (!bind) {
            params.put("authId", UserDataManager.getInstance().getCurrentUser().getAuthId());
        } else {
            params.put("code", code);
            params.put("wechatAppId", wechatAppId);
        }
        Fetcher fetcher = new Fetcher.Build().setCacheType(CacheMode.NET_ONLY).setPostParamsType(0).setDefHeadContent()
                .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<com.alibaba.fastjson.JSONObject>>() {
                    @Override
                    public void showError(int code, String msg) {
                        PluginRely.showToast(msg);
                    }

                    @Override
                    public void showView(NetInfo<com.alibaba.fastjson.JSONObject> result, boolean isFresh) {
                        // A bind reply must carry data with authId and nickName, which are saved
                        // to the local user; an unbind clears both before the items refresh.
                        if (bind)
                            UserDataManager.getInstance().syncUserWxInfo(result.getData().getString("authId"), result.getData().getString("nickName"));
                        else
                            UserDataManager.getInstance().syncUserWxInfo(null, null);

                        getView().refreshItemStates();
                        PluginRely.showToast(bind ? "绑定成功" : "解绑成功");
                    }
                })
                .setJsonParams(params.toJSONString()).build(new SettingNetInfoParser(this, 0));
        fetcher.fetch_Post(UrlManager.getBasePath() + "/api/front/user/bind/wechat");
    }

    /**
     * BDT opens another SettingItemFragment of type 8 in place; otherwise the plugin identity page
     * opens with request code 112, whose return refreshes the real-name item.
     */
    public final void openIdentityPage(boolean isBDT) {
        if (isBDT) {
            BaseFragment fragment = new SettingItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 8);
            fragment.setArguments(bundle);
            startFragment(fragment);
            return;
        }
        String url = PluginUrlBuilder.buildUrl("meta_group", new StringBuilder(), "/IdentityFragment");
        startUrl(url, new Bundle(), 112);
    }

    /**
     * Request code 111 makes handleActivityResult recount the screensaver files when this page
     * closes.
     */
    public final void openScreensaverManager() {
        String url = PluginUrlBuilder.buildUrl("meta_bookshelf", new StringBuilder(), "/FileManagerFragment");
        Bundle bundle = new Bundle();
        bundle.putString("title", "屏保管理");
        bundle.putString("path", PathHelper.getScreensaverPath());
        bundle.putString("contentType", "image");
        startUrl(url, bundle, 111);
    }

    /**
     * Request code 110 makes handleActivityResult set RESULT_OK and finish this screen on return;
     * the path extra is added only when the URI has a non-null path.
     */
    public final void openIntellectManual(String appName, Uri bookUri) {
        String path = null;
        if (bookUri != null)
            path = bookUri.getPath();
        String url = PluginUrlBuilder.buildUrl("meta_bookshelf", new StringBuilder(), "/IntellectManualFragment");
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("channel", 1);
        bundle.putString("title", appName);
        if (path != null)
            bundle.putString("path", path);
        bundle.putString("contentType", "image");
        startUrl(url, bundle, 110);
    }

    /**
     * This shares request code 111 with the screensaver manager, so returning from the type-7 page
     * also re-runs the screensaver item refresh.
     */
    public final void openSettingSubPage() {
        BaseFragment settingItemFragment = new SettingItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 7);
        settingItemFragment.setArguments(bundle);
        startFragment(settingItemFragment, 111);
    }

    public final void openLogOff() {
        startFragment(new LogOffFragment());
    }

    public final Activity getActivity() {
        return getView().getActivity();
    }


    /**
     * Code 0 submits the pending tenant directly. A forced bind, or code 9 or 11, turns the first
     * item into a code entry box. For example, isCompulsion with code 5 asks for a pass code, and
     * code 9 asks for a redeem code. Any other case reports that the tenant cannot be bound.
     */
    public final void gotoRegister(int code, boolean isCompulsion) {
        if (code == 0) {
            submitTenantBind(null, pendingTenant, 0, 0, null);
            pendingTenant = null;
            return;
        }
        if ((isCompulsion || (code == 9 || code == 11))) {
            PluginRely.showToast((code == 9 ? "请输入兑换码后绑定" : "输入通行码后绑定"));
            SettingItemFragment view = getView();
            String tips = code == 9 ? "请输入兑换码" : "请输入通行码";
            // Requires the first view item to be an EditText.
            EditText editText = (EditText) view.items.get(0);
            editText.setText("");
            if (!TextUtils.isEmpty(tips))
                editText.setHint(tips);
            editText.setTag("不让自己搜索");
            view.updateListVisibility(false);
        } else {
            PluginRely.showToast("该机构不允许绑定");
        }
    }

    public final void hideProgressDialog() {
        getView().hideProgressDialog();
    }

    /**
     * A jsonObject passed in is sent unchanged; only when it is null is the body built from the
     * tenant, the coordinates and json.
     */
    public final void submitTenantBind(JSONObject jsonObject, Tenant tenant, double LT, double LG, String json) {
        getView().showProgressDialog("绑定中...");
        if (jsonObject == null) {
            jsonObject = new JSONObject();
            if (tenant != null) {
                int currentVersion = tenant.getChannelVersion();
                jsonObject.put("appId", tenant.getAppId());
                jsonObject.put("tenantId", tenant.getTenantId());
                jsonObject.put("registerLimit", currentVersion);
            }
            // Coordinates go out only if at least one is nonzero, so (0, 0) means no location; for
            // example LT 0 and LG 116.4 still sends both lt and lg.
            if (LT != 0 || LG != 0) {
                jsonObject.put("lt", LT);
                jsonObject.put("lg", LG);
            }
            if (json != null)
                jsonObject.put("code", json);
        }
        // The body travels as one string parameter named "params", and the reply is parsed by
        // SettingNetInfoParser with mode 1.
        Fetcher fetcher = new Fetcher.Build().setCacheType(CacheMode.NET_ONLY).setParams("params", jsonObject.toJSONString()).setPostParamsType(0).setDefHeadContent()
                .setOnFetchListener(new Fetcher.OnFetchFinishListener<NetInfo<Tenant>>() {
                    @Override
                    public void showError(int code, String msg) {
                        getView().hideProgressDialog();
                        PluginRely.showToast(msg);
                    }

                    @Override
                    public void showView(NetInfo<Tenant> result, boolean isFresh) {
                        Tenant data = result.getData();
                        // A reply without tenant data is routed through showError, so the dialog
                        // still closes and the no-network message is shown.
                        if (data != null) {
                            final SettingItemPresenter presenter = SettingItemPresenter.this;
                            presenter.getView().showProgressDialog("绑定成功,切换机构中...");
                            Account account = Account.getInstance();
                            // The progress dialog stays up; SwitchResultCallback finishes the
                            // switch.
                            account.switchTenant(data, new SwitchResultCallback(presenter));
                        } else
                            showError(-1, Fetcher.NO_WEB);
                    }
                })
                .build(new SettingNetInfoParser(SettingItemPresenter.this, 1));

        fetcher.fetch_Post(UrlManager.getBasePath() + "/api/front/auth/bind/tenant");
    }

    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // BindTenantHelp gets the first chance; only results it does not consume reach the checks
        // below, which are independent ifs rather than a chain.
        if (bindTenantHelp == null || !bindTenantHelp.activityResult(requestCode, resultCode, data)) {
            if (requestCode == 110) {
                getView().setResult(Activity.RESULT_OK);
                getView().finish();
            }
            if (requestCode == 111) {
                SettingItemFragment view = getView();
                // Item 3 must be an ItemLayout. It reads "manage" when the folder holds at least
                // one file accepted by the filter and "import screensaver" otherwise, and its tag
                // keeps that boolean.
                File[] files = new File(PathHelper.getScreensaverPath()).listFiles(new ScreensaverFileFilter(1));
                boolean isManager = files != null && files.length > 0;
                String screensaver = (isManager ? "管理" : "导入屏保");
                ((ItemLayout) view.items.get(3)).setDesc(screensaver);
                ((ItemLayout) view.items.get(3)).setTag(isManager);
            }
            if (requestCode == 112) {
                // Finds the real-name item by its title and updates only the first match from the
                // current user's certified flag.
                for (View item : getView().items)
                    if (item instanceof ItemLayout) {
                        if (((ItemLayout) item).getTitle().equals("实名认证")) {
                            boolean certified = UserDataManager.getInstance().getCurrentUser().isCertified();
                            ((ItemLayout) item).setDesc(certified ? "已实名" : "未实名");
                            ((ItemLayout) item).setTag(certified);
                            break;
                        }
                    }
            }
            // Result 555 for request 999 resubmits the bind with the JSONObject from the "obj"
            // extra, so data must be non-null here.
            if (requestCode == 999 && resultCode == 555)
                submitTenantBind((JSONObject) data.getSerializableExtra("obj"), null, 0, 0, null);

        }

    }


    /**
     * The code argument is ignored; the pending tenant is submitted with the given coordinates.
     */
    public final void judgeNet(int code, double LT, double LG) {
        submitTenantBind(null, pendingTenant, LT, LG, null);
        pendingTenant = null;
    }

    public final void showProgressDialog(String msg) {
        getView().showProgressDialog(msg);
    }

    public final void uploadVisibilityConfig(int value, String visibilityKey) {
        final SettingItemPresenter$VisibilityUpdateListener listener = this.visibilityListener;
        // configKey is stored even for unknown keys, which then return without uploading or
        // touching group and value.
        this.configKey = visibilityKey;
        switch (visibilityKey) {
            case "bookListVisible":
            case "readVisible":
            case "noteVisible":
            case "commentVisible":
            case "shareVisible":
            case "discoverVisible":
                this.configGroup = "Privacy";
                this.configValue = value;
                Config.uploadConfig(1, visibilityKey, value, listener);
                return;
            case "Base:lineSpacing":
                // Spacing 13, 15 and 18 upload levels 2, 3 and 4. Any other value uploads 2 and
                // leaves configValue as it was, for example a value of 14.
                this.configGroup = "Style";
                // the server takes a spacing level instead of the raw spacing value
                int uploadValue = 2;
                switch (value) {
                    case 13:
                        uploadValue = 2;
                        this.configValue = 13;
                        break;
                    case 15:
                        uploadValue = 3;
                        this.configValue = 15;
                        break;
                    case 18:
                        uploadValue = 4;
                        this.configValue = 18;
                        break;
                }
                Config.uploadConfig(0, "lineSpace", uploadValue, listener);
                return;
            default:
                return;
        }
    }

    /**
     * Pending upload state, written by uploadVisibilityConfig and read by visibilityListener when
     * the server replies.
     */
    public String configGroup, configKey;
    public Object configValue;

    /**
     * One listener serves every upload and reads the shared fields only at reply time, so a second
     * upload before the first reply changes what the first reply saves.
     */
    public SettingItemPresenter$VisibilityUpdateListener visibilityListener;

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        fragmentType = getView().type;
        // Runs after the base setup so that getView() is ready, then queues SettingItemRunnable
        // with mode 0.
        ThreadPoolByFIFOQueue.submit(new SettingItemRunnable(this, 0));
    }

    public SettingItemPresenter(BaseView view) {
        super(view);
    }


}
