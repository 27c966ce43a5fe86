/*
 * Retrofit endpoints for the home page's top channel area: fetchChannel loads a channel by cid,
 * and fetchTabData loads one page of a tab. Both send city and area_code as query parameters and
 * return ChannelModuleEntity.
 */
package app.api2;

import com.belrivel.forum.entity.ChannelModuleEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelApi {
    //首页顶部频道
    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> fetchChannel(
            @Query("cid") String channelId,
            @Query("city") String city,
            @Query("area_code") String areaCode
    );

    //首页顶部频道tab切换
    @GET("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> fetchTabData(
            @Query("tab_id") int tabId,
            @Query("channel_id") int channelId,
            @Query("page") int page,
            @Query("cursor") int cursor,
            @Query("city") String city,
            @Query("area_code") String areaCode
    );
}
