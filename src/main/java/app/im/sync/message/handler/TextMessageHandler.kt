/*
 * Accepts synced messages of type "txt" and returns the inherited base message unchanged, without
 * building any content JSON of its own.
 */
package app.im.sync.message.handler

import com.belrivel.forum.qfim.entity.EmSyncMessage
import com.wangjing.dbhelper.model.im.QfMessage
import app.push.em.EmMessageConverter

class TextMessageHandler : EmMessageConverter() {
    override fun convertMessage(emMessage: EmSyncMessage): QfMessage {
        return createBaseMessage(emMessage)
    }

    override fun supports(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "txt"
    }
}
