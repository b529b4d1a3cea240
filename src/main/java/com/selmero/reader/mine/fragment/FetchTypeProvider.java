package com.selmero.reader.mine.fragment;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Parses the career list reply of the book feedback form into a NetInfo<List<JSONObject>>.
 */
public final class FetchTypeProvider implements Function<String, NetInfo<?>> {

    public final int mode;
    public final FeedbackBookFragment fragment;

    public FetchTypeProvider(FeedbackBookFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final NetInfo<?> apply(String text) {
        // Mode is not consulted. The type token is bound to the feedback fragment and built anew
        // for every reply.
        return JSONObject.parseObject(text, new CareerListTypeReference(fragment));
    }
}
