/*
 * Captures NetInfo<Boolean> as a fastjson TypeReference so a boolean result can be parsed; the
 * presenter is only kept.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

class PointsBooleanTypeReference extends TypeReference<NetInfo<Boolean>> {

    final PointsPresenter presenter;

    public PointsBooleanTypeReference(PointsPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
