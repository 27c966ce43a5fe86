/*
 * Groups four ColorStyle slots (text, border, shadow and background) into the object that
 * LabelStylesBuilder.build returns. References are stored as given and nothing here copies them,
 * so a ColorStyle reached through a getter is the same instance any other holder shares, and a
 * slot can be swapped through its setter or public field.
 */
package app.label.style;

public class LabelStyles {

    public ColorStyle textStyle;
    public ColorStyle borderStyle;
    public ColorStyle shadowStyle;
    public ColorStyle backgroundStyle;

    /**
     * Null arguments are stored as null; build in the builder fills every empty slot before
     * calling this.
     */
    public LabelStyles(ColorStyle textStyle, ColorStyle borderStyle, ColorStyle shadowStyle, ColorStyle backgroundStyle) {
        this.textStyle = textStyle;
        this.borderStyle = borderStyle;
        this.shadowStyle = shadowStyle;
        this.backgroundStyle = backgroundStyle;
    }

    public ColorStyle getBackgroundStyle() {
        return backgroundStyle;
    }

    public ColorStyle getTextStyle() {
        return textStyle;
    }

    public ColorStyle getShadowStyle() {
        return shadowStyle;
    }

    public ColorStyle getBorderStyle() {
        return borderStyle;
    }

    public void setBackgroundStyle(ColorStyle backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }

    public void setTextStyle(ColorStyle textStyle) {
        this.textStyle = textStyle;
    }

    public void setShadowStyle(ColorStyle shadowStyle) {
        this.shadowStyle = shadowStyle;
    }

    public void setBorderStyle(ColorStyle borderStyle) {
        this.borderStyle = borderStyle;
    }
}
