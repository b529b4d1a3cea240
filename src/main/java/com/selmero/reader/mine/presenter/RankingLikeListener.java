/*
 * Completes a like toggle on a ranking row: on success it flips the row's liked flag, moves its
 * like count one step in the new direction and redraws the row at its stored position; on error it
 * toasts the message; the progress dialog closes either way.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.model.UserRankingBillboardInfo;
import com.selmero.reader.model.bean.NetInfo;

public final class RankingLikeListener extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>> {
    public final RankingBillboardPresenter presenter;
    public final UserRankingBillboardInfo info;

    public RankingLikeListener(RankingBillboardPresenter presenter, UserRankingBillboardInfo info) {
        this.presenter = presenter;
        this.info = info;

    }

    public void showView(NetInfo<Boolean> d, boolean isCache) {
        NetInfo netInfo = (NetInfo) d;
        info.setLiked(!info.isLiked());
        // The count follows the already flipped flag, e.g. 5 likes that become liked give 6.
        info.setLikedCount(info.isLiked() ? (info.getLikedCount() + 1) : (info.getLikedCount() - 1));
        presenter.getView().getSuperRecycleView().getAdapter().notifyItemChanged(info.getPosition());
        presenter.getView().hideProgressDialog();
    }

    @Override
    public void showError(int errCode, String errMessage) {
        PluginRely.showToast(errMessage);
        presenter.getView().hideProgressDialog();
    }


}
