/*
 * Captures NetInfo<PointsInfo> as a fastjson TypeReference for parsing JSON into that generic
 * type; the held presenter is not read here.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.mine.model.PointsInfo;
import com.selmero.reader.model.bean.NetInfo;

class PointsInfoTypeReference extends TypeReference<NetInfo<PointsInfo>> {

    final PointsPresenter presenter;

    public PointsInfoTypeReference(PointsPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
