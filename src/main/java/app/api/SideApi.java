/*
 * Retrofit interface for the side feed: listing, viewing, publishing, replying, liking, collecting
 * and deleting posts, plus topics, nearby and hot users, and short videos. Each method only builds
 * a Call, and nothing is sent until the caller executes or enqueues it. Most list endpoints return
 * the shared ModuleDataEntity.DataEntity model, paged by page and in several cases also by a
 * cursor string.
 */
package app.api;

import com.belrivel.forum.entity.VideoRewardEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.PaiParticipateActivityEntity;
import com.qianfanyun.base.entity.pai.Pai_PublishSuccessEntity;
import com.qianfanyun.base.entity.pai.Pai_Reply_Parmer_Entity;
import com.qianfanyun.base.entity.pai.Pai_Upload_Parmer_Entity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.video.VideoLog;
import com.qianfanyun.base.entity.video.VideoShareInfoEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SideApi {
    @POST("side/delete")
    Call<BaseEntity<Void>> deleteSide(
            @Query("side_id") int side_id);

    /**
     * Unlike the query-only posts, the VideoLog object is serialized as the request body by the
     * converter configured on the Retrofit instance.
     */
    @POST("side/small-video-counts")
    Call<BaseEntity<ModuleDataEntity>> countSmallVideos(@Body VideoLog videoLog);

    @POST("side/collect")
    Call<BaseEntity<Void>> collectSide(
            @Query("side_id") String side_id);
    /**
     * Lives under site/ rather than side/ and sends target_type, target_id and scenario as query
     * parameters.
     */
    @GET("site/share-info")
    Call<BaseEntity<VideoShareInfoEntity>> getShareInfo(@Query("target_type") int target_type,@Query("target_id")int target_id,@Query("scenario") String scenario);

    /**
     * The Java name cursors is sent under the key cursor; Retrofit leaves a null cursor out of the
     * URL, while the int parameters are always sent, zero included.
     */
    @GET("side/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSideIndex(
            @Query("type") int type,
            @Query("page") int page,
            @Query("cursor") String cursors
    );

    /**
     * Unlike the other lists, page is a String here and the result is a plain list of participants
     * rather than the module model.
     */
    @GET("side/topic-user-list")
    Call<BaseEntity<List<PaiParticipateActivityEntity>>> getTopicUserList(
            @Query("topic_id") String topic_id,
            @Query("page") String page
    );
    @GET("side/latest-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLatestTopics(@Query("page") int page);

    @POST("side/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> replySide(@Body Pai_Reply_Parmer_Entity entity);

    @GET("side/publish-tag-list")
    Call<BaseEntity<List<TopicEntity.DataEntity>>> getPublishTagList();

    @GET("side/my-followed-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyFollowedTopics(
            @Query("page") int page,
            @Query("uid") int uid
    );

    @GET("side/post-topic-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPostTopicList(@Query("page") int page);


    /**
     * Lives under reward/ rather than side/ and returns a reward entity from the forum package for
     * the given uid.
     */
    @GET("reward/user-info")
    Call<BaseEntity<VideoRewardEntity>> getRewardUserInfo(@Query("uid") int uid);

    /**
     * Sends the first_target_type, first_target_id and first_relate_id values along with mode,
     * page and cursor; a null first_target_id or cursor is left out of the query.
     */
    @GET("side/small-videos")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSmallVideos(
            @Query("mode") int mode,
            @Query("first_target_type") int first_target_type,
            @Query("first_target_id") String first_target_id,
            @Query("first_relate_id") int first_relate_id,
            @Query("page") int page,
            @Query("cursor") String cursors
    );


    @POST("side/create")
    Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> createSide(@Body Pai_Upload_Parmer_Entity parmerEntity);

    /**
     * Shares the side/view path with getSideDetail but takes id as a String and adds cursor,
     * prepare and scenario, whereas getSideDetail sends only id and reply_id.
     */
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSideView(@Query("id") String id, @Query("reply_id") int reply_id, @Query("cursor") String cursor,@Query("prepare") int prepare, @Query("scenario")String scenario);

    @POST("side/delete-reply")
    Call<BaseEntity<Void>> deleteReply(
            @Query("reply_id") int reply_id);

    @GET("side/search-topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchTopic(@Query("page") int page, @Query("keyword") String keyword);

    @GET("side/hot-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotUserList(
            @Query("page") int page,
            @Query("tab_id") int tab_id
    );

    @GET("side/like-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikeUserList(
            @Query("page") int page,
            @Query("side_id") String side_id
    );


    @GET("side/reply-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getReplyList(
            @Query("side_id") String side_id,
            @Query("page") int page,
            @Query("cursor") String cursor,
            @Query("reply_id") int reply_id
    );


    /**
     * Coordinates are sent as strings exactly as the caller formats them; gender, expirelimit and
     * age are ints and so always appear in the query.
     */
    @GET("side/near-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearUserList(
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("gender") int gender,
            @Query("expirelimit") int expirelimit,
            @Query("age") int age,
            @Query("page") int page

    );

    /**
     * Takes the same parameters as getReplyList but targets the separate side/replies path.
     */
    @GET("side/replies")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getReplies(
            @Query("side_id") String side_id,
            @Query("page") int page,
            @Query("cursor") String cursor,
            @Query("reply_id") int reply_id
    );

    @GET("side/my-created-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCreatedTopics(
            @Query("page") int page,
            @Query("uid") int uid
    );

    /**
     * Latitude comes before longitude here, the reverse of getNearUserList; the keys are matched
     * by name, so the order only matters at Java call sites.
     */
    @GET("side/near-side-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearSideList(
            @Query("side_id") int side_id,
            @Query("page") int page,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude
    );

    @GET("side/recommand-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getRecommendTopics(@Query("page") int page);

    @POST("side/follow-topic")
    Call<BaseEntity<Void>> followTopic(
            @Query("topic_id") String topic_id);

    @GET("side/topic-info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTopicInfo(
            @Query("page") int page,
            @Query("topic_id") String topic_id,
            @Query("tab_id") int tab_id
    );

    /**
     * The Java parameter named parmer is sent as page.
     */
    @GET("side/video-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoList(
            @Query("page") String parmer,
            @Query("type") int type,
            @Query("new_post_id") int new_post_id);

    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSideDetail(
            @Query("id") int id,
            @Query("reply_id") int reply_id
    );

    @GET("side/hot-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotList(
            @Query("page") int page,
            @Query("type") int type
    );

    /**
     * Sends force and position in the query string along with side_id.
     */
    @POST("side/like")
    Call<BaseEntity<Void>> likeSide(
            @Query("side_id") String side_id,
            @Query("force") int force,
            @Query("position") int position
    );

    /**
     * A topic's header page: category is the parent id, tag_id the topic.
     */
    @GET("side/topic-detail")
    Call<BaseEntity<CusShareEntity>> getTopicDetail(
            @Query("category") int category,
            @Query("tag_id") String tag_id,
            @Query("page") int page
    );
}
