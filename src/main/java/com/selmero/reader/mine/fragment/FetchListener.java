package com.selmero.reader.mine.fragment;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

/**
 * Parses reply bodies for the profile editor and the address editor; the mode chosen at
 * construction selects the owner and the parse target: 2 the address editor's save reply (data
 * not read), any other mode the profile editor's career list.
 */
public final class FetchListener implements Function {
    public final int i;
    public final Object fragment;

    public FetchListener(Object fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object obj) {
        String text = (String) obj;
        switch (i) {
            case 2:
                return JSONObject.parseObject(text, new NewAddAddressFragment$2((NewAddAddressFragment) fragment), new Feature[0]);
            default:
                return JSONObject.parseObject(text, new NewEditUserFragment$2((NewEditUserFragment) fragment), new Feature[0]);
        }
    }
}
