/*
 * Holds a fixed set of image display settings (placeholder and error images, crop flags, corner
 * radius, target size, fade and cache flags) and a mutable Builder that collects them. Each
 * companion factory starts a new Builder, presets one setting and returns it for chaining, except
 * defaults(), which builds at once. Builder setters return the same Builder, and a later call
 * overrides an earlier one. build() passes the current values into a new ImageOptions, so later
 * Builder calls do not change it; the Drawable references are shared, not copied.
 */
package app.image

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * 简洁的图片加载选项
 */
class ImageOptions(
    val placeholderId: Int,
    val errorId: Int,
    val isCircleCrop: Boolean,
    val isCenterCrop: Boolean,
    val placeholderDrawable: Drawable?,
    val errorDrawable: Drawable?,
    val roundCorner: Int,
    val overrideWidth: Int,
    val overrideHeight: Int,
    val fadeDuration: Int,
    val crossFadeEnable: Boolean,
    val skipMemoryCache: Boolean,
    val skipDiskCache: Boolean
) {

    /**
     * Calls never share state, because each factory creates its own Builder. defaults() and
     * defaultPlaceholder() read ImageLoader.placeholderRes and errorRes at the time of the call.
     */
    companion object {
        /**
         * 静态工厂方法 - 创建默认配置
         */
        @JvmStatic
        fun defaults(): ImageOptions = Builder()
            .centerCropOption()
            .placeholder(ImageLoader.placeholderRes)
            .error(ImageLoader.errorRes)
            .build()

        /**
         * 静态工厂方法 - 创建默认 Builder
         */
        @JvmStatic
        fun defaultPlaceholder(): Builder = Builder()
            .centerCropOption()
            .placeholder(ImageLoader.placeholderRes)
            .error(ImageLoader.errorRes)

        /**
         * 静态工厂方法 - 设置占位图
         */
        @JvmStatic
        fun placeholder(id: Int): Builder = Builder().placeholder(id)

        /**
         * 静态工厂方法 - 设置占位Drawable
         */
        @JvmStatic
        fun placeholderDrawable(drawable: Drawable?): Builder = Builder().placeholderDrawable(drawable)

        /**
         * 静态工厂方法 - 设置错误占位图
         */
        @JvmStatic
        fun error(id: Int): Builder = Builder().error(id)

        /**
         * 静态工厂方法 - 设置错误占位Drawable
         */
        @JvmStatic
        fun errorDrawable(drawable: Drawable?): Builder = Builder().errorDrawable(drawable)

        /**
         * 静态工厂方法 - 设置圆形裁剪
         */
        @JvmStatic
        fun circleCrop(): Builder = Builder().circleCropOption()

        /**
         * 静态工厂方法 - 设置中心裁剪
         */
        @JvmStatic
        fun centerCrop(): Builder = Builder().centerCropOption()

        /**
         * 静态工厂方法 - 设置圆角
         */
        @JvmStatic
        fun roundCorner(radius: Int): Builder = Builder().roundCorner(radius)

        /**
         * 静态工厂方法 - 设置圆角（dp）
         */
        @JvmStatic
        fun roundCornerDp(dp: Int): Builder = Builder().roundCornerDp(dp)

        /**
         * 静态工厂方法 - 覆盖尺寸
         */
        @Deprecated(
            "Glide默认会使用控件宽高来展示图片，一般不需要使用",
            ReplaceWith("Builder().override(width, height)", "com.quadalio.qfimage.ImageOptions.Builder")
        )
        /**
         * It still returns a usable Builder, exactly as Builder().override() would. A Builder that
         * never calls override keeps width and height at 0.
         */
        @JvmStatic
        fun override(width: Int, height: Int): Builder = Builder().override(width, height)

        /**
         * 静态工厂方法 - 设置淡入动画时长
         */
        @JvmStatic
        fun fadeDuration(duration: Int): Builder = Builder().fadeDuration(duration)

        /**
         * 静态工厂方法 - 设置交叉淡入
         */
        @JvmStatic
        fun crossFade(enable: Boolean): Builder = Builder().crossFade(enable)

        /**
         * 静态 Builder 获取方法
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        /**
         * 0 means no placeholder resource is set, and defaults() tests for it together with a null
         * placeholderDrawable.
         */
        private var placeholderId: Int = 0
        private var errorId: Int = 0
        /**
         * circleCrop and centerCrop are separate flags that the Builder only ever sets to true, so
         * both can end up true in one ImageOptions.
         */
        private var circleCrop: Boolean = false
        private var centerCrop: Boolean = false
        private var placeholderDrawable: Drawable? = null
        private var errorDrawable: Drawable? = null
        private var roundCorner: Int = 0
        private var overrideWidth: Int = 0
        private var overrideHeight: Int = 0
        /**
         * This is the starting fade length. animate(false) sets it to 0, and a later
         * fadeDuration() call sets it again.
         */
        private var fadeDuration: Int = 300
        private var crossFadeEnable: Boolean = true
        private var skipMemoryCache: Boolean = false
        private var skipDiskCache: Boolean = false

        /**
         * 设置占位图资源
         */
        fun placeholder(id: Int) = apply {
            // The resource and Drawable forms exclude each other, so the last call wins:
            // placeholderDrawable(d) then placeholder(r) leaves id r and a null Drawable.
            this.placeholderId = id
            this.placeholderDrawable = null
        }

        /**
         * 设置占位图 Drawable
         */
        fun placeholderDrawable(drawable: Drawable?) = apply {
            this.placeholderDrawable = drawable
            // The id is reset even for a null drawable, so placeholderDrawable(null) clears both
            // forms of placeholder.
            this.placeholderId = 0
        }

        /**
         * 设置错误占位图资源
         */
        fun error(id: Int) = apply {
            // The error image follows the same rule as the placeholder: the resource clears the
            // Drawable, and the reverse also holds.
            this.errorId = id
            this.errorDrawable = null
        }

        /**
         * 设置错误占位图 Drawable
         */
        fun errorDrawable(drawable: Drawable?) = apply {
            this.errorDrawable = drawable
            this.errorId = 0
        }

        /**
         * 启用圆形裁剪
         */
        fun circleCropOption() = apply {
            this.circleCrop = true
        }

        /**
         * 启用中心裁剪
         */
        fun centerCropOption() = apply {
            this.centerCrop = true
        }

        /**
         * 设置圆角半径（像素）
         */
        fun roundCorner(radius: Int) = apply {
            this.roundCorner = radius
        }

        /**
         * 设置圆角半径（dp）
         */
        fun roundCornerDp(dp: Int) = apply {
            // The pixel result is stored, so this and roundCorner() overwrite each other in call
            // order. The density comes from ImageLoader.applicationContext at the moment of the
            // call.
            this.roundCorner = dpToPx(ImageLoader.applicationContext, dp.toFloat())
        }

        /**
         * 设置目标尺寸
         */
        fun override(width: Int, height: Int) = apply {
            // Width and height are always set together; neither can be overridden alone.
            this.overrideWidth = width
            this.overrideHeight = height
        }

        /**
         * 设置淡入动画时长
         */
        fun fadeDuration(duration: Int) = apply {
            this.fadeDuration = duration
        }

        /**
         * 设置是否启用交叉淡入
         */
        fun crossFade(enable: Boolean) = apply {
            // crossFadeEnable starts true, so cross fade stays on unless crossFade(false) is
            // called.
            this.crossFadeEnable = enable
        }

        /**
         * 跳过内存缓存
         */
        fun skipMemoryCache(enable: Boolean) = apply {
            // The two skip flags are set only here on the Builder, because no companion factory
            // covers them.
            this.skipMemoryCache = enable
        }

        /**
         * 跳过磁盘缓存
         */
        fun skipDiskCache(enable: Boolean) = apply {
            this.skipDiskCache = enable
        }

        /**
         * 构建 ImageOptions 实例
         */
        fun build(): ImageOptions = ImageOptions(
            placeholderId = placeholderId,
            errorId = errorId,
            isCircleCrop = circleCrop,
            isCenterCrop = centerCrop,
            placeholderDrawable = placeholderDrawable,
            errorDrawable = errorDrawable,
            roundCorner = roundCorner,
            overrideWidth = overrideWidth,
            overrideHeight = overrideHeight,
            fadeDuration = fadeDuration,
            crossFadeEnable = crossFadeEnable,
            skipMemoryCache = skipMemoryCache,
            skipDiskCache = skipDiskCache
        )

        private fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            // Adding 0.5 before toInt() rounds positive values to the nearest pixel: 5 dp at
            // density 1.5 gives 7.5 + 0.5 = 8.0, so 8. toInt() truncates toward zero, so negative
            // values are not rounded the same way.
            return (dp * density + 0.5f).toInt()
        }

        /**
         * The default look (as ImageOptions.defaults()): centre crop, and the loader's placeholder and
         * error images where none is set yet.
         */
        fun defaults() = apply {
            centerCropOption()
            // A placeholder is filled in only when neither a resource nor a Drawable is set, so an
            // earlier choice survives. A later call still replaces the default.
            if (placeholderId == 0 && placeholderDrawable == null) placeholder(ImageLoader.placeholderRes)
            // The same applies to the error image, which keeps any resource or Drawable already
            // set.
            if (errorId == 0 && errorDrawable == null) error(ImageLoader.errorRes)
        }

        /** Without animation the image shows at once, with no fade. */
        fun animate(enable: Boolean) = apply {
            // animate(true) changes nothing, so it does not restore a duration that has already
            // been set to 0.
            if (!enable) this.fadeDuration = 0
        }

        /** Rounds all four corners: the one radius these options hold already applies to each corner. */
        fun roundCorners() = apply { }
    }
}
