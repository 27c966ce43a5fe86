/*
 * Implements every abstract StatProvider method with an empty body, so calls are accepted and
 * discarded. StatProviderHolder hands out a fresh instance whenever no provider has been set. The
 * five methods that StatProvider already gives default bodies (recordSearch, onPublishForum,
 * reportLike, trackCollect, reportBrowse) are not overridden and keep those defaults.
 */
package app.stat

/**
 * 默认空实现，防止未注入时崩溃。
 */
class NoOpStatProvider : StatProvider {
    override fun logPageStart(s: String?, s1: String?, s2: String?, s3: String?) {}
    override fun logClickEvent(s: String?, s1: String?, s2: String?, s3: String?, s4: String?) {}
    override fun logPageEnd(s: String?, s1: String?, s2: String?, s3: String?) {}
    override fun logFailure(s: String?, s1: String?, s2: String?) {}
    override fun logEventWithParams(s: String?, s1: String?, s2: String?, s3: String?, s4: String?) {}
    override fun logCount(s: String?, s1: String?, s2: String?, s3: Int) {}
    override fun flush() {}
    override fun logValue(s: String?, s1: String?, s2: String?, s3: Int) {}
    override fun logStatus(s: String?, s1: String?, s2: String?, s3: Int) {}
    override fun logPair(s: String?, s1: String?) {}
    override fun logDuration(s: String?, s1: String?, s2: String?, s3: Int) {}
    override fun logMessage(message: String?) {}
    override fun logRange(s: String?, s1: String?, s2: String?, s3: Int, s4: Int) {}
    override fun logAction(s: String?, s1: String?) {}
    override fun setUserId(userId: String?) {}
    override fun onExit() {}
    override fun recordShare(userId: String?, targetId: String?, title: String?, source: Int) {}
}
