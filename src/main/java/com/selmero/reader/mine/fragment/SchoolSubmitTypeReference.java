/*
 * Records the generic type NetInfo<Object> for fastjson parsing of a submit response, and keeps
 * the edit fragment.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

class SchoolSubmitTypeReference extends TypeReference<NetInfo<Object>> {
    final  EditSchoolFragment fragment;

    public SchoolSubmitTypeReference(EditSchoolFragment fragment) {
        this.fragment = fragment;
    }
}
