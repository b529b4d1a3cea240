package com.selmero.reader.mine.fragment;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Parses a page of the points log into a NetInfo<PointsDetailsInfo> for one tab's PagerHolder.
 */
public final class ParseCallback implements Function<String, NetInfo<?>> {
    public final int mode;
    public final PointsDetailsFragment.PagerHolder holder;

    public ParseCallback(PointsDetailsFragment.PagerHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final NetInfo<?> apply(String text) {
        // Mode is not consulted. The token carries the tab's holder and is built anew for every
        // page reply.
        return JSONObject.parseObject(text, new PagerHolderTypeReference(holder));
    }
}
