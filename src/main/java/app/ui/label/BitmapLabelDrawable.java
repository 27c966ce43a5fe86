/*
 * Draws a label made of a bitmap icon at the left and a rounded background holding centered text,
 * with the background starting halfway under the icon. The constructors and setContent store the
 * text, colors and decoded icon, then updateBounds derives the icon width and every rectangle from
 * the text bounds and padding. draw and the intrinsic size methods only read those cached values,
 * so updateBounds has to run after each change.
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

import app.util2.ScreenUtils2;

public class BitmapLabelDrawable extends Drawable {

    private static final String TAG = BitmapLabelDrawable.class.getSimpleName();

    private Context context;
    private RectF backgroundBounds;
    private RectF contentBounds;

    private Paint backgroundPaint;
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

    private Bitmap icon;
    //图标高度
    private int bodyHeight;
    //图标宽度
    private int iconWidth;
    private Rect iconSourceRect;
    private Rect iconDestRect;

    public BitmapLabelDrawable() {
    }

    /**
     * 角标绘制
     *
     * @param context         Context
     * @param text            文字
     * @param textColor       文字颜色
     * @param backgroundColor 背景填充
     * @param iconId          图标id
     */
    public BitmapLabelDrawable(Context context, String text, int textColor, int backgroundColor, int iconId) {
        // Defaults are 12sp text, 2dp corners, 3dp padding on each axis and a filled background.
        this(context, text, textColor, ScreenUtils2.sp2px(context, 12), backgroundColor, ScreenUtils2.dp2px(context, 2),
                ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 3), true, iconId);
    }

    /**
     * 角标绘制
     *
     * @param context         Context
     * @param text            文字
     * @param textColor       文字颜色
     * @param textSize        文字大小
     * @param backgroundColor 背景填充
     * @param cornerRadius    圆角
     * @param paddingX        左右内边距
     * @param paddingY        上下内边距
     * @param filled          是否有背景
     */
    public BitmapLabelDrawable(Context context, String text, int textColor, int textSize, int backgroundColor, int cornerRadius, int paddingX, int paddingY, boolean filled, int iconId) {

        this.context = context;
        this.text = text;
        this.cornerRadius = cornerRadius;
        this.paddingX = paddingX;
        this.paddingY = paddingY;

        // decodeResource yields null when the id is not a decodable image, and updateBounds then
        // fails on icon.getWidth, so iconId must name a bitmap.
        icon = BitmapFactory.decodeResource(context.getResources(), iconId);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        if (filled) {
            // 实心
            backgroundPaint.setStyle(Paint.Style.FILL);
            borderWidth = 0;
        } else {
            // 空心
            backgroundPaint.setStyle(Paint.Style.STROKE);
            borderWidth = 1;
            backgroundPaint.setStrokeWidth(borderWidth);
            // The 1px stroke is subtracted from each padding, so the border takes up part of the
            // padding instead of adding to it.
            this.paddingX = this.paddingX - borderWidth;
            this.paddingY = this.paddingY - borderWidth;
        }

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        fontMetrics = textPaint.getFontMetricsInt();
        updateBounds();
    }

    private void updateBounds() {
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        bodyHeight = textBounds.height() + paddingY * 2;
        // The icon is scaled to the label height with its aspect ratio kept, using integer
        // division; for example, a 60x40 bitmap with text 20 tall and paddingY 6 gives bodyHeight
        // 32 and iconWidth 48.
        iconWidth = icon.getWidth() * bodyHeight / icon.getHeight();
        // Source covers the whole decoded bitmap, so it is scaled to the destination size.
        iconSourceRect = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        iconDestRect = new Rect(0, 0, iconWidth, bodyHeight);
        // Rectangles are inset by half the border, so a stroke centered on the edge stays inside
        // the drawable; for a filled label the inset is zero.
        contentBounds = new RectF(borderWidth / 2F, borderWidth / 2F, textBounds.width() + paddingX * 2 + borderWidth / 2F,
                textBounds.height() + paddingY * 2 + borderWidth / 2F);
        // The background starts at half the icon width and ends past a full icon width plus the
        // text box, so the icon, drawn last, covers its left half.
        backgroundBounds = new RectF(borderWidth / 2F + iconWidth / 2, borderWidth / 2F, iconWidth + textBounds.width() + paddingX * 2 + borderWidth / 2F,
                textBounds.height() + paddingY * 2 + borderWidth / 2F);
    }

    /**
     * @param textColor   文字颜色
     * @param borderColor 标签边框颜色
     * @param iconId      图标id
     */
    public void setContent(String text, int textColor, int borderColor, int iconId) {
        textPaint.setColor(textColor);
        backgroundPaint.setColor(borderColor);
        this.text = text;
        this.icon = BitmapFactory.decodeResource(context.getResources(), iconId);
        updateBounds();
    }

    /**
     * The baseline is centerY minus half of bottom plus top; with top -30 and bottom 8 it lands 11
     * below center, less 1, which centers the glyph box. The x position is the content box center
     * moved right by the icon width, which places the text in the part of the background to the
     * right of the icon.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        // 先绘制背景
        canvas.drawRoundRect(backgroundBounds, cornerRadius, cornerRadius, backgroundPaint);
        // 绘制文本 居中
        canvas.drawText(text, contentBounds.centerX() + iconWidth + borderWidth / 2F, contentBounds.centerY() - fontMetrics.bottom / 2F - fontMetrics.top / 2F - 1, textPaint);

        // 最后绘制图标
        canvas.drawBitmap(icon, iconSourceRect, iconDestRect, null);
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
        return (int) (backgroundBounds.height() + borderWidth);
    }

    @Override
    public int getIntrinsicWidth() {
        // Width adds back the half icon width that the background skips, plus the border, so it
        // spans from the icon's left edge to the background's right edge plus the stroke.
        return (int) (backgroundBounds.width() + borderWidth + iconWidth / 2);
    }

}
