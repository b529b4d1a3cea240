/*
 * Uploads an avatar by calling the inherited upload method with the avatar update endpoint, and
 * parses the reply into a NetInfo holding a string.
 */
package com.selmero.reader.mine.fetcher;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.model.bean.NetInfo;

public class UploadIconFetcher extends Fetcher<NetInfo<String>> {
    public UploadIconFetcher(Build<NetInfo<String>> build) {
        super(build);
    }

    /**
     * The method takes no arguments, so any upload content must already be set on the Build that
     * created this instance.
     */
    public void fetcher(){
        String url = UrlManager.getBasePath() + "/api/front/user/update/avatar";
        upload(url);
    }

    @Override
    public NetInfo<String> parse(String s) {
        return JSONObject.parseObject(s,new TypeReference<NetInfo<String>>(){});
    }
}
