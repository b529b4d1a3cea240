/*
 * Callback for saving school information. On failure it hides the loading indicator, shows the
 * message, and leaves the page open so the form can be submitted again. On success it returns the
 * content captured at construction to the caller with RESULT_OK and closes the fragment.
 */
package com.selmero.reader.mine.fragment;

import android.app.Activity;
import android.content.Intent;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.BaseFragment;

public final class SchoolSubmitListener extends Fetcher.OnFetchFinishListener<NetInfo<Object>> {

    public final EditSchoolFragment fragment;
    public final String content;

    public SchoolSubmitListener(EditSchoolFragment fragment, String content) {
        this.fragment = fragment;
        // This is the value the caller receives; the server's response is not used.
        this.content = content;
    }

    @Override
    public final void showError(int errorCode, String msg) {
        PluginRely.hideLoading();
        PluginRely.showToast(msg);
    }

    @Override
    public final void showView(NetInfo<Object> info, boolean cache) {
        PluginRely.hideLoading();
        String key = "content";
        String value = this.content;
        Intent intent = new Intent();
        intent.putExtra(key, value);
        // The caller reads the value from the "content" extra.
        fragment.setResult(Activity.RESULT_OK, intent);
        // The result is set before finish so it is in place when the fragment closes.
        fragment.finish();
    }
}
