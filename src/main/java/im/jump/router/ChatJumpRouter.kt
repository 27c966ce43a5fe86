/*
 * Forwards chat jump and send requests to one registered JumpListener; each request carries a
 * route, chat type, target id, name, avatar, size and card flag. The listener sits in a single
 * shared field, and each call passes its arguments through unchanged. Calls made before register,
 * or after listener is set to null, are dropped silently.
 */
package im.jump.router

import app.callback.MessageSendCallback
import com.hyphenate.chat.EMMessage
import org.json.JSONArray
import org.json.JSONObject

object ChatJumpRouter {

    /**
     * Public and mutable, so any caller can replace or clear it; a later register overwrites an
     * earlier listener rather than adding a second one.
     */
    var listener: JumpListener? = null

    /**
     * 必须先注册
     */
    @JvmStatic
    fun register(onJumpListener: JumpListener) {
        this.listener = onJumpListener
    }

    @JvmStatic
    fun sendMessage(route: String?, chatType: EMMessage.ChatType, toUid: String,
                    name: String?, avatar: String?, width: Int?, height: Int?, isCard: Boolean?,
                    json: JSONObject?, jsonArray: JSONArray?) {
        listener?.onMessage(route, chatType, toUid, name, avatar, width, height, isCard, json, jsonArray)
    }

    @JvmStatic
    fun dispatchCard(chatType: EMMessage.ChatType?, toUid: String?, name: String?, avatar: String?, width: Int?, height: Int?,
                     isCard: Boolean?, route: String?, callback: MessageSendCallback?) {
        listener?.onCard(chatType, toUid, name, avatar, width, height, isCard, route, callback)
    }

    /**
     * Takes non-null width, height and isCard, and hands them on as the nullable parameters that
     * onGroup declares.
     */
    @JvmStatic
    fun dispatchGroup(chatType: EMMessage.ChatType?, toUid: String?, name: String?, avatar: String?, title: String?,
                      width: Int, height: Int, isCard: Boolean,
                      route: String?, callback: MessageSendCallback?) {
        listener?.onGroup(chatType, toUid, name, avatar, title, width, height, isCard, route, callback)
    }

    @JvmStatic
    fun dispatchTopic(route: String?, chatType: EMMessage.ChatType?, toUid: String?, name: String?, avatar: String?, width: Int?, height: Int?,
                      isCard: Boolean?, topicId: String?, topicName: String?, topicCover: String?,
                      topicDesc: String?, topicUrl: String?, topicWidth: Int?, topicHeight: Int?) {
        listener?.onTopic(route, chatType, toUid, name, avatar, width, height,
                isCard, topicId, topicName, topicCover, topicDesc, topicUrl, topicWidth, topicHeight)
    }

    @JvmStatic
    fun dispatchRoute(route: String?, chatType: EMMessage.ChatType?, toUid: String?, name: String?, avatar: String?, width: Int,
                      height: Int, isCard: Boolean, callback: MessageSendCallback?) {
        listener?.onRoute(route, chatType, toUid, name, avatar, width, height, isCard, callback)
    }

}
