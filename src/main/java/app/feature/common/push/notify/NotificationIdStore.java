/*
 * Holds one static list of notification ids for the life of the process.
 */
package app.feature.common.push.notify;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the notifications the app has posted, so that StartActivity can cancel them all when the
 * app is opened.
 */
public class NotificationIdStore {

    private static final List<Integer> IDS = new ArrayList<>();

    private NotificationIdStore() {
    }

    public static List<Integer> getIds() {
        // Returns the list itself, not a copy, so every caller adds to and reads the same ids.
        return IDS;
    }
}
