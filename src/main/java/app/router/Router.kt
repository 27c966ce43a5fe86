package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qianfanyun.base.router.QfRouterClass

/**
 * 页面跳转路由
 */
object Router {
    private var listener: RouteListener? = null

    /**
     * 根据 host 创建 RouteBuilder
     */
    @JvmStatic
    fun createBuilder(host: String): RouteBuilder {
        return RouteBuilder(host)
    }

    /**
     * 获取 QfRouterClass 对应的 Class<Any>。
     * 实际解析通过 RouteListener 完成。
     *
     * @throws RuntimeException 未找到对应类时抛出
     */
    @JvmStatic
    fun getActivityClass(routerClass: QfRouterClass): Class<Any> {
        // Throws when the listener is missing or cannot resolve the class, so every QfRouterClass
        // used must be mapped by the registered listener.
        return listener?.resolveClass(routerClass)
            ?: throw RuntimeException("未找到对应的类，需要在MyApplication中进行映射")
    }

    /**
     * 根据 URL 构建 Intent，不带额外参数
     */
    @JvmStatic
    fun buildIntent(
        context: Context,
        path: String?
    ): Intent? {
        // Returns null if no listener is set, or if the listener returns null.
        return listener?.buildIntent(context, path, null)
    }

    /**
     * 根据 URL 构建 Intent，带额外参数
     */
    @JvmStatic
    fun buildIntentWithExtras(
        context: Context,
        path: String?,
        extras: Bundle?
    ): Intent? {
        return listener?.buildIntent(context, path, extras)
    }

    /**
     * 设置路由监听
     */
    @JvmStatic
    fun setListener(onJumpListener: RouteListener) {
        this.listener = onJumpListener
    }

    /**
     * 获取当前路由监听
     */
    fun getListener(): RouteListener? {
        return listener
    }

    /**
     * 打开指定 URL，并返回拦截结果
     *
     * @param needLogin 为 1 时表示 needLogin 参数
     */
    @JvmStatic
    fun openUrlForResult(
        context: Context,
        path: String?,
        needLogin: Int? = 0
    ): Int {
        // needLogin is true only for the value 1; null, 0 or any other number mean no login.
        // Returns 0 when no listener is set.
        return listener?.onJump(context, path, needLogin == 1) ?: 0
    }

    /**
     * 打开指定 URL 并通过 requestCode / type 回传结果
     */
    @JvmStatic
    fun openWithRequestCode(
        context: Context,
        path: String?,
        requestCode: Int,
        type: Int
    ) {
        listener?.openWithRequestCode(context, path, requestCode, type)
    }

    /**
     * 打开指定 URL，可指定是否需要登录
     */
    @JvmStatic
    fun openUrl(
        context: Context,
        url: String?,
        needLogin: Boolean? = false
    ) {
        // The result code from onJump is discarded; with no listener the call does nothing.
        listener?.onJump(context, url, needLogin)
    }

    /**
     * 打开指定页面
     */
    @JvmStatic
    fun openPage(
        context: Context,
        type: Int,
        toId: String,
        title: String,
        extra: String?,
        flag: Int,
        directUrl: String
    ) {
        listener?.openPage(context, type, toId, title, extra, flag, directUrl)
    }

    /**
     * 手动赋值监听（可为空）
     */
    fun assignListener(listener: RouteListener?) {
        // Unlike setListener, this accepts null, which makes getActivityClass
        // throw afterwards.
        this.listener = listener
    }
}
