/*
 * Hands out request ids as decimal strings of a counter starting at 0.
 */
package app.im.chat

/**
 * 请求id生成器，按自增计数生成
 */
object RequestIdGenerator {
    private var counter: Long = 0
    fun nextRequestId(): String {
        return (counter++).toString()
    }
}
