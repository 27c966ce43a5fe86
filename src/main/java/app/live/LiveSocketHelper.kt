/*
 * Handles the live-room WebSocket and its messages, and holds no state of its own. openSocket
 * builds a new OkHttp client for each connection and hands every frame to the caller's listener.
 * dispatchMessage turns a text payload into an entity posted on the application's event bus.
 * isBarrageDuplicate is a separate, stateless check over a list the caller already has.
 */
package app.live

import com.alibaba.fastjson.JSON
import com.belrivel.forum.MyApplication
import com.belrivel.forum.entity.live.LiveBarrageEntity
import com.belrivel.forum.entity.live.LiveBulletEntity
import com.belrivel.forum.entity.live.LiveGiftEntity
import com.belrivel.forum.entity.live.LiveOtherEntity
import org.json.JSONObject
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 直播 WebSocket 助手：建立连接、按 ext.type 投递消息，以及弹幕去重。
 */
object LiveSocketHelper {

    /**
     * 打开直播 WebSocket：超时分别设为 5/10/10 秒，再用 wsUrl 建立连接。
     * @param mWbSocketUrl WebSocket 地址
     * @param wsListener 连接生命周期回调
     * @return WebSocket 句柄
     */
    fun openSocket(mWbSocketUrl: String, wsListener: WebSocketListener): WebSocket? {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(5L, TimeUnit.SECONDS)
        builder.readTimeout(10L, TimeUnit.SECONDS)
        builder.writeTimeout(10L, TimeUnit.SECONDS)
        builder.retryOnConnectionFailure(true)
        // A new client per call means no dispatcher or connection pool is shared between sockets.
        val okHttpClient = builder.build()

        val requestBuilder = Request.Builder().url(mWbSocketUrl)
        // newWebSocket returns at once and connects asynchronously; whether the connection opens
        // or fails is reported only to wsListener.
        return okHttpClient.newWebSocket(requestBuilder.build(), wsListener)
    }

    /**
     * 解析 ext.type 并把 ext.data 解析成对应实体投递到事件总线：
     * "-1" → LiveBulletEntity，"-2" → LiveGiftEntity，"-3" → LiveOtherEntity；其它类型忽略。
     */
    fun dispatchMessage(text: String) {
        try {
            // getJSONObject throws if "ext" is missing or is not an object, so such messages end
            // in the catch and nothing is posted.
            val extJson = JSONObject(text).getJSONObject("ext")
            val type: String? = extJson?.getString("type")
            // ext.data is turned back into a string because fastjson parses the entity from text.
            val dataJson = extJson?.getJSONObject("data").toString()
            // Android's getString also turns a number into text, so "type": -1 and "type": "-1"
            // both match the first branch.
            when (type) {
                "-1" -> {
                    // 弹幕消息
                    val bulletEntity = JSON.parseObject(dataJson, LiveBulletEntity::class.java)
                    MyApplication.getBus().post(bulletEntity)
                }
                "-2" -> {
                    // 礼物消息
                    val giftEntity = JSON.parseObject(dataJson, LiveGiftEntity::class.java)
                    MyApplication.getBus().post(giftEntity)
                }
                "-3" -> {
                    // 其他消息
                    val otherEntity = JSON.parseObject(dataJson, LiveOtherEntity::class.java)
                    MyApplication.getBus().post(otherEntity)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 弹幕去重：从列表末尾往前最多检查 11 条，id 相同即视为重复。
     * @param mBarrageMsgId 新到弹幕的 id（可能为 null）
     * @param datas 已收弹幕列表（最新在尾）
     * @return true=已存在相同 id，false=未找到
     */
    fun isBarrageDuplicate(mBarrageMsgId: Int?, datas: List<LiveBarrageEntity>?): Boolean {
        val size = datas?.size ?: 0
        if (size > 0) {
            // Worked example: with 15 items, i starts at 14 and min is 4, so indices 14 down to 4
            // are checked. With 3 items, min is clamped to 0 and all three are checked.
            var i = size - 1
            var min = i - 10
            if (min < 0) {
                min = 0
            }
            while (i >= min) {
                // A null id counts as a duplicate when an entry in the checked range also has a
                // null id.
                if (mBarrageMsgId == datas?.get(i)?.id) {
                    return true
                }
                i--
            }
        }
        return false
    }
}
