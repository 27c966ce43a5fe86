package app.stat

/**
 * 统计接口定义。
 */
interface StatProvider {
    /**
     * Every parameter is nullable, so implementations must accept null for any string argument.
     */
    fun logPageStart(s: String?, s1: String?, s2: String?, s3: String?)
    fun logClickEvent(s: String?, s1: String?, s2: String?, s3: String?, s4: String?)
    fun logPageEnd(s: String?, s1: String?, s2: String?, s3: String?)
    fun logFailure(s: String?, s1: String?, s2: String?)
    fun logEventWithParams(s: String?, s1: String?, s2: String?, s3: String?, s4: String?)
    fun logCount(s: String?, s1: String?, s2: String?, s3: Int)
    /**
     * The interface itself gives no order between flush and the log calls; NoOpStatProvider
     * ignores all of them.
     */
    fun flush()
    fun logValue(s: String?, s1: String?, s2: String?, s3: Int)
    fun logStatus(s: String?, s1: String?, s2: String?, s3: Int)
    fun logPair(s: String?, s1: String?)
    fun logDuration(s: String?, s1: String?, s2: String?, s3: Int)
    fun logMessage(message: String?)
    fun logRange(s: String?, s1: String?, s2: String?, s3: Int, s4: Int)
    fun logAction(s: String?, s1: String?)

    /** A search made on the forum search page. */
    fun recordSearch(uid: String?, keyword: String?) {}

    /** A forum thread that the new editor has published. */
    fun onPublishForum(uid: String?, tid: String?, title: String?) {}
    /** The signed-in user the statistics are counted for. */
    fun setUserId(userId: String?)
    /** The app is leaving (the main screen closes). */
    fun onExit()
    /** A share: who shared what (target id and title) from which source. */
    fun recordShare(userId: String?, targetId: String?, title: String?, source: Int)
    /** A like (type 1) or its undo (type 2): who liked whose post, with its title. */
    fun reportLike(uid: String?, targetUid: String?, title: String?, type: Int) {}
    /** A collect of a thread: who collected which thread (id and title), with its type. */
    fun trackCollect(uid: String?, tid: String?, title: String?, type: String?) {}
    /** A thread page browsed: who, which thread (id and title), extra info, and "0" on load or "1" on leaving. */
    fun reportBrowse(uid: String?, tid: String?, title: String?, extra: String?, state: String?) {}
}
