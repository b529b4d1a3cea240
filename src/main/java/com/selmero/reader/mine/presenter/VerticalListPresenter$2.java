package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Type token so fastjson parses the unbind-tenant reply of the vertical list as NetInfo holding a
 * Boolean.
 */
class VerticalListPresenter$2 extends TypeReference<NetInfo<Boolean>> {

    final BaseRecordPresenter presenter;

    public VerticalListPresenter$2(BaseRecordPresenter presenter) {
        this.presenter = presenter;
    }
}
