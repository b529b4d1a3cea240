/*
 * Handles the reply to a mark-as-read request. On success it flags every MsgInfo in the given item
 * list as read and tells the fragment's recycler view that loading has finished. On failure it
 * shows the error text as a toast.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.VerticalListFragment;
import com.selmero.reader.model.bean.MsgInfo;
import com.selmero.reader.model.bean.NetInfo;

import java.util.List;

public final class MsgReadListener extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>> {
    public final List items;
    public final VerticalListFragment fragment;

    public MsgReadListener(List list, VerticalListFragment verticalListFragment) {
        this.items = list;
        this.fragment = verticalListFragment;
    }

    @Override
    public final void showError(int i, String str) {
        PluginRely.showToast(str);
    }

    public final void showView(NetInfo<Boolean> obj, boolean flag) {
        NetInfo netInfo = (NetInfo) obj;
        // The reply's value is not inspected; success alone marks the items. Entries that are not
        // MsgInfo are skipped.
        for (Object obj1 : items) {
            if (obj1 instanceof MsgInfo) {
                ((MsgInfo) obj1).setRead(true);
            }
        }
        // Called after the items are changed in place.
        fragment.recyclerView.notifyMoreFinish(true);
    }
}
