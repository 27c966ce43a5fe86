/*
 * Declares read-only GET calls for tribe pages, rankings, activities and the current tribe status.
 * Four of the six calls return ModuleDataEntity.DataEntity inside BaseEntity.
 */
package app.api2;

import com.belrivel.forum.entity.MyTribeStatusEntity;
import com.belrivel.forum.entity.ZhiBuResponseEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 部落相关接口
 */
public interface TribeApi {

    /**
     * side_id is sent as text in the query string.
     */
    @GET("tribe/view")
        //查看部落主页
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeView(@Query("side_id") String side_id);

    /**
     * Paginated by an integer page number.
     */
    @GET("tribe/activity-user-list")
        //查看部落主页活动相关用户列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivityUserList(@Query("activity_id") String activity_id, @Query("page") int page);

    /**
     * Offers both a page string and a cursor; Retrofit omits either one when it is null, so
     * callers can page by one or the other.
     */
    @GET("tribe/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeIndex(@Query("tribe_id") int tribe_id, @Query("subject_id") String subject_id, @Query("page") String page, @Query("cursor") String cursor);

    /**
     * page and perPage together select which slice of the ranking is requested.
     */
    @GET("tribe/rank")
        //查看部落排行
    Call<BaseEntity<ZhiBuResponseEntity>> getTribeRank(@Query("name") String name, @Query("page") int page, @Query("perPage") int perPage);

    /**
     * Takes no parameters.
     */
    @GET("tribe/my-tribe-status")
        //获取我的部落状态
    Call<BaseEntity<MyTribeStatusEntity>> getMyTribeStatus();

    /**
     * Every parameter here is a string, and any null one is left out of the query.
     */
    @GET("home/activities")
        //获取活动列表
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeActivities(@Query("tribe_id") String tribe_id, @Query("cate_id") String cate_id, @Query("me") String me, @Query("page") String page);


}
