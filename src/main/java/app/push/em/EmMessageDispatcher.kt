/*
 * Keeps an ordered list of converters and returns the QfMessage built by the last converter whose
 * supports accepts the message. It returns null when none accepts it.
 */
package app.push.em

import app.im.sync.message.handler.AudioMessageHandler
import app.im.sync.message.handler.GifMessageHandler
import app.im.sync.message.handler.ImageMessageHandler
import app.im.sync.message.handler.LocationMessageHandler
import app.im.sync.message.handler.TextMessageHandler
import app.im.sync.message.handler.VideoMessageHandler
import com.belrivel.forum.qfim.entity.EmSyncMessage
import com.wangjing.dbhelper.model.im.QfMessage

object EmMessageDispatcher {
    var converters: MutableList<EmMessageConverter> = ArrayList()
    var fallbackConverter: TextMessageHandler = TextMessageHandler()

    init {
        converters.add(ImageMessageHandler())
        converters.add(GifMessageHandler())
        converters.add(VideoMessageHandler())
        converters.add(AudioMessageHandler())
        converters.add(LocationMessageHandler())
        converters.add(TextMessageHandler())
    }

    fun dispatch(emMessage: EmSyncMessage): QfMessage? {
        var qfMessage: QfMessage? = null
        // The loop does not stop at the first match. Each match converts again and overwrites the
        // result, so a later converter wins, and TextMessageHandler is added last.
        for (converter in converters) {
            if (converter.supports(emMessage)) {
                qfMessage = converter.convertMessage(emMessage)
            }
        }
        return qfMessage
    }
}
