/*
 * Captures NetInfo<MedalInfo> as a fastjson TypeReference for parsing JSON into that generic type;
 * the presenter field is only stored.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.mine.model.MedalInfo;
import com.selmero.reader.model.bean.NetInfo;

class MedalTypeReference extends TypeReference<NetInfo<MedalInfo>> {

    final MedalPresenter presenter;

    public MedalTypeReference(MedalPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
