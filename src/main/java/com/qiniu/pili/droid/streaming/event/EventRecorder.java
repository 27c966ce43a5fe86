/*
 * Accumulates streaming events into one JSON report for upload. The constructor derives the user
 * key and calls reset, which builds a fresh report holding cached base and user_base blocks;
 * addEvent then appends each EventItem as a flat JSON object to a lazily created items array.
 * buildReport adds session_id and items to that same report and returns it, or null when nothing
 * was recorded, and a later reset starts a new batch. buildReport, reset, initUserBase and
 * addEvent are synchronized on the recorder.
 */
package com.qiniu.pili.droid.streaming.event;

import android.content.Context;

import com.qiniu.pili.droid.streaming.common.DeviceInfo;
import com.qiniu.pili.droid.streaming.common.Logger;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件
 */
public class EventRecorder {
    private Context context;

    private String qosVersion;

    //数据KEY（包名_用户ID），同时作为 user_uid
    private String key;

    //当前sessionID
    private String sessionId;

    private JSONObject baseInfo;

    private JSONObject userBase;

    private JSONObject report;

    private JSONArray items;

    public EventRecorder(Context context, String userId, String qosVersion) {
        this.context = context.getApplicationContext();
        // An empty userId falls back to the device id, so package com.a with user 42 gives the key
        // com.a_42.
        this.key = this.context.getPackageName() + "_" + ("".equals(userId) ? DeviceInfo.getDeviceId(this.context) : userId);
        this.qosVersion = qosVersion;
        reset();
    }

    private void initBaseInfo() {
        baseInfo = new JSONObject();
        putJson(baseInfo, "qos_version", qosVersion);
        putJson(baseInfo, "device_id", DeviceInfo.getDeviceId(context));
        putJson(baseInfo, "bundle_id", context.getPackageName());
        putJson(baseInfo, "app_version", DeviceInfo.getAppVersion(context));
        putJson(baseInfo, "app_name", DeviceInfo.getAppName(context));
        putJson(baseInfo, "sdk_version", "3.1.0");
        putJson(baseInfo, "device_model", DeviceInfo.getDeviceModel());
        putJson(baseInfo, "os_platform", "Android");
        putJson(baseInfo, "os_version", DeviceInfo.getOsVersion());
    }

    public synchronized JSONObject buildReport() {
        if (items == null || items.length() == 0) {
            return null;
        }
        // The live report object is returned, and its items are the same array that addEvent keeps
        // appending to until reset replaces it.
        putJson(report, "session_id", sessionId);
        putJson(report, "items", items);
        return report;
    }

    public int getItemCount() {
        return items != null ? items.length() : 0;
    }

    public String getKey() { return key; }

    public synchronized void initUserBase() {
        userBase = new JSONObject();
        putJson(userBase, "user_uid", key);
    }

    public synchronized void reset() {
        Logger.DEFAULT.v("EventRecorder", "reset data");
        report = new JSONObject();
        // baseInfo and userBase are built once and reused by every later reset; only report and
        // items are replaced.
        if(baseInfo == null) {
            initBaseInfo();
        }
        putJson(report, "base", baseInfo);
        if(userBase == null) {
            initUserBase();
        }
        putJson(report, "user_base", userBase);
        items = null;
    }

    public synchronized boolean addEvent(EventItem eventItem) {
        if (eventItem == null) {
            Logger.DEFAULT.e("EventRecorder", "event item is null!");
            return false;
        }

        JSONObject eventObj = new JSONObject();
        // The timestamp goes in first, so a params entry named timestamp overwrites it.
        putJson(eventObj,"timestamp", eventItem.timestamp);

        Map<String, Object> params = eventItem.params;
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : eventItem.params.entrySet()) {
                putJson(eventObj, entry.getKey(), entry.getValue());
            }
        }

        if (items == null) {
            items = new JSONArray();
        }
        items.put(eventObj);
        Logger.DEFAULT.v("EventRecorder", "new item: " + eventObj.toString());
        return true;
    }

    /**
     * A failed put is logged and that key is left out rather than aborting the caller.
     */
    private void putJson(JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            Logger.DEFAULT.e("EventRecorder", "jsonPut error: " + e.getMessage());
        }
    }
}
