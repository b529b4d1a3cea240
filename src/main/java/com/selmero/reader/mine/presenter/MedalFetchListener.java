/*
 * Handles the badge request for the medal screen and forwards the result to updateUser and
 * updateBadgeTypes. The first argument of updateBadgeTypes marks the state. It is 0 with the badge
 * types on success, 1 with the error text on failure, and 2 with nothing when the body is empty.
 * In the last two cases the count is 0 and the locally stored current user is used.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.mine.fragment.MedalFragment;
import com.selmero.reader.mine.model.MedalInfo;
import com.selmero.reader.model.bean.NetInfo;

/**
 * @fileName MedalFetchListener
 */
public final class MedalFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<MedalInfo>> {

    public final MedalPresenter presenter;
    public MedalFetchListener(MedalPresenter presenter) {
        this.presenter = presenter;
    }

    public void showView(NetInfo<MedalInfo> data, boolean showEndToast) {
        // A null response or null data body counts as empty, not as an error, and goes to
        // showNone.
        if (data != null && data.getData() != null) {
            MedalInfo medalInfo = data.getData();
            User user = medalInfo.getAuthor();
            int medalCount = medalInfo.getObtainNum();
            presenter.getView().updateUser(medalCount, user);
            presenter.getView().updateBadgeTypes(0, null, medalInfo.getBadgeTypes());
        } else {
            showNone();
        }
    }

    @Override
    public void showError(int type, String errorMessage) {
        presenter.getView().updateUser(0, UserDataManager.getInstance().getCurrentUser());
        presenter.getView().updateBadgeTypes(1, errorMessage,null);

    }

    public void showNone() {
        presenter.getView().updateUser(0, UserDataManager.getInstance().getCurrentUser());
        presenter.getView().updateBadgeTypes(2, null,null);
    }
}
