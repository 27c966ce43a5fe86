/*
 * Shared request codes and intent extra keys for the location screens, plus the weights used by
 * filterLocation's speed estimate.
 */
package map.location;

public class MapConstants {
    public static final int REQUEST_PICK_LOCATION = 3010;
    public static final int REQUEST_SEARCH_POI = 3011;
    public static final int REQUEST_MY_LOCATION = 3012;
    public static final int REQUEST_CHOOSE_CITY = 3013;

    public static final String EXTRA_CLOSE_CHOOSE_ADDRESS = "close_choose_address";
    public static final String EXTRA_CLOSE_SEARCH = "close_search";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_ADDRESS = "address";

    public static final String EXTRA_MY_LOCATION = "my_location";

    public static final String EXTRA_ISCALCULATE = "iscalculate";

    /**
     * Index i weights the i-th oldest of at most five history entries, from 0.1 for the oldest to
     * 0.8 for the newest.
     */
    public static final float[] WEIGHTS = { 0.1F, 0.2F, 0.4F, 0.6F, 0.8F };
}
