/*
 * Generic callback for one operation: start, success with a T, error and completion.
 */
package app.callback

/**
 * 结果回调：开始、成功、失败、完成。
 */
interface ResultCallback<T> {
    fun onError(throwable: Throwable)
    fun onStart()
    fun onComplete()
    fun onSuccess(data: T)
}
