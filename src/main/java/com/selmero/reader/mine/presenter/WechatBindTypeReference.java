/*
 * A fastjson TypeReference for NetInfo<JSONObject>, so a WeChat bind reply stays a raw JSON
 * object; it also keeps the given presenter.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

class WechatBindTypeReference extends TypeReference<NetInfo<JSONObject>> {

    final SettingItemPresenter presenter;

    public WechatBindTypeReference(SettingItemPresenter presenter) {
        this.presenter = presenter;
    }
}
