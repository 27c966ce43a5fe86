package app.api2;

import com.belrivel.forum.entity.CloudDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CloudConCardEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * description: 云模块
 */
public interface CloudApi {
    /**
     * 获取云内容
     */
    @GET("search/cloud-content")
    Call<BaseEntity<CloudConCardEntity>> searchCloudContent(
            @Query("module") int module
    );

    /**
     * 获取热门游戏/历史游戏
     */
    @GET("third-part/thunder-game-index-link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameIndexLink(
            @Query("show_type") int type,
            @Query("history") int history
    );

}
