/*
 * Wraps one career JSON object as a picker entry whose display text is its "name" field, or null
 * when that key is missing.
 */
package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.interfaces.IPickerViewData;

public final  class PickerItem implements IPickerViewData {

    public final JSONObject item;

    public PickerItem(JSONObject jsonObject) {
        item = jsonObject;
    }

    @Override
    public final String getPickerViewText() {
        return item.getString("name");
    }
}
