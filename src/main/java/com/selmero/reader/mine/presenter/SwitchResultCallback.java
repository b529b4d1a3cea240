package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.SettingItemFragment;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Result of a switch request: on success closes the settings page with result code 112 so the
 * caller can react; on failure only shows the message.
 */
public final class SwitchResultCallback extends Fetcher.OnFetchFinishListener<NetInfo<?>> {
    public SwitchResultCallback(SettingItemPresenter presenter) {
        this.presenter = presenter;
    }
    public final SettingItemPresenter presenter;

    @Override
    public final void showError(int errorCode, String errMsg) {
        PluginRely.showToast(errMsg);
        presenter.hideProgressDialog();
    }

    @Override
    public void showView(NetInfo<?> data, boolean needCache) {
        presenter.hideProgressDialog();
        PluginRely.showToast("切换成功");
        SettingItemFragment fragment =  presenter.getView();
        fragment.setResult(112);
        fragment.finish();
    }
}
