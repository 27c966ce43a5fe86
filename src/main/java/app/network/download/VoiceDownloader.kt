/*
 * Downloads a voice message's audio into ImConfig.voiceDir under a timestamped name. The caller's
 * listener is wrapped so that on success the content is marked downloaded with its local path,
 * re-serialized and saved through MessageCache before the caller is told. Other callbacks pass
 * straight through.
 */
package app.network.download

import app.im.cache.MessageCache
import im.storage.ImConfig
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.wangjing.dbhelper.model.im.QfMessage
import com.wangjing.dbhelper.model.im.content.QfVoiceMessageContent

object VoiceDownloader {
    fun downloadVoice(qfMessage: QfMessage, downloadListener: DownloadListener2) {
        // The cast throws ClassCastException when the message content is not voice content.
        val content = qfMessage.contentObject as QfVoiceMessageContent
        FileDownloader.download(content.url, ImConfig.voiceDir + "voice_" + System.currentTimeMillis(), VoiceDownloadListener(downloadListener, content, qfMessage))
    }

    class VoiceDownloadListener(private val listener: DownloadListener2,
                                private val content: QfVoiceMessageContent,
                                private val message: QfMessage) : DownloadListener2 {
        override fun onStart() {
            listener.onStart()
        }

        override fun onSuccess(path: String) {
            // The content object is changed in place, then serialized back into the message so the
            // stored JSON carries the new status and path.
            content.setDownload_status(2)
            content.setLocal_path(path)
            message.setContent((JSON.toJSON(content) as JSONObject).toJSONString())
            MessageCache.updateMessage(message)
            listener.onSuccess(path)
        }

        override fun onProgress(progress: Int) {
            listener.onProgress(progress)
        }

        override fun onFailure(reason: String) {
            listener.onFailure(reason)
        }

    }
}
