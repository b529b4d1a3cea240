/*
 * Type token for fastjson: this subclass fixes the generic type NetInfo<List<JSONObject>>, so an
 * address-list response parses into JSON objects.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

import java.util.List;

class AddressListTypeReference extends TypeReference<NetInfo<List<JSONObject>>> {

    /**
     * Reference to the fragment that created this token.
     */
    final MineAddressFragment fragment;

    public AddressListTypeReference(MineAddressFragment fragment) {

        this.fragment = fragment;
    }
}
