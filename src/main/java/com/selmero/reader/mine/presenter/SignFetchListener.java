/*
 * Callback for a sign-in task request. Both outcomes hide the loading indicator. On success, if
 * the task's extObj holds the TaskViewHolder showing it, the task is marked finished with the
 * "已完成" label, rebound to that holder, and presenter.signIn() is called.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.model.PointsInfo;
import com.selmero.reader.model.bean.NetInfo;

import mine3.PointsAdapter;

public final class SignFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>> {
    public final PointsInfo.PointsTask task;
    public final PointsPresenter presenter;

    public SignFetchListener(PointsPresenter presenter, PointsInfo.PointsTask task) {
        this.presenter = presenter;
        this.task = task;
    }

    @Override
    public final void showError(int code, String msg) {
        PluginRely.hideLoading();
        PluginRely.showToast(msg);
    }

    public final void showView(NetInfo<Boolean> d, boolean isRefresh) {
        PluginRely.hideLoading();
        PluginRely.showToast("签到完成");
        // If extObj is no view holder, only the toast appears; the task is neither marked finished
        // nor refreshed.
        if (task.getExtObj() instanceof PointsAdapter.TaskViewHolder) {
            PointsAdapter.TaskViewHolder v = ((PointsAdapter.TaskViewHolder) task.getExtObj());
            task.setFinish(true);
            task.setBtnTxt("已完成");
            v.bindTask(task);
            presenter.signIn();
        }
        // Runs after every success, so the task no longer keeps a reference to the view holder.
        task.setExtObj(null);
    }
}
