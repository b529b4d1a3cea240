/*
 * Converts a raw response string into a NetInfo with fastjson, choosing between two type
 * references by the mode fixed at construction. Each reference is built with the fragment.
 */
package com.selmero.reader.mine.fragment;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.model.bean.NetInfo;

public final class SchoolInfoParser implements Function<String, NetInfo<?>> {

    public final int mode;
    public final EditSchoolFragment fragment;

    public SchoolInfoParser(EditSchoolFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final NetInfo<?> apply(String text) {
        // Mode 0 parses as NetInfo<JSONObject>; any other value, not only 1, falls through to
        // NetInfo<Object>.
        switch (mode) {
            case 0: {
                // The type reference supplies the generic type, so fastjson can build the nested
                // data rather than a plain map.
                return JSONObject.parseObject(text, new SchoolInfoTypeReference(fragment));
            }
            default: {
                // Malformed JSON makes fastjson's parseObject throw, and nothing here catches it.
                return JSONObject.parseObject(text, new SchoolSubmitTypeReference(fragment));
            }
        }
    }
}
