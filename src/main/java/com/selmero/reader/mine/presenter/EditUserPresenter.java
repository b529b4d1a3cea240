/*
 * Presenter for the edit-user screen that opens two plugin pages of the mine module in new
 * activities. Each page is started through startUrl with a Bundle of options and its own request
 * code: 898 for the region picker and 888 for picture cropping.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;

import com.selmero.reader.mine.fragment.EditUserFragment;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

public final class EditUserPresenter extends FragmentPresenter<EditUserFragment> {

    public EditUserPresenter(BaseView view) {
        super(view);
    }

    /**
     * Opens the region picker (province, city, district) in a new activity; 898 is the request
     * code the result comes back with.
     */
    public void selectAddress() {
        String url = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/AddressFragment");
        Bundle bundle = new Bundle();
        // rank and endRank bound the picker levels offered, here 0 through 2, which is three
        // levels.
        bundle.putInt("rank", 0);
        bundle.putInt("endRank", 2);
        bundle.putBoolean("newActivity", true);
        startUrl(url, bundle, 898);
    }

    public void openPictureCrop() {
        String url = PluginUrlBuilder.buildUrl("meta_mine", new StringBuilder(), "/OperPictureFragment");
        Bundle bundle = new Bundle();
        bundle.putBoolean("newActivity", true);
        // Both the entry and exit animations of the crop page are turned off.
        bundle.putBoolean("isShowOutAni", false);
        bundle.putBoolean("isShowInAni", false);
        // The ratio is passed as width,height text, so 1,1 asks for a square crop.
        bundle.putString("aspectRatio", "1,1");
        // Request code 888 keeps the crop result apart from the address result, which uses 898.
        startUrl(url, bundle, 888);
    }
}
