/*
 * Requests a list of areas for a numeric type and an area id, and parses the JSON reply into a
 * NetInfo that wraps a list of loose JSON objects. The static request method builds the parameters
 * and the instance, then fetcher sends the GET.
 */
package com.selmero.reader.mine.fetcher;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.model.bean.NetInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressFercher extends Fetcher<NetInfo<List<JSONObject>>> {
    public AddressFercher(Build<NetInfo<List<JSONObject>>> build) {
        super(build);
    }


    /**
     * The int type is sent as its decimal text, so type 2 becomes "2"; areaId is passed in
     * unchanged.
     */
    public static void request(int type, String areaId,OnFetchFinishListener<NetInfo<List<JSONObject>>> finishListener) {
        Map<String ,String> params = new HashMap<>();
        params.put("type",String.valueOf(type));
        params.put("areaId",areaId);
        ((AddressFercher) new Build().setParams(params).setOnFetchListener(finishListener)
                .build(AddressFercher.class)).fetcher();
    }

    public void fetcher(){
        String url = UrlManager.getBasePath() + "/api/front/area/list";
        fetch_Get(url);
    }

    @Override
    public NetInfo<List<JSONObject>> parse(String s) {
        // The anonymous TypeReference subclass keeps the nested generic type, which erasure would
        // otherwise drop.
        return JSONObject.parseObject(s,new TypeReference<NetInfo<List<com.alibaba.fastjson.JSONObject>>>(){});
    }
}
