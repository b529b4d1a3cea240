/*
 * Declares the generic type NetInfo<Boolean> for fastjson parsing, and stores a certificate
 * fragment reference at construction.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

class CertificateNetInfoType extends TypeReference<NetInfo<Boolean>> {
    final CertificateFragment fragment;
    public CertificateNetInfoType(CertificateFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
