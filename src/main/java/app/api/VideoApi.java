/*
 * Retrofit interface for video endpoints: experience reporting, replies, list and detail pages,
 * likes and reply detail, each returned as a Call that the caller must execute.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.Video_Reply_Parmer_Entity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApi {
    /**
     * Form-encoded, so vid goes in a url-encoded body field rather than in the query string.
     */
    @POST("video/add-exp")
    @FormUrlEncoded
    Call<BaseEntity<Void>> addVideoExp(@Field("vid") int vid);

    @POST("video/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> replyVideo(@Body Video_Reply_Parmer_Entity entity);

    /**
     * The query key here is cursors, plural, unlike the cursor key in the side endpoints; the Java
     * name cursor does not change it.
     */
    @GET("video/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoListByTag(
            @Query("tag_id") String tag_id,
            @Query("cursors") String cursor
    );

    @GET("video/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoView(
            @Query("vid") String video_id,
            @Query("cursors") String cursor

    );

    /**
     * Form post returning a PraiseResult, with type and target_id as its fields.
     */
    @POST("video/ping")
    @FormUrlEncoded
    Call<BaseEntity<PraiseResult>> pingVideo(@Field("type") int type,
                                             @Field("target_id") int target_id);

    @GET("video/reply-info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoReplyInfo(
            @Query("cursors") String cursor,
            @Query("reply_id") int reply_id
    );
}
