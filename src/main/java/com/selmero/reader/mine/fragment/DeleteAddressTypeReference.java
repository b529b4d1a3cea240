/*
 * Type token for fastjson: this subclass fixes NetInfo<Object>, for responses whose data payload
 * is not read as a typed value.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

class DeleteAddressTypeReference extends TypeReference<NetInfo<Object>> {

    /**
     * Reference to the fragment that created this token.
     */
    final MineAddressFragment fragment;

    public DeleteAddressTypeReference(MineAddressFragment fragment) {

        this.fragment = fragment;
    }
}
