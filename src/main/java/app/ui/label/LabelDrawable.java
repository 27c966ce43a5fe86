/*
 * Draws a rounded label with centered text, either filled or outlined, plus an arrow bitmap after
 * the text when arrowFlag is above zero. Every constructor funnels into init, which builds the
 * fill and text paints and then calls updateBounds. setTextAndColor and setTextAndColors change
 * the paints and text and call updateBounds again. draw and the intrinsic size methods only read
 * the cached rectangles, bitmap and metrics.
 */
package app.ui.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wangjing.base.R;

import app.util2.ScreenUtils2;

public class LabelDrawable extends Drawable {

    private static final String TAG = "LabelDrawable";

    private Context context;
    private RectF bounds;
    private Paint fillPaint;
    private Paint textPaint;
    private String text;
    private Paint.FontMetricsInt fontMetrics;

    // 边框宽度
    private int borderWidth;
    // 圆角半径
    private int cornerRadius;
    // 左右内边距
    private int paddingX;
    // 上下内边距
    private int paddingY;

    private int arrowSpacing;
    private Bitmap arrowBitmap;
    private Rect textBounds;
    //大于0时在文字后绘制箭头图标
    private int arrowFlag;

    /**
     * @param context     上下文
     * @param text        文本
     * @param textColor   文字颜色
     * @param borderColor 边框颜色/背景颜色
     * @param filled      实心
     */
    public LabelDrawable(Context context, String text, int textColor, int borderColor, boolean filled) {
        this(context, 0, text, textColor, borderColor, filled);
    }

    /**
     * @param context     上下文
     * @param arrowFlag   大于0时在文字后绘制箭头图标
     * @param text        文本
     * @param textColor   文字颜色
     * @param borderColor 边框颜色/背景颜色
     * @param filled      实心
     */
    public LabelDrawable(Context context, int arrowFlag, String text, int textColor, int borderColor, boolean filled) {

        // Defaults are 11dp text, 2dp corners and 3dp vertical padding; horizontal padding is 5dp
        // for text longer than one character and 3dp otherwise, so "VIP" gets 5dp and a single
        // character gets 3dp. text must be non-null here, since its length is read.
        this(context, arrowFlag, text, textColor, ScreenUtils2.dp2px(context, 11), borderColor,
                ScreenUtils2.dp2px(context, 2), text.length() > 1 ? ScreenUtils2.dp2px(context, 5) : ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 3), filled);
    }

    /**
     * 角标绘制
     *
     * @param context     Context
     * @param text        文字
     * @param textColor   文字颜色
     * @param fillColor   背景填充
     * @param cornerRadius 圆角
     * @param paddingX    左右内边距
     * @param paddingY    上下内边距
     * @param filled 是否有背景
     */
    public LabelDrawable(Context context, int arrowFlag, String text, int textColor, int textSize, int fillColor, int cornerRadius, int paddingX, int paddingY, boolean filled) {
        // arrowFlag is set before init because updateBounds, called at the end of init, reads it
        // to choose the layout.
        this.arrowFlag = arrowFlag;
        init(context, text, textColor, textSize, fillColor, cornerRadius, paddingX, paddingY, filled);
    }

    private LabelDrawable() {
    }

    private void init(Context context, String text, int textColor, int textSize, int fillColor, int cornerRadius, int paddingX, int paddingY, boolean filled) {
        this.context = context;
        this.text = text;
        this.cornerRadius = cornerRadius;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        // This gap between text and arrow is also added to the width when the arrow is shown.
        arrowSpacing = ScreenUtils2.dp2px(context, 20);

        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        if (filled) {
            // 实心
            fillPaint.setStyle(Paint.Style.FILL);
            borderWidth = 0;
        } else {
            // 空心
            fillPaint.setStyle(Paint.Style.STROKE);
            borderWidth = 1;
            fillPaint.setStrokeWidth(borderWidth);
            // A 1px stroke is taken out of both paddings, so the border uses part of the padding
            // space.
            this.paddingX = this.paddingX - borderWidth;
            this.paddingY = this.paddingY - borderWidth;
        }

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        // Metrics depend only on text size, which the later setters never change, so they are read
        // once.
        fontMetrics = textPaint.getFontMetricsInt();
        updateBounds();
    }

    /**
     *
     * @param fillColor 背景填充色
     */
    public void setTextAndColor(String text, int fillColor) {
        fillPaint.setColor(fillColor);
        this.text = text;

        updateBounds();
    }

    /**
     *
     * @param fillColor 背景颜色
     * @param textColor 文字颜色
     */
    public void setTextAndColors(String text, int fillColor, int textColor) {
        // The argument order here is fill color then text color, the reverse of the constructors.
        fillPaint.setColor(fillColor);
        textPaint.setColor(textColor);
        this.text = text;

        updateBounds();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // 绘制背景
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        // 绘制文本 居中
        if(arrowFlag > 0){
            // With the arrow, text is centered half an arrow width left of the label center. The
            // baseline sits below center by minus half of bottom plus top; for example, top -30
            // and bottom 8 give 11, less 1.
            canvas.drawText(text, bounds.centerX()-arrowBitmap.getWidth() / 2, bounds.centerY() - fontMetrics.bottom / 2F - fontMetrics.top / 2F - 1, textPaint);
            Paint paint = new Paint();
            // The arrow's x is the right edge of the text bounds plus arrowSpacing, and its y
            // centers the bitmap within the label height.
            canvas.drawBitmap(arrowBitmap,textBounds.right + arrowSpacing , bounds.top + (bounds.height() - arrowBitmap.getHeight()) / 2 , paint);

        }else{
            canvas.drawText(text, bounds.centerX(), bounds.centerY() - fontMetrics.bottom / 2F - fontMetrics.top / 2F - 1, textPaint);
        }
    }

    private void updateBounds() {
        textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        if(arrowFlag > 0){
            arrowBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.close_ad_arrow);
            String arrow = "getWidth: " + arrowBitmap.getWidth();
            // Width grows by the arrow width plus arrowSpacing; for example, text 40 wide,
            // paddingX 10, a 12-wide arrow and 40 spacing give a right edge of 112 when the label
            // is filled.
            bounds = new RectF(borderWidth / 2F, borderWidth / 2F, textBounds.width() + paddingX * 2 + borderWidth / 2F + arrowBitmap.getWidth() + arrowSpacing,
                    textBounds.height() + paddingY * 2 + borderWidth / 2F);
        }else{
            // Bounds are inset by half the border, so a stroke centered on the edge fits inside
            // the drawable.
            bounds = new RectF(borderWidth / 2F, borderWidth / 2F, textBounds.width() + paddingX * 2 + borderWidth / 2F,
                    textBounds.height() + paddingY * 2 + borderWidth / 2F);
        }
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (bounds.height() + borderWidth);
    }

    @Override
    public int getIntrinsicWidth() {
        // Adding the border back turns the inset bounds into the full size: a filled label reports
        // its bounds exactly, and an outlined one gains 1px.
        return (int) (bounds.width() + borderWidth);
    }

}
