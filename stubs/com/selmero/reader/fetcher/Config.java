// Host stand-in: uploads a reader or privacy setting to the user's account, through the host's own
// path on the app server (not part of this plug-in).
package com.selmero.reader.fetcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.model.bean.NetInfo;

public final class Config {

    private Config() {
    }

    /** group 0: the "Style" settings, 1: the "Privacy" settings. */
    public static void uploadConfig(int group, String key, Object value, final Fetcher.OnFetchFinishListener<NetInfo<Boolean>> listener) {
        new Fetcher.Build<NetInfo<Boolean>>()
                .setParams("group", String.valueOf(group))
                .setParams("key", key)
                .setParams("value", String.valueOf(value))
                .setOnFetchListener(listener)
                .build(reply -> JSON.parseObject(reply, new TypeReference<NetInfo<Boolean>>() {}))
                .fetch_Post(UrlManager.getBasePath() + "/api/front/user/config");
    }
}
