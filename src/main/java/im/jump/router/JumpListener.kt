/*
 * Declares the callbacks that ChatJumpRouter forwards to, one for each kind of chat jump: a plain
 * route, a message with a JSON payload, a group, a card and a topic. Implementations receive the
 * router's arguments unchanged and in the same order.
 */
package im.jump.router

import app.callback.MessageSendCallback
import com.hyphenate.chat.EMMessage
import org.json.JSONArray
import org.json.JSONObject

interface JumpListener {

    /**
     * The only callback whose width, height and isCard are non-null, matching dispatchRoute's own
     * parameters.
     */
    fun onRoute(route: String?, chatType: EMMessage.ChatType?, toUid: String?, name: String?, avatar: String?, width: Int,
                height: Int, isCard: Boolean, callback: MessageSendCallback?)

    fun onMessage(route: String?, chatType: EMMessage.ChatType?, toUid: String?,
                  name: String?, avatar: String?, width: Int?, height: Int?, isCard: Boolean?,
                  json: JSONObject?, jsonArray: JSONArray?)

    fun onGroup(chatType: EMMessage.ChatType?, toUid: String?, name: String?, avatar: String?, title: String?, width: Int?, height: Int?,
                isCard: Boolean?, route: String?, callback: MessageSendCallback?)

    fun onCard(chatType: EMMessage.ChatType?, toUid: String?, name: String?, avatar: String?, width: Int?, height: Int?,
               isCard: Boolean?, route: String?, callback: MessageSendCallback?)

    fun onTopic(route: String?, chatType: EMMessage.ChatType?, toUid: String?, name: String?, avatar: String?, width: Int?, height: Int?,
                isCard: Boolean?, topicId: String?, topicName: String?, topicCover: String?,
                topicDesc: String?, topicUrl: String?, topicWidth: Int?, topicHeight: Int?)
}
