package app.api2;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * description: 发现
 */
public interface DiscoverApi {
    /*
     * 记录日志
     * */
    @GET("log/discover")
    Call<BaseEntity> logDiscover(
            @Query("id") int id,
            @Query("action") int action
    );

    /*
     * 获取发现页面
     * */
    @GET("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSiteDiscover();
}
