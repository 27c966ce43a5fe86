/*
 * Retrofit endpoint that reports a share to site/share-sum as a url-encoded form post and returns
 * the share packet data.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.SharePacketEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShareApi {

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("site/share-sum")
    Call<BaseEntity<SharePacketEntity.DataEntity>> postShareSum(
            @Field("id") String id,
            @Field("share_type") int type,
            @Field("type") int type2,
            @Field("url") String url
    );

}
