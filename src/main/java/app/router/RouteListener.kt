package app.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qianfanyun.base.router.QfRouterClass

/**
 * 路由监听器接口
 * 用于 URL 路由跳转、打开页面及 Intent 构建
 */
interface RouteListener {
    /**
     * 打开指定页面
     *
     * @param context 上下文
     * @param type 类型
     * @param toId 目标 ID
     * @param title 标题
     * @param extra 附加内容
     * @param flag 附加标记
     * @param directUrl 直达 URL
     */
    fun openPage(
        context: Context,
        type: Int,
        toId: String,
        title: String,
        extra: String?,
        flag: Int,
        directUrl: String
    )

    /**
     * 通过 URL 构建 Intent
     *
     * @param context 上下文
     * @param path URL 路由
     * @param bundle 额外参数
     * @return Intent 对象
     */
    fun buildIntent(
        context: Context,
        path: String?,
        bundle: Bundle?
    ): Intent?

    /**
     * 解析 QfRouterClass 对应的实际 Class
     */
    fun resolveClass(routerClass: QfRouterClass): Class<Any>?

    /**
     * 打开 URL 并返回结果码
     */
    fun onJump(
        context: Context,
        path: String?,
        needLogin: Boolean? = false
    ): Int

    /**
     * 打开 URL 并通过 requestCode + type 回传结果
     */
    fun openWithRequestCode(
        context: Context,
        path: String?,
        requestCode: Int,
        type: Int
    )
}
