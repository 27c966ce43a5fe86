package app.util

import android.net.Uri
import android.widget.ImageView

/**
 * 扩展：加载资源 ID 对应的图片（200x200）
 * 内部委托给 [AvatarImageLoader]。
 */
fun ImageView.loadResource(placeholderId: Int) = AvatarImageLoader.loadResource(this, placeholderId)

/**
 * 扩展：加载 Uri
 */
fun ImageView.loadUri(uri: Uri) = AvatarImageLoader.loadUri(this, uri)

/**
 * 扩展：加载 Uri，并指定占位图
 */
fun ImageView.loadUriPlaceholder(uri: Uri, placeholderId: Int) =
    AvatarImageLoader.loadUriPlaceholder(this, uri, placeholderId)

/**
 * 扩展：加载 URL
 */
fun ImageView.loadUrl(url: String) = AvatarImageLoader.loadUrl(this, url)

/**
 * 扩展：加载 URL，并指定占位图
 */
fun ImageView.loadUrlPlaceholder(url: String, placeholderId: Int) =
    AvatarImageLoader.loadUrlPlaceholder(this, url, placeholderId)
