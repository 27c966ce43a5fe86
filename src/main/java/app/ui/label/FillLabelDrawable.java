package app.ui.label;

import android.content.Context;
import android.graphics.Color;

import app.util2.StringUtils2;

/**
 * Filled label; an empty fill color string falls back to black, and text defaults to white.
 */
public class FillLabelDrawable extends LabelDrawable {
    /**
     * @param context   上下文
     * @param text      文本
     * @param fillColor 背景填充色
     */
    public FillLabelDrawable(Context context, String text, String fillColor) {
        this(context, text, Color.WHITE, StringUtils2.isEmpty(fillColor) ? Color.BLACK : Color.parseColor("#" + fillColor), true);
    }

    /**
     *
     * @param text 文字
     * @param fillColor  背景填充色
     */
    public void setTextAndColor(String text, String fillColor) {
        setTextAndColor(text, StringUtils2.isEmpty(fillColor) ? Color.BLACK : Color.parseColor("#" + fillColor));
    }

    /**
     *
     * @param text 文字
     * @param textColor 文字颜色
     * @param fillColor 背景填充色
     */
    public void setTextAndColors(String text, String textColor, String fillColor) {
        // Text color falls back to white when the text color string is empty.
        setTextAndColors(text, StringUtils2.isEmpty(fillColor) ? Color.BLACK : Color.parseColor("#" + fillColor), StringUtils2.isEmpty(textColor) ? Color.WHITE : Color.parseColor("#" + textColor));
    }

    /**
     * @param context    上下文
     * @param text       文本
     * @param textColor  文字颜色
     * @param fillColor  背景填充色
     */
    public FillLabelDrawable(Context context, String text, String textColor, String fillColor) {
        // Missing text color here falls back to black, not white as in the three-argument
        // constructor.
        this(context, text, StringUtils2.isEmpty(textColor) ? Color.BLACK : Color.parseColor("#" + textColor), StringUtils2.isEmpty(fillColor) ? Color.BLACK : Color.parseColor("#" + fillColor), true);
    }

    /**
     * @param context   上下文
     * @param text      文本
     * @param textColor 文字颜色
     * @param fillColor 背景填充色
     * @param filled    实心
     */
    private FillLabelDrawable(Context context, String text, int textColor, int fillColor, boolean filled) {
        super(context, text, textColor, fillColor, filled);
    }

}
