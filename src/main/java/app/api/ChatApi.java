/*
 * Declares the Retrofit endpoints for chat setup and group joining; each returns a Call the caller
 * must execute or enqueue.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.CanAddGroupEntity;
import com.qianfanyun.base.entity.chat.ChatInitEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatApi {
    /**
     * All seven values go into the query string, and Retrofit leaves out any parameter whose value
     * is null.
     */
    @GET("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> getChatInit(@Query("uid") String uid, @Query("hx_id") String hxId, @Query("msg_id") String msgId, @Query("from_username") String fromUsername, @Query("from_avatar") String fromAvatar, @Query("to_username") String toUsername, @Query("to_avatar") String toAvatar);

    @FormUrlEncoded
    @POST("chatgroup/apply-add")
    Call<BaseEntity<Void>> applyAddGroup(@Field("gid") int groupID, @Field("reason")String reason);

    /**
     * Form-posts only the group id, unlike applyAddGroup, which also posts a reason.
     */
    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> checkCanAddGroup(@Field("gid") int groupID);
}
