package com.selmero.reader.mine.fragment;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Parses a JSON response body into a NetInfo; the mode chosen at construction selects which inner
 * type of the fragment is the parse target.
 */
public final class SchoolInfoParser implements Function<String, NetInfo<?>> {

    public final int i;
    public final EditSchoolFragment fragment;

    public SchoolInfoParser(EditSchoolFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }

    @Override
    public final NetInfo<?> apply(String text) {
        // Mode 0 parses as SchoolView; any other value, not only 1, falls through to SchoolEdit.
        switch (i) {
            case 0: {
                EditSchoolFragment fragment = this.fragment;
                // The target type is an inner class, so it needs an instance of the enclosing
                // fragment to be created.
                return (NetInfo<?>) JSONObject.parseObject(text, fragment.new SchoolView(), new Feature[0]);
            }
            default: {
                EditSchoolFragment fragment = this.fragment;
                return (NetInfo<?>) JSONObject.parseObject(text, fragment.new SchoolEdit(), new Feature[0]);
            }
        }
    }
}
