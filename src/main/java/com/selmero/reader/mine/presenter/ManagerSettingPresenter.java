/*
 * Presenter for the manager settings screen that listens for USB insertion events. It registers on
 * every resume and unregisters on destroy. A non-null URI makes the fragment show a confirm
 * dialog, and a null one dismisses any open dialog. It can also open the bookshelf's local import
 * page for a chosen URI.
 */
package com.selmero.reader.mine.presenter;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.selmero.reader.data.external.UsbInsertionManager;
import com.selmero.reader.mine.fragment.ManagerSettingFragment;
import com.selmero.reader.mine.fragment.PluginUrlBuilder;
import com.selmero.reader.mvp.BaseView;
import com.selmero.reader.mvp.FragmentPresenter;

public final class ManagerSettingPresenter extends FragmentPresenter<ManagerSettingFragment> implements UsbInsertionManager.UsbInsertionListener {

    public ManagerSettingPresenter(BaseView view) {
        super(view);
    }

    public void openLocalImport(Uri uri) {
        String path = uri.getPath();
        String url = PluginUrlBuilder.buildUrl("meta_bookshelf", new StringBuilder(), "/IntellectManualFragment");
        Bundle bundle = new Bundle();
        // The page's own url also goes inside its Bundle, along with channel 1 and the page title.
        bundle.putString("url", url);
        bundle.putInt("channel", 1);
        bundle.putString("title", "导入本地图书");
        // A URI with no path still opens the import page, just without the path extra.
        if (path != null) {
            bundle.putString("path", path);
        }
        startUrl(url, bundle, 110);
    }

    @Override
    public void onResume() {
        super.onResume();
        UsbInsertionManager.getInstance().registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UsbInsertionManager.getInstance().unregisterListener(this);
    }

    @Override
    public void call(@Nullable Uri uri) {
        ManagerSettingFragment view = getView();
        if (uri != null) {
            view.showConfirmDialog(uri);
        } else if (view.confirmDialog != null) {
            view.confirmDialog.dismiss();
            // Dropping the reference makes a second null event skip the dismiss, because of the
            // null check above.
            view.confirmDialog = null;
        }
    }
}
