/*
 * Reads only the header of an image, from a content URI, a file path or a resource, to learn its
 * MIME type, and tests that type for "gif".
 */
package app.net.url.media

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import app.util2.AppContext
import app.util2.StringUtils2

object ImageTypeUtil {

    /**
     * 获取MIME类型
     *
     * @param uri
     * @return
     */
    fun getMimeType(uri: Uri): String {

        val input = AppContext.getContext().getContentResolver().openInputStream(uri);
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decoding fills in the size and outMimeType without
        // allocating pixels; outMimeType stays null when the data is not a recognized image.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeStream(input, null, options)
        return options.outMimeType;
    }

    /**
     * 获取MIME类型
     *
     * @param imagePath 本地的图片路径
     * @return
     */
    fun getMimeTypeFromPath(imagePath: String): String {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        return options.outMimeType
    }

    /**
     * 是gif图像资源
     *
     * @param resources
     * @param resId
     * @return
     */
    fun isGifResource(resources: Resources?, resId: Int): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, resId, options)
        val mime = options.outMimeType
        return if (StringUtils2.isEmpty(mime)) {
            false
        } else mime.contains("gif")
    }

    /**
     * 是gif图像文件
     *
     * @param imagePath 本地的图片路径
     * @return
     */
    fun isGifFile(imagePath: String): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val mime = options.outMimeType
        return if (StringUtils2.isEmpty(mime)) {
            // The same test as isGifResource, applied to a file on disk.
            false
        } else mime.contains("gif")
    }
}
