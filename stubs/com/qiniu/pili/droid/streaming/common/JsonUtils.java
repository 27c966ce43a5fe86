// Stand-in for the Qiniu PLDroid MediaStreaming SDK (not served; a camera and a stream publisher are not rebuilt): puts a value into a JSON object; a value JSON can't hold is left out.
package com.qiniu.pili.droid.streaming.common;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    public static boolean put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
            return true;
        } catch (JSONException e) {
            Logger.DEFAULT.e("JsonUtils", "put " + key + ": " + e.getMessage());
            return false;
        }
    }
}
