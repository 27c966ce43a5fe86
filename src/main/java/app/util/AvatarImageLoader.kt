package app.util

import android.net.Uri
import android.widget.ImageView
import app.image.ImageLoader
import app.image.ImageOptions
import com.wangjing.base.R

/**
 * 头像加载统一入口。
 *
 * 内部仅维护一份构建逻辑，placeholderId 作为参数注入（占位图 == 错误图）。
 */
object AvatarImageLoader {

    /**
     * 头像加载选项构建：尺寸 200x200，isAnimate 同时作用于 animate 与 crossFade。
     */
    private fun buildOptions(
        placeholderId: Int = R.mipmap.icon_default_avatar,
        isAnimate: Boolean = false
    ) = ImageOptions.placeholder(placeholderId)
        .error(placeholderId)
        .override(200, 200)
        .circleCropOption()
        .centerCropOption()
        .animate(isAnimate)
        .crossFade(isAnimate)
        .defaults().build()

    /** 加载某个 drawable 资源，使用默认占位图 */
    fun loadResource(imageView: ImageView, placeholderId: Int) {
        // placeholderId here is the image to display; the default avatar is used as placeholder
        // and error image.
        ImageLoader.loadResourceWithOptions(imageView, placeholderId, buildOptions())
    }

    /** 加载本地 URI，使用默认占位图 */
    fun loadUri(imageView: ImageView, uri: Uri) {
        ImageLoader.loadUriWithOptions(imageView, uri, buildOptions())
    }

    /** 加载本地 URI，并指定占位图 */
    fun loadUriPlaceholder(imageView: ImageView, uri: Uri, placeholderId: Int) {
        ImageLoader.loadUriWithOptions(imageView, uri, buildOptions(placeholderId))
    }

    /** 加载 URL 字符串，使用默认占位图 */
    fun loadUrl(imageView: ImageView, url: String) {
        ImageLoader.loadUrlWithOptions(imageView, url, buildOptions())
    }

    /** 加载 URL 字符串，并指定占位图 */
    fun loadUrlPlaceholder(imageView: ImageView, url: String, placeholderId: Int) {
        ImageLoader.loadUrlWithOptions(imageView, url, buildOptions(placeholderId))
    }

    /** 加载本地 URI，使用默认头像占位图并开启 animate 与 crossFade。 */
    fun loadAvatar(imageView: ImageView, uri: Uri) {
        // Same options as loadUri except that animate and crossFade are both on.
        ImageLoader.loadUriWithOptions(
            imageView, uri, buildOptions(R.mipmap.icon_default_avatar, isAnimate = true)
        )
    }

    /** The form Java callers use for this object. */
    @JvmField
    val instance: AvatarImageLoader = this
}
