package app.novel.provider

import kotlin.jvm.JvmStatic

class NovelProviderRegistry {
    companion object {
        private var provider: NovelProvider? = null

        private var nullProvider: NullNovelProvider? = null

        /**
         * Returns the registered provider, or a no-op provider if none is set.
         */
        @JvmStatic
        fun getProvider(): NovelProvider {
            // While no provider is set, each call returns a new no-op instance.
            return provider ?: NullNovelProvider()
        }

        @JvmStatic
        fun setProvider(provider: NovelProvider) {
            // Replaces any provider set before; later getProvider calls return this one.
            this.provider = provider
        }
    }
}
