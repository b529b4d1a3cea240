/*
 * Fastjson type token for parsing a reply into NetInfo<Boolean>; the constructor argument is not
 * stored.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

class GroupBindTypeReference extends TypeReference<NetInfo<Boolean>> {
    public GroupBindTypeReference(TenantGroupPresenter tenantGroupPresenter) {
    }
}
