/*
 * Parses a paged list of MsgInfo items from a server reply. It holds no URL, so the builder
 * chooses the endpoint and calls an inherited fetch method.
 */
package com.selmero.reader.mine.fetcher;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.model.bean.MsgInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;

public class MsgFetcher extends Fetcher<NetInfo<NetPagerInfo<MsgInfo>>> {
    public MsgFetcher(Build<NetInfo<NetPagerInfo<MsgInfo>>> build) {
        super(build);
    }

    @Override
    public NetInfo<NetPagerInfo<MsgInfo>> parse(String s) {
        return JSONObject.parseObject(s,new TypeReference<NetInfo<NetPagerInfo<MsgInfo>>>(){});
    }
}
