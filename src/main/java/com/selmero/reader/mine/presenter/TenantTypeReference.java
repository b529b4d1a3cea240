/*
 * A fastjson TypeReference for NetInfo<Tenant>, so a reply can be parsed as a single tenant; it
 * also keeps the given presenter.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.model.bean.NetInfo;

class TenantTypeReference extends TypeReference<NetInfo<Tenant>> {

    final SettingItemPresenter presenter;

    public TenantTypeReference(SettingItemPresenter presenter) {
        this.presenter = presenter;
    }
}
