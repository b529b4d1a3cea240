package com.selmero.reader.mine.fragment;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Parses the replies of the address screen's requests into a NetInfo: mode 0 the address list,
 * mode 1 setting the default address, any other mode deleting an address.
 */
public final class AddressResponseParser implements Function<String, NetInfo<?>> {

    public final int mode;
    public final MineAddressFragment fragment;

    public AddressResponseParser(MineAddressFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final NetInfo<?> apply(String text) {
        // Mode picks only the target type. Any mode other than 0 or 1, including a mistyped one,
        // is parsed as a delete reply.
        switch (mode) {
            case 0:
                return JSONObject.parseObject(text, new AddressListTypeReference(fragment));
            case 1:
                return JSONObject.parseObject(text, new SetDefaultAddressTypeReference(fragment));
            default:
                return JSONObject.parseObject(text, new DeleteAddressTypeReference(fragment));
        }
    }
}
