/*
 * Presenter for the settings screen. Once its view is created it submits a SettingCacheTask with
 * argument 0 to the shared FIFO pool. It can open the about page in place, or open
 * SettingItemFragment in a new activity for a given type. It implements the USB insertion listener
 * but ignores the event, and it unregisters itself on destroy.
 */
package com.selmero.reader.mine.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.selmero.reader.data.external.UsbInsertionManager;
import com.selmero.reader.global.pool.ThreadPoolByFIFOQueue;
import com.selmero.reader.mine.fragment.AboutFragment;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mine.fragment.SettingFragment;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

public final class SettingPresenter extends FragmentPresenter<SettingFragment> implements UsbInsertionManager.UsbInsertionListener {

    public static final int DEFAULT_INDEX = 0;

    public SettingPresenter(BaseView view) {
        super(view);
    }

    public void openAbout() {
        startFragment(new AboutFragment());
    }

    public void openSettingItem(int type) {
        String url = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/SettingItemFragment");
        Bundle bundle = new Bundle();
        bundle.putBoolean("newActivity", true);
        bundle.putBoolean("isShowFinishAnim", true);
        // type is passed through unchanged to the opened page. Unlike the other openers here, no
        // request code is given.
        bundle.putInt("type", type);
        startUrl(url, bundle);
    }

    @Override
    public void call(@Nullable Uri uri) {
        SettingFragment settingFragment = getView();
        // The URI is ignored. getClass only dereferences the view, so a null view throws here.
        settingFragment.getClass();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UsbInsertionManager.getInstance().unregisterListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cache work goes to the shared pool rather than to a thread owned by this presenter.
        ThreadPoolByFIFOQueue.submit(new SettingCacheTask(this, 0));
    }
}
