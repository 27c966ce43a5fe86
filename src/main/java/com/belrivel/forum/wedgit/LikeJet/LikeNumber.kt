/*
 * Draws an integer as a row of digit images instead of text. Each instance decodes ten digit
 * bitmaps in its constructor. setNumber stores the value and triggers both layout and drawing.
 * onMeasure sizes the view to the summed digit widths and the tallest digit, and onDraw places
 * each digit right after the ones before it.
 */
package com.belrivel.forum.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.belrivel.forum.R

class LikeNumber : AppCompatImageView {
    private var number = 0//数字赞的个数
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)//抗锯齿
    /**
     * Indexed by digit value, so index i holds the image for digit i, filled in the same order as
     * digitIds.
     */
    private val digitBitmaps = arrayOfNulls<Bitmap>(10)//位图数组
    private lateinit var digitIds: Array<Int>//资源id数组

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        digitIds = arrayOf(
            R.mipmap.icon_like_num_0,
            R.mipmap.icon_like_num_1,
            R.mipmap.icon_like_num_2,
            R.mipmap.icon_like_num_3,
            R.mipmap.icon_like_num_4,
            R.mipmap.icon_like_num_5,
            R.mipmap.icon_like_num_6,
            R.mipmap.icon_like_num_7,
            R.mipmap.icon_like_num_8,
            R.mipmap.icon_like_num_9
        )
        for ((i, digitId) in digitIds.withIndex()) {
            digitBitmaps[i] = BitmapFactory.decodeResource(context.resources, digitId)
        }
    }

    /**
     * view绘制
     * @param canvas
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val numStr = number.toString()
        for ((i, value) in numStr.withIndex()) {
            var left = 0f
            // left becomes the sum of the widths of all earlier digits. For 305, with the 3 image
            // 20px wide and the 0 image 18px wide, the 5 is drawn at left 38. For i = 0 the range
            // is empty, so the first digit sits at 0.
            for (j in 1..i) {
                val tens = numStr[j - 1].toString().toInt()
                left += digitBitmaps[tens]!!.width.toFloat()//left左边界
            }
            //value.toString().toInt()为字符串转为int类型
            val bitmap = digitBitmaps[value.toString().toInt()]
            if (bitmap != null && canvas != null) {
                // All digits share top 0, so shorter digit images line up along the top edge.
                canvas.drawBitmap(bitmap, left, 0f, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call's size is replaced below, so the parent's measure specs do not limit the
        // final size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val numStr = number.toString()
        var width = 0
        var height = 0
        for (i in numStr.indices) {
            val bitmap = digitBitmaps[numStr[i].toString().toInt()]
            if (bitmap != null) {
                width += bitmap.width
                height = Math.max(height, bitmap.height)
            }
        }
        setMeasuredDimension(width, height)
    }

    fun setNumber(num: Int) {
        number = num
        // Both calls are needed because the digit count, and with it the width, can change along
        // with the picture.
        invalidate()//onDraw
        requestLayout()//onMeasure
    }
}
