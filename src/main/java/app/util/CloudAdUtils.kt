/*
 * Registers the device and user with a cloud ad service, keeps the returned ad uuid in memory and
 * in the cache, and uses it to fetch ad content and report clicks. Startup runs through
 * scheduleRetry, which creates the retry handler and queues a request one minute later. That
 * request reaches requestLocationOrInit, which waits for a umid, fills the shared province, city,
 * district, longitude and latitude fields if it can get a location, and then sends the
 * registration. The reply to that registration sets the uuid through saveAdUuid. Reward video
 * results reach callers as sticky EventBus2 events, and web signing results go back through the JS
 * bridge. The convert and parse methods map fetched ad content into the app's feed and ad
 * entities.
 */
package app.util

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.runtime.AppConfig
import app.ads.provider.AdManager
import app.ads.provider.VideoEventListener
import app.api.CloudAdApi
import app.api.HomeApi
import app.location.map.LocationListener
import app.location.map.LocationManager2
import app.net.callback.ApiCallback
import app.json.JsonUtils
import app.web.bridge.JsBridge
import app.network.ApiClient
import app.database.user.UserManager
import app.util.UmidHelper
import app.util.SignUtils
import app.util2.AppContext
import app.util2.Logger
import app.util2.cache.CacheManager
import app.util2.codec.Base64Util
import app.util2.digest.DigestUtils
import app.common.web.IWebView
import com.alibaba.fastjson.JSONObject
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.entity.QfAdEntity
import com.qianfanyun.base.entity.cloudad.AdContentEntity
import com.qianfanyun.base.entity.cloudad.CloudAdBaseEntity
import com.qianfanyun.base.entity.cloudad.CloudAdUuidEntity
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity
import com.qianfanyun.base.entity.event.reward.InspireVideoStateEvent
import com.qianfanyun.base.entity.event.reward.PreloadSuccessEvent
import com.qianfanyun.base.entity.gdt.GdtAdEntity
import com.qianfanyun.base.entity.gdt.RewardVideoEntity
import com.qianfanyun.base.entity.home.InfoFlowEntity
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowListEntity
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity
import app.permission.PermissionRequest2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util2.device.DeviceUtil

object CloudAdUtils {
    /**
     * This is the reason sent with a state 2 event when the ad provider reports a video error.
     */
    const val NO_VIDEO_MSG = "暂无合适的视频资源,请稍后再试"
    const val TAG = "CloudAdUtils"

    const val BASE_URL_V1 = "https://ad.cloudservice.example/v1_0/"
    const val BASE_URL_V2 = "https://ad.cloudservice.example/v2/"
    /**
     * Counts only the retries queued because the umid is empty; once it reaches 10,
     * requestLocationOrInit stops queueing them, and nothing in this object resets it.
     */
    private var retryCount = 0
    /**
     * Created lazily by scheduleRetry; until then the safe call in requestLocationOrInit sends
     * nothing, so no umid retry is queued.
     */
    private var retryHandler: Handler? = null
    private val MSG_RETRY_LOCATION = 1001
    private val MSG_RETRY_REQUEST = 1002
    const val REQUEST_FAILED_MSG = "接口请求失败"

    /**
     * Empty means not read yet; getAdUuid fills it from the cache, and "0" is stored when
     * registration fails or returns no uuid.
     */
    private var adUuid: String = ""
    /**
     * These location fields are set by locationSuccess and sent Base64-encoded by sendInitRequest;
     * they stay empty strings when no location was obtained.
     */
    var province: String? = ""
    var city: String? = ""
    var district: String? = ""
    var longitude: String? = ""
    var latitude: String? = ""

    /**
     * 回调状态码：1关闭 2失败
     */
    private fun sendVideoStateEvent(callbackId: String?, stateType: Int, nonce: String?, reason: String?, desc: String?) {
        // Goes through EventBus2, so the event is dropped when no client listener has been set.
        EventBus2.postSticky(InspireVideoStateEvent(callbackId, stateType, nonce, reason, desc))
    }

    /**
     * Every value is Base64-encoded before sending, and regdevice is always "2". A network
     * failure, or a body without data or with an empty uuid, stores "0"; a response with no body
     * stores nothing.
     */
    private fun sendInitRequest() {
        val cloudAdApi = ApiClient.getInstance().create(CloudAdApi::class.java)

        val appName = Base64Util.encode(AppConfig.SITE_ID.toString())
        val appUserUid = Base64Util.encode(UserManager.getInstance().uid.toString())
        val appUserGender = Base64Util.encode(UserManager.getInstance().gender.toString())
        val appUserPhone = Base64Util.encode(UserManager.getInstance().phone)
        val appUserAge = Base64Util.encode(UserManager.getInstance().birthday)
        val regdevice = Base64Util.encode("2")
        // The !! throws if the umid is null; requestLocationOrInit calls in here only after
        // checking that the umid is not empty.
        val umid = Base64Util.encode(UmidHelper.getUmid()!!)
        val udid = Base64Util.encode(DeviceUtil.getPhoneType())
        // this. reads the object's location fields, which the local vals of the same names shadow
        // from here on.
        val province = Base64Util.encode(this.province)
        val city = Base64Util.encode(this.city)
        val district = Base64Util.encode(this.district)
        val longitude = Base64Util.encode(this.longitude)
        val latitude = Base64Util.encode(this.latitude)
        cloudAdApi.registerMember(
            appName,
            appUserUid,
            appUserGender,
            appUserPhone,
            appUserAge,
            regdevice,
            umid,
            udid,
            province,
            city,
            district,
            longitude,
            latitude
        ).enqueue(object : Callback<CloudAdBaseEntity<CloudAdUuidEntity>> {
            override fun onFailure(call: Call<CloudAdBaseEntity<CloudAdUuidEntity>>, t: Throwable) {
                saveAdUuid("0")
            }

            override fun onResponse(
                call: Call<CloudAdBaseEntity<CloudAdUuidEntity>>,
                response: Response<CloudAdBaseEntity<CloudAdUuidEntity>>
            ) {
                if (response.body() != null) {
                    val cloudBaseEntity = response.body()?.data
                    if (cloudBaseEntity != null && cloudBaseEntity.uuid.isNotEmpty()) {
                        saveAdUuid(cloudBaseEntity.uuid)
                    } else {
                        saveAdUuid("0")
                    }
                }
            }
        })
    }

    @JvmStatic
    fun getAdUuid(): String {
        // Reads the cache only while the in-memory value is empty, with "0" as the default, so
        // callers get "0" rather than an empty string before any registration.
        if (TextUtils.isEmpty(adUuid)) {
            adUuid = CacheManager.getInstance().getString("ad_uuid", "0")
            Logger.debug("lsls", "初始化时获取uuid-->$adUuid")
        }
        Logger.debug("lsls", "获取uuid-->$adUuid")
        return adUuid
    }

    /**
     * Asks the home API for the reward video config for the slot, parses the embedded ad JSON as
     * GdtAdEntity and passes its android_ad_id to the ad provider. Every outcome goes back keyed
     * by callbackId: state 2 for request, parse or playback failure, state 1 on close, and
     * PreloadSuccessEvent on resume. The response nonce is attached to the playback events only.
     */
    fun loadRewardVideo(context: Context, slot: Int, callbackId: String?) {
        ApiClient.getInstance().create(HomeApi::class.java).getRewardVideoAd(slot)
            .enqueue(object : ApiCallback<BaseEntity<RewardVideoEntity<ModuleItemEntity>>?>() {
                override fun onFail(
                    call: Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>?>?,
                    throwable: Throwable?,
                    code: Int
                ) {
                    val desc = code.toString()
                    sendVideoStateEvent(callbackId, 2, null, REQUEST_FAILED_MSG, desc)
                }

                override fun onOtherRet(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?, ret: Int) {
                    // Joins the ret code and the server text; for example, ret 5 with text "x"
                    // gives "5x".
                    val desc = "$ret${response?.text}"
                    sendVideoStateEvent(callbackId, 2, null, REQUEST_FAILED_MSG, desc)
                }

                override fun onSuc(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?) {
                    // The !! expects onSuc always to receive a body.
                    val tempEntity = response!!.data
                    if (tempEntity != null && tempEntity.ad != null) {
                        val nonce = tempEntity.nonce
                        val adEntity =
                            JsonUtils.toObject<Any>(tempEntity.ad!!.data, GdtAdEntity::class.java) as GdtAdEntity? ?: run {
                                sendVideoStateEvent(callbackId, 2, null, REQUEST_FAILED_MSG, "广告数据解析失败")
                                return
                            }

                        AdManager.getAdProvider().loadRewardVideo(
                            context,
                            null,
                            adEntity.android_ad_id,
                            object : VideoEventListener {
                                override fun onVideoLoaded(rewardVideo: Any) {
                                }

                                override fun onVideoComplete() {

                                }

                                override fun onVideoError(adError: Error) {
                                    sendVideoStateEvent(
                                        callbackId,
                                        2,
                                        nonce,
                                        NO_VIDEO_MSG,
                                        adError.message
                                    )
                                }

                                override fun onClick() {
                                    //没有使用
                                }

                                override fun onVideoPause() {}
                                override fun onVideoResume(rewardVideo: Any) {
                                    // The resume callback is where the provider hands over the
                                    // loaded video object, and it is posted as a preload success
                                    // for this callbackId.
                                    EventBus2.postSticky(PreloadSuccessEvent(callbackId, rewardVideo))
                                }

                                override fun onClose() {
                                    sendVideoStateEvent(callbackId, 1, nonce, "", "")
                                }
                            },
                            false,
                            false
                        )
                    } else {
                        val desc = "广告数据为空"
                        sendVideoStateEvent(
                            callbackId,
                            2,
                            null,
                            REQUEST_FAILED_MSG,
                            desc
                        )
                    }
                }

                override fun onAfter() {

                }
            })
    }

    /**
     * While the umid is empty, this queues MSG_RETRY_LOCATION ten seconds later;
     * handleRetryMessage then increments retryCount and calls back here, which allows at most ten
     * such retries. Once a umid exists, a location is requested if the permissions are held. Both
     * a location error and a location success end in sendInitRequest, with or without location
     * fields.
     */
    fun requestLocationOrInit() {
        if (TextUtils.isEmpty(UmidHelper.getUmid())) {
            //Umid 为空 时

            if (retryCount < 10) {
                retryHandler?.sendEmptyMessageDelayed(MSG_RETRY_LOCATION, 10000)
            }
        } else {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // Without the location permissions the registration is sent at once, using whatever
            // location fields are already stored.
            if (PermissionRequest2.hasPermissions(AppContext.getContext(), permissions)) {
                LocationManager2.getLocationProvider()
                    .requestLocation(AppContext.getActivity(), object : LocationListener {
                        override fun locationError(errorMessage: String) {
                            //失败 不传地址 直接请求一次
                            sendInitRequest()
                        }

                        override fun locationSuccess(resultEntity: LocationResultEntity) {
                            province = resultEntity.province
                            city = resultEntity.city
                            district = resultEntity.district
                            // The coordinates are stored as their toString text, the form that
                            // sendInitRequest encodes.
                            longitude = resultEntity.longitude.toString()
                            latitude = resultEntity.latitude.toString()
                            sendInitRequest()
                        }
                    })
            } else {
                sendInitRequest()
            }
        }
    }

    /**
     * 请求接口之后回调
     *
     * @param type
     * 1：合法；其它：非法
     * @param jsCallBackName
     * 回调方法名
     */
    @Synchronized
    fun callWebWithSign(iWebView: IWebView, type: Int, nonce: String?, jsCallBackName: String) {
        val `object` = JSONObject()
        if (type == 1) {
            // 合法请求
            `object`["nonce"] = nonce // 指令
            `object`["sign"] = signNonce(nonce) // 签名
        } else {
            `object`["nonce"] = ""
            `object`["sign"] = ""
        }
        JsBridge.callbackWithResult(iWebView, type, `object`.toString(), jsCallBackName)
    }

    // 签名：md5(nonce + md5(密钥 + "reward_salt"))
    private fun signNonce(nonce: String?): String? {
        val md5 = DigestUtils.md5(SignUtils.getSecret() + "reward_salt")
        return DigestUtils.md5(nonce + md5)
    }

    /**
     * Returning false lets the Handler also run its own handleMessage, which does nothing for a
     * plain Handler. Only MSG_RETRY_LOCATION counts toward the cap of ten; MSG_RETRY_REQUEST
     * reruns the flow without counting.
     */
    private fun handleRetryMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_RETRY_LOCATION -> {
                retryCount++
                requestLocationOrInit()
            }
            MSG_RETRY_REQUEST -> {
                requestLocationOrInit()
            }
            else -> {

            }
        }
        return false
    }

    fun scheduleRetry() {
        if (retryHandler == null) {
            // Handler(Callback) binds to the calling thread's Looper, so scheduleRetry must be
            // called on a thread that has one, such as the main thread.
            retryHandler = Handler(Handler.Callback { msg -> handleRetryMessage(msg) })
        }
        // Queues a single run of requestLocationOrInit one minute later; this is how the
        // registration flow starts.
        retryHandler?.sendEmptyMessageDelayed(MSG_RETRY_REQUEST, 60000)
    }

    /**
     * Reports a click for the ad id, type and i, along with the site id and uuid. It returns early
     * only on an empty uuid, which the "0" default from getAdUuid rules out once the cache has
     * been read. The outcome is only logged, and a failed report is not retried.
     */
    @Synchronized
    fun reportClick(id: Int, type: Int, i: Int) {
        val uuid = getAdUuid()
        val siteId = AppConfig.SITE_ID
        if (TextUtils.isEmpty(uuid)) {
            return
        }
        ApiClient.getInstance().create(CloudAdApi::class.java)
            .hitAd(siteId, id, type, i, getAdUuid())
            .enqueue(object : Callback<CloudAdBaseEntity<Void>> {
                override fun onFailure(call: Call<CloudAdBaseEntity<Void>>, t: Throwable) {
                    Logger.debug(TAG, t.message)
                }

                override fun onResponse(
                    call: Call<CloudAdBaseEntity<Void>>,
                    response: Response<CloudAdBaseEntity<Void>>
                ) {
                    Logger.debug(TAG, "点击事件发送成功")
                }

            })
    }

    /**
     * A null argument leaves the in-memory uuid unchanged but is still written to the cache.
     */
    fun saveAdUuid(adUuid: String?) {
        if (adUuid != null) {
            this.adUuid = adUuid
        }
        CacheManager.getInstance().putString("ad_uuid", adUuid)
    }

    @Synchronized
    fun loadAdContent(type: Int, num: Int, listener: AdLoadListener?) {
        val cloudAdApi = ApiClient.getInstance().create(CloudAdApi::class.java)
        cloudAdApi.fetchAd(AppConfig.SITE_ID, type, num, getAdUuid()).enqueue(object :
            Callback<CloudAdBaseEntity<AdContentEntity>?> {
            override fun onFailure(call: Call<CloudAdBaseEntity<AdContentEntity>?>, t: Throwable) {
                listener?.loadFail()
                Logger.error(TAG, t.message)
            }

            override fun onResponse(
                call: Call<CloudAdBaseEntity<AdContentEntity>?>,
                response: Response<CloudAdBaseEntity<AdContentEntity>?>
            ) {
                val adContentEntity = response.body()?.data
                //TODO 数据空 和请求失败可以分类一下
                if (adContentEntity != null) {
                    listener?.update(adContentEntity)
                } else {
                    listener?.loadEmpty()
                }
            }
        })
    }

    @Synchronized
    fun convertToGdtAd(adcs: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): GdtAdEntity? {
        if (adcs == null || adContentEntity == null) {
            return null
        }
        val item = GdtAdEntity()
        item.full_screen = adcs.full_screen
        item.timeout = adcs.timeout
        return item
    }

    @Synchronized
    fun convertToInfoFlow(adcs: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): InfoFlowListEntity? {
        if (adcs == null || adContentEntity == null) {
            return null
        }
        val item = InfoFlowListEntity()
        item.advert_id = adContentEntity.ad_id
        item.ad_type = adContentEntity.ad_type
        item.title = adContentEntity.title
        item.desc = adContentEntity.desc
        item.direct = adContentEntity.link_url
        item.time = adcs.time
        item.attach_num = adContentEntity.attach.size
        val attaches = ArrayList<InfoFlowEntity.AttacheEntity>()
        for (j in adContentEntity.attach.indices) {
            val at = InfoFlowEntity.AttacheEntity()
            at.setUrl(adContentEntity.attach[j].url)
            at.setHeight(adContentEntity.attach[j].height)
            at.setWidth(adContentEntity.attach[j].width)
            attaches.add(at)
        }
        item.attaches = attaches
        return item
    }

    @Synchronized
    fun parseModuleAd(adcs: SmartCloudAdEntity?): Any? {
        if (adcs == null) {
            return null
        }
        var ad: Any? = null
        val item = JsonUtils.toObject<Any>(adcs.retry, ModuleItemEntity::class.java) as ModuleItemEntity?
        if (item != null) {
            when (item.type) {
                500 -> {
                    ad = JsonUtils.toObject<Any>(item.data, QfAdEntity::class.java) as QfAdEntity?
                }
                501 -> {
                    ad = JsonUtils.toObject<Any>(item.data, GdtAdEntity::class.java) as GdtAdEntity?
                }
            }
        }
        return ad
    }

    @Synchronized
    fun convertToQfAd(adcs: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): QfAdEntity? {
        if (adcs == null || adContentEntity == null) {
            return null
        }
        val qfAd = QfAdEntity()
        qfAd.ad_id = adContentEntity.ad_id
        qfAd.ad_type = adContentEntity.ad_type
        qfAd.attach = adContentEntity.attach
        qfAd.desc = adContentEntity.desc
        qfAd.direct = adContentEntity.link_url
        qfAd.expire_at = adcs.expire_at
        qfAd.start_at = adcs.start_at
        qfAd.full_screen = adcs.full_screen
        qfAd.name = adContentEntity.title
        qfAd.tag_text = adContentEntity.tag_text
        qfAd.setShow_ad(adContentEntity.show_tag)
        qfAd.source_icon = adContentEntity.publisher_avatar
        qfAd.time = adcs.time
        return qfAd
    }

    /**
     * Callbacks for loadAdContent; each request calls exactly one of them, from the network
     * callback.
     */
    interface AdLoadListener {
        fun loadEmpty()

        fun update(contentEntity: AdContentEntity?)

        fun loadFail()
    }
}
