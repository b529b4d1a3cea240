/*
 * A fastjson TypeReference for NetInfo<List<Tenant>>, so a reply can be parsed as a list of
 * tenants; it also keeps the presenter it was created with.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.model.bean.NetInfo;

import java.util.List;

class TenantListTypeReference extends TypeReference<NetInfo<List<Tenant>>> {

    final SettingItemPresenter presenter;

    public TenantListTypeReference(SettingItemPresenter presenter) {
        this.presenter = presenter;
    }
}
