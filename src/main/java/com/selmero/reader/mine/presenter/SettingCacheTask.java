/*
 * Handles the settings cache item, with the job chosen by type. Type 0 measures the cache and
 * posts the size to the UI thread via MineTaskRunnable code 3. Type 1 clears the cache, then posts
 * a type 2 task, which hides the progress dialog and blanks the cache description.
 */
package com.selmero.reader.mine.presenter;

import android.app.Activity;

import com.selmero.reader.mine.fragment.SettingFragment;

import mine8.CacheUtil;

public final class SettingCacheTask implements Runnable {
    public final SettingPresenter presenter;
    public final int type;

    public SettingCacheTask(SettingPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SettingPresenter presenter=this.presenter;
                try {
                    ((Activity) presenter.getView().getActivity()).runOnUiThread(new MineTaskRunnable(presenter,CacheUtil.getCacheSize(presenter.getView().getContext()), 3));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                SettingPresenter presenter1=this.presenter;
                try {
                    // The type 2 task is posted only after clearing returns; if clearing throws,
                    // the exception is printed and that post is skipped.
                    CacheUtil.clearAllCache(presenter1.getView().getContext());
                    ((Activity) presenter1.getView().getActivity()).runOnUiThread(new SettingCacheTask(presenter1,2));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                SettingFragment view = this.presenter.getView();
                view.hideProgressDialog();
                view.cleanCacheItem.setDesc("");
                return;
        }
    }
}
