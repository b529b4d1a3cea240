/*
 * Subclasses fastjson's TypeReference so that the full generic type NetInfo<List<JSONObject>> is
 * kept for parsing, and holds the fragment passed in.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

import java.util.List;

class CareerListTypeReference extends TypeReference<NetInfo<List<JSONObject>>> {

    final FeedbackBookFragment fragment;

    public CareerListTypeReference(FeedbackBookFragment feedbackBookFragment) {
        super();
        this.fragment = feedbackBookFragment;
    }
}
