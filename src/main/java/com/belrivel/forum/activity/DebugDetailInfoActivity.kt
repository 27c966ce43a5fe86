/*
 * Shows one debug section, chosen by the integer "type" intent extra, as rows of label/value
 * DebugBean entries in a vertical list. For types 1–3, init fills the shared list at once and
 * hands it to DebugDetailInfoAdapter. For type 4 it hands over an empty list, and the permission
 * and location callbacks later append rows and pass the same list again. Values come from static
 * helpers, resources, MyApplication fields and the vendor push clients.
 */
package com.belrivel.forum.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.DeviceUtils
import app.util2.ResourceUtils
import app.util2.cache.CacheManager
import app.chat.message.AppConfig as ChatUtils
import app.location.map.LocationListener
import app.location.map.LocationManager2
import app.host.HostManager2
import app.util.DeviceInfo
import app.util.UmidHelper
import app.chat.notify.Permissions
import app.chat.notify.UrlRouter
import app.push.vendor.oppo.OppoPushRegisterHelper
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.adapter.DebugDetailInfoAdapter
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.base.binding
import com.belrivel.forum.databinding.ActivityDebuginfoDetailBinding
import com.belrivel.forum.entity.DebugBean
import com.qianfanyun.base.entity.LocationResultEntity
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import kotlin.properties.Delegates

class DebugDetailInfoActivity : BaseActivity() {

    /**
     * Set once in init from the intent; reading it earlier throws IllegalStateException because of
     * Delegates.notNull.
     */
    var type: Int by Delegates.notNull()
    /**
     * Shared by init and the location callbacks; rows are only appended, never cleared, so the
     * adapter always gets the full accumulated list.
     */
    var list = mutableListOf<DebugBean>()
    var infoAdapter: DebugDetailInfoAdapter? = null

    private val binding: ActivityDebuginfoDetailBinding by binding()

    /**
     * Leads to exactly one of loadLocationInfo or showNoPermissionInfo, depending on which
     * Permissions callback fires.
     */
    private fun checkLocationPermission() {
        Permissions.checkLocationPermission(this, object : Permissions.PermissionCallback {
            override fun hasPermission() {
                loadLocationInfo()
            }

            override fun noPermission() {
                showNoPermissionInfo()
            }
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack();
        binding.toolBarDebuginfoDetail.setContentInsetsAbsolute(0,0)
        binding.rvDebuginfoDetail.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.rvDebuginfoDetail.adapter = infoAdapter
        // A missing extra falls back to 1, the basic-info section; any value outside 1–4 leaves
        // the title unchanged and the list empty.
        type = intent.getIntExtra("type",1)
        when (type){
            1 -> {
                binding.tvTitleDebuginfoDetail.text = "基础信息"
                list.add(DebugBean("内部版本号:", ResourceUtils.getString(R.string.inner_version)))
                list.add(DebugBean("外部版本号:", ResourceUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", UrlRouter.getChannelName()))
                list.add(DebugBean("当前host地址:", HostManager2.getHost()))
                list.add(DebugBean("当前聊天服务:",if (ChatUtils.chatType == 1) "环信" else "千信"))

                // The cloud_content_open resource maps to a label: 0, 1 and 2 each get their own
                // text, and any other value shows "All".
                val mCloudContentOpen = resources.getInteger(R.integer.cloud_content_open)
                val cloudCenter = when (mCloudContentOpen) {
                    0 -> "无"
                    1 -> "云小说"
                    2 -> "云视频-云内容"
                    else -> "All"
                }
                list.add(DebugBean("当前穿山甲集成:", cloudCenter))
            }
            2 ->{
                binding.tvTitleDebuginfoDetail.text = "设备信息"
                list.add(DebugBean("安卓版本:", "${Build.VERSION.SDK_INT}"))
                list.add(DebugBean("操作系统:", DeviceInfo.getOsVersion()))
                list.add(DebugBean("手机厂商名称:", DeviceInfo.getDeviceModel()))
            }
            3 ->{
                binding.tvTitleDebuginfoDetail.text = "友盟信息"

                val umidHelper = UmidHelper
                list.add(DebugBean("友盟的DeviceToken:", umidHelper.getUmid(), true))
                // Each copyable token becomes two rows: a labelled row with true as the third
                // argument, then an empty-label row with the token as the fourth argument; the
                // push tokens below repeat this pairing.
                list.add(DebugBean("", "", false, umidHelper.getUmid()))

                val pushDataStr: String
                // Push counts as open only when MyApplication.pushStatus is true and system
                // notifications are enabled; otherwise the row shows 关闭 plus pushDataStr, which
                // puts the notification-off message before pushErrStr when notifications are
                // disabled.
                val pushDataOpen = if (MyApplication.pushStatus && DeviceUtils.isNotifyEnabled(mContext)) {
                    1
                } else {
                    0
                }
                if (!DeviceUtils.isNotifyEnabled(mContext)) {
                    pushDataStr = "手机系统通知权限未开启"+"  "+ MyApplication.pushErrStr
                }else{
                    pushDataStr = MyApplication.pushErrStr
                }
                list.add(DebugBean("设备推送开启状态:", if (pushDataOpen == 1) "开启" else "关闭 ==>$pushDataStr"))
                // Each matching check overwrites oemPush, so the last match wins; for example, a
                // device passing both the xiaomi check and the vivo PushClient check reports vivo.
                var oemPush = "不支持"
                if (DeviceInfo.isManufacturer("xiaomi")){
                    oemPush = "支持小米推送"
                }

                if ((DeviceInfo.isManufacturer("huawei") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)){
                    oemPush = "支持华为推送"
                }

                if (DeviceInfo.isManufacturer("meizu")) {
                    oemPush = "支持魅族推送"
                }
                // An exception from the oppo check is printed and leaves oemPush as the earlier
                // checks set it.
                try {
                    if (OppoPushRegisterHelper.supportPush(this)) {
                        oemPush = "支持oppo推送"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (PushClient.getInstance(this).isSupport) {
                    oemPush = "支持vivo推送"
                }
                list.add(DebugBean("设备对厂商推送的支持情况:", oemPush))

                if (!TextUtils.isEmpty(MiPushClient.getRegId(this))){
                    list.add(DebugBean("小米推送平台的RegId:", MiPushClient.getRegId(this), true))
                    list.add(DebugBean("", "", false, MiPushClient.getRegId(this)))
                }
                if (!TextUtils.isEmpty(MyApplication.huaweiToken)){
                    list.add(DebugBean("华为推送平台的token:", MyApplication.huaweiToken, true))
                    list.add(DebugBean("", "", false, MyApplication.huaweiToken))
                }
                if (!TextUtils.isEmpty(MyApplication.meizuPushId)){
                    list.add(DebugBean("魅族推送平台的pushId:", MyApplication.meizuPushId, true))
                    list.add(DebugBean("", "", false, MyApplication.meizuPushId))
                }
                if (!TextUtils.isEmpty(MyApplication.vivoToken)){
                    // The vivo token is stored in CacheManager when present and always read back
                    // from there, so a value stored earlier still shows when
                    // MyApplication.vivoToken is empty.
                    CacheManager.getInstance().putString("vivoToken", MyApplication.vivoToken)
                }
                val aString = CacheManager.getInstance().getString("vivoToken", null)
                if (!TextUtils.isEmpty(aString)){
                    list.add(DebugBean("vivo推送平台的RegId:", aString, true))
                    list.add(DebugBean("", "", false, aString))
                }
            }
            4 ->{
                // Adds nothing here; the empty list goes to the adapter below, and rows arrive
                // later through the callbacks.
                checkLocationPermission()
            }
        }
        infoAdapter?.setData(list)
    }

    private fun loadLocationInfo() {
        binding.tvTitleDebuginfoDetail.text = "百度定位"
        LocationManager2.getLocationProvider().requestLocation(mContext,object : LocationListener {
            override fun locationSuccess(resultBean: LocationResultEntity?) {
                if (list!=null){
                    // A null resultBean still adds both rows, with null in place of each value,
                    // e.g. 经度Longitude=>null.
                    list.add(DebugBean("经纬度:", "经度Longitude=>${resultBean?.longitude}\n纬度Latitude=>${resultBean?.latitude}",true))
                    list.add(DebugBean("地址Address", "${resultBean?.address}",true))
                }
                // Passes the whole list again, so a repeated success callback adds its rows after
                // the earlier ones.
                infoAdapter?.let { it.setData(list) }
            }

            // A location error adds no row and leaves the list as it was.
            override fun locationError(errorMessage: String?) {

            }
        })
    }

    private fun showNoPermissionInfo() {
        binding.tvTitleDebuginfoDetail.text = "百度定位"
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        infoAdapter?.let { it.setData(list) }
    }

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only the close row's id is handled; a null view or any other id does nothing.
     */
    fun viewClick(view: View?){
        when (view?.id) {
            R.id.rl_finish_debuginfo_detail -> {
                finish()
            }
        }
    }



}
