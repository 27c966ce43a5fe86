/*
 * Collects a host and optional query parameters, then turns them into
 * "<AppConfig.appName>://<host>?k=v&..." and opens it through Router.openUrl with needLogin false.
 * withParam, withNeedLogin and withNewTask all write into one lazily created HashMap and return
 * this, so calls chain. A repeated key keeps the last value, and go can run again after more
 * parameters are added.
 */
package app.router

import android.content.Context
import android.net.Uri
import app.runtime.AppConfig

/**
 * 路由跳转建造者
 */
class RouteBuilder(host: String) {
    var host: String? = ""
    /**
     * Stays null until the first with* call. go skips the query part while it is null or empty.
     */
    var params: HashMap<String, Any>? = null

    /**
     * 添加跳转参数
     */
    fun withParam(key: String, value: Any): RouteBuilder {
        if (params == null) {
            params = HashMap()
        }
        params?.put(key, value)
        return this
    }

    /**
     * 执行跳转
     */
    fun go(context: Context) {
        val url = StringBuilder(
            AppConfig.appName + "://" + host
        )
        if (params != null && !params.isNullOrEmpty()) {
            url.append("?")
            var index = 0
            params?.forEach {
                url.append(Uri.encode(it.key))
                    .append("=")
                    .append(Uri.encode(it.value.toString()))
                // The "&" goes between pairs only, so { a=1, b=2 } gives "a=1&b=2" with no
                // trailing separator. Keys and values are URL-encoded before they are appended.
                if (index != params?.size!! - 1) {
                    url.append("&")
                }
                index++
            }
        }

        Router.openUrl(
            context,
            url.toString(),
            false
        )
    }

    /**
     * 是否需要登录
     */
    fun withNeedLogin(needLogin: Boolean): RouteBuilder {
        if (params == null) {
            params = HashMap()
        }
        // Stored as a Boolean, so it appears as the text "true" or "false" in the URL.
        params?.put("need_login", needLogin)
        return this
    }

    /**
     * 是否开启新任务
     */
    fun withNewTask(newTask: Boolean): RouteBuilder {
        if (params == null) {
            params = HashMap()
        }
        params?.put("new_task", newTask)
        return this
    }

    init {
        this.host = host
    }

    companion object {
        @JvmStatic
        fun create(host: String): RouteBuilder {
            return RouteBuilder(host)
        }
    }
}
