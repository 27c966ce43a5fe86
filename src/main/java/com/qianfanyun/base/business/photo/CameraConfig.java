/*
 * Holds only enums and static helpers, so nothing here keeps state between calls. SPEED is the one
 * enum that carries data, a factor read through getValue.
 */
package com.qianfanyun.base.business.photo;

/**
 * The camera screen's modes and states, and the display names of its filters.
 */
public class CameraConfig {

    /** Which part of the app opened the camera; each part has its own video limits. */
    public enum CAMERA_USE_MODE {
        PAI, FORUM, FRIEND, PHOTO, CLASSIFY
    }

    public enum CAPTURE_MODE {
        PHOTO, VIDEO
    }

    /**
     * DISABLE is a third state apart from OFF, so code that switches between ON and OFF has a
     * value left over to handle.
     */
    public enum FLASH_STATE {
        ON, OFF, DISABLE
    }

    public enum RecordState {
        STATE_BEFORE_RECORD, STATE_CLOCK, STATE_RECORDING, STATE_RECORD_STOP
    }

    /** Recording speed: the factor by which recorded time is stretched into video time. */
    public enum SPEED {
        /**
         * The factors double at each step from 0.25 up to 4.0, with 1.0 as the standard speed.
         */
        SPEED_VERY_SLOW(0.25), SPEED_SLOW(0.5), SPEED_STANDARD(1.0), SPEED_FAST(2.0), SPEED_VERY_FAST(4.0);

        private final double value;

        SPEED(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }

    /**
     * A filter's name as shown to the user: its file name ("3_warm.png") without the order prefix and
     * the extension ("warm").
     */
    public static String getFilterDisplayName(String filterName) {
        if (filterName == null) {
            return "";
        }
        String name = filterName;
        // lastIndexOf cuts only the final extension, so "a.b.png" keeps "a.b". A name whose only
        // dot comes first, such as ".png", is left whole because dot must be above 0.
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        int underscore = name.indexOf('_');
        // The prefix is dropped only when it is all digits, so "warm_1" stays as it is. "_warm"
        // also keeps its underscore, because underscore must be above 0.
        if (underscore > 0 && name.substring(0, underscore).matches("\\d+")) {
            name = name.substring(underscore + 1);
        }
        return name;
    }

    public static String getFilterDescription(String filterName) {
        return getFilterDisplayName(filterName);
    }
}
