/*
 * Parses a paged list of Chapter_Sign records from a server reply. No endpoint is set here, so
 * whoever builds it picks the URL through an inherited fetch method.
 */
package com.selmero.reader.mine.fetcher;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.dao.bean.Chapter_Sign;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;
import com.selmero.reader.util.Logger;

public class BookSignFetcher extends Fetcher<NetInfo<NetPagerInfo<Chapter_Sign>>> {
    public BookSignFetcher(Build<NetInfo<NetPagerInfo<Chapter_Sign>>> build) {
        super(build);
    }

    @Override
    public NetInfo<NetPagerInfo<Chapter_Sign>> parse(String s) {
        // Logs the raw reply before parsing, so a malformed body can still be inspected.
        Logger.E("请求结果",s);
        return JSONObject.parseObject(s,new TypeReference<NetInfo<NetPagerInfo<Chapter_Sign>>>(){});
    }
}
