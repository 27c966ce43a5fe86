/*
 * Holds app-wide image settings and request headers, and hands each load call to a replaceable
 * ImageLoaderStrategy, which starts as GlideImageLoader. Callers pick a source (resource id, Uri,
 * File or URL string), with or without ImageOptions, and the call goes straight to whichever
 * strategy is current. The header map is shared with GlideImageLoader, which reads it each time it
 * builds a web URL request. The get method goes to Glide directly and does not pass through the
 * strategy.
 */
package app.image

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import app.image.glide.GlideImageLoader
import app.image.strategy.ImageLoaderStrategy
import com.bumptech.glide.Glide
import java.io.File

object ImageLoader {
    /** The forms Java callers use for this object. */
    @JvmField
    val instance: ImageLoader = this

    @JvmField
    val Companion: ImageLoader = this

    /**
     * Set by init and 0 until then; GlideImageLoader takes placeholder and error images from each
     * ImageOptions, not from these fields.
     */
    var placeholderRes: Int = 0
    var errorRes: Int = 0
    /**
     * Reading this before init has run throws UninitializedPropertyAccessException.
     */
    lateinit var applicationContext: Context


    /**
     * Copied into each web URL request when it is built, so a new map applies only to requests
     * built afterwards.
     */
    var headers: Map<String, String> = HashMap()

    /**
     * Another name for headers: reads and writes go to the same field.
     */
    var headerMap: Map<String, String>
        get() = headers
        set(value) {
            headers = value
        }

    /**
     * setImageLoaderStrategy replaces this for every call made after it.
     */
    private var imageLoaderStrategy: ImageLoaderStrategy = GlideImageLoader()

    /**
     * Initialization params (placeholder and error resources).
     */
    fun init(context: Context, placeholderRes: Int, errorRes: Int) {
        this.applicationContext = context
        this.placeholderRes = placeholderRes
        this.errorRes = errorRes
    }


    fun loadResource(imageView: ImageView, resId: Int) {
        imageLoaderStrategy.loadResource(imageView, resId)
    }

    fun loadResourceWithOptions(imageView: ImageView, resId: Int, imageOptions: ImageOptions) {
        imageLoaderStrategy.loadResourceWithOptions(imageView, resId, imageOptions)
    }

    fun loadUri(imageView: ImageView, uri: Uri) {
        imageLoaderStrategy.loadUri(imageView, uri)
    }

    fun loadUriWithOptions(imageView: ImageView, uri: Uri, imageOptions: ImageOptions) {
        imageLoaderStrategy.loadUriWithOptions(imageView, uri, imageOptions)
    }

    fun loadFile(imageView: ImageView, file: File) {
        imageLoaderStrategy.loadFile(imageView, file)
    }

    fun loadFileWithOptions(imageView: ImageView, file: File, imageOptions: ImageOptions) {
        imageLoaderStrategy.loadFileWithOptions(imageView, file, imageOptions)
    }

    fun loadUrl(imageView: ImageView, url: String) {
        imageLoaderStrategy.loadUrl(imageView, url)
    }

    fun loadUrlWithOptions(imageView: ImageView, url: String, imageOptions: ImageOptions) {
        imageLoaderStrategy.loadUrlWithOptions(imageView, url, imageOptions)
    }

    /**
     * loadImage and load are extra names for loadUrlWithOptions and behave the same way.
     */
    fun loadImage(imageView: ImageView, url: String, imageOptions: ImageOptions) {
        loadUrlWithOptions(imageView, url, imageOptions)
    }

    fun load(imageView: ImageView, url: String, imageOptions: ImageOptions) {
        loadUrlWithOptions(imageView, url, imageOptions)
    }

    /** Glide, whose memory and disk caches the settings screen clears. */
    @JvmStatic
    fun get(context: Context): Glide = Glide.get(context)

    /**
     * With the default strategy, the size is handed on to QFAppGlideModule.
     */
    fun setDiskCacheSize(size: Long) {
        imageLoaderStrategy.setDiskCacheSize(size)
    }

    fun setImageLoaderStrategy(imageLoaderStrategy: ImageLoaderStrategy) {
        this.imageLoaderStrategy = imageLoaderStrategy
    }
}
