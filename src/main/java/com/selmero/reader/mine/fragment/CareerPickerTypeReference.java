/*
 * Keeps the full generic type NetInfo<List<JSONObject>> for fastjson parsing, and holds a
 * reference to the NewEditUserFragment that created it.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

import java.util.List;

class CareerPickerTypeReference extends TypeReference<NetInfo<List<JSONObject>>> {
        final NewEditUserFragment fragment;

        public CareerPickerTypeReference(NewEditUserFragment fragment) {
            this.fragment = fragment;
        }
    }
