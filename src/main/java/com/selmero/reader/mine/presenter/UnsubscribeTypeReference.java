/*
 * A fastjson TypeReference for NetInfo<Boolean>, used to parse a yes-or-no reply; it keeps the
 * SubscribeListPresenter it receives.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

class UnsubscribeTypeReference extends TypeReference<NetInfo<Boolean>> {

    final SubscribeListPresenter presenter;

    public UnsubscribeTypeReference(SubscribeListPresenter presenter) {
        this.presenter = presenter;
    }
}
