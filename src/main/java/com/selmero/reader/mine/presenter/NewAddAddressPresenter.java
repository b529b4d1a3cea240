/*
 * Builds a URL into the meta_mine plugin's AddressFragment page and starts it through the
 * inherited startUrl with a Bundle of arguments and a request code.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;

import com.selmero.reader.mine.fragment.NewAddAddressFragment;
import com.selmero.reader.mvp.FragmentPresenter;
import com.selmero.reader.router.Router;

public class NewAddAddressPresenter extends FragmentPresenter<NewAddAddressFragment> {



    public NewAddAddressPresenter(NewAddAddressFragment view) {
        super(view);
    }

    public void openAddress() {
        // The page path is appended to the plugin base URL, so it keeps its leading slash.
        String url = Router.makePluginUrl("meta_mine") + "/AddressFragment";
        Bundle bundle = new Bundle();
        bundle.putInt("rank",0);
        bundle.putInt("endRank",2);
        bundle.putBoolean("newActivity",true);
        // request code for the address picker result
        startUrl(url, bundle, 898);
    }
}
