/*
 * Opens three pages through the inherited startUrl: the meta_mine address picker, the meta_mine
 * picture editor and the meta_bookstore label page. Each method builds a plugin URL and a Bundle,
 * then passes its own request code (898, 888, 899), so each page's result can be told apart by its
 * code.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;

import com.selmero.reader.mine.fragment.NewEditUserFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.router.Router;

public class NewEditUserPresenter extends FragmentPresenter<NewEditUserFragment> {
    public NewEditUserPresenter(NewEditUserFragment view) {
        super(view);
    }

    /**
     * Same URL, arguments and request code 898 as the address screen's openAddress.
     */
    public void openAddress() {
        String url = Router.makePluginUrl("meta_mine") + "/AddressFragment";
        Bundle bundle = new Bundle();
        bundle.putInt("rank",0);
        bundle.putInt("endRank",2);
        bundle.putBoolean("newActivity",true);
        // request code for the address picker result
        startUrl(url, bundle, 898);
    }

    public void openOperPicture() {
        String url = Router.makePluginUrl("meta_mine") + "/OperPictureFragment";
        Bundle bundle = new Bundle();
        bundle.putBoolean("newActivity",true);
        bundle.putBoolean("isShowOutAni",false);
        bundle.putBoolean("isShowInAni",false);
        // The aspect ratio is passed as a comma-separated string; "1,1" asks for a square.
        bundle.putString("aspectRatio","1,1");
        // request code for the picture editing result
        startUrl(url, bundle, 888);
    }

    public void openLabel() {
        String url = Router.makePluginUrl("meta_bookstore") + "/label";
        Bundle bundle = new Bundle();
        bundle.putBoolean("newActivity",true);
        // request code for the label selection result
        startUrl(url, bundle, 899);
    }
}
