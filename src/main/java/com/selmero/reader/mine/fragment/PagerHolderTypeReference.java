/*
 * Captures the generic type NetInfo<PointsDetailsInfo> as a fastjson TypeReference, keeping a
 * reference to the PagerHolder it was built for.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.mine.model.PointsDetailsInfo;
import com.selmero.reader.model.bean.NetInfo;

class PagerHolderTypeReference extends TypeReference<NetInfo<PointsDetailsInfo>> {
    private final PointsDetailsFragment.PagerHolder holder;

    public PagerHolderTypeReference(PointsDetailsFragment.PagerHolder holder) {
        super();
        this.holder = holder;
    }
}
