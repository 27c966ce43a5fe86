/*
 * Builds outlined labels whose color arrives as a hex string without the leading '#'. The same
 * color is used for both the text and the stroke, and an empty string falls back to black. Every
 * constructor ends in LabelDrawable with filled false, and Color.parseColor throws
 * IllegalArgumentException for strings it cannot parse.
 */
package app.ui.label;

import android.content.Context;
import android.graphics.Color;

import app.util2.ColorUtils;
import app.util2.StringUtils2;

public class OutlineLabelDrawable extends LabelDrawable {
    /**
     * @param context     上下文
     * @param text        文本
     * @param borderColor 边框颜色
     */
    public OutlineLabelDrawable(Context context, String text, String borderColor) {
        this(context, text, StringUtils2.isEmpty(borderColor) ? Color.BLACK : Color.parseColor("#" + borderColor), StringUtils2.isEmpty(borderColor) ? Color.BLACK : Color.parseColor("#" + borderColor), false);
    }

    /**
     *
     * @param value 边框颜色
     */
    public void setTextAndColor(String text, String value) {
        // Only the stroke color changes here; the text keeps its current color.
        setTextAndColor(text, StringUtils2.isEmpty(value) ? Color.BLACK : Color.parseColor("#" + value));
    }

    /**
     *
     * @param textColor 文字颜色和边框颜色
     * @param borderColor 未使用
     */
    public void setTextAndColors(String text, String textColor,String borderColor){
        // Unlike the other methods, this one prepends no '#': the normalized string goes straight
        // to parseColor, while the emptiness check still reads the raw textColor.
        String color = ColorUtils.INSTANCE.normalizeHexColor(textColor);
        setTextAndColors(text,StringUtils2.isEmpty(textColor) ? Color.BLACK : Color.parseColor(color),StringUtils2.isEmpty(textColor) ? Color.BLACK : Color.parseColor(color));
    }

    /**
     * @param context     上下文
     * @param text        文本
     * @param textColor   文字颜色
     * @param borderColor 边框颜色
     * @param filled      实心
     */
    private OutlineLabelDrawable(Context context, String text, int textColor, int borderColor, boolean filled) {
        super(context, text, textColor, borderColor, filled);
    }

    public OutlineLabelDrawable(Context context,int arrowFlag, String text, String borderColor) {
        // Works like the three-string constructor but forwards arrowFlag, so a value above zero
        // draws the arrow.
        this(context,arrowFlag, text, StringUtils2.isEmpty(borderColor) ? Color.BLACK : Color.parseColor("#" + borderColor), StringUtils2.isEmpty(borderColor) ? Color.BLACK : Color.parseColor("#" + borderColor), false);
    }

    private OutlineLabelDrawable(Context context,int arrowFlag, String text, int textColor, int borderColor, boolean filled) {
        super(context,arrowFlag, text, textColor, borderColor, filled);
    }
}
