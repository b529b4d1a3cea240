/*
 * Fastjson type token that keeps the full generic type NetInfo<List<GroupInfo>> at runtime, so a
 * reply parses into GroupInfo elements; the constructor ignores its argument.
 */
package com.selmero.reader.mine.presenter;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.mine.model.GroupInfo;
import com.selmero.reader.model.bean.NetInfo;

import java.util.List;

class GroupListTypeReference extends TypeReference<NetInfo<List<GroupInfo>>> {
    public GroupListTypeReference(TenantGroupPresenter tenantGroupPresenter) {
    }
}
