/*
 * Receives one location request's result, either a LocationResultEntity or an error message.
 */
package app.location.map;

import com.qianfanyun.base.entity.LocationResultEntity;

/**
 * Receives the result of one location request.
 */
public interface LocationListener {

    void locationSuccess(LocationResultEntity entity);

    void locationError(String errorMsg);
}
