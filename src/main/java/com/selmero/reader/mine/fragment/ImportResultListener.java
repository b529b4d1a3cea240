/*
 * Hides the loading indicator when the action fires, then passes the stored Uri to
 * ManagerSettingFragment.importEpub. That method may still ask whether to interrupt a running
 * update before importing.
 */
package com.selmero.reader.mine.fragment;

import android.net.Uri;
import android.view.View;

import com.selmero.reader.callback.OnActionClickListener;
import com.selmero.reader.global.rely.PluginRely;

public final class ImportResultListener implements OnActionClickListener {

    public final ManagerSettingFragment fragment;
    public final Uri uri;

    public ImportResultListener(ManagerSettingFragment managerSettingFragment, Uri uri2) {
        fragment = managerSettingFragment;
        uri = uri2;
    }

    @Override
    public final void onActionClick(int action, View view, Object obj) {
        PluginRely.hideLoading();
        int flag = ManagerSettingFragment.DEFAULT_FLAG;
        fragment.importEpub(uri);
    }
}
