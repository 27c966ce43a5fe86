/*
 * Declares the Retrofit endpoints for forum browsing, thread detail and replies, collecting, the
 * reading and reply tasks, searching, and publishing. Most methods return a Call to execute or
 * enqueue. observePublishInfo, observePublishPage and observePublishInit return RxJava Flowables,
 * which need an RxJava call adapter on the Retrofit instance that creates this interface. Form
 * methods post url-encoded fields and GET methods put their arguments in the query string. Map and
 * PublishForumPageData bodies are serialized by that instance's converter.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.CustomReplyEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.forum.PreviewConfigResult;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.forum.ResultPublishForumEntity;
import com.qianfanyun.base.entity.forum.SubForumEntity;
import com.qianfanyun.base.entity.forum.TaskReplyInfo;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PreviewForumResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ForumApi {

    @GET("forum/recommend-result")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getRecommendResult(@Query("tid") int tid, @Query("page") int page);

    @GET("forum/sub-forums")
    Call<BaseEntity<List<SubForumEntity>>> getSubForums(@Query("fid") String fid, @Query("page") String page);

    /**
     * Shares its path with uploadPreviewRecords but posts the payload under the field "data"
     * instead of "list".
     */
    @FormUrlEncoded
    @POST("encourage/view-counts")
    Call<BaseEntity<String>> submitViewCounts(@Field("data") String data);

    /**
     * The entries of maps are added to the query next to the named parameters, and a null tid or
     * viewpid is left out of the URL.
     */
    @GET("wap/view-thread-advance")
    Call<BaseEntity<PostData>> getThreadDetail(@retrofit2.http.QueryMap Map<String, String> maps,
                                               @Query("tid") String tid,
                                               @Query("page") int page,
                                               @Query("isSeeMaster") int isSeeMaster,
                                               @Query("replyOrder") int replyOrder,
                                               @Query("supportOrder") int supportOrder,
                                               @Query("isAdmin") int isAdmin,
                                               @Query("viewpid") String viewpid,
                                               @Query("clean") int clean);


    @GET("forum/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumIndex(@Query("tabid") int tabid, @Query("page") int page);

    /**
     * The raw Map body goes through the configured converter unchanged, so its keys and values
     * alone define what is posted.
     */
    @POST("forum/post-new-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> postNewThread(@Body Map map);


    @POST("forum/reply-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> replyThread(@Body Map map);

    @GET("forum/forums")
    Call<BaseEntity<ResultAllForumEntity.DataEntity>> getForums(@Query("id") int id, @Query("type") int type);

    /**
     * A POST that carries every argument in the query string and sends no body.
     */
    @POST("forum/ping-thread")
    Call<BaseEntity<ThumbsUpEntity>> pingThread(@Query("type") int type, @Query("touid") String touid, @Query("tid") String tid, @Query("threadtitle") String threadtitle, @Query("position") int position);

    @POST("forum/get-forum")
    Call<BaseEntity<ForumInitEntity.DataEntity>> getForumInfo(@Body Map hashMap);

    /**
     * Posts circle and tid as form fields and returns a TaskReplyInfo, the same result type as
     * getTaskReplyInfo and getReplyThreadTask.
     */
    @FormUrlEncoded
    @POST("encourage/task-view-complete")
    Call<BaseEntity<TaskReplyInfo>> completeViewTask(@Field("circle") int circle, @Field("tid") int tid);


    @GET("encourage/task-reply-info")
    Call<BaseEntity<TaskReplyInfo>> getTaskReplyInfo();

    @POST("reply/reply")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> postReply(@Body Map hashMap);

    /**
     * is_collect goes as an int in the query of a bodyless POST; collectThread takes the thread id
     * as an int, whereas this method takes the forum id as a String.
     */
    @POST("forum/collect-forum")
    Call<BaseEntity<Void>> collectForum(@Query("fid") String fid, @Query("is_collect") int is_collect);

    @POST("forum/collect-thread")
    Call<BaseEntity<Void>> collectThread(@Query("tid") int tid, @Query("is_collect") int is_collect);

    @POST("forum/delete-my-thread")
    Call<BaseEntity<Void>> deleteThread(@Query("tid") String tid, @Query("fid") String fid);

    /**
     * The path comes entirely from url at call time, and an absolute URL also replaces the base
     * URL.
     */
    @POST
    Call<BaseEntity<CustomReplyEntity>> postCustomReply(@Url String url, @Body Map hashMap);

    @POST("encourage/reply-thread-task")
    Call<BaseEntity<TaskReplyInfo>> getReplyThreadTask();

    @GET("publish/fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> getFailedDrafts(@Query("page") int page);


    @GET("encourage/task-view-info")
    Call<BaseEntity<PreviewConfigResult>> getTaskViewInfo();

    @POST("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> checkAnonymous(@Body Map requests);

    /**
     * Posts only the publish id, and the reply data is a plain string.
     */
    @FormUrlEncoded
    @POST("publish/refund")
    Call<BaseEntity<String>> refundPublish(@Field("publish_id") int publishId);

    /**
     * A null fid or sortinfo is left out of the query, while the four int arguments are always
     * sent.
     */
    @GET("forum/forum-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumFeed(@Query("page") int page, @Query("typeid") int typeid, @Query("fid") String fid, @Query("tabid") int tabid, @Query("sortid") int sortid,@Query("sortinfo") String sortinfo);

    // 搜索列表数据
    @GET("publish/search-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchThreads(@Query("keyword") String keyword, @Query("me") int type, @Query("page") int page, @Query("cursor") String cursor);


    /**
     * publish/info has three variants: this one reads by target_type and target_id as a Call,
     * observePublishInfo reads by publish_id, and observePublishPage repeats the target lookup as
     * a Flowable.
     */
    @GET("publish/info")
    Call<BaseEntity<PublishForumPageData>> getPublishInfo(@Query("target_type") int targetType, @Query("target_id") int targetId);

    @GET("publish/info")
    io.reactivex.Flowable<BaseEntity<PublishForumPageData>> observePublishInfo(@Query("publish_id") int publishId);

    @GET("publish/info")
    io.reactivex.Flowable<BaseEntity<PublishForumPageData>> observePublishPage(@Query("target_type") int targetType, @Query("target_id") int targetId);

    @GET("publish/goods-list")
    Call<BaseEntity<List<ForumItemEntity>>> getGoodsList(@Query("keywords") String keywords, @Query("page") int page);

    /**
     * previewPublish and addPublish both send a PublishForumPageData as the body and differ only
     * in path and result type.
     */
    @POST("publish/preview")
    Call<BaseEntity<PreviewForumResultData>> previewPublish(@Body PublishForumPageData requestData);

    @POST("publish/add")
    Call<BaseEntity<ForumPublishResultData>> addPublish(@Body PublishForumPageData requestData);

    /**
     * The argument named sortid is sent under the query key fid; observePublishInit does the same
     * but returns a Flowable.
     */
    @GET("publish/init")
    Call<BaseEntity<PublishInitConfig>> getPublishInit(@Query("fid") int sortid);

    @GET("publish/init")
    io.reactivex.Flowable<BaseEntity<PublishInitConfig>> observePublishInit(@Query("fid") int sortid);

    /**
     * Reports the reading time of threads for the reading task (PreviewTimer): the records as a JSON list.
     * The path is the one NetErrorHandler keeps toasts quiet for.
     */
    @FormUrlEncoded
    @POST("encourage/view-counts")
    Call<BaseEntity<String>> uploadPreviewRecords(@Field("list") String list);
}
