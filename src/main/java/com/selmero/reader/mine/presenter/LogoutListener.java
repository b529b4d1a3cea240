/*
 * Reports the outcome of the logout request on the mine page. Both the error path and the success
 * path first hide the progress dialog, then show a toast with either the server message or a fixed
 * success text.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.MineFragment;
import com.selmero.reader.model.bean.NetInfo;

/**
 * 退出登录结果回调。
 * <p>
 * 请求成功或失败都会关闭等待框；成功时提示「退出成功」，失败时展示接口返回的提示文案。
 * </p>
 */
public final class LogoutListener extends Fetcher.OnFetchFinishListener<NetInfo<?>> {

    public final MinePresenter presenter;

    public LogoutListener(MinePresenter p) {
        presenter = p;
    }

    @Override
    public void showError(int what, String message) {
        ((MineFragment) presenter.getView()).hideProgressDialog();
        PluginRely.showToast(message);
    }

    @Override
    public void showView(NetInfo<?> data, boolean fromCache) {
        ((MineFragment) presenter.getView()).hideProgressDialog();
        PluginRely.showToast("退出成功");
    }
}
