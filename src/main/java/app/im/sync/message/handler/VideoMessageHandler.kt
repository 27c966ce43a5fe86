/*
 * Converts a synced message of type "video" into a QfMessage whose JSON content carries the cover,
 * dimensions, byte size, duration and URL from the source body.
 */
package app.im.sync.message.handler

import com.alibaba.fastjson.JSONObject
import com.belrivel.forum.qfim.entity.EmSyncMessage
import com.wangjing.dbhelper.model.im.QfMessage
import app.push.em.EmMessageConverter

class VideoMessageHandler : EmMessageConverter() {
    override fun convertMessage(emMessage: EmSyncMessage): QfMessage {
        val message = createBaseMessage(emMessage)
        val body = JSONObject()
        // Unlike the image handler, the cover comes from the thumb field rather than from the
        // media URL.
        body["cover"] = emMessage.body.getString("thumb")
        body["width"] = emMessage.body.getJSONObject("size").getFloatValue("width")
        body["height"] = emMessage.body.getJSONObject("size").getFloatValue("height")
        // The source's file_length is stored under the key size.
        body["size"] = emMessage.body.getLong("file_length")
        body["length"] = emMessage.body.getInteger("length")
        body["url"] = emMessage.body.getString("url")
        message.content = body.toJSONString()
        return message
    }

    override fun supports(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "video"
    }
}
