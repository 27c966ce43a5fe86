/*
 * Receives the outcome of a place search: the places found, or a message saying why there are
 * none.
 */
package app.location.map;

import com.qianfanyun.base.entity.PoisEntity;

import java.util.List;

/**
 * The result of a place search (BaiduMapProvider.searchPoi, searchPoiNearby and the reverse
 * geocoding): the places found, or the reason none were.
 */
public interface PoiSearchListener {
    void getPoiDataSuccess(List<PoisEntity> pois);

    void getPoiDateError(String msg);
}
