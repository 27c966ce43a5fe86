/*
 * Pairs a MIME type with an open file stream; openStream returns that stream.
 */
package app.offline

import java.io.FileInputStream

/**
 * 离线资源封装：MIME 类型与文件输入流。
 */
data class QfResourceResponse(
    val mineType: String?,
    val inputStream: FileInputStream
) {
    fun openStream(): FileInputStream = inputStream
}
