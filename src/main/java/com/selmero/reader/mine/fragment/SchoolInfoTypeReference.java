/*
 * Records the generic type NetInfo<JSONObject> for fastjson parsing of a school-info response, and
 * keeps the edit fragment for later use.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

class SchoolInfoTypeReference extends TypeReference<NetInfo<JSONObject>> {
    final  EditSchoolFragment fragment;

    public SchoolInfoTypeReference(EditSchoolFragment fragment) {
        this.fragment = fragment;
    }
}
