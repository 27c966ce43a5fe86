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
    @SuppressLint("CheckResult")
    private fun applyOptions(imageOptions: ImageOptions, request: RequestBuilder<Drawable>) {
        val (placeholderId,
            placeholderDrawable,
            errorId,
            errorDrawable,
            circleCrop,
            centerCrop,
            roundCorner,
            overrideWidth,
            overrideHeight,
            fadeDuration,
            skipMemoryCache,
            skipDiskCache,
            crossFadeEnable) = imageOptions

        // A resource id only counts when above zero; the drawable is the fallback, so when both
        // are given the id wins.
        if (placeholderId > 0) {
            request.C0(placeholderId)
        } else if (placeholderDrawable != null) {
            request.D0(placeholderDrawable)
        }

        // Same order as the placeholder: a positive id beats the drawable.
        if (errorId > 0) {
            request.y(errorId)
        } else if (errorDrawable != null) {
            request.z(errorDrawable)
        }

        if (circleCrop) {
            request.l()
        }

        // apply centerCrop option
        if (centerCrop) {
            request.i()
        }

        // With centerCrop the crop and the corner transform go together as one combined transform;
        // setting them one after another would keep only the last.
        if (roundCorner > 0) {
            if (centerCrop) {
                request.P0(com.bumptech.glide.load.MultiTransformation(CenterCrop(), RoundedCorners(roundCorner)))
            } else {
                request.P0(RoundedCorners(roundCorner))
            }
        }

        // Both sides must be positive; one missing dimension skips the override entirely.
        if (overrideWidth > 0 && overrideHeight > 0) {
            request.B0(overrideWidth, overrideHeight)
        }

        // A zero or negative duration turns off the transition, even when crossFadeEnable is set.
        if (fadeDuration > 0) {
            if (crossFadeEnable) {
                // The cross-fade branch ignores fadeDuration and uses the builder's default
                // duration.
                request.M1(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().k(com.bumptech.glide.request.transition.DrawableCrossFadeFactory.a().b(true)))
            } else {
                request.M1(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().j(fadeDuration))
            }
        }
        if (skipMemoryCache) {
            request.M0(true)
        }
        if (skipDiskCache) {
            // Skips disk caching for this request only.
            request.s(DiskCacheStrategy.b)
        }
    }

    private fun loadInto(
        imageView: ImageView,
        request: RequestBuilder<Drawable>,
        imageOptions: ImageOptions
    ) {
        // Options must be applied before the target is set, because setting the target starts the
        // load.
        applyOptions(imageOptions, request)
        request.q1(imageView)
    }

    private fun buildGlideUrl(url: String): GlideUrl {
        // Headers are copied when the URL is built, so later changes to headerMap don't reach this
        // request.
        return GlideUrl(url).apply {
            // 添加 headers
            e().putAll(ImageLoader.headerMap)
        }
    }

    override fun loadResource(imageView: ImageView, resId: Int) {
        com.bumptech.glide.Glide.F(imageView).o(resId).q1(imageView)
    }

    override fun loadResourceWithOptions(
        imageView: ImageView,
        resId: Int,
        imageOptions: ImageOptions
    ) {
        val request: GlideRequest<Drawable> = GlideApp.with(imageView).o(resId)
        loadInto(imageView, request, imageOptions)
    }

    override fun loadUri(imageView: ImageView, uri: Uri) {
        com.bumptech.glide.Glide.F(imageView).c(uri).q1(imageView)
    }

    override fun loadUriWithOptions(
        imageView: ImageView,
        uri: Uri,
        imageOptions: ImageOptions
    ) {
        val request: GlideRequest<Drawable> = GlideApp.with(imageView).c(uri)
        loadInto(imageView, request, imageOptions)
    }

    override fun loadFile(imageView: ImageView, file: File) {
        com.bumptech.glide.Glide.F(imageView).e(file).q1(imageView)
    }

    override fun loadFileWithOptions(imageView: ImageView, file: File, imageOptions: ImageOptions) {
        val request = GlideApp.with(imageView).e(file)
        loadInto(imageView, request, imageOptions)
    }

    override fun loadUrl(imageView: ImageView, url: String) {
        com.bumptech.glide.Glide.F(imageView).q(url).q1(imageView)
    }

    override fun loadUrlWithOptions(imageView: ImageView, url: String, imageOptions: ImageOptions) {
        val request: GlideRequest<Drawable> = GlideApp.with(imageView).q(url)
        loadInto(imageView, request, imageOptions)
    }

    override fun setDiskCacheSize(size: Long) {
        QFAppGlideModule.setDiskCacheSize(size)
    }

}
