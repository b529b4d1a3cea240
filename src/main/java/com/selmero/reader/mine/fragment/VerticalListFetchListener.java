/*
 * Callback for a switch request on the vertical list. It hides the progress dialog on both
 * outcomes. A failure shows the server message, and a success shows "切换成功", refreshes the adapter,
 * ends the recycler view's load-more state and schedules a LayoutPostTask in mode 3.
 */
package com.selmero.reader.mine.fragment;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

public final class VerticalListFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<?>> {

    public final VerticalListFragment fragment;

    public VerticalListFetchListener(VerticalListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showError(int errorCode, String msg) {
        PluginRely.showToast(msg);
        // On failure the toast comes before hiding the dialog, the reverse of the success order.
        this.fragment.hideProgressDialog();
    }

    @Override
    public final void showView(NetInfo<?> info, boolean cache) {
        this.fragment.hideProgressDialog();
        PluginRely.showToast("切换成功");
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.recyclerView.notifyMoreFinishAll(true);
        // Posting runs the task after the pending layout from the data change above.
        this.fragment.recyclerView.post(new LayoutPostTask(this, 3));
    }
}
