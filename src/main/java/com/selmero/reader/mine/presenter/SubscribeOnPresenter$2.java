package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Type token so fastjson parses the reply as NetInfo holding a Boolean.
 */
class SubscribeOnPresenter$2 extends TypeReference<NetInfo<Boolean>> {

    final SubscribeOnPresenter presenter;

    public SubscribeOnPresenter$2(SubscribeOnPresenter presenter) {
        this.presenter = presenter;
    }
}
