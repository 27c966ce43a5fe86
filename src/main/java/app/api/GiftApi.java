/*
 * Declares Retrofit endpoints for loading the gift dialog by type and for sending a gift; both
 * return a Call for the caller to run.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftDialogApiEntity;
import com.qianfanyun.base.entity.gift.GiftSendApiEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GiftApi {
    @GET("gift/dialog")
    Call<BaseEntity<GiftDialogApiEntity>> getGiftDialog(@Query("type") int type);

    /**
     * All six fields are ints, so each one is always present in the form body and none can be left
     * out by passing null.
     */
    @FormUrlEncoded
    @POST("gift/send")
    Call<BaseEntity<GiftSendApiEntity>> sendGift(@Field("gid") int gid,
                                                 @Field("num") int num,
                                                 @Field("type") int type,
                                                 @Field("target_id") int targetId,
                                                 @Field("to_uid") int to_uid,
                                                 @Field("fid") int fid);
}
