package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Keeps the generic type NetInfo<JSONObject> so fastjson can parse the response body.
 */
class EditSchoolFragment$2 extends TypeReference<NetInfo<JSONObject>> {
    final  EditSchoolFragment this$0;

    public EditSchoolFragment$2(EditSchoolFragment this$0) {
        this.this$0 = this$0;
    }
}
