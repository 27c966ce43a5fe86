/*
 * Implements the loading strategy with Glide. Each load call starts a request with
 * Glide.with(imageView), which ties it to the view's lifecycle, and ends with into(imageView). The
 * WithOptions variants go through loadInto, where applyOptions changes the builder from an
 * ImageOptions before the load starts. Web URLs are wrapped by buildGlideUrl so that the current
 * ImageLoader.headerMap goes with the request. Disk cache sizing is passed to QFAppGlideModule.
 */
package app.image.glide

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.image.ImageLoader
import app.image.ImageOptions
import app.image.strategy.ImageLoaderStrategy
import com.quadalio.qfimage.glide.QFAppGlideModule
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.io.File

class GlideImageLoader : ImageLoaderStrategy {
    /**
     * Relies on the RequestBuilder option calls changing the builder in place. Their return values
     * are dropped, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun applyOptions(imageOptions: ImageOptions, request: RequestBuilder<Drawable>) {
        val placeholderId = imageOptions.placeholderId
        val placeholderDrawable = imageOptions.placeholderDrawable
        val errorId = imageOptions.errorId
        val errorDrawable = imageOptions.errorDrawable
        val circleCrop = imageOptions.isCircleCrop
        val centerCrop = imageOptions.isCenterCrop
        val roundCorner = imageOptions.roundCorner
        val overrideWidth = imageOptions.overrideWidth
        val overrideHeight = imageOptions.overrideHeight
        val fadeDuration = imageOptions.fadeDuration
        val skipMemoryCache = imageOptions.skipMemoryCache
        val skipDiskCache = imageOptions.skipDiskCache
        val crossFadeEnable = imageOptions.crossFadeEnable

        // A positive resource id wins over a drawable. For example, placeholderId 0 with a
        // drawable set uses the drawable, and if neither is set no placeholder is set here.
        if (placeholderId > 0) {
            request.placeholder(placeholderId)
        } else if (placeholderDrawable != null) {
            request.placeholder(placeholderDrawable)
        }

        // Same rule as the placeholder: a positive errorId comes first, then errorDrawable.
        if (errorId > 0) {
            request.error(errorId)
        } else if (errorDrawable != null) {
            request.error(errorDrawable)
        }

        if (circleCrop) {
            request.circleCrop()
        }

        // apply centerCrop option
        if (centerCrop) {
            request.centerCrop()
        }

        // The radius goes to RoundedCorners in pixels. With centerCrop, both go into one
        // MultiTransformation so that the crop is done before the corners are rounded.
        if (roundCorner > 0) {
            if (centerCrop) {
                request.transform(com.bumptech.glide.load.MultiTransformation(CenterCrop(), RoundedCorners(roundCorner)))
            } else {
                request.transform(RoundedCorners(roundCorner))
            }
        }

        // Both sizes must be positive. Width 200 with height 0 sets no override, so the size comes
        // from the ImageView.
        if (overrideWidth > 0 && overrideHeight > 0) {
            request.override(overrideWidth, overrideHeight)
        }

        // A fadeDuration of 0 or less adds no transition at all.
        if (fadeDuration > 0) {
            if (crossFadeEnable) {
                request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
            } else {
                // The fade length is given in milliseconds.
                request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade(fadeDuration))
            }
        }
        if (skipMemoryCache) {
            request.skipMemoryCache(true)
        }
        // NONE means the request neither reads from nor writes to Glide's disk cache.
        if (skipDiskCache) {
            request.diskCacheStrategy(DiskCacheStrategy.NONE)
        }
    }

    /**
     * Options must be applied before into, because into starts the load with whatever the builder
     * holds at that moment.
     */
    private fun loadInto(
        imageView: ImageView,
        request: RequestBuilder<Drawable>,
        imageOptions: ImageOptions
    ) {
        applyOptions(imageOptions, request)
        request.into(imageView)
    }

    private fun buildGlideUrl(url: String): GlideUrl {
        // Headers are copied when the URL is built, so later changes to headerMap don't reach this
        // request.
        // 添加 headers
        val headers = HashMap(ImageLoader.headerMap)
        // The Headers lambda returns the same copied map each time Glide asks for the headers.
        return GlideUrl(url, com.bumptech.glide.load.model.Headers { headers })
    }

    /**
     * No ImageOptions are used here, so none of the applyOptions settings take effect.
     */
    override fun loadResource(imageView: ImageView, resId: Int) {
        com.bumptech.glide.Glide.with(imageView).load(resId).into(imageView)
    }

    override fun loadResourceWithOptions(
        imageView: ImageView,
        resId: Int,
        imageOptions: ImageOptions
    ) {
        val request: RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(imageView).load(resId)
        loadInto(imageView, request, imageOptions)
    }

    override fun loadUri(imageView: ImageView, uri: Uri) {
        com.bumptech.glide.Glide.with(imageView).load(uri).into(imageView)
    }

    override fun loadUriWithOptions(
        imageView: ImageView,
        uri: Uri,
        imageOptions: ImageOptions
    ) {
        val request: RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(imageView).load(uri)
        loadInto(imageView, request, imageOptions)
    }

    override fun loadFile(imageView: ImageView, file: File) {
        com.bumptech.glide.Glide.with(imageView).load(file).into(imageView)
    }

    override fun loadFileWithOptions(imageView: ImageView, file: File, imageOptions: ImageOptions) {
        val request = com.bumptech.glide.Glide.with(imageView).load(file)
        loadInto(imageView, request, imageOptions)
    }

    override fun loadUrl(imageView: ImageView, url: String) {
        // Only web URLs carry the headers; local paths and empty URLs load as plain strings.
        com.bumptech.glide.Glide.with(imageView).load(if (url.startsWith("http")) buildGlideUrl(url) else url).into(imageView)
    }

    override fun loadUrlWithOptions(imageView: ImageView, url: String, imageOptions: ImageOptions) {
        val request: RequestBuilder<Drawable> = com.bumptech.glide.Glide.with(imageView).load(if (url.startsWith("http")) buildGlideUrl(url) else url)
        loadInto(imageView, request, imageOptions)
    }

    override fun setDiskCacheSize(size: Long) {
        QFAppGlideModule.setDiskCacheSize(size)
    }

}
