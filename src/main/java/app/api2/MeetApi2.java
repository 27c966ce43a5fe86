/*
 * Retrofit endpoints for meeting other users: the square view and its refresh, recommended users,
 * greetings and their preset texts, choosing a user, recommendation ads, and a match notice.
 * choiceFriend is the only method that posts a form body. sayHi is a POST, yet it carries uid and
 * notifytext_id in the query string and leaves the body empty.
 */
package app.api2;

import com.belrivel.forum.entity.NoticeEntity;
import com.belrivel.forum.entity.pai.PaiFriendChooseEntity;
import com.belrivel.forum.entity.pai.PaiFriendMeetEntity;
import com.belrivel.forum.entity.pai.PaiFriendRecommendAdEntity;
import com.belrivel.forum.entity.pai.PaiFriendRecommendEntity;
import com.belrivel.forum.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getMeetView pages with both page and last_user_id, while getViewAgain takes only page. Both
 * return PaiFriendMeetData, so either result can fill the same view. getNotice sends its
 * coordinates as strings.
 */
public interface MeetApi2 {
    /*
     * 获取广场数据
     * */
    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@Query("page") int page, @Query("last_user_id") int last_user_id);

    /*
     * 获取推荐接口
     * */
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeetList(@Query("page") int page, @Query("gender") int gender, @Query("is_recommend") int is_recommend);

    /*
     *获取选中打招呼的Tip提示语   即将打招呼
     * */
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Query("uid") int uid, @Query("notifytext_id") int notifytext_id);

    /*
     * 获取打招呼列表
     * */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    /*
     * 选择用户
     * */
    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> choiceFriend(@Field("user_id") int user_id, @Field("type") int type, @Field("times") int times, @Field("position") int position);

    /*
     * 推荐广告
     * */
    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAd();

    /*
     * 拍友匹配成功提示小条
     * */
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getNotice(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /*
    拍友匹配换一换
    */
    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getViewAgain(@Query("page") int page);
}
