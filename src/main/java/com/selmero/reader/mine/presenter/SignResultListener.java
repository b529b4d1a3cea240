package com.selmero.reader.mine.presenter;

import androidx.arch.core.util.Function;

import com.alibaba.fastjson.JSONObject;

/**
 * Parses a JSON string with fastjson into one of the presenter's type references. The input must
 * be a String or the cast throws.
 */
public final class SignResultListener implements Function {
    public final PointsPresenter presenter;
    public final int mode;

    public SignResultListener(PointsPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object input) {
        // 将 input 解析为 NetInfo
        switch (mode) {
            // Mode 0 parses the task info. Any other mode parses the sign-in result.
            case 0:
                return JSONObject.parseObject((String) input, new PointsInfoTypeReference(presenter));
            default:
                return JSONObject.parseObject((String) input, new PointsBooleanTypeReference(presenter));
        }
    }
}
