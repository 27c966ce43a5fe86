/*
 * Holds the process-wide VideoCardProvider set through setProvider; getProvider returns it, or a
 * fresh EmptyVideoCardProvider on each call until one is set.
 */
package app.video.provider

import kotlin.jvm.JvmStatic

class VideoCardProviderHolder {

    companion object {
        private var provider: VideoCardProvider? = null
        private var defaultProvider: EmptyVideoCardProvider? = null

        @JvmStatic
        fun getProvider(): VideoCardProvider {
            return provider ?: EmptyVideoCardProvider()
        }

        @JvmStatic
        fun setProvider(provider: VideoCardProvider) {
            VideoCardProviderHolder.provider = provider
        }
    }
}
