/*
 * Mutable holder for one drawing layer's color, width, height, padding and visibility flag, used
 * as a slot in LabelStyles. The four-argument constructor delegates to the five-argument one with
 * visible set to true, so only the five-argument form can build a style that starts hidden; both
 * constructors overwrite the field's false default.
 */
package app.label.style;

import androidx.annotation.ColorInt;

public class ColorStyle {

    public int color;
    public int padding;
    public boolean visible = false;
    public int width,height;

    public ColorStyle(int color,int width,int height, int padding) {
        this(true, color,width,height, padding);
    }

    public int getColor() {
        return color;
    }

    public int getPadding() {
        return padding;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ColorStyle(boolean visible, @ColorInt int color,int width,int height, int padding) {
        this.visible = visible;
        this.color = color;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }
}
