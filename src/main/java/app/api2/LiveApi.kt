/*
 * Declares the Retrofit endpoints for live rooms: fetching and updating room info, entering,
 * leaving and closing rooms, posting comments, reporting viewer counts and device tokens, managing
 * attached goods, and reading bullets and reward rankings. Every method except getRewardRank takes
 * a @Url argument, so the caller supplies the full or base-relative path on each call.
 * getRewardRank alone has a fixed path. Methods with form fields are form-encoded POSTs, and every
 * response is wrapped in BaseEntity.
 */
package app.api2

import com.belrivel.forum.entity.forum.RankInfoEntity
import com.belrivel.forum.entity.live.LiveBulletBean
import com.belrivel.forum.entity.live.LiveEntity
import com.belrivel.forum.entity.live.LiveGoodsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveApi {

    /**
     * This POST takes only a URL and sends no form fields, so any parameters must be in the URL
     * itself.
     */
    @POST
    fun getLiveInfo(@Url url: String): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun createLive(
        @Url url: String,
        @Field("title") title: String,
        @Field("cover") cover: String,
        @Field("introduce") introduce: String,
        @Field("city") city: String,
        @Field("address") address: String,
        @Field("longitude") longitude: Double,
        @Field("latitude") latitude: Double,
        @Field("type") type: Int,
        @Field("start_time") start_time: String,
        @Field("device_token") device_token: String
    ): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun enterLive(
        @Url url: String,
        @Field("device_token") device_token: String,
        @Field("room_id") room_id: Int,
        @Field("live_id") live_id: Int
    ): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun closeLiveRoom(
        @Url url: String,
        @Field("device_token") device_token: String,
        @Field("room_id") room_id: Int,
        @Field("live_id") live_id: Int
    ): Call<BaseEntity<String>>

    /**
     * Sends room_id and num. reportViewCount sends the same pair plus live_id.
     */
    @FormUrlEncoded
    @POST
    fun reportOnlineNum(
        @Url url: String,
        @Field("room_id") room_id: Int,
        @Field("num") num: Int
    ): Call<BaseEntity<LiveEntity>>

    /**
     * Unlike sendComment, this also sends live_id. Both send play_time as an Int.
     */
    @FormUrlEncoded
    @POST
    fun sendLiveComment(
        @Url url: String,
        @Field("room_id") room_id: Int,
        @Field("content") content: String,
        @Field("live_id") live_id: Int,
        @Field("play_time") play_time: Int
    ): Call<BaseEntity<String>>


    @FormUrlEncoded
    @POST
    fun sendComment(
        @Url url: String,
        @Field("room_id") room_id: Int,
        @Field("content") content: String,
        @Field("play_time") play_time: Int
    ): Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST
    fun removeGoodsFromLive(
        @Url url: String,
        @Field("live_id") live_id: Int,
        @Field("store_product_id") store_product_id: Int
    ): Call<BaseEntity<String>>

    /**
     * Retrofit expands the IntArray into one form pair per element under the same key. For
     * example, [3, 7] sends store_product_ids[]=3 and store_product_ids[]=7, with the brackets
     * URL-encoded.
     */
    @FormUrlEncoded
    @POST
    fun addGoodsToLive(
        @Url url: String,
        @Field("live_id") live_id: Int,
        @Field("store_product_ids[]") store_product_ids: IntArray
    ): Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST
    fun leaveLive(
        @Url url: String,
        @Field("device_token") device_token: String,
        @Field("room_id") room_id: Int
    ): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun reportViewCount(
        @Url url: String,
        @Field("room_id") room_id: Int,
        @Field("num") num: Int,
        @Field("live_id") live_id: Int
    ): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun reportDeviceToken(
        @Url url: String,
        @Field("device_token") device_token: String,
        @Field("room_id") room_id: Int
    ): Call<BaseEntity<String>>

    @FormUrlEncoded
    @POST
    fun updateLiveInfo(
        @Url url: String,
        @Field("title") title: String,
        @Field("cover") cover: String,
        @Field("introduce") introduce: String
    ): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun exitLive(
        @Url url: String,
        @Field("device_token") device_token: String,
        @Field("live_id") live_id: Int
    ): Call<BaseEntity<String>>

    @GET
    fun getLiveGoodsList(
        @Url url: String,
        @Query("live_id") live_id: Int
    ): Call<BaseEntity<List<LiveGoodsEntity>>>

    @GET
    fun getLiveStatus(@Url url: String): Call<BaseEntity<LiveEntity>>

    /**
     * The Kotlin parameter live_id goes out as the query key id. The path is resolved against the
     * Retrofit base URL.
     */
    @GET("reward/reward-list")
    fun getRewardRank(
        @Query("id") live_id: Int,
        @Query("type") type: Int,
        @Query("page") page: Int
    ): Call<BaseEntity<RankInfoEntity>>

    /**
     * Here play_time is a Long, while the comment endpoints take an Int, so call sites holding an
     * Int must convert it.
     */
    @GET
    fun getLiveBullets(
        @Url url: String,
        @Query("live_id") live_id: Int,
        @Query("play_time") play_time: Long
    ): Call<BaseEntity<LiveBulletBean>>



}
