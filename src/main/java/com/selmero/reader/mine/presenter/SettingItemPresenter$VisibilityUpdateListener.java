/*
 * Applies the server's answer to a privacy or line-spacing upload that
 * SettingItemPresenter.uploadVisibilityConfig started. Before uploading, that method stores the
 * pending configGroup, configKey and configValue on the presenter, and this listener reads them
 * only when the reply arrives. On failure it shows the message, queues a SettingItemRunnable with
 * mode 0 and hides the progress dialog. On success it writes the pending value into the local read
 * config and then queues the same runnable.
 */
package com.selmero.reader.mine.presenter;

import android.text.TextUtils;

import com.selmero.reader.dao.ReaderDataManager;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.pool.ThreadPoolByFIFOQueue;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.main.update.PUManager;
import com.selmero.reader.model.bean.NetInfo;

public final class SettingItemPresenter$VisibilityUpdateListener extends Fetcher.OnFetchFinishListener<NetInfo<Boolean>> {

        /**
         * Presenter whose pending config fields are read at reply time, set once in the
         * constructor.
         */
        public final SettingItemPresenter presenter;

        public SettingItemPresenter$VisibilityUpdateListener(SettingItemPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void showError(int code, String msg) {
            PluginRely.showToast(msg);
            // The error path still queues the runnable, just as a saved change does.
            ThreadPoolByFIFOQueue.submit(new SettingItemRunnable(presenter, 0));
            presenter.getView().hideProgressDialog();
        }

        @Override
        public void showView(NetInfo<Boolean> result, boolean isFresh) {
            PluginRely.showToast("修改完成");
            presenter.getView().hideProgressDialog();
            // The local write and the queued runnable happen only when all three pending fields
            // are set; otherwise the user gets the toast and the closed dialog and nothing more.
            if (!TextUtils.isEmpty(presenter.configGroup) && !TextUtils.isEmpty(presenter.configKey) && presenter.configValue != null) {
                switch (presenter.configKey) {
                    case "bookListVisible":
                    case "readVisible":
                    case "noteVisible":
                    case "commentVisible":
                    case "shareVisible":
                        ReaderDataManager.getInstance().updateReadConfig(false, presenter.configGroup, presenter.configKey, String.valueOf(presenter.configValue));
                        break;
                    case "discoverVisible":
                        ReaderDataManager.getInstance().updateReadConfig(false, presenter.configGroup, presenter.configKey, String.valueOf(presenter.configValue));
                        // Besides saving, the discover key triggers a PUManager update with the
                        // array {4}.
                        PUManager.getInstance().update(null, new int[]{4});
                        break;
                    case "Base:lineSpacing":
                        // The raw spacing (13, 15 or 18) is stored locally, not the level that was
                        // uploaded; for example an upload of level 3 saves "15".
                        ReaderDataManager.getInstance().updateReadConfig(false, presenter.configGroup, presenter.configKey, String.valueOf(presenter.configValue));
                        break;
                    default:
                        // Any other key is stored as the text "true" or "false", which requires
                        // configValue to hold a Boolean.
                        ReaderDataManager.getInstance().updateReadConfig(false, presenter.configGroup, presenter.configKey, (boolean) presenter.configValue ? "true" : "false");
                        break;
                }
                ThreadPoolByFIFOQueue.submit(new SettingItemRunnable(presenter, 0));
            }
        }
    }
