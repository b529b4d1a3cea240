// Host stand-in: a small JSON object builder; toString() gives the JSON text.
package com.selmero.reader.data.action;

import com.alibaba.fastjson.JSONObject;

public class JsonObject {

    private final JSONObject json = new JSONObject(true);

    public JsonObject put(String key, Object value) {
        json.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return json.toJSONString();
    }
}
