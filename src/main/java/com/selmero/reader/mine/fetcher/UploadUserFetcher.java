/*
 * Sends edited user info as a JSON body by POST and parses a Boolean result. uploadUser serializes
 * the object, sets a JSON content type and builds the instance. It then calls fetcher, which forms
 * the update URL and posts.
 */
package com.selmero.reader.mine.fetcher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.model.CacheMode;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.model.bean.NetInfo;

import java.util.HashMap;
import java.util.Map;

public class UploadUserFetcher extends Fetcher<NetInfo<Boolean>> {
    public UploadUserFetcher(Build<NetInfo<Boolean>> build) {
        super(build);
    }

    public void fetcher(){
        String url = UrlManager.getBasePath() + "/api/front/user/update/info";
        fetch_Post(url);
    }

    /**
     * Creates fresh parameter and header maps on every call, so separate uploads never share
     * parameter state.
     */
    public static void uploadUser(JSONObject object,OnFetchFinishListener<NetInfo<Boolean>> finishListener) {
        Map<String,String> params = new HashMap<>();
        Map<String,String> headParams = new HashMap<>();
        headParams.put("Content-Type","application/json");

        // An object with a field nickname set to a becomes the same JSON text, stored under the
        // key params.
        params.put("params", JSON.toJSONString(object));
        ((UploadUserFetcher) new UploadUserFetcher.Build().setHeadParams(headParams).setParams(params).setPostParamsType(0).setCacheType(CacheMode.NET_ONLY).setOnFetchListener(finishListener).build(UploadUserFetcher.class)).fetcher();
    }

    @Override
    public NetInfo<Boolean> parse(String s) {
        return JSONObject.parseObject(s,new TypeReference<NetInfo<Boolean>>(){});
    }
}
