package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Generic type holder for responses whose data field is not read.
 */
class EditSchoolFragment$4 extends TypeReference<NetInfo<Object>> {
    final  EditSchoolFragment this$0;

    public EditSchoolFragment$4(EditSchoolFragment this$0) {
        this.this$0 = this$0;
    }
}
