/*
 * Gives fastjson the full generic type NetInfo<Boolean> through a TypeReference subclass, so the
 * unbind response keeps its Boolean payload.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;
import com.selmero.reader.mvp.FragmentPresenter;

class BooleanNetInfoType extends TypeReference<NetInfo<Boolean>> {

    final FragmentPresenter<?> presenter;

    public BooleanNetInfoType(FragmentPresenter<?> verticalListPresenter) {
        this.presenter = verticalListPresenter;
    }

}
