/*
 * Presenter for a settings screen that fills and clears a cache-size label and opens
 * settings-related destinations. After the view is created, the cache size is read on a FIFO pool
 * thread and posted back to the UI thread. Clearing follows the same thread hop, with a progress
 * dialog bracketing the work. Account, message and privacy entries each pass a permission check
 * before routing to one shared setting-item page with a type number. Logout also shows a progress
 * dialog and closes the activity once it succeeds.
 */
package com.selmero.reader.mine.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.selmero.reader.account.Account;
import com.selmero.reader.dao.AccountPermissionManager;
import com.selmero.reader.data.external.UsbInsertionManager;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.pool.ThreadPoolByFIFOQueue;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.AboutFragment;
import com.selmero.reader.mine.fragment.SettingFragment;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.router.Router;

import mine7.CacheManager;

public class SettingPresenter2 extends FragmentPresenter<SettingFragment> implements UsbInsertionManager.UsbInsertionListener {

    public SettingPresenter2(SettingFragment view) {
        super(view);
    }

    /**
     * Runs on the UI thread after a successful clear: an empty string replaces the old size, then
     * the dialog opened by clearCacheWithProgress is hidden.
     */
    private void resetCacheSize() {
        getView().showCacheSize("");
        getView().hideProgressDialog();
    }

    /**
     * Runs on a pool thread; only the view update is posted back to the UI thread. Failures are
     * printed and the progress dialog is hidden, so the label keeps its old value.
     */
    private void clearCache() {
        try {
            CacheManager.clearCache(getView().getContext());
            getView().getActivity().runOnUiThread(() -> resetCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
            if (getView().getActivity() != null)
                getView().getActivity().runOnUiThread(() -> getView().hideProgressDialog());
        }
    }

    private void showCacheSize(String str) {
        getView().showCacheSize(str);
    }

    /**
     * Called on a pool thread from onViewCreated so the size lookup stays off the main thread. On
     * failure the trace is printed and the label is left unchanged.
     */
    private void loadCacheSize() {
        try {
            String cacheSize = CacheManager.getCacheSize(getView().getContext());
            getView().getActivity().runOnUiThread(() -> showCacheSize(cacheSize));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The component is named explicitly, so this starts only that package's activity, and
     * startActivity throws if it is not installed. NEW_TASK lets a non-activity context start it.
     */
    public static void startSettingActivity(Context context, String type) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.szzy.iReader.setting", "com.szzy.iReader.setting.ActivityLunch");
        intent.setComponent(componentName);
        intent.putExtra("Type", type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same explicit-component launch as startSettingActivity, but with no extras.
     */
    public static void startOtaClient(Context context) {
        Intent intent = new Intent();
        ComponentName component = new ComponentName("com.adups.fota", "com.adups.fota.GoogleOtaClient");
        intent.setComponent(component);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public void openAboutFragment() {
        startFragment(new AboutFragment());
    }

    /**
     * When the permission check returns false, nothing opens. Otherwise type 0 is passed to
     * openSettingItem; the message and privacy entries use 2 and 3.
     */
    public void openAccountSettings() {
        if (!AccountPermissionManager.getInstance().runFunction("meta_mine/settings/account"))
            return;
        openSettingItem(0);
    }

    public void clearCacheWithProgress() {
        // The progress dialog is shown before the pool task starts; the clear path hides it when
        // it finishes.
        getView().showProgressDialog(null);
        ThreadPoolByFIFOQueue.submit(() -> clearCache());
    }

    public void openRating() {
        PluginRely.jump("评价", 0x69, null);
    }

    public void openMessageSettings() {
        if (!AccountPermissionManager.getInstance().runFunction("meta_mine/settings/msg"))
            return;
        openSettingItem(2);
    }

    public void openPrivacySettings() {
        if (!AccountPermissionManager.getInstance().runFunction("meta_mine/setting/private"))
            return;
        openSettingItem(3);
    }

    /**
     * Every type shares one route built by appending "/SettingItemFragment" to the plugin URL. The
     * bundle asks for a new activity with a finish animation, and "type" tells the page which item
     * to show.
     */
    public void openSettingItem(int type) {
        String url = Router.makePluginUrl("meta_mine") + "/SettingItemFragment";
        Bundle bundle = new Bundle();
        bundle.putBoolean("newActivity", true);
        bundle.putBoolean("isShowFinishAnim", true);
        bundle.putInt("type", type);
        startUrl(url, bundle);
    }

    /**
     * Holds the last URI given to call, so it stays available after the view has been notified.
     */
    public Uri pendingUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this presenter from the USB manager so the manager keeps no listener whose view
        // is destroyed.
        UsbInsertionManager.getInstance().unregisterListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cache-size load starts here because its result is written into the view, which now
        // exists.
        ThreadPoolByFIFOQueue.submit(() -> loadCacheSize());
    }

    public void call(Uri uri) {
        pendingUri = uri;
        getView().onPhotoPicked(uri);
    }


    /**
     * The dialog shown first is hidden by both callbacks. On success a toast is shown and the
     * activity is finished; on error the server's message is shown as the toast.
     */
    public void logOut2() {
        getView().showProgressDialog(null);
        Account.getInstance().logOut(new Fetcher.OnFetchFinishListener<NetInfo<?>>() {
            @Override
            public void showView(NetInfo<?> netInfo, boolean isFullRefresh) {
                getView().hideProgressDialog();
                PluginRely.showToast("退出成功");
                // The logout reply arrives later, so the fragment may be detached by then and
                // getActivity can return null.
                if (getView().getActivity() != null)
                    getView().getActivity().finish();
            }

            @Override
            public void showError(int errorCode, String errorMessage) {
                getView().hideProgressDialog();
                PluginRely.showToast(errorMessage);
            }
        });
    }
}
