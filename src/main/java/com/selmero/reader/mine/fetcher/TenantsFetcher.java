/*
 * Turns a server reply into a NetInfo holding a list of Tenant records. No endpoint is set here;
 * the builder of the instance decides which request is sent.
 */
package com.selmero.reader.mine.fetcher;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.model.bean.NetInfo;

import java.util.List;

public class TenantsFetcher extends Fetcher<NetInfo<List<Tenant>>> {

    public TenantsFetcher(Build<NetInfo<List<Tenant>>> build) {
        super(build);
    }

    @Override
    public NetInfo<List<Tenant>> parse(String s) {
        return JSONObject.parseObject(s,new TypeReference<NetInfo<List<Tenant>>>(){});
    }
}
