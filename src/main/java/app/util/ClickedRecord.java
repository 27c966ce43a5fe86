/*
 * Reports whether an ad id, turned into a string, is in the cached clickedList set; a missing set
 * counts as not clicked.
 */
package app.util;

import app.util2.cache.CacheManager;

import java.util.HashSet;

public class ClickedRecord {

    public static boolean isClicked(int adId) {

        String key = "" + adId;
        HashSet<String> clickedList = CacheManager.getInstance().getStringSet("clickedList", null);
        if (clickedList != null && clickedList.contains(key)) {
            return true;
        }

        return false;

    }


}
