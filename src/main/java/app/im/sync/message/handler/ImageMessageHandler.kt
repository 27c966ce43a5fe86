/*
 * Converts a synced message of type "img" into a QfMessage whose JSON content uses the source URL
 * as both cover and url, reads dimensions from the nested size object, and sets is_gif false.
 */
package app.im.sync.message.handler

import com.alibaba.fastjson.JSONObject
import com.belrivel.forum.qfim.entity.EmSyncMessage
import com.wangjing.dbhelper.model.im.QfMessage
import app.push.em.EmMessageConverter

class ImageMessageHandler : EmMessageConverter() {
    override fun convertMessage(emMessage: EmSyncMessage): QfMessage {
        val message = createBaseMessage(emMessage)
        val body = JSONObject()
        body["cover"] = emMessage.body.getString("url")
        // getFloatValue yields 0 when the nested width or height key is absent.
        body["width"] = emMessage.body.getJSONObject("size").getFloatValue("width")
        body["height"] = emMessage.body.getJSONObject("size").getFloatValue("height")
        body["size"] = emMessage.body.getLong("file_length")
        body["url"] = emMessage.body.getString("url")
        body["is_gif"] = false
        message.content = body.toJSONString()
        return message
    }

    override fun supports(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "img"
    }
}
