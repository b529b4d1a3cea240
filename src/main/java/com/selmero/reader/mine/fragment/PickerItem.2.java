package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * Picker entry backed by a server JSONObject; the wheel shows its "name" field.
 */
public final class PickerItem implements IPickerViewData {
    public final JSONObject data;

    public PickerItem(JSONObject data) {
        this.data = data;
    }

    @Override
    public String getPickerViewText() {
        return data.getString("name");
    }
}
