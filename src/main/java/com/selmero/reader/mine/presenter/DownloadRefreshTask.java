/*
 * Runs one of two download-list jobs, chosen by type. Type 0 queries the database for state-4
 * books and hands the list to the UI thread through MineTaskRunnable with code 1 or 2. Any other
 * type removes the adapter's selected books, clears the selection, refreshes the adapter and hides
 * the loading indicator.
 */
package com.selmero.reader.mine.presenter;

import com.selmero.reader.dao.DownloadBookManager;
import com.selmero.reader.dao.bean.DownloadBook;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.mine.fragment.DownloadFragment;

import java.util.ArrayList;
import java.util.List;

import mine3.DownloadAdapter;

public final class DownloadRefreshTask implements Runnable {
    public final DownloadPresenter presenter;
    public final int type;

    public DownloadRefreshTask(DownloadPresenter downloadPresenter, int i) {
        this.type = i;
        this.presenter = downloadPresenter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                DownloadPresenter presenter=this.presenter;
                // Fragment type 0 queries books that have state 4; any other fragment type queries
                // books without it.
                if (((DownloadFragment) presenter.getView()).type == 0) {
                    List query_state_books = DownloadBookManager.getInstance().query_state_books(4);
                    PluginRely.runOnUiThread(new MineTaskRunnable(presenter,query_state_books, 1));
                    return;
                }
                List query_noState_books = DownloadBookManager.getInstance().query_noState_books(4);
                PluginRely.runOnUiThread(new MineTaskRunnable(presenter, query_noState_books, 2));
                return;
            default:
                DownloadFragment view = (DownloadFragment) this.presenter.getView();
                DownloadAdapter adapter = view.adapter;

                List<DownloadBook> books=adapter.books;
                ArrayList selectedBooks = adapter.selectedBooks;

                // removeAll must run before clear, since clearing first would leave nothing to
                // remove.
                books.removeAll(selectedBooks);
                selectedBooks.clear();

                adapter.notifyDataSetChanged();
                adapter.refreshSelectState();

                if (adapter.books.size() > 0) {
                }

                PluginRely.hideLoading();
                return;
        }
    }
}
