/*
 * Presenter for the download list: once its view is created it hands a DownloadRefreshTask with
 * argument 0 to its own executor.
 */
package com.selmero.reader.mine.presenter;

import android.os.Bundle;
import android.view.View;

import com.selmero.reader.mine.fragment.DownloadFragment;
import com.selmero.reader.mvp.FragmentPresenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadPresenter extends FragmentPresenter<DownloadFragment> {
    /**
     * A single worker thread, so tasks submitted here run one at a time, in the order they were
     * submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DownloadPresenter(DownloadFragment view) {
        super(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        executor.execute(new DownloadRefreshTask(this, 0));
    }
}
