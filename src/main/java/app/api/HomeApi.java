/*
 * Declares Retrofit endpoints for app start-up, home tabs and their feeds, subjects, ads,
 * activities and weather. getStartAds, getInitStart and getInitIndex return RxJava Flowables; the
 * rest return a Call. getStartAds and getInitStart are the only methods here tagged with
 * DynamicTimeOut, set to 3. home/tab-data is declared twice: getHomeTabDataWithTag adds tag_id to
 * the same parameters as getHomeTabData. In both, a null cursor, city or area_code is left out of
 * the query. Feed methods page with an int page and, where present, a cursor string.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.DynamicTimeOut;
import com.qianfanyun.base.entity.InitIndexEntity;
import com.qianfanyun.base.entity.InitStartEntity;
import com.qianfanyun.base.entity.TopicAdEntity;
import com.qianfanyun.base.entity.follow.TabInfoEntity;
import com.qianfanyun.base.entity.gdt.RewardVideoEntity;
import com.qianfanyun.base.entity.home.HomeColumnsEntity;
import com.qianfanyun.base.entity.infoflowmodule.MyOrderEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.weather.WeatherEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {

    @GET("init/start_ad")
    @DynamicTimeOut(timeout = 3)
    io.reactivex.Flowable<BaseEntity<List<ModuleItemEntity>>> getStartAds();

    /**
     * Takes no arguments and returns module data in the same DataEntity shape that the feed
     * methods use.
     */
    @GET("home/box-ad")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getBoxAd();

    /**
     * type is the only query parameter, and the result wraps ModuleItemEntity items in a
     * RewardVideoEntity.
     */
    @GET("reward/reward-video-ad")
    Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>> getRewardVideoAd(@Query("type") int type);

    /**
     * Like getStartAds, it carries DynamicTimeOut with timeout 3 and takes no arguments.
     */
    @GET("init/start")
    @DynamicTimeOut(timeout = 3)
    io.reactivex.Flowable<BaseEntity<InitStartEntity>> getInitStart();

    @GET(" init/share-words")
    Call<BaseEntity<List<String>>> getShareWords();

    /**
     * tag_id and type are strings, so a null for either drops it from the query, while page is
     * always sent.
     */
    @GET("tag/get-recommend-feeds")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTagFeeds(@Query("tag_id") String tagId, @Query("page") int page, @Query("type") String type);

    /**
     * 获取 Tab 栏目信息
     */
    @GET("home/tab-info")
    Call<BaseEntity<TabInfoEntity>> getTabInfo(@Query("id") int tabId, @Query("channel_id") int channelId);

    /**
     * 获取首页 Tab 栏目列表
     */
    @GET("home/get-tabs")
    Call<BaseEntity<HomeColumnsEntity>> getHomeTabs();

    /**
     * 获取 Tab 栏目数据
     */
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeTabDataWithTag(@Query("tab_id") int tabId,
                                                                        @Query("tag_id") int tagId,
                                                                        @Query("channel_id") int channelId,
                                                                        @Query("page") int page,
                                                                        @Query("cursor") String cursor,
                                                                        @Query("city") String city,
                                                                        @Query("area_code") String areaCode);


    /**
     * 获取 Tab 栏目数据
     */
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeTabData(@Query("tab_id") int tabId,
                                                                 @Query("channel_id") int channelId,
                                                                 @Query("page") int page,
                                                                 @Query("cursor") String cursor,
                                                                 @Query("city") String city,
                                                                 @Query("area_code") String areaCode);

    /**
     * Pages a subject's tab by page and cursor, and a null cursor is left out of the query.
     */
    @GET("subject/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSubjectIndex(@Query("sid") int sid,
                                                                  @Query("tab_id") int tabId,
                                                                  @Query("page") int page,
                                                                  @Query("cursor") String cursor);

    /**
     * 获取首页活动数据
     */
    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivities(@Query("page") int page);

    /**
     * Same path and Flowable result as LoginApi.getInitIndex.
     */
    @GET("init/index")
    io.reactivex.Flowable<BaseEntity<InitIndexEntity>> getInitIndex();

    /**
     * Fetches the ads for the subject sid; buySubject form-posts the same sid and returns a
     * MyOrderEntity.
     */
    @GET("subject/index-ads")
    Call<BaseEntity<TopicAdEntity>> getTopicAds(@Query("sid") int sid);

    @FormUrlEncoded
    @POST("subject/buy")
    Call<BaseEntity<MyOrderEntity>> buySubject(@Field("sid") int sid);

    /**
     * 获取天气
     *
     * @return BaseEntity<WeatherEntity>
     */
    @FormUrlEncoded
    @POST("tool/weather")
    Call<BaseEntity<WeatherEntity>> getWeather(@Field("name") String name, @Field("area_code") String area_code);
}
