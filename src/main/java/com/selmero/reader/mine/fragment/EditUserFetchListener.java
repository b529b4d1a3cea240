package com.selmero.reader.mine.fragment;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Both outcomes clear params and hide the progress dialog, so another edit can be started.
 */
public final class EditUserFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>>{
    public final EditUserFragment fragment;
    public EditUserFetchListener(EditUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showError(int e_code, String error) {
        fragment.hideProgressDialog();
        PluginRely.showToast(error);
        fragment.params = null;
        fragment.finishAfterUpload();
    }

    @Override
    public void showView(NetInfo<Boolean> info, boolean isCache) {
        // from 1 hands the edited info to the user home screen through a static field.
        if (fragment.from == 1) {
            UserHomeNewFragment.pendingUserInfo = fragment.ensureParams();
        }
        fragment.hideProgressDialog();
        PluginRely.showToast("修改成功");
        fragment.params = null;
        fragment.finishAfterUpload();
    }
}
