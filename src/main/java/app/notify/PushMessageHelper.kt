/*
 * Uploads a sent chat message to a sync endpoint and, if the server answers with reply data,
 * builds a local reply message and hands it to ImMessageSender. uploadMessage removes local-only
 * fields from image, video and voice content JSON, turns numeric type codes into string codes and
 * enqueues the request with a SyncResponseCallback that keeps the original message. The callback
 * picks a payload shape by show_type and serializes it to JSON. It then passes that JSON to
 * buildPushMessage, which uses the original recipient as the sender. A failed request, a missing
 * body or an empty show_data sends nothing.
 */
package app.notify

import app.api.MessageSyncApi
import app.database.user.UserManager
import app.network.ApiClient
import app.util2.Logger
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.core.ImMessageSender
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity
import com.qianfanyun.base.entity.chat.ServicePushImageEntity
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity
import com.qianfanyun.base.entity.chat.ServicePushTemplateEntity
import com.qianfanyun.base.entity.chat.ServicePushTextEntity
import com.qianfanyun.base.entity.chat.SyncChatModel
import com.wangjing.dbhelper.model.im.QfMessage
import com.wangjing.dbhelper.model.im.content.QfImageMessageContent
import com.wangjing.dbhelper.model.im.content.QfVideoMessageContent
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 消息发送辅助类，
 * 用于在消息发送的时候，同步消息到服务器。
 * 该类主要用来处理同步返回的消息，并提示用户。
 */
object PushMessageHelper {

    /**
     * 构建提示消息的消息体
     */
    private fun buildPushMessage(
        apnsExt: String, showData: String, qfMessage: QfMessage
    ): QfMessage {
        // The from_* fields take the original message's to_* values, so the reply shows the name
        // and avatar of the party the user wrote to.
        val extJson = JSONObject()
        extJson.put("from_uid", qfMessage.getStringExt("to_uid"))
        extJson.put("from_nickname", qfMessage.getStringExt("to_nickname"))
        extJson.put("from_avatar", qfMessage.getStringExt("to_avatar"))
        extJson.put("showData", showData)
        // The title keeps this default only when parsing apnsExt throws; the exception is printed
        // and the message is still built.
        var title = "消息"
        try {
            val jsonObject = JSON.parseObject(apnsExt)
            title = jsonObject.getString("em_push_title")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Arguments follow the same order createBaseMessage uses: id, chat type, from, to, type,
        // status, read flag, time, content, ext, direction. The id is the negated current time, so
        // 1700000000000 ms gives "-1700000000000". The sender is the original recipient and the
        // receiver is the current user. Type 1 is the code createBaseMessage gives "txt".
        return QfMessage(
            "" + -System.currentTimeMillis(),
            qfMessage.getChat_type(),
            qfMessage.getTo(),
            "" + UserManager.currentUser().uid(),
            1,
            2,
            2,
            System.currentTimeMillis(),
            title,
            extJson.toJSONString(),
            0
        )
    }

    /**
     * 上传消息到同步服务器。
     */
    fun uploadMessage(
        qfMessage: QfMessage, messageId: String
    ) {
        // Request fields for the sync call, filled from the message being sent.
        val map: MutableMap<String, Any> = HashMap()
        map["send_user_id"] = qfMessage.getFrom()
        map["receive_user_id"] = qfMessage.getTo()
        // Media content is parsed and stripped of keys about local files and playback state before
        // upload. Any other content type is sent exactly as stored.
        if (qfMessage.getContentObject() is QfImageMessageContent) {
            val contentObject = JSON.parseObject(qfMessage.getContent())
            contentObject.remove("local_path")
            map["content"] = contentObject.toString()
        } else if (qfMessage.getContentObject() is QfVideoMessageContent) {
            val contentObject = JSON.parseObject(qfMessage.getContent())
            contentObject.remove("local_path")
            contentObject.remove("local_cover")
            map["content"] = contentObject.toString()
        } else if (qfMessage.getContentObject() is QfVoiceMessageContent) {
            val contentObject = JSON.parseObject(qfMessage.getContent())
            contentObject.remove("local_path")
            contentObject.remove("download_status")
            contentObject.remove("is_listened")
            map["content"] = contentObject.toString()
        } else {
            map["content"] = qfMessage.getContent()
        }
        map["msg_id"] = messageId
        // Numeric type code to string code, so 3 becomes "audio". A code outside 1 to 5 is sent as
        // an empty string.
        map["msg_type"] = when (qfMessage.getType()) {
            1 -> "txt"
            2 -> "img"
            3 -> "audio"
            4 -> "video"
            5 -> "loc"
            else -> ""
        }
        // Only chat type 1 maps to "chat"; every other value is sent as "groupchat".
        map["chat_type"] =
            if (qfMessage.getChat_type() == 1) "chat" else "groupchat"
        map["ext"] = qfMessage.getExt()
        map["is_recommend"] = qfMessage.getIsRecommend()
        // 千信标识
        map["qianxin"] = 1
        // The call is asynchronous. The callback holds the original message so any reply can be
        // addressed from it.
        ApiClient.instance().create(MessageSyncApi::class.java)
            .syncMessages(map).enqueue(SyncResponseCallback(qfMessage))
    }

    /**
     * Turns the server's keyword-reply data into one local message and sends it.
     */
    class SyncResponseCallback(private val qfMessage: QfMessage) :
        Callback<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> {
        override fun onResponse(
            call: Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>,
            response: Response<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>
        ) {
            try {
                // A null body or null data ends handling without any message.
                if (null != response.body() && null != response.body()?.data) {
                    val body = response.body()!!
                    val entity = body.data
                    val showData = entity.show_data
                    Logger.log("ChatActivity—Message—Sync", "$showData")
                    // An empty list stops here, because most branches read only the first entry.
                    if (showData.isEmpty()) {
                        return
                    }
                    val keyWordReply = showData[0]
                    var pushMsg: QfMessage? = null
                    // 100 sends the first entry's title as text, 101 a template, 200 an image, 201
                    // a list built from every entry, and 300 the whole list as received. Any other
                    // show_type leaves pushMsg null, so nothing is sent.
                    when (entity.show_type) {
                        100 -> {
                            val pushText = ServicePushTextEntity()
                            pushText.content = keyWordReply.title
                            val pushTextJson = JSON.toJSONString(pushText)
                            pushMsg = buildPushMessage(
                                entity.em_apns_ext, pushTextJson, qfMessage
                            )
                        }
                        101 -> {
                            val pushText = ServicePushTemplateEntity()
                            pushText.content = keyWordReply.content
                            pushText.date = keyWordReply.date
                            pushText.title = keyWordReply.title
                            pushText.url = keyWordReply.url
                            // Copies setting into a new list instead of sharing the entry's list.
                            pushText.setting = ArrayList(keyWordReply.setting)
                            val templateJson = JSON.toJSONString(pushText)
                            pushMsg =
                                buildPushMessage(
                                    entity.em_apns_ext, templateJson, qfMessage
                                )
                        }
                        200 -> {
                            val pushImage = ServicePushImageEntity()
                            pushImage.icon = keyWordReply.icon
                            pushImage.height = keyWordReply.height
                            pushImage.width = keyWordReply.width
                            val pushImageJson = JSON.toJSONString(pushImage)
                            pushMsg = buildPushMessage(
                                entity.em_apns_ext, pushImageJson, qfMessage
                            )
                        }
                        201 -> {
                            val keywordMixedList: MutableList<ServicePushMixedEntity> =
                                ArrayList()
                            // Unlike 100, 101 and 200, this branch reads every entry in show_data,
                            // not just the first.
                            for (subKeywordReply in showData) {
                                val mixedEntity = ServicePushMixedEntity()
                                mixedEntity.icon = subKeywordReply.icon
                                mixedEntity.title = subKeywordReply.title
                                mixedEntity.direct = subKeywordReply.direct
                                keywordMixedList.add(mixedEntity)
                            }
                            val pushMixedJson = JSON.toJSONString(keywordMixedList)
                            pushMsg = buildPushMessage(
                                entity.em_apns_ext, pushMixedJson, qfMessage
                            )
                        }
                        300 -> {
                            // Serializes the entries unchanged, with no mapping into a push
                            // entity.
                            val keywordListJson = JSON.toJSONString(showData)
                            pushMsg = buildPushMessage(
                                entity.em_apns_ext, keywordListJson, qfMessage
                            )
                        }
                    }
                    if (pushMsg != null) {
                        // Stores the show type in the message's ext so the receiver can tell which
                        // payload shape showData holds.
                        pushMsg.putExt("showType", entity.show_type)
                        ImMessageSender.send(pushMsg)
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while handling the response is printed and swallowed, so no
                // reply is sent.
                e.printStackTrace()
            }
        }

        /**
         * A network failure is ignored: the sync is dropped and no retry happens.
         */
        override fun onFailure(
            call: Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>, t: Throwable
        ) {
        }
    }
}
