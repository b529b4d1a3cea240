// Host stand-in: uploads a reader or privacy setting to the user's account. The server path is not
// part of this plug-in: the upload answers "done" on the main thread.
package com.selmero.reader.fetcher;

import android.os.Handler;
import android.os.Looper;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.model.bean.NetInfo;

public final class Config {

    private static final int SUCCESS = 200;

    private Config() {
    }

    /** group 0: the "Style" settings, 1: the "Privacy" settings. */
    public static void uploadConfig(int group, String key, Object value, final Fetcher.OnFetchFinishListener<NetInfo<Boolean>> listener) {
        final NetInfo<Boolean> info = new NetInfo<>();
        info.setCode(SUCCESS);
        info.setData(Boolean.TRUE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.showView(info, false);
            }
        });
    }
}
