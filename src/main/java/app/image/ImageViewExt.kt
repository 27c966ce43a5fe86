package app.image

import android.net.Uri
import android.widget.ImageView
import java.io.File

/**
 * 将资源 ID 加载进 ImageView
 */
fun ImageView.loadResource(resId: Int) {
    ImageLoader.loadResource(this, resId)
}

/**
 * 将资源 ID 加载进 ImageView，使用 Options Builder
 */
fun ImageView.loadResourceWith(resId: Int, block: ImageOptions.Builder.() -> Unit) {
    // The block configures a new Builder on each call, so options are never reused across views.
    val options = ImageOptions.Builder().apply(block).build()
    ImageLoader.loadResourceWithOptions(this, resId, options)
}

/**
 * 将 Uri 加载进 ImageView
 */
fun ImageView.loadUri(uri: Uri) {
    ImageLoader.loadUri(this, uri)
}

/**
 * 将 Uri 加载进 ImageView，使用 Options Builder
 */
fun ImageView.loadUriWith(uri: Uri, block: ImageOptions.Builder.() -> Unit) {
    val options = ImageOptions.Builder().apply(block).build()
    ImageLoader.loadUriWithOptions(this, uri, options)
}

/**
 * 将本地文件加载进 ImageView
 */
fun ImageView.loadFile(file: File) {
    ImageLoader.loadFile(this, file)
}

/**
 * 将本地文件加载进 ImageView，使用 Options Builder
 */
fun ImageView.loadFileWith(file: File, block: ImageOptions.Builder.() -> Unit) {
    val options = ImageOptions.Builder().apply(block).build()
    ImageLoader.loadFileWithOptions(this, file, options)
}

/**
 * 将 URL 加载进 ImageView
 */
fun ImageView.loadUrl(url: String) {
    ImageLoader.loadUrl(this, url)
}

/**
 * 将 URL 加载进 ImageView，使用 Options Builder
 */
fun ImageView.loadUrlWith(url: String, block: ImageOptions.Builder.() -> Unit) {
    val options = ImageOptions.Builder().apply(block).build()
    ImageLoader.loadUrlWithOptions(this, url, options)
}
