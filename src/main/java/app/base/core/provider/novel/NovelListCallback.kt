/*
 * A fun interface, so a Kotlin lambda can serve as the callback.
 */
package app.base.core.provider.novel

/**
 * Receives a list that a NovelProvider loads (the recommended novels, the read records).
 */
fun interface NovelListCallback<T> {
    fun onResult(result: T)
}
