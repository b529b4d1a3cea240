package com.selmero.reader.mine.fragment;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Parses reply bodies for the profile editor and the address editor into a NetInfo; the mode
 * chosen at construction selects the owner and the parse target: 2 the address editor's save
 * reply (its data is not read), any other mode the profile editor's career list.
 */
public final class FetchListener implements Function<String, NetInfo<?>> {
    public final int mode;
    public final Object fragment;

    public FetchListener(Object fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final NetInfo<?> apply(String text) {
        switch (mode) {
            case 2: {
                // The Object token yields whatever JSON value the text holds. The cast requires
                // the reply to be a JSON object, which toJavaObject then maps onto a raw NetInfo.
                JSONObject reply = (JSONObject) JSONObject.parseObject(text, new AddAddressTypeReference((NewAddAddressFragment) fragment));
                return reply.toJavaObject(NetInfo.class);
            }
            default:
                // For every mode other than 2, fragment must be a NewEditUserFragment, or the cast
                // throws.
                return JSONObject.parseObject(text, new CareerPickerTypeReference((NewEditUserFragment) fragment));
        }
    }
}
