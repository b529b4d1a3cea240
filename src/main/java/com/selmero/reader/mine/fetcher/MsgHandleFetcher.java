/*
 * Marks notices or messages as read, or deletes them, and parses a Boolean result. The ids go out
 * as a JSON array to one of four endpoints, chosen by the group id and the action. Both static
 * methods share two static maps for headers and parameters. Each map is created on first use and
 * its entries are overwritten on every call.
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
import java.util.List;
import java.util.Map;

public class MsgHandleFetcher extends Fetcher<NetInfo<Boolean>> {
    /**
     * Created by whichever method runs first and kept for later calls; only Content-Type is ever
     * put into it here.
     */
    private static  Map<String,String> headParams;
    /**
     * Holds a single "params" entry with the serialized ids, which each call replaces.
     */
    private static  Map<String,String> params;

    public MsgHandleFetcher(Build<NetInfo<Boolean>> build) {
        super(build);
    }

    /**
     * 删除
     */
    public static void deleteMsg(int groupId, List<Long> ids, OnFetchFinishListener<NetInfo<Boolean>> listener) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(UrlManager.getBasePath());
        // Group id 0 selects the notice endpoint; any other value, such as 1 or -1, selects the
        // message endpoint.
        if (groupId == 0){
            //删除公告
            urlBuilder.append("/api/front/notice/delete");

        }else {
            //删除消息
            urlBuilder.append("/api/front/msg/delete");
        }
        if (headParams == null){
            headParams = new HashMap<>();
        }
        headParams.put("Content-Type","application/json");

        if (params == null){
            params = new HashMap<>();
        }

        // Ids [3, 7] become the text [3,7] stored under the key params.
        params.put("params", JSON.toJSONString(ids));

        // Uses the NET_ONLY cache mode and sends the request through fetch_Delete.
        new Build<NetInfo<Boolean>>().setCacheType(CacheMode.NET_ONLY).setParams(params).setHeadParams(headParams)
                .setOnFetchListener(listener).setPostParamsType(0).build(MsgHandleFetcher.class).fetch_Delete(urlBuilder.toString());

    }

    /*
    * 设置已读
    * */
    public static void readMsg(int groupId, List<Long> ids, OnFetchFinishListener<NetInfo<Boolean>> listener) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(UrlManager.getBasePath());
        // Same rule as deleteMsg: 0 means notices, anything else means messages.
        if (groupId == 0){
           //公告
            urlBuilder.append("/api/front/notice/read");

        }else {
           //消息
            urlBuilder.append("/api/front/msg/read");
        }

        if (headParams == null){
            headParams = new HashMap<>();
        }
        headParams.put("Content-Type","application/json");
        if (params == null){
            params = new HashMap<>();
        }

        params.put("params", JSON.toJSONString(ids));
        // Same setup as deleteMsg, but the request goes out through fetch_Post.
        new Build<NetInfo<Boolean>>().setCacheType(CacheMode.NET_ONLY).setParams(params)
                .setOnFetchListener(listener).setHeadParams(headParams).setPostParamsType(0).build(MsgHandleFetcher.class).fetch_Post(urlBuilder.toString());

    }

    @Override
    public NetInfo<Boolean> parse(String s) {

        return JSONObject.parseObject(s,new TypeReference<NetInfo<Boolean>>(){});
    }
}
