/*
 * Pairs an int score with a paged result whose items stay raw JSON objects for callers to read.
 */
package com.selmero.reader.mine.model;

import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.model.bean.NetPagerInfo;

public class PointsDetailsInfo {
    private int score;
    private NetPagerInfo<JSONObject> result;

    public NetPagerInfo<JSONObject> getResult() {
        return result;
    }

    public int getScore() {
        return score;
    }

    public void setResult(NetPagerInfo<JSONObject> result) {
        this.result = result;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
