/*
 * Handles synced file messages whose names end in .gif or .GIF, turning them into image-style
 * QfMessage content marked is_gif true. Width and height come from the file name rather than from
 * the body, and convertMessage assumes the name follows that shape.
 */
package app.im.sync.message.handler

import com.alibaba.fastjson.JSONObject
import com.belrivel.forum.qfim.entity.EmSyncMessage
import com.wangjing.dbhelper.model.im.QfMessage
import app.push.em.EmMessageConverter
import app.util2.Logger

class GifMessageHandler : EmMessageConverter() {
    override fun convertMessage(emMessage: EmSyncMessage): QfMessage {
        val message = createBaseMessage(emMessage)
        val fileName = emMessage.body.getString("filename")
        // The file name carries the dimensions as "{width,height}.GIF"
        val gifFile = fileName.replace("{", "").replace("}.GIF", "").replace("}.gif", "")
        var gifWidth = 0f
        var gifHeight = 0f
        try {
            gifWidth = gifFile.split(",").toTypedArray()[0].toInt().toFloat()
            // Only the height part has spaces removed. If a number fails to parse, that dimension
            // and any read after it stay at 0f.
            gifHeight = gifFile.split(",").toTypedArray()[1].replace(" ", "").toInt().toFloat()
            Logger.log("gifFile name:$gifFile width:$gifWidth height:$gifHeight")
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        val body = JSONObject()
        body["cover"] = emMessage.body.getString("url")
        body["width"] = gifWidth
        body["height"] = gifHeight
        body["size"] = emMessage.body.getLong("file_length")
        body["url"] = emMessage.body.getString("url")
        body["is_gif"] = true

        message.content = body.toJSONString()
        return message
    }

    override fun supports(emMessage: EmSyncMessage): Boolean {
        if (emMessage.type == "file") {
            val fileName = emMessage.body.getString("filename")
            if (fileName.endsWith(".GIF") || fileName.endsWith(".gif")) {
                return true
            }
        }
        return false
    }
}
