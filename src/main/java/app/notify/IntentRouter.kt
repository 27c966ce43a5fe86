/*
 * Maps an IM message to the Intent that opens when its notification is tapped. createIntent
 * matches the peer id against a fixed set of sender ids, each of which leads to its own screen.
 * Any other message gets a ChatActivity intent built from its ext JSON. Every intent carries a
 * jumpChat boolean, which startChatIntent returns after launching the intent, so the caller learns
 * whether a conversation page was opened.
 */
package app.notify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chat.notify.UrlRouter
import app.setting.base.AppSettings
import com.alibaba.fastjson.JSON
import com.belrivel.forum.MainTabActivity
import com.belrivel.forum.activity.Chat.ChatActivity
import com.belrivel.forum.activity.Chat.ChatFriendActivity
import com.belrivel.forum.activity.Chat.GroupInformActivity
import com.belrivel.forum.activity.Chat.MessageAtActivity
import com.belrivel.forum.activity.Chat.MessageCommentNoticeActivity
import com.belrivel.forum.activity.Chat.MessageLikeActivity
import com.belrivel.forum.activity.Forum.HomeHotActivity
import com.wangjing.dbhelper.model.im.QfMessage

object IntentRouter {

    /**
     * 根据消息创建点击通知后跳转的 Intent。
     */
    fun createIntent(context: Context, message: QfMessage): Intent {
        // The peer id picks the route: when direct equals 1 it is message.to, otherwise
        // message.from.
        val from = if (message.direct == 1) message.to else message.from
        val intent: Intent?

        when (from) {
            "quadalio_daily_topic" -> {
                intent = Intent(context, HomeHotActivity::class.java)
                return intent.apply { putExtra("jumpChat", false) }
            }
            "quadalio_wallet_notice" -> {
                // Until AppSettings reports fully loaded, the wallet URL is not read and the main
                // tab opens with should_chat set.
                if (!AppSettings.getInstance().isFullyLoaded()) {
                    return Intent(context, MainTabActivity::class.java).apply {
                        putExtra("should_chat", true)
                        putExtra("jumpChat", false)
                    }
                }
                val bundle = Bundle()
                bundle.putBoolean("show_clear_wallet_notice", true)
                // show_clear_wallet_notice is passed to UrlRouter along with the wallet URL; a
                // null result falls through to the main-tab intent below.
                val routerIntent = UrlRouter.parseUriToIntent(context, AppSettings.getInstance().walletNoticeUrl, bundle)
                // FLAG_ACTIVITY_NEW_TASK is added only to the intent UrlRouter returns, not to the
                // fallback.
                routerIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                return routerIntent?.apply { putExtra("jumpChat", false) }
                    ?: Intent(context, MainTabActivity::class.java).apply {
                        putExtra("should_chat", true)
                        putExtra("jumpChat", false)
                    }
            }
            "system" -> {
                // Uses the same main-tab fallback as the wallet route when UrlRouter gives no fans
                // intent.
                val routerIntent = UrlRouter.createFansIntent(context)
                return routerIntent?.apply { putExtra("jumpChat", false) }
                    ?: Intent(context, MainTabActivity::class.java).apply {
                        putExtra("should_chat", true)
                        putExtra("jumpChat", false)
                    }
            }
            "quadalio_group_notice" -> {
                intent = Intent(context, GroupInformActivity::class.java)
                return intent.apply { putExtra("jumpChat", false) }
            }
            "like" -> {
                intent = Intent(context, MessageLikeActivity::class.java)
                return intent.apply { putExtra("jumpChat", false) }
            }
            "comment" -> {
                intent = Intent(context, MessageCommentNoticeActivity::class.java)
                return intent.apply { putExtra("jumpChat", false) }
            }
            "quadalio_make_friend" -> {
                intent = Intent(context, ChatFriendActivity::class.java)
                return intent.apply { putExtra("jumpChat", false) }
            }
            "quadalio_at" -> {
                intent = Intent(context, MessageAtActivity::class.java)
                return intent.apply { putExtra("jumpChat", false) }
            }
        }

        // 默认：跳转到聊天页
        val extJson = JSON.parseObject(message.ext)
        var headImg = ""
        var nickName = ""
        var conversationId = ""

        if (message.chat_type == 1) {
            // 单聊
            if (message.direct == 1) {
                headImg = if (extJson.containsKey("to_avatar")) extJson.getString("to_avatar") else ""
                nickName = if (extJson.containsKey("to_nickname")) extJson.getString("to_nickname") else ""
                if (extJson.containsKey("to_uid")) conversationId = extJson.getString("to_uid")
                // A missing or empty to_uid falls back to message.to; e.g. ext {"to_uid":""} gives
                // conversationId = message.to.
                if (conversationId.isEmpty()) conversationId = message.to
            } else {
                headImg = if (extJson.containsKey("from_avatar")) extJson.getString("from_avatar") else ""
                nickName = if (extJson.containsKey("from_nickname")) extJson.getString("from_nickname") else ""
                if (extJson.containsKey("from_uid")) conversationId = extJson.getString("from_uid")
                if (conversationId.isEmpty()) conversationId = message.from
            }
        } else {
            // 群聊
            headImg = if (extJson.containsKey("group_avatar")) extJson.getString("group_avatar") else ""
            if (extJson.containsKey("group_name")) nickName = extJson.getString("group_name")
            // For every chat_type other than 1 the conversation id is message.to, whatever direct
            // is.
            conversationId = message.to
        }

        val chatIntent = Intent(context, ChatActivity::class.java)
        chatIntent.putExtra("chatType", message.chat_type)
        chatIntent.putExtra("uid", conversationId)
        chatIntent.putExtra("nickname", nickName)
        chatIntent.putExtra("headimagename", headImg)

        // jumpChat is true only on this route; every earlier return sets it false.
        return chatIntent.apply { putExtra("jumpChat", true) }
    }

    /**
     * 根据消息创建 Intent 并启动。
     *
     * @return 是否跳转到了会话页
     */
    fun startChatIntent(context: Context, message: QfMessage): Boolean {
        val intent = createIntent(context, message)
        context.startActivity(intent)
        // Reads back the route's marker, e.g. a message from "like" returns false and an ordinary
        // chat message returns true.
        return intent.getBooleanExtra("jumpChat", false)
    }
}
