/*
 * Collects up to four optional layer styles and turns them into a LabelStyles. Each setter wraps
 * its color and sizes in a visible ColorStyle and returns the builder so calls can be chained, and
 * build supplies a default for every slot left unset.
 */
package app.label.style;

import androidx.annotation.ColorInt;

public class LabelStylesBuilder {

    public ColorStyle textStyle;
    private ColorStyle borderStyle;
    private ColorStyle shadowStyle;
    private ColorStyle backgroundStyle;

    public LabelStyles build() {
        // One default instance is shared by every unset slot and written back into the builder's
        // fields, so a later build reuses it; it is hidden, has zero sizes and uses the opaque
        // color 0xff666666.
        ColorStyle colorStyle = new ColorStyle(false, 0xff666666, 0, 0, 0);
        textStyle = textStyle == null ? colorStyle : textStyle;
        borderStyle = borderStyle == null ? colorStyle : borderStyle;
        shadowStyle = shadowStyle == null ? colorStyle : shadowStyle;
        backgroundStyle = backgroundStyle == null ? colorStyle : backgroundStyle;

        return new LabelStyles(textStyle, borderStyle, shadowStyle, backgroundStyle);
    }

    public LabelStylesBuilder setBackgroundStyle(@ColorInt int color,int width, int height, int padding) {
        this.backgroundStyle = new ColorStyle(color,width,height,padding);
        return this;
    }

    public LabelStylesBuilder setTextStyle(@ColorInt int color,int width, int height, int padding) {
        this.textStyle = new ColorStyle(color,width,height,padding);
        return this;
    }

    public LabelStylesBuilder setShadowStyle(@ColorInt int color,int width, int height, int padding) {
        this.shadowStyle = new ColorStyle(color,width,height,padding);
        return this;
    }

    public LabelStylesBuilder setBorderStyle(@ColorInt int color,int width, int height, int padding) {
        this.borderStyle = new ColorStyle(color,width,height,padding);
        return this;
    }
}
