/*
 * Declares Retrofit calls to a separate ad service: fetch an ad for a site, ad type and page,
 * report a hit on an ad, and register a member to get back a uuid entity. Each annotation holds an
 * absolute URL, so Retrofit ignores the client's base URL for these three calls.
 */
package app.api

import com.qianfanyun.base.entity.cloudad.AdContentEntity
import com.qianfanyun.base.entity.cloudad.CloudAdBaseEntity
import com.qianfanyun.base.entity.cloudad.CloudAdUuidEntity

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudAdApi {
    /**
     * The same uuid string goes with site, ad type and page here and in hitAd; hitAd adds only the
     * ad id.
     */
    @GET("https://ads.example/v1_0/ad/view")
    fun fetchAd(@Query("site_id") siteId: Int, @Query("ad_type") adType: Int, @Query("page") page: Int, @Query("uuid") uuid: String): Call<CloudAdBaseEntity<AdContentEntity>>

    @POST("https://ads.example/v1_0/ad/hit")
    @FormUrlEncoded
    fun hitAd(@Field("site_id") siteId: Int, @Field("ad_id") adId: Int, @Field("ad_type") adType: Int, @Field("page") page: Int, @Field("uuid") uuid: String): Call<CloudAdBaseEntity<Void>>

    /**
     * Retrofit leaves out a form field whose value is null, so the nullable location fields are
     * simply missing from the body when unknown.
     */
    @POST("https://ads.example/v2/ad/member")
    @FormUrlEncoded
    fun registerMember(@Field("site_id") siteId: String, @Field("user_id") userId: String, @Field("gender") gender: String, @Field("mobile") mobile: String, @Field("birthday") birthday: String, @Field("system") system: String, @Field("umid") umid: String, @Field("device_name") deviceName: String, @Field("prov") prov: String?, @Field("city") city: String?, @Field("district") district: String?, @Field("lng") lng: String?, @Field("lat") lat: String?): Call<CloudAdBaseEntity<CloudAdUuidEntity>>
}
