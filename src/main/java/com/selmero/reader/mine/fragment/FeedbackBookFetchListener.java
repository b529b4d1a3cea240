/*
 * Receives the result of the book recommendation request. On error it shows the server message and
 * hides the progress dialog, leaving the form open. On success it shows the number from the
 * response, sets RESULT_OK, copies the submitted real name and career onto the locally stored
 * user, and closes the screen.
 */
package com.selmero.reader.mine.fragment;

import android.app.Activity;
import android.text.TextUtils;

import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseFragment;

public final class FeedbackBookFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<Object>> {

    public final FeedbackBookFragment fragment;

    public final String realName;

    public FeedbackBookFetchListener(FeedbackBookFragment feedbackBookFragment, String realName) {
        this.fragment = feedbackBookFragment;
        this.realName = realName;
    }

    @Override
    public final void showError(int code, String message) {
        PluginRely.showToast(message);
        this.fragment.hideProgressDialog();
    }

    @Override
    public final void showView(NetInfo<Object> obj, boolean fromCache) {
        // String.valueOf turns a null data value into the text "null" rather than throwing.
        PluginRely.showToast("已订阅" + String.valueOf(((NetInfo) obj).getData()) + "人");
        fragment.setResult(Activity.RESULT_OK);
        fragment.hideProgressDialog();
        // The local user is changed only when getCurrentUser returns one. Empty values leave the
        // stored fields as they are, so a blank optional field never wipes saved data.
        User currentUser = UserDataManager.getInstance().getCurrentUser();
        if (currentUser != null) {
            if (!TextUtils.isEmpty(this.realName)) {
                currentUser.setRealName(this.realName);
            }
            if (!TextUtils.isEmpty(this.fragment.careerName)) {
                currentUser.setUserCareer(this.fragment.careerName);
            }
            UserDataManager.getInstance().updateCurrentUser(currentUser);
        }
        this.fragment.finish();
    }
}
