package com.selmero.reader.mine.fragment;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.rely.PluginRely;
import com.selmero.reader.model.bean.NetInfo;

/**
 * Fills the school form from the server: most fields go into their edit fields, and the enrollment
 * date becomes the row's text.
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
        // A missing JSON key leaves its field empty. getData() returning null would throw here.
        fragment.schoolNameItem.setEditTxt(jsonObject.getString("name"));
        fragment.schoolChildNameItem.setEditTxt(jsonObject.getString("college"));
        fragment.schoolMajorItem.setEditTxt(jsonObject.getString("major"));
        fragment.schoolAgeItem.setEditTxt(jsonObject.getString("grade"));
        fragment.schoolClassItem.setEditTxt(jsonObject.getString("classes"));
        fragment.schoolIdItem.setEditTxt(jsonObject.getString("no"));
        // Unlike the other fields, enrollment is not an edit field; it is set as the row's text.
        fragment.schoolInTimeItem.setRightText(jsonObject.getString("enrollment"));
    }
}
