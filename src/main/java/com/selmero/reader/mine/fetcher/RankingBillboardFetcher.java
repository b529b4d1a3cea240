/*
 * Parses a server reply into a NetInfo holding a RankingBillboardInfo. The class fixes only the
 * result type, so the endpoint and parameters come from whoever builds it.
 */
package com.selmero.reader.mine.fetcher;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.mine.model.RankingBillboardInfo;
import com.selmero.reader.model.bean.NetInfo;

public class RankingBillboardFetcher extends Fetcher<NetInfo<RankingBillboardInfo>> {
    public RankingBillboardFetcher(Build<NetInfo<RankingBillboardInfo>> build) {
        super(build);
    }

    @Override
    public NetInfo<RankingBillboardInfo> parse(String s) {
        return JSONObject.parseObject(s,new TypeReference<NetInfo<RankingBillboardInfo>>(){});
    }
}
