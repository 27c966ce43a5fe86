/*
 * Declares the Retrofit endpoints for user accounts, profiles, follows, gifts, red envelopes,
 * verification, blacklists and privacy and notification settings. Most methods return a Call,
 * which sends nothing until it is executed or enqueued; getToken and getUserInfo return RxJava
 * Flowables that send when subscribed. GET methods put arguments in the query string,
 * @FormUrlEncoded POSTs put them in the body, and map-bodied POSTs go through the client's
 * converter. Retrofit skips null query and field values, so passing null drops that parameter from
 * the request instead of sending an empty one.
 */
package app.api

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CheckChatPrivacyEntity
import com.qianfanyun.base.entity.ForbidEntity
import com.qianfanyun.base.entity.MyFriendsEntity
import com.qianfanyun.base.entity.SettingPrivacyEntity
import com.qianfanyun.base.entity.chat.ContactsDetailEntity
import com.qianfanyun.base.entity.chat.service.ServiceNoticeStatusEntity
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity
import com.qianfanyun.base.entity.gift.GiftCashEntity
import com.qianfanyun.base.entity.gift.GiftIncomeEntity
import com.qianfanyun.base.entity.gift.GiftListEntity
import com.qianfanyun.base.entity.gift.GiftReceiveEntity
import com.qianfanyun.base.entity.gift.GiftSendEntity
import com.qianfanyun.base.entity.gift.HotListEntity
import com.qianfanyun.base.entity.gold.ResultGoldLevelEntity
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity
import com.qianfanyun.base.entity.login.UserDefaultAvatarEntity
import com.qianfanyun.base.entity.my.AuthInfoEntity
import com.qianfanyun.base.entity.my.BgEntity
import com.qianfanyun.base.entity.my.BgListEntity
import com.qianfanyun.base.entity.my.BlackListEntity
import com.qianfanyun.base.entity.my.CompanyActivityEntity
import com.qianfanyun.base.entity.my.EnvelopeDetail
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import com.qianfanyun.base.entity.my.JoinForumEntity
import com.qianfanyun.base.entity.my.LinkedPhoneEntity
import com.qianfanyun.base.entity.my.MakeFriendsData
import com.qianfanyun.base.entity.my.NewMyPublishOrReplyEntity
import com.qianfanyun.base.entity.my.PayListEntity
import com.qianfanyun.base.entity.my.PhotoBackEntity
import com.qianfanyun.base.entity.my.PrivateStatusEntity
import com.qianfanyun.base.entity.my.ProfileEntity
import com.qianfanyun.base.entity.my.RedPacketListEntity
import com.qianfanyun.base.entity.my.ResultUploadAvatarEntity
import com.qianfanyun.base.entity.my.ResultUserDynamicEntity
import com.qianfanyun.base.entity.my.SelectContactsEntity
import com.qianfanyun.base.entity.my.SettingEMChatEntity
import com.qianfanyun.base.entity.my.TagsData
import com.qianfanyun.base.entity.pai.UserAlbumEntity
import com.qianfanyun.base.entity.user.UserInfoEntity
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity
import com.qianfanyun.base.retrofit.BaseListEntity
import com.wangjing.dbhelper.model.UserDataEntity

import io.reactivex.Flowable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Some paths are shared: followUser and followUsers both post to user/follow, one with a single
 * follower_id and one adding follower_ids, and getAuthList and getAuthListWithPermission both read
 * auth/list, the second adding permission. checkForbid is a POST whose type goes in the query
 * string, not a body. In checkChatPrivacy, the user_ids list becomes a repeated form field, one
 * user_ids entry per element. The evnelope paths are spelled as written and must match the
 * server's routes.
 */
interface UserApi {
    /**
     * Retrofit omits the new-device header when the value is null, so callers can pass null when
     * no marker is needed.
     */
    @GET("user/get-token")
    fun getToken(@Header("new-device") newDevice: String?): Flowable<BaseEntity<UserInfoEntity>>?

    /** Who the caller is: login_status 1 with the uid when the request carries a signed-in session. */
    @GET("user/user-info")
    fun getUserInfo(@Query("umid") umid: String?): Flowable<BaseEntity<UserInfoEntity>>

    /**
     * Parses the reply into UserDataEntity from the database helper model, not UserInfoEntity as
     * in getToken and getUserInfo; a null id leaves the id query out.
     */
    @GET("user/view")
    fun getUserView(@Query("id") id: Int?): Call<BaseEntity<UserDataEntity>>?

    @GET("user/profile")
    fun getUserProfile(@Query("uid") uid: String?): Call<BaseEntity<CompanyActivityEntity.DataEntity>>?

    @GET("user/list")
    fun getUserList(
        @Query("page") page: String?,
        @Query("uid") uid: String?,
        @Query("last_side_id") last_side_id: Long?,
        @Query("last_post_id") last_post_id: Long?,
        @Query("last_year") last_year: String?
    ): Call<BaseEntity<ResultUserDynamicEntity>>?

    @POST("user/update")
    @JvmSuppressWildcards
    fun updateUser(@Body data: Map<String, Any>?): Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>?

    @GET("user/my-sides")
    fun getMySides(@Query("tab_id") tabid: Int?, @Query("page") page: Int?): Call<BaseEntity<NewMyPublishOrReplyEntity>>?

    @GET("user/my-threads")
    fun getMyThreads(
        @Query("tabid") qfTabId: Int?,
        @Query("page") page: Int?
    ): Call<BaseEntity<ModuleDataEntity.DataEntity>>?

    @GET("user/post-pay-list")
    fun getPostPayList(
        @Query("uid") uid: String?,
        @Query("page") page: Int?,
        @Query("cursor") cursor: Int?
    ): Call<BaseEntity<PayListEntity.DataEntity>>?

    @GET("user/my-friends")
    fun getMyFriends(@Query("tab_id") tabid: Int?, @Query("page") page: Int?): Call<BaseEntity<MyFriendsEntity>>?

    @GET("user/search-list")
    fun searchUsers(
        @Query("keyword") keyword: String?,
        @Query("page") page: Int?
    ): Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>>?

    @GET("user/gallery")
    fun getUserGallery(
        @Query("uid") uid: Int?,
        @Query("last_id") last_id: Int?
    ): Call<BaseEntity<List<UserAlbumEntity.DataEntity>>>?

    @GET("user/hot-list")
    fun getHotList(
        @Query("type") type: Int?,
        @Query("uid") uid: Int?,
        @Query("page") page: Int?
    ): Call<BaseEntity<HotListEntity.DataEntity>>?

    @GET("user/mygift-send")
    fun getSentGifts(
        @Query("page") page: Int?
    ): Call<BaseEntity<GiftSendEntity.DataEntity>>?

    @GET("user/mygift-receive")
    fun getReceivedGifts(
        @Query("page") page: Int?
    ): Call<BaseEntity<GiftReceiveEntity.DataEntity>>?

    @GET("side/gift-list")
    fun getGiftList(
        @Query("type") type: Int?,
        @Query("target_id") target_id: Int?,
        @Query("page") page: Int?
    ): Call<BaseEntity<GiftListEntity.DataEntity>>?

    @GET("gift/convert-index")
    fun getConvertIndex(): Call<BaseEntity<GiftIncomeEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("gift/convert")
    fun convertGift(
        @Field("type") type: Int?
    ): Call<BaseEntity<GiftCashEntity.DataEntity>>?

    @GET("gift/convert-list")
    fun getConvertList(
        @Query("type") type: Int?,
        @Query("page") page: Int?
    ): Call<BaseEntity<GiftCashDetailEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("user/follow")
    fun followUser(@Field("follower_id") follower_id: String?, @Field("follow") follow: Int?): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/follow")
    fun followUsers(
        @Field("follower_id") follower_id: String?,
        @Field("follower_ids") follower_ids: String?,
        @Field("follow") follow: Int?
    ): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/change-show-name")
    fun changeShowName(@Field("u_id") u_id: Int?, @Field("show_name") show_name: String?): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/set-reward-text")
    fun setRewardText(@Field("text") text: String?): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/select-cover")
    fun selectCover(@Field("id") avatar: String?): Call<BaseEntity<String>>?

    /**
     * 上传背景封面图
     */
    @FormUrlEncoded
    @POST("user/upload-background")
    fun uploadBackground(@Field("background") background: String?): Call<BaseEntity<BgEntity>>?

    /**
     * 注册环信账号
     */
    @POST("user/register-easemob")
    fun registerEasemob(): Call<BaseEntity<String>>?

    /**
     * 系统背景
     */
    @GET("user/system-background")
    fun getSystemBackgrounds(): Call<BaseEntity<BgListEntity>>?

    /**
     * 红包皮肤
     */
    @GET("evnelope/skin")
    fun getEnvelopeSkin(@Query("envelope_id") envelope_id: Int?, @Query("user_envelope_id") user_envelope_id: Int?): Call<BaseEntity<EnvelopeDetail>>?

    /**
     * 消耗红包
     */
    @POST("evnelope/consume-v2")
    @JvmSuppressWildcards
    fun consumeEnvelope(
        @Body body:Map<String,Any>?
    ): Call<BaseEntity<EnvelopeDetail>>?

    /**
     * 我的红包
     */
    @FormUrlEncoded
    @POST("evnelope/user-evnelope")
    fun getUserEnvelopes(@Field("page") page: Int?): Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>>?
    /*******************************认证相关*******************************/
    /**
     * 拉取认证项列表
     */
    @GET("auth/list")
    @JvmSuppressWildcards
    fun getAuthList(@Query("type") tabid: Int?): Call<BaseEntity<AuthInfoEntity>>?

    /**
     * 拉取认证项列表
     * @param permission 权限（可空）
     */
    @GET("auth/list")
    @JvmSuppressWildcards
    fun getAuthListWithPermission(@Query("type") tabid: Int?,@Query("permission")permission: String?): Call<BaseEntity<AuthInfoEntity>>?

    @FormUrlEncoded
    @POST("user/privacy-set")
    fun setPrivacy(@Field("type") type: Int?, @Field("val") `val`: Int?): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @POST("message/chat-privacy-check")
    @FormUrlEncoded
    fun checkChatPrivacy(
        @Field("user_ids") userIds: List<String>?,
        @Field("is_radio") isRadio: Int?
    ): Call<BaseEntity<CheckChatPrivacyEntity.DataBean>>?

    @POST("message/chat-permissions-set")
    @FormUrlEncoded
    fun setChatPermissions(
        @Field("val") value: Int?
    ): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    /**
     * 通知-隐私设置
     */
    @POST("message/alert-change")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun changeAlertSetting(
        @Field("item") type: Int?,
        @Field("is_ignore") val1: Int?
    ): Call<BaseEntity<SettingEMChatEntity>>?

    /**
     * 通知-隐私设置列表
     */
    @GET("message/alert-list")
    fun getAlertList(): Call<BaseEntity<MutableList<SettingEMChatEntity.SettingEMChatData>>>?

    /**
     * 拉取用户隐私设置
     */
    @GET("user/privacy-list")
    fun getPrivacyList(): Call<BaseEntity<PrivateStatusEntity.Data>>?

    @GET("user/profile-jiaoyou")
    fun getMakeFriendsProfile(@Query("user_id") user_id: Int?): Call<BaseEntity<MakeFriendsData>>?

    @FormUrlEncoded
    @POST("user/profile-judge")
    fun judgeProfile(@Field("uid") user_id: Int?): Call<BaseEntity<ProfileEntity.DataEntity>>?

    @GET("user/join-forum")
    fun joinForum(@Query("uid") uid: String?): Call<BaseEntity<JoinForumEntity>>?

    @GET("meet/vip-shop-view")
    fun getVipShopView(): Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>>?

    @FormUrlEncoded
    @POST("meet/set-tag")
    fun setMeetTag(@Field("tags_id") tags_id: String?): Call<BaseEntity<String>>?

    @GET("meet/tag-list")
    fun getMeetTags(): Call<BaseEntity<MutableList<TagsData>>>?

    @FormUrlEncoded
    @POST("user/meet-privacy-set")
    fun setMeetPrivacy(@Field("val") `val`: Int?): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @GET("user/face-auth-status")
    fun getFaceAuthStatus(@Query("need_phone") need_phone: Int?): Call<BaseEntity<FaceAuthResultEntity>>
    /**
     * submitFaceAuthPhone and submitFaceAuth both post name and number as form fields and parse
     * the reply as LinkedPhoneEntity; submitFaceAuth adds action and video. Unlike
     * getFaceAuthStatus just above, both declare a nullable Call.
     */
    @FormUrlEncoded
    @POST("user/face-auth-phone")
    fun submitFaceAuthPhone(@Field("name") name: String?, @Field("number") number: String?): Call<BaseEntity<LinkedPhoneEntity>>?


    @FormUrlEncoded
    @POST("user/face-auth")
    fun submitFaceAuth(@Field("name") name: String?, @Field("number") number: String?, @Field("action") action: Int?, @Field("video") video: String?): Call<BaseEntity<LinkedPhoneEntity>>?

    @GET("user/contacts")
    fun getContacts(): Call<BaseEntity<MutableList<SelectContactsEntity.ContactsEntity>>>?

    /**
     * 黑名单列表
     */
    @GET("user/black-list")
    fun getBlackList(@Query("page") page: Int?): Call<BaseEntity<MutableList<BlackListEntity.BadMan>>>?

    /**
     * 添加到黑名单
     */
    @FormUrlEncoded
    @POST("user/black-add")
    fun addToBlackList(@Field("badman_id") badman_id: String?): Call<BaseEntity<Void>>?

    /**
     * 移除黑名单
     */
    @FormUrlEncoded
    @POST("user/black-remove")
    fun removeFromBlackList(@Field("badman_id") badman_id: String?): Call<BaseEntity<Void>>?

    /**
     * 检测功能是否被封禁
     */
    @POST("user/is-forbid")
    fun checkForbid(@Query("type") type: String?): Call<BaseEntity<ForbidEntity>>?


    /**
     * 领取红包
     */
    @FormUrlEncoded
    @POST("evnelope/confirm-receive")
    fun confirmEnvelopeReceive(
        @Field("user_envelope_id") user_envelope_id: Int?,
        @Field("code") code: String?
    ): Call<BaseEntity<String>>?

    /*******************************约会相关*******************************/
    /**
     * 编辑我的资料
     */
    @POST("meet/edit")
    @JvmSuppressWildcards
    fun editMeet(@Body body: Map<String, Any>?): Call<BaseEntity<PhotoBackEntity.DataEntity>>?


    @POST("user/gold-level")
    @JvmSuppressWildcards
    fun getGoldLevel(@Body body: Map<String, Any>?): Call<BaseEntity<ResultGoldLevelEntity.GoldLevelEntity>>?
    /*******************************客服小二 相关*******************************/
    @FormUrlEncoded
    @POST("user/change-service-notice-status")
    fun changeServiceNoticeStatus(
        @Field("serviceId") serviceId: Int?
    ): Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>>?

    @POST("user/logoff")
    fun logout(
    ): Call<BaseEntity<BaseEntity<Void>>>?

    @GET("init/avatar")
    fun getDefaultAvatar(
        @Query("gender") gender: Int?
    ): Call<BaseEntity<UserDefaultAvatarEntity.Data>>?

    @FormUrlEncoded
    @POST("auth/tag-switch")
    fun switchAuthTagGroup(
        @Field("group_id") group_id: Int?
    ): Call<BaseEntity<Int>>?


    @GET("user/toggle-attaches")
    fun toggleAttaches(
        @Query("sort") sort: String?,
        @Query("attaches") attaches: String?
    ): Call<BaseEntity<Void>>?
}
