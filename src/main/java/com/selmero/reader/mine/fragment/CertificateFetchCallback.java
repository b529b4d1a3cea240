/*
 * Turns the certificate claim reply's text into a NetInfo by passing it to fastjson with a
 * CertificateNetInfoType made for the owning fragment, and returns the parse result as it comes.
 */
package com.selmero.reader.mine.fragment;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Parses the reply of the certificate claim into a NetInfo<Boolean>.
 */
public final class CertificateFetchCallback implements Function<String, NetInfo<?>> {

    public final int mode;
    public final CertificateFragment fragment;

    public CertificateFetchCallback(CertificateFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final NetInfo<?> apply(String text) {
        return JSONObject.parseObject(text, new CertificateNetInfoType(fragment));
    }
}
