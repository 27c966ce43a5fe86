/*
 * Retrofit service whose single GET goes to the full URL given at call time.
 */
package map.location;

import com.qianfanyun.base.entity.PaiLocationPoiEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GeocodeApi {
    @GET
    Call<PaiLocationPoiEntity> reverseGeocode(@Url String url);
}
