/*
 * Declares one Retrofit endpoint that posts a list of StatisticsEntity records as the request
 * body, serialized by the configured converter.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.StatisticsEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticsApi {


    /**
     * 埋点上报
     */
    @POST("log/card-item")
    Call<BaseEntity<Void>> uploadCardLog(@Body List<StatisticsEntity> statistics);
}
