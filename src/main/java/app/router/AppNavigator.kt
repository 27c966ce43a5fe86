/*
 * Starts screens and keeps, for each kind of screen, one callback that the opened screen reads
 * back through a getter or field. Each open method stores the callback in its nested object's
 * static field, resolves the Activity through Router.getActivityClass and passes its arguments as
 * Intent extras. A later open replaces the earlier callback. openLogin and openUrl go through
 * Router's URL routing instead, so every path here depends on a RouteListener being set on Router.
 */
package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.DataCallback
import app.util2.StringUtils2
import com.qianfanyun.base.entity.MapAddressResultData
import com.qianfanyun.base.entity.event.my.PayResultEvent
import com.qianfanyun.base.router.QfRouterClass

object AppNavigator {
    /**
     * 登录入口
     */
    @JvmStatic
    fun openLogin(context: Context) {
        // Builds "<appName>://login" with no query and hands it to Router.openUrl, so nothing
        // opens while Router has no listener.
        Router.createBuilder("login")
            .go(context)
    }

    /**
     * 图片编辑跳转
     */
    object EditPicNavigator {
        /**
         * Held until replaced: openEditPic overwrites it, even with null, and nothing here clears
         * it after use.
         */
        private var callback: DataCallback<String>? = null

        @JvmStatic
        fun openEditPic(context: Context, path: String?, callback: DataCallback<String>?) {
            EditPicNavigator.callback = callback
            // getActivityClass throws a RuntimeException when Router cannot map the class, and by
            // then the new callback is already stored.
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.EditPicActivity))
            intent.putExtra("path", path)
            context.startActivity(intent)
        }

        fun getCallback(): DataCallback<String>? = callback

        fun setCallback(callback: DataCallback<String>?) {
            EditPicNavigator.callback = callback
        }
    }

    /**
     * 多图预览
     */
    object PhotoSelectNavigator {
        private var photoCallback: DataCallback<ArrayList<String>>? = null

        fun getPhotoCallback(): DataCallback<ArrayList<String>>? = photoCallback

        fun openPhotoPreview(context: Context, photos: ArrayList<String>?, position: Int, callback: DataCallback<ArrayList<String>>?) {
            photoCallback = callback
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.SeeSelectedPhotoActivity))
            intent.putStringArrayListExtra("IMAGE_URL", photos)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }

        fun setPhotoCallback(callback: DataCallback<ArrayList<String>>?) {
            photoCallback = callback
        }
    }

    /**
     * 支付
     */
    object PayNavigator {

        private var callback: DataCallback<PayResultEvent>? = null

        @JvmStatic
        fun initialize() {
        }

        @JvmStatic
        fun getCallback(): DataCallback<PayResultEvent>? = callback

        @JvmStatic
        fun openPay(context: Context, payInfo: Int, listener: DataCallback<PayResultEvent>) {
            // Unlike the other openers, this resolves the class before storing the callback, so a
            // failed lookup leaves the previous callback in place.
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.PayActivity))
            intent.putExtra("pay_info", payInfo)
            callback = listener
            context.startActivity(intent)
        }

        @JvmStatic
        fun setCallback(callback: DataCallback<PayResultEvent>?) {
            this.callback = callback
        }
    }

    /**
     * 地图
     */
    object MapNavigator {
        /**
         * A plain static field for Java callers, which openMap replaces on each call.
         */
        @JvmField
        var callback: DataCallback<MapAddressResultData>? = null

        @JvmStatic
        fun openMap(context: Context, latitude: String?, lontitude: String?, address: String?, closeChooseAddress: Boolean, callBack: DataCallback<MapAddressResultData>) {
            val intent = Intent(context, Router.getActivityClass(QfRouterClass.BaiduMapActivity))
            if (StringUtils2.isEmpty(latitude)) {
                intent.putExtra("latitude", 0)
            } else {
                intent.putExtra("latitude", latitude!!.toDouble())
            }
            if (StringUtils2.isEmpty(lontitude)) {
                intent.putExtra("longitude", 0)
            } else {
                intent.putExtra("longitude", lontitude!!.toDouble())
            }
            intent.putExtra("address", address)
            intent.putExtra("close_choose_address", closeChooseAddress)
            callback = callBack
            context.startActivity(intent)
        }
    }

    /**
     * 跳转页面
     */
    @JvmStatic
    fun openUrl(mContext: Context, url: String) {
        openUrlWithBundle(mContext, url, null)
    }

    @JvmStatic
    fun openUrlWithBundle(mContext: Context, url: String, bundle: Bundle?) {
        // An empty URL returns here, before the listener is asked for an Intent.
        if (StringUtils2.isEmpty(url)) {
            return
        }
        var intent = Router.buildIntentWithExtras(mContext, url, bundle)
        intent?.let {
            // NEW_TASK is needed because mContext may not be an Activity. Nothing starts if there
            // is no listener-built intent, as with an unset listener.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(it)
        }
    }
}
