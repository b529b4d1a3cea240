/*
 * Fetches paged lists tied to the user's reading, such as reading, finished, review, comment,
 * record or note lists. It posts to an endpoint picked from a fixed table by a string type key.
 * Each reply is parsed into paged UserReaderInfo items.
 */
package com.selmero.reader.mine.fetcher;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.mine.model.UserReaderInfo;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.model.bean.NetPagerInfo;

import java.util.HashMap;
import java.util.Map;

public class UserReaderFetcher extends Fetcher<NetInfo<NetPagerInfo<UserReaderInfo>>> {
    /**
     * Keys are strings, so callers must pass "1", not the int 1; the six keys are 1 to 4, 100 and
     * 101.
     */
    private static Map<String,String> urls = new HashMap<>();
    static {
        urls.put("1","/api/front/books/reading");
        urls.put("2","/api/front/books/reading/finish");
        urls.put("3","/api/front/user/review/books");
        urls.put("4","/api/front/user/chapter/comments");
        urls.put("100","/api/front/books/record/list");
        urls.put("101","/api/front/books/note/list");
    }

    public UserReaderFetcher(Build<NetInfo<NetPagerInfo<UserReaderInfo>>> build) {
        super(build);
    }

    public void fetch0(String type){
        // A key missing from the table yields null, and string concatenation appends it as the
        // text null; type "5" therefore posts to the base path followed by null.
        String url = UrlManager.getBasePath() + urls.get(type);
        fetch_Post(url);
    }

    @Override
    public NetInfo<NetPagerInfo<UserReaderInfo>> parse(String s) {
        return JSONObject.parseObject(s,new TypeReference<NetInfo<NetPagerInfo<UserReaderInfo>>>(){});
    }
}
