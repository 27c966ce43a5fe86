/*
 * Keeps one static StatProvider. getProvider returns it, or a new NoOpStatProvider on every call
 * while none is set, so callers never get null.
 */
package app.stat

/**
 * 统计 provider 持有者，未设置时返回空实现。
 */
class StatProviderHolder {
    companion object {
        private var provider: StatProvider? = null

        @Suppress("unused")
        private var defaultProvider: NoOpStatProvider? = null

        @JvmStatic
        fun getProvider(): StatProvider = provider ?: NoOpStatProvider()

        @JvmStatic
        fun setProvider(provider: StatProvider) { this.provider = provider }
    }
}
