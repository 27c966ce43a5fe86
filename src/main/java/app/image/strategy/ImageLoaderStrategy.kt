/*
 * Lists what ImageLoader forwards to its backend: for each image source (resource id, Uri, File or
 * URL string), a plain load and a load with ImageOptions, plus setting the disk cache size.
 */
package app.image.strategy

import android.net.Uri
import android.widget.ImageView
import app.image.ImageOptions
import java.io.File

interface ImageLoaderStrategy {
    fun loadResource(imageView: ImageView, resId: Int)
    fun loadResourceWithOptions(imageView: ImageView, resId: Int, imageOptions: ImageOptions)
    fun loadUri(imageView: ImageView, uri: Uri)
    fun loadUriWithOptions(
        imageView: ImageView,
        uri: Uri,
        imageOptions: ImageOptions
    )

    fun loadFile(imageView: ImageView, file: File)
    fun loadFileWithOptions(imageView: ImageView, file: File, imageOptions: ImageOptions)
    fun loadUrl(imageView: ImageView, url: String)
    fun loadUrlWithOptions(imageView: ImageView, url: String, imageOptions: ImageOptions)
    fun setDiskCacheSize(size: Long)
}
