/*
 * Snapshots one StreamingEvent when constructed: the wall-clock millisecond timestamp plus a
 * mutable params map seeded with its code, name and category under event_id, event_name and
 * event_type.
 */
package com.qiniu.pili.droid.streaming.event;

import java.util.HashMap;
import java.util.Map;

public class EventItem {
    public long timestamp;
    public Map<String, Object> params;

    public EventItem (StreamingEvent streamingEvent) {
        timestamp = System.currentTimeMillis();
        params = new HashMap<>();
        params.put("event_id", streamingEvent.getCode());
        params.put("event_name", streamingEvent.getName());
        params.put("event_type", streamingEvent.getCategory());
    }
}
