package map.location;

import com.qianfanyun.base.entity.PaiLocationPoiEntity;

import u.d;
import u.z.f_2;
import u.z.y;

public interface GeocodeApi {
    /**
     * The full request URL is passed per call through the url parameter.
     */
    @f_2
    d<PaiLocationPoiEntity> reverseGeocode(@y String url);
}
