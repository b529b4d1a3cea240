/*
 * Launches the address page as a new activity by building a plugin URL and a bundle of options.
 * The presenter keeps no state of its own.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;

import com.selmero.reader.mine.fragment.NewAddAddressFragment;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

/**
 * 新增地址页（NewAddAddressFragment）的 Presenter。
 * <p>
 * 提供跳转到地址页的入口。
 * </p>
 */
public final class AddressPresenter2 extends FragmentPresenter<NewAddAddressFragment> {

    public AddressPresenter2(BaseView view) {
        super(view);
    }

    /**
     * Builds the same URL, bundle and 898 value as the address entry in EditUserPresenter2.
     */
    public void openAddress() {
        String url = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/AddressFragment");
        Bundle bundle = new Bundle();
        bundle.putInt("rank", 0);
        bundle.putInt("endRank", 2);
        bundle.putBoolean("newActivity", true);
        startUrl(url, bundle, 898);
    }
}
