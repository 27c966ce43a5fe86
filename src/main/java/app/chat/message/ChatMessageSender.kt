/*
 * Sends five kinds of chat message through ImMessageSender: encounter greetings, files, sayHi
 * greetings, shares and plain text. The extra data of each kind rides as a JSON extension of the
 * message. Private-chat paths send from inside the asynchronous getChatInit callback, so each
 * method returns before anything is sent and the caller learns the outcome only through listener.
 * The object keeps no state: extension objects are built before the request and captured by the
 * callbacks. sendEncounterMessage is the only path that takes the IM id from its caller and never
 * asks the server.
 */
package app.chat.message

import android.text.TextUtils
import app.api.ChatApi
import app.database.user.UserManager
import app.network.ApiClient
import app.config.qfim.MessageFactory
import app.im.chat.ImChatManager.MessageAckListener
import com.quadalio.qfim.core.AckRequestManager
import com.quadalio.qfim.core.ImMessageSender
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.chat.ChatInitEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each private-chat send first calls chatInit to resolve the recipient's IM account, then sends;
 * group sends skip that step and pass uid as the target id. An empty chatInit response drops the
 * message silently; a chatInit request that fails reports the unsent message to listener.
 */
object ChatMessageSender {
    @JvmField val instance = this


    /**
     * 邂逅消息（打招呼）
     *
     * @param chatType  聊天类型（1:单聊，2:群聊）
     * @param content   消息文本
     * @param listener  发送结果监听
     */
    fun sendEncounterMessage(
        chatType: Int,
        content: String,
        uid: String,
        imUid: String,
        toUsername: String,
        toAvatar: String,
        age: String,
        distance: String,
        height: String,
        ignoreNotificationSync: Boolean,
        listener: MessageAckListener,
    ) {
        // atFlag is fixed at 1; the chat type follows chatType.
        val message = MessageFactory.buildSendMessage(
            chatType,
            1,
            content,
            imUid,
            uid,
            toUsername,
            toAvatar
        )
        // Attached to every encounter message, so in a group chat it stays empty and goes out as
        // {}.
        val encounter = JSONObject()
        // Only private chats carry the recipient's age, distance and height, each as the string
        // given.
        if (chatType == 1) {//单聊时才传
            // A JSONException from put is only logged; the message is still built and sent.
            try {
                encounter.put("age", age)
                encounter.put("distance", distance)
                encounter.put("height", height)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        message.putExt("encounter", encounter)
        //把这个标签“em_ignore_notification”的值设置为“true”，表示这条消息不会被转换为系统通知
        message.putExt("em_ignore_notification", ignoreNotificationSync)
        // Sent with chatType, matching the message built above.
        ImMessageSender.sendMessage(
            chatType,
            message,
            listener
        )
    }

    /**
     * 发送文件消息
     *
     * @param chatType  聊天类型（1:单聊，2:群聊）
     * @param filePath  文件路径
     * @param listener  消息发送结果监听
     */
    fun sendFileMessage(
        uid: String,
        chatType: Int,
        filePath: String,
        toUsername: String,
        toAvatar: String,
        listener: MessageAckListener
    ) {
        // Any chatType other than 1 takes the group branch, so a value such as 3 is sent like a
        // group message with uid as the target.
        if (chatType == 1) {
            // uid is the user to resolve; the two empty strings go as they are, and the sender's
            // name and avatar are read from UserManager at this moment.
            ApiClient.getInstance().create(ChatApi::class.java).getChatInit(
                uid,
                "",
                "",
                UserManager.getInstance().getUserName(),
                UserManager.getInstance().getAvatar(),
                toUsername,
                toAvatar
            ).enqueue(object : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
                // Retrofit calls this for every HTTP reply; for an error status body() is null,
                // so, as with empty data or account, nothing is sent and listener is not called.
                override fun onResponse(
                    call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                    response: Response<BaseEntity<ChatInitEntity.DataEntity>>
                ) {
                    if (response.body() != null) {
                        if (response.body()?.data != null) {
                            val toImId = response.body()!!.data.account
                            // An empty or null account ends the send here with no call to
                            // listener.
                            if (!TextUtils.isEmpty(toImId)) {
                                // uid stays the recipient id of the message while toImId is the IM
                                // target; the null and false arguments are passed unchanged.
                                ImMessageSender.sendFileMessage(
                                    chatType,
                                    null,
                                    filePath,
                                    uid,
                                    toUsername,
                                    toAvatar,
                                    toImId,
                                    false,
                                    listener
                                )
                            }
                        }
                    }
                }

                // Only a transport failure reaches here. listener gets a newly built message with
                // an empty IM id, second argument 2 and filePath as content, always with
                // CODE_NOT_CONNECTED; a null Throwable message becomes an empty string.
                override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, t: Throwable) {
                    listener.onMessageSendFailed(MessageFactory.buildSendMessage(chatType, 2, filePath, "", uid, toUsername, toAvatar), AckRequestManager.CODE_NOT_CONNECTED, t.message ?: "")
                }
            })
        } else {
            // Group files pass uid twice, as the recipient id and as the IM target, with no server
            // call.
            ImMessageSender.sendFileMessage(
                chatType,
                null,
                filePath,
                uid,
                toUsername,
                toAvatar,
                uid,
                false,
                listener
            )
        }
    }


    /**
     * 发送  寻伴 打招呼消息
     */
    fun sendPaiChatMessage(paiChatData: PaiChatEntity.PaiChatData, listener: MessageAckListener) {
        // Starts empty and is filled only when the data has an image; an empty object is never
        // attached.
        val sayHi = com.alibaba.fastjson.JSONObject()
        // A null or empty message makes the whole call do nothing: no request and no listener
        // callback.
        if (paiChatData.message != null && paiChatData.message.isNotEmpty()) {
            // The numeric uid becomes the id that getChatInit resolves and that the message
            // carries as recipient.
            val toQfId = paiChatData.uid.toString()
            val toUsername = paiChatData.u_name
            val toAvatar = paiChatData.u_icon
            val content = paiChatData.message
            // Example: image "" leaves sayHi with size 0, so the greeting goes out as plain text
            // with no sayHi extension.
            if (!TextUtils.isEmpty(paiChatData.image)) {
                // Any fastjson exception while filling is only logged; the send goes ahead with
                // the keys already set.
                try {
                    sayHi["age"] = paiChatData.age
                    sayHi["distance"] = paiChatData.distance
                    sayHi["height"] = paiChatData.height
                    sayHi["image"] = paiChatData.image
                    sayHi["msg"] = paiChatData.message
                } catch (e: com.alibaba.fastjson.JSONException) {
                    e.printStackTrace()
                }
            }
            // The request runs even when sayHi is empty; content and the recipient values are
            // captured by the callback.
            ApiClient.getInstance().create(ChatApi::class.java).getChatInit(
                toQfId,
                "",
                "",
                UserManager.getInstance().getUserName(),
                UserManager.getInstance().getAvatar(),
                toUsername,
                toAvatar
            ).enqueue(object : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
                override fun onResponse(
                    call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                    response: Response<BaseEntity<ChatInitEntity.DataEntity>>
                ) {
                    if (response.body() != null) {
                        if (response.body()?.data != null) {
                            val toImId = response.body()!!.data.account
                            if (!TextUtils.isEmpty(toImId)) {

                                // Always a private message (chatType 1), since this path takes no
                                // chat type.
                                val message = MessageFactory.buildSendMessage(
                                    1,
                                    1,
                                    content,
                                    toImId,
                                    toQfId,
                                    toUsername,
                                    toAvatar
                                )
                                // size counts keys, so it is 5 when the image branch ran and 0
                                // otherwise.
                                if (sayHi.size > 0) {
                                    message.putExt("sayHi", sayHi)
                                }
                                ImMessageSender.sendMessage(
                                    1,
                                    message,
                                    listener
                                )
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, t: Throwable) {
                    // listener receives a newly built private message with an empty IM id and
                    // CODE_NOT_CONNECTED, whatever the cause.
                    listener.onMessageSendFailed(MessageFactory.buildSendMessage(1, 1, content, "", toQfId, toUsername, toAvatar), AckRequestManager.CODE_NOT_CONNECTED, t.message ?: "")
                }
            })
        }
    }


    /**
     * 分享会话消息
     *
     * @param chatType  聊天类型（1:单聊，2:群聊）
     * @param content   消息文本
     * @param listener  消息发送结果监听
     */
    fun sendShareMessage(
        uid: String,
        chatType: Int,
        content: String,
        toUsername: String,
        toAvatar: String,
        shareTitle: String,
        shareContent: String,
        shareImage: String,
        shareDirect: String,
        shareLink: String,
        shareType: Int,
        is_user: Int,
        listener: MessageAckListener,
    ) {
        // Built before the branch so private and group shares carry the same object; the keys
        // differ from the parameter names, e.g. shareImage goes under shareImageURL and shareLink
        // under shareURL.
        val shareInfo = com.alibaba.fastjson.JSONObject()
        try {
            shareInfo["shareTitle"] = shareTitle
            shareInfo["shareContent"] = shareContent
            shareInfo["shareImageURL"] = shareImage
            shareInfo["shareDirect"] = shareDirect
            shareInfo["shareURL"] = shareLink
            shareInfo["shareType"] = shareType
            shareInfo["is_user"] = is_user
        } catch (e: com.alibaba.fastjson.JSONException) {
            e.printStackTrace()
        }
        if (chatType == 1) {
            ApiClient.getInstance().create(ChatApi::class.java).getChatInit(
                uid,
                "",
                "",
                UserManager.getInstance().getUserName(),
                UserManager.getInstance().getAvatar(),
                toUsername,
                toAvatar
            ).enqueue(object : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
                override fun onResponse(
                    call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                    response: Response<BaseEntity<ChatInitEntity.DataEntity>>
                ) {
                    // As in the file path, a reply without body, data or account drops the share
                    // with no listener call.
                    if (response.body() != null) {
                        if (response.body()?.data != null) {
                            val toImId = response.body()!!.data.account
                            if (!TextUtils.isEmpty(toImId)) {
                                // chatType is passed through here, unlike the sayHi path that
                                // hard-codes 1.
                                val message = MessageFactory.buildSendMessage(
                                    chatType,
                                    1,
                                    content,
                                    toImId,
                                    uid,
                                    toUsername,
                                    toAvatar
                                )
                                // The share fields ride as an extension next to content, which is
                                // sent as the message text.
                                message.putExt("shareInfo", shareInfo)
                                ImMessageSender.sendMessage(
                                    chatType,
                                    message,
                                    listener
                                )
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, t: Throwable) {
                    // The reported message has an empty IM id, the given chatType and content as
                    // its text.
                    listener.onMessageSendFailed(MessageFactory.buildSendMessage(chatType, 1, content, "", uid, toUsername, toAvatar), AckRequestManager.CODE_NOT_CONNECTED, t.message ?: "")
                }
            })
        } else {//群消息分享
            // Group shares build the message directly, with uid as both the IM target and the
            // recipient id.
            val message =
                MessageFactory.buildSendMessage(
                    chatType,
                    1,
                    content,
                    uid,
                    uid,
                    toUsername,
                    toAvatar
                )
            message.putExt("shareInfo", shareInfo)
            ImMessageSender.sendMessage(
                chatType,
                message,
                listener
            )
        }
    }

    /**
     * 发送聊天消息
     *
     * @param chatType    聊天类型（1:单聊，2:群聊）
     * @param content     消息文本
     * @param uid         接收人
     * @param toUsername  接收人昵称
     * @param toAvatar    接收人头像
     * @param listener    消息发送结果监听
     */
    fun sendTextMessage(
        uid: String,
        chatType: Int,
        content: String,
        toUsername: String,
        toAvatar: String,
        listener: MessageAckListener
    ) {
        if (chatType == 1) {
            // Same chatInit request as the file and share paths, with the sender read from
            // UserManager at call time.
            ApiClient.getInstance().create(ChatApi::class.java).getChatInit(
                uid,
                "",
                "",
                UserManager.getInstance().getUserName(),
                UserManager.getInstance().getAvatar(),
                toUsername,
                toAvatar
            )
                .enqueue(object : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
                    override fun onResponse(
                        call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                        response: Response<BaseEntity<ChatInitEntity.DataEntity>>
                    ) {
                        if (response.body() != null) {
                            if (response.body()?.data != null) {
                                val toImId = response.body()!!.data.account
                                if (!TextUtils.isEmpty(toImId)) {
                                    // The 0 and false arguments are passed as they are; uid is the
                                    // recipient id and toImId the target.
                                    ImMessageSender.sendTextMessage(
                                        chatType,
                                        content,
                                        uid,
                                        toUsername,
                                        toAvatar,
                                        toImId,
                                        0,
                                        false,
                                        listener
                                    )
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<BaseEntity<ChatInitEntity.DataEntity>>, t: Throwable) {
                        // CODE_NOT_CONNECTED is reported for every transport failure, with
                        // t.message or an empty string as the text.
                        listener.onMessageSendFailed(MessageFactory.buildSendMessage(chatType, 1, content, "", uid, toUsername, toAvatar), AckRequestManager.CODE_NOT_CONNECTED, t.message ?: "")
                    }
                })
        } else {//群消息
            // Group text goes straight out with uid as the IM target, so there is no server call
            // and no silent drop.
            ImMessageSender.sendTextMessage(
                chatType,
                content,
                uid,
                toUsername,
                toAvatar,
                uid,
                0,
                false,
                listener
            )
        }
    }
}
