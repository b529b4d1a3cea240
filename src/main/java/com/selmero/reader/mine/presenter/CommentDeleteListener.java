/*
 * Handles the result of a request for one comment row: on success it hides the progress dialog and
 * passes the stored position and like state to the presenter's onLikeChanged; on error it shows
 * the message as a toast and hides the dialog.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

public final class CommentDeleteListener extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>> {
    public final CommentPresenter<?> presenter;
    public final boolean liked;
    public final int position;

    public CommentDeleteListener(CommentPresenter<?> presenter, long id, boolean liked, int position) {
        this.presenter = presenter;
        this.liked = liked;
        this.position = position;
    }

    @Override
    public void showView(NetInfo<Boolean> d, boolean isCache) {
        NetInfo netInfo = (NetInfo) d;
        presenter.getView().hideProgressDialog();
        // CommentPresenter leaves this hook empty; subclasses such as ReaderRecordPresenter update
        // the row.
        presenter.onLikeChanged(position, liked);
    }

    @Override
    public void showError(int errCode, String errMessage) {
        PluginRely.showToast(errMessage);
        presenter.getView().hideProgressDialog();
    }


}
