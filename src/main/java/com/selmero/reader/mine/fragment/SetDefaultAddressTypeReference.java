/*
 * Type token for fastjson: this subclass fixes NetInfo<Object>, so a response envelope parses
 * without a typed data field.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

class SetDefaultAddressTypeReference extends TypeReference<NetInfo<Object>> {

    /**
     * Reference to the fragment that created this token.
     */
    final MineAddressFragment fragment;

    public SetDefaultAddressTypeReference(MineAddressFragment fragment) {

        this.fragment = fragment;
    }
}
