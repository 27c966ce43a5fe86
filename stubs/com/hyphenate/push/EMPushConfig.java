// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat is served, but it loads Android-only
// native libraries and needs its vendor's cloud): the vendor push channels the app enables, with their keys.
package com.hyphenate.push;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public final class EMPushConfig {

    private final Map<EMPushType, String[]> enabled;

    private EMPushConfig(Map<EMPushType, String[]> enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled(EMPushType type) {
        return enabled.containsKey(type);
    }

    public static final class Builder {

        private final Map<EMPushType, String[]> enabled = new EnumMap<>(EMPushType.class);

        public Builder(Context context) {
        }

        public Builder enableHWPush() {
            enabled.put(EMPushType.HMSPUSH, new String[0]);
            return this;
        }

        public Builder enableVivoPush() {
            enabled.put(EMPushType.VIVOPUSH, new String[0]);
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            enabled.put(EMPushType.MEIZUPUSH, new String[]{appId, appKey});
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            enabled.put(EMPushType.MIPUSH, new String[]{appId, appKey});
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(new EnumMap<>(enabled));
        }
    }
}
