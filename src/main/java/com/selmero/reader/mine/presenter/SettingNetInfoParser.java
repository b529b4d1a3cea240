/*
 * Parses a JSON response string with a type reference chosen by type: 0 for the WeChat bind
 * result, 1 for a single tenant, any other value for the tenant list. Each reference is built with
 * the stored presenter.
 */
package com.selmero.reader.mine.presenter;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.model.bean.NetInfo;

public final class SettingNetInfoParser implements Function {
    public final int type;
    public final SettingItemPresenter presenter;

    public SettingNetInfoParser(SettingItemPresenter presenter, int i) {
        this.type = i;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object obj) {
                String str = (String) obj;
                switch (this.type) {
            case 0:
                return JSONObject.parseObject(str, new WechatBindTypeReference(this.presenter));
            case 1:
                return JSONObject.parseObject(str, new TenantTypeReference(this.presenter));
            default:
                return JSONObject.parseObject(str, new TenantListTypeReference(this.presenter));
        }
    }
}
