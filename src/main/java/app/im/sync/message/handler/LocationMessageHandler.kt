/*
 * Converts a synced message of type "loc" into a QfMessage whose JSON content holds the place text
 * and coordinates taken from the source body.
 */
package app.im.sync.message.handler

import com.alibaba.fastjson.JSONObject
import com.belrivel.forum.qfim.entity.EmSyncMessage
import com.wangjing.dbhelper.model.im.QfMessage
import app.push.em.EmMessageConverter

class LocationMessageHandler : EmMessageConverter() {
    override fun convertMessage(emMessage: EmSyncMessage): QfMessage {
        val message = createBaseMessage(emMessage)
        val body = JSONObject()
        // Both name and address receive the same addr value.
        body["name"] = emMessage.body.getString("addr")
        body["address"] = emMessage.body.getString("addr")
        // Coordinates stay strings, and nothing here parses them.
        body["lng"] = emMessage.body.getString("lng")
        body["lat"] = emMessage.body.getString("lat")
        message.content = body.toJSONString()
        return message
    }

    override fun supports(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "loc"
    }
}
