/*
 * Keeps one process-wide RetrofitTempListener and forwards request outcomes to it: handleResponse
 * passes a successful body and its url on, and handleError passes the error text and url and
 * returns the code the listener computes. All setters replace the same field, so the last caller
 * wins.
 */
package app.net.callback

import com.qianfanyun.base.entity.BaseEntity

/**
 * Retrofit 请求回调监听器
 */
object RetrofitHelper {

    /**
     * 请求回调监听接口
     */
    interface RetrofitTempListener {
        /**
         * 错误监听
         * 返回值：处理后的错误码
         */
        fun onError(s: String, url: String): Int

        /**
         * 请求成功监听
         */
        fun onResponse(baseEntity: BaseEntity<*>, url: String)
    }

    /** 当前回调监听器 */
    private var listener: RetrofitTempListener? = null

    /**
     * 设置监听（可为空）
     */
    fun updateListener(listener: RetrofitTempListener?) {
        this.listener = listener
    }

    /**
     * 设置监听
     */
    fun setListener(retrofitTempListener: RetrofitTempListener) {
        this.listener = retrofitTempListener
    }

    /**
     * 获取当前监听器
     */
    fun getListener(): RetrofitTempListener? {
        return listener
    }

    /**
     * 处理成功响应
     */
    @JvmStatic
    fun handleResponse(body: BaseEntity<*>, url: String) {
        // With no listener set, the response is dropped without any call.
        listener?.onResponse(body, url)
    }

    /**
     * 处理错误信息，返回错误码（未设置监听时抛出异常）
     */
    fun handleError(error: String, url: String): Int {
        return listener?.onError(error, url)!!
    }
}
