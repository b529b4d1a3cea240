/*
 * Loads the user profile with a GET to a fixed endpoint and parses the reply into a NetInfo
 * holding a UserBusinessBean.
 */
package com.selmero.reader.mine.fetcher;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.UserBusinessBean;

public class MineFetcher extends Fetcher<NetInfo<UserBusinessBean>> {
    public MineFetcher(Build<NetInfo<UserBusinessBean>> build) {
        super(build);
    }


    public void fetch(){
        // The URL is rebuilt from UrlManager's base path on every call, so a changed base path
        // applies to the next fetch.
        String url = UrlManager.getBasePath() + "/api/front/user/profile";
        fetch_Get(url);
    }

    @Override
    public NetInfo<UserBusinessBean> parse(String s) {
        return JSONObject.parseObject(s,new TypeReference<NetInfo<UserBusinessBean>>(){});
    }
}
