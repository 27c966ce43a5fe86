/*
 * Builds QfMessage objects for the local user, either outgoing or incoming. Both paths fill a
 * fastjson ext object and serialize it into the message. For a chatType of 1 it holds sender and
 * receiver profile fields; for any other value it holds the group name, the avatar and any
 * mentioned uids. The id is the negated current time in milliseconds, so a message built here has
 * a negative string id until SendAckCallback sets the server id.
 */
package app.config.qfim

import app.database.user.UserManager
import app.im.chat.MentionManager
import com.alibaba.fastjson.JSONObject
import com.wangjing.dbhelper.model.im.QfMessage

object MessageFactory {

    /**
     * 创建发送消息
     */
    fun createSendMessage(
        chatType: Int, atFlag: Int, content: String,
        imToUid: String, toUid: String, toUsername: String, toHeadImage: String
    ): QfMessage {
        val message =
            buildSendMessage(chatType, atFlag, content, imToUid, toUid, toUsername, toHeadImage)
        // buildSendMessage leaves these as the constructor sets them; this variant sets both to 2,
        // the same send_status value that SendAckCallback and markSentAndNotify assign after a
        // send.
        message.send_status = 2
        message.status = 2
        return message
    }

    fun buildSendMessage(
        chatType: Int, atFlag: Int, content: String,
        imToUid: String, toUid: String, toUsername: String, toHeadImage: String
    ): QfMessage {
        val ext = JSONObject()
        ext[ChatExtraKeys.fromUid] = UserManager.getInstance().getUid()
        ext[ChatExtraKeys.fromNickname] = UserManager.getInstance().getNickname()
        ext[ChatExtraKeys.fromAvatar] = UserManager.getInstance().getAvatar()

        // chatType 1 is one-to-one and stores the receiver's uid, name and avatar. Any other value
        // is treated as a group, where toUsername and toHeadImage carry the group name and avatar.
        if (chatType == 1) {
            ext[ChatExtraKeys.toUid] = toUid
            ext[ChatExtraKeys.toNickname] = toUsername
            ext[ChatExtraKeys.toAvatar] = toHeadImage
        } else {
            ext[GroupExtraKeys.groupName] = toUsername
            ext[GroupExtraKeys.groupAvatar] = toHeadImage
            // 记录消息中@的用户
            if (atFlag == 1) {
                // Only when atFlag is 1 are the uids that MentionManager extracts from the content
                // stored.
                ext[GroupExtraKeys.groupAt] = MentionManager.getMentionedUids(content)
            }
        }
        // The id is the negated time, so 1234 ms gives "-1234". The recipient is imToUid for
        // one-to-one and toUid for groups, and MessageSender later sends it as group_id.
        return QfMessage(
            "" + (-System.currentTimeMillis()),
            chatType,
            UserManager.getInstance().getImUid(),
            if (chatType == 1) imToUid else toUid,
            atFlag,
            1,
            1,
            System.currentTimeMillis(),
            content,
            ext.toJSONString(),
            1
        )
    }

    /**
     * 创建接收消息
     */
    fun createReceivedMessage(
        chatType: Int, atFlag: Int, content: String,
        imFromUid: String, fromUid: String, fromUsername: String, fromHeadImage: String,
        ext: String?
    ): QfMessage {
        // This mirrors buildSendMessage: the remote sender fills the from fields and the local
        // user fills the to fields. In a group, the sender's name and avatar are stored as the
        // group name and avatar.
        val extObj = JSONObject().apply {
            this[ChatExtraKeys.fromUid] = fromUid
            this[ChatExtraKeys.fromNickname] = fromUsername
            this[ChatExtraKeys.fromAvatar] = fromHeadImage

            if (chatType == 1) {
                this[ChatExtraKeys.toUid] = UserManager.getInstance().getUid()
                this[ChatExtraKeys.toNickname] = UserManager.getInstance().getNickname()
                this[ChatExtraKeys.toAvatar] = UserManager.getInstance().getAvatar()
            } else {
                this[GroupExtraKeys.groupName] = fromUsername
                this[GroupExtraKeys.groupAvatar] = fromHeadImage
                // 记录消息中@的用户
                if (atFlag == 1) {
                    this[GroupExtraKeys.groupAt] = MentionManager.getMentionedUids(content)
                }
            }
        }
        val myUid = UserManager.getInstance().getImUid()
        // The recipient is the local IM uid for one-to-one and fromUid for groups. Unlike sent
        // messages, the raw ext argument is passed as an extra constructor parameter beside the
        // built ext JSON.
        return QfMessage(
            "" + (-System.currentTimeMillis()),
            chatType,
            imFromUid,
            if (chatType == 1) myUid else fromUid,
            atFlag,
            2,
            2,
            System.currentTimeMillis(),
            content,
            extObj.toJSONString(),
            0,
            ext
        )
    }
}
