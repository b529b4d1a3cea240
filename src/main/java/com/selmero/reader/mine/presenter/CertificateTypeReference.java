/*
 * Captures NetInfo<CertificatePageInfo> as a fastjson TypeReference so JSON can be parsed into
 * that generic type; the presenter is stored but not read here.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.mine.model.CertificatePageInfo;
import com.selmero.reader.model.bean.NetInfo;

class CertificateTypeReference extends TypeReference<NetInfo<CertificatePageInfo>> {

    final CertificatePresenter presenter;

    public CertificateTypeReference(CertificatePresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
