package app.api2;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * user 模块 API
 */
public interface UserApi2 {

    /**
     * 用户简介页
     *
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("user/profile")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserProfile(@Field("uid") int userId);


    /**
     * 获取用户列表
     */
    @GET("user/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserList(@Query("uid") int userId, @Query("last_year") String last_year, @Query("last_side_id") long last_side_id, @Query("last_post_id") long last_post_id);


    /**
     * 获取用户发布的分类信息
     *
     * @param cursor 游标
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("fenlei/user-infoes")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserInfoes(@Field("cursor") String cursor, @Field("user_id") int userId);
}
