package app.api2;

import com.belrivel.forum.entity.forum.RankInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.reward.RewardInfoEntity;
import com.qianfanyun.base.entity.reward.RewardResultEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 悬赏
 */

public interface RewardApi {

    /********************************************悬赏排行榜********************************************/

    /**
     * 悬赏排行榜
     *
     * @param type 排行榜类型
     * @param id   对应的id
     * @param page 页数
     */
    @GET("reward/reward-list")
    Call<BaseEntity<RankInfoEntity>> getRewardRankList(@Query("type") int type, @Query("id") String id, @Query("page") int page);


    /********************************************个人悬赏信息********************************************/

    /**
     * 个人悬赏信息
     *
     * @param uId 用户id
     */
    @GET("reward/user-info")
    Call<BaseEntity<RewardInfoEntity>> getRewardUserInfo(@Query("uid") int uId);

    /********************************************悬赏********************************************/

    /**
     * 悬赏
     *
     * @param type         悬赏类型
     * @param targetid     被打赏主题ID
     * @param targettype   被打赏类型
     * @param targetlink   被打赏主题链接
     * @param targetsource 被打赏主题内容来源ID
     * @param touid        被打赏用户UID
     * @param gold         打赏金额
     * @param desc         打赏描述
     */
    @FormUrlEncoded
    @POST("reward/reward")
    Call<BaseEntity<RewardResultEntity>> sendReward(@Field("rewardtype") int type, @Field("targetid") int targetid, @Field("targettype") int targettype, @Field("targetlink") String targetlink,
                                                    @Field("targetsource") int targetsource, @Field("touid") int touid, @Field("gold") float gold, @Field("desc") String desc);

}
