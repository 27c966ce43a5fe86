/*
 * Holds the process-wide MediaStreamer: companion initialization registers a LiveStreamer,
 * setProvider replaces it, and getProvider returns it or, when unset, a new NoopStreamer on each
 * call.
 */
package app.stream

import app.streaming.LiveStreamer

/**
 * 直播推流服务的全局访问点。
 *
 * 类加载时注册 [LiveStreamer]；未注册实现时返回空实现（NoopStreamer）。
 */
class StreamerHolder {
    companion object {
        private var streamer: MediaStreamer? = null
        private var noopStreamer: NoopStreamer? = null

        init {
            setProvider(LiveStreamer())
        }

        @JvmStatic
        fun getProvider(): MediaStreamer = streamer ?: NoopStreamer()

        @JvmStatic
        fun setProvider(provider: MediaStreamer) {
            streamer = provider
        }
    }
}
