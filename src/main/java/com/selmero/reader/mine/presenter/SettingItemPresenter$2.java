package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Type token so fastjson parses the reply as NetInfo holding a JSONObject.
 */
class SettingItemPresenter$2 extends TypeReference<NetInfo<JSONObject>> {

    final SettingItemPresenter presenter;

    public SettingItemPresenter$2(SettingItemPresenter presenter) {
        this.presenter = presenter;
    }
}
