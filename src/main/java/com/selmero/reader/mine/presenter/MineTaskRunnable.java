/*
 * Runnable that carries one of several jobs for the mine presenters, chosen by kind. Kind 0
 * deletes each downloaded book's files and record, then posts DownloadRefreshTask 1 to the UI
 * thread. Kinds 1 and 2 give a download list to DownloadFragment. Any other kind writes a
 * cache-size text into the settings screen's clear-cache item. Each branch casts presenter and
 * payload without checks, so both must match the kind.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.app.PathHelper;
import com.selmero.reader.dao.DownloadBookManager;
import com.selmero.reader.dao.bean.DownloadBook;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.DownloadFragment;
import com.selmero.reader.mine.fragment.SettingFragment;
import com.selmero.reader.mvp.FragmentPresenter;

import java.io.File;
import java.util.List;

import mine8.CacheUtil;

public final class MineTaskRunnable implements Runnable {

    public final FragmentPresenter presenter;
    public final Object payload;
    public final int kind;

    public MineTaskRunnable(FragmentPresenter presenter, Object payload, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.payload = payload;
    }

    /**
     * payload must be a List of DownloadBook. It posts its follow-up to the UI thread, so it is
     * meant to run on a background thread.
     */
    private void deleteDownloadBooks() {
        DownloadPresenter downloadPresenter = (DownloadPresenter) presenter;
        List<DownloadBook> downloadBooks = (List) payload;
        for (DownloadBook downloadBook : downloadBooks) {
            // For each book the files on disk are removed before its database record.
            CacheUtil.deleteRecursively(new File(PathHelper.getBookPath(downloadBook.getBookId())));
            DownloadBookManager.getInstance().delete(downloadBook);
        }
        // An empty list deletes nothing but still posts the refresh.
        PluginRely.runOnUiThread(new DownloadRefreshTask(downloadPresenter, 1));
    }

    private void showLoadedList() {
        DownloadPresenter downloadPresenter = (DownloadPresenter) presenter;
        // Touches the fragment directly, so this kind must run on the UI thread.
        List<DownloadBook> data = (List) payload;
        ((DownloadFragment) downloadPresenter.getView()).showDownloadList(data);
    }

    private void showUpdatedList() {
        DownloadPresenter downloadPresenter = (DownloadPresenter) presenter;
        List<DownloadBook> data = (List) payload;
        ((DownloadFragment) downloadPresenter.getView()).showDownloadList(data);
    }

    private void showCacheDesc() {
        SettingPresenter mineSettingPresenter = (SettingPresenter) presenter;
        // payload must be the ready-made cache size text. The fragment's progress dialog is hidden
        // before the text is shown.
        String cache = (String) payload;
        SettingFragment settingFragment = (SettingFragment) mineSettingPresenter.getView();
        settingFragment.hideProgressDialog();
        settingFragment.cleanCacheItem.setDesc(cache);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                deleteDownloadBooks();
                break;
            case 1:
                showLoadedList();
                break;
            case 2:
                showUpdatedList();
                break;
            // Every kind other than 0, 1 and 2, negative ones included, lands here.
            default:
                showCacheDesc();
                break;
        }
    }
}
