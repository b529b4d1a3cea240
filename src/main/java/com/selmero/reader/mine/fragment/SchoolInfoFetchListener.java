package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Fills the school form from the server: most fields become hints, and the enrollment date becomes
 * real text.
 */
public final class SchoolInfoFetchListener extends Fetcher.OnFetchFinishListener<NetInfo<JSONObject>> {

    public final EditSchoolFragment fragment;

    public SchoolInfoFetchListener(EditSchoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void showError(int errorCode, String msg) {
        PluginRely.showToast(msg);
    }

    @Override
    public final void showView(NetInfo<JSONObject> info, boolean cache) {
        JSONObject jsonObject = info.getData();
        EditSchoolFragment fragment = this.fragment;
        // A missing JSON key gives a null hint. getData() returning null would throw here.
        fragment.schoolNameItem.setRightHintText(jsonObject.getString("name"));
        fragment.schoolChildNameItem.setRightHintText(jsonObject.getString("college"));
        fragment.schoolMajorItem.setRightHintText(jsonObject.getString("major"));
        fragment.schoolAgeItem.setRightHintText(jsonObject.getString("grade"));
        fragment.schoolClassItem.setRightHintText(jsonObject.getString("classes"));
        fragment.schoolIdItem.setRightHintText(jsonObject.getString("no"));
        // Unlike the other fields, enrollment is set as the value, not a hint.
        fragment.schoolInTimeItem.setRightText(jsonObject.getString("enrollment"));
    }
}
