/*
 * Parses a reply into a NetInfo holding a Boolean. It names no URL, so the caller builds it and
 * chooses the endpoint.
 */
package com.selmero.reader.mine.fetcher;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.model.bean.NetInfo;

public class StarFetcher extends Fetcher<NetInfo<Boolean>> {
    public StarFetcher(Build<NetInfo<Boolean>> build) {
        super(build);
    }

    @Override
    public NetInfo<Boolean> parse(String s) {
        return JSONObject.parseObject(s,new TypeReference<NetInfo<Boolean>>(){});
    }
}
