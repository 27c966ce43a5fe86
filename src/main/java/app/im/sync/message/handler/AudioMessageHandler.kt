/*
 * Converts a synced message of type "audio" into a QfMessage whose content is JSON holding the
 * source's duration, its file_length renamed to size, and its URL.
 */
package app.im.sync.message.handler

import com.alibaba.fastjson.JSONObject
import com.belrivel.forum.qfim.entity.EmSyncMessage
import com.wangjing.dbhelper.model.im.QfMessage
import app.push.em.EmMessageConverter

class AudioMessageHandler : EmMessageConverter() {
    override fun convertMessage(emMessage: EmSyncMessage): QfMessage {
        val message = createBaseMessage(emMessage)
        val body = JSONObject()
        body["length"] = emMessage.body.getInteger("length")
        body["size"] = emMessage.body.getLong("file_length")
        body["url"] = emMessage.body.getString("url")
        // Written as the constant 0 for every converted audio message, not read from the source
        // body.
        body["download_status"] = 0
        message.content = body.toJSONString()
        return message
    }

    override fun supports(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "audio"
    }
}
