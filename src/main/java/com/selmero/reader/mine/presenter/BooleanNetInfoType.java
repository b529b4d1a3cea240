package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

/**
 * A concrete subclass, so fastjson can read the full NetInfo<Boolean> generic type.
 */
class BooleanNetInfoType extends TypeReference<NetInfo<Boolean>> {

    final VerticalListPresenter presenter;

    public BooleanNetInfoType(VerticalListPresenter verticalListPresenter) {
        this.presenter = verticalListPresenter;
    }

}
