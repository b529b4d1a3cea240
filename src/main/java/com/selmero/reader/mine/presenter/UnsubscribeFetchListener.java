package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Result of an unsubscribe request started from the subscription list. On success the selected
 * books leave the list, which then shows either the remaining books or the no-data state; on error
 * the list and the selection stay as they were.
 */
public final class UnsubscribeFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>> {
    public final SubscribeListPresenter presenter;

    public UnsubscribeFetchListener(SubscribeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showView(NetInfo<Boolean> data, boolean isCache) {
        // Hidden first in both outcomes, so the progress dialog never outlives the request.
        presenter.getView().hideProgressDialog();
        // removeAll matches through the books' equals, and it must run before the selection is
        // cleared below.
        presenter.books.removeAll(presenter.selectedBooks);
        presenter.selectedBooks.clear();
        // The presenter gets back the list it already holds, so the shown list and the no-data
        // state are redrawn.
        presenter.setBooks(presenter.books);
    }

    @Override
    public void showError(int code, String msg) {
        // The list and the selection are left untouched, so the same books can be unsubscribed
        // again.
        presenter.getView().hideProgressDialog();
        PluginRely.showToast(msg);
    }
}
