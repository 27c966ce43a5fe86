package app.api2;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * description: 收藏
 */
public interface CollectionApi {

    /**
     * 获取收藏内容列表
     */
    @GET("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(
            @Query("last_side_id") int lastSideId,
            @Query("last_post_id") int lastPostId
    );

    /**
     * 取消收藏
     */
    @GET("user/delete-collection")
    Call<BaseEntity> deleteCollection(
            @Query("tid") int tid,
            @Query("source") int source
    );
}
