// Stand-in for the Baidu Map SDK (not served; a place search service is not rebuilt): a place search. With no place data here, a search in a city finds one place computed
// from its input: the keyword, at "city keyword", on this machine's test location (see
// com.baidu.location.LocationClient). An empty keyword, a page past the first or an unreadable
// location finds nothing. The result comes on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public final class PoiSearch {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        BDLocation here = LocationClient.testLocation();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (!keyword.isEmpty() && option.pageNum == 0 && option.pageCapacity > 0
                && here.getLocType() != BDLocation.TypeCriteriaException) {
            String city = TextUtils.isEmpty(option.city) ? "" : option.city;
            found.add(new PoiInfo(keyword, city + keyword, new LatLng(here.getLatitude(), here.getLongitude())));
        }
        final PoiResult result = new PoiResult(found);
        main.post(() -> {
            OnGetPoiSearchResultListener l = listener;
            if (l != null) {
                l.onGetPoiResult(result);
            }
        });
        // This always returns true, while the SDK returns whether the search request could be
        // sent.
        return true;
    }
}
