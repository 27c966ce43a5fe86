/*
 * Replaces a view's background with a private Drawable that paints one rounded rectangle using a
 * Paint shadow layer. setShadowBackground first switches the view to a software layer, then
 * installs the drawable. The drawable insets itself by the blur radius so the shadow has room
 * inside the bounds.
 */
package app.forum.core.popup;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Gives a view a rounded background that casts a shadow (a card or a popup's body).
 */
public class PopupBackgroundHelper {

    /**
     * Private constructor: the class only holds the static method.
     */
    private PopupBackgroundHelper() {
    }

    /**
     * @param color        the background colour
     * @param radius       the corner radius, px
     * @param shadowColor  the shadow colour
     * @param shadowRadius the shadow's blur, px; the view keeps this much room around the background
     * @param offsetX      the shadow's offset, px
     * @param offsetY      the shadow's offset, px
     */
    public static void setShadowBackground(View view, int color, int radius, int shadowColor, int shadowRadius,
                                           int offsetX, int offsetY) {
        // The shadow layer is only drawn in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(color, radius, shadowColor, shadowRadius, offsetX, offsetY));
    }

    private static class ShadowDrawable extends Drawable {
        /**
         * One Paint carries the fill colour and the shadow layer, so setAlpha and setColorFilter
         * change this same paint.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int radius;
        private final int shadowRadius;
        private final int offsetX;
        private final int offsetY;

        ShadowDrawable(int color, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
            this.radius = radius;
            this.shadowRadius = shadowRadius;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            paint.setColor(color);
            paint.setShadowLayer(shadowRadius, offsetX, offsetY, shadowColor);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Recomputed from the current bounds on every draw. Example: bounds 200×100,
            // shadowRadius 10, offsets (4, 8). The inset gives (10,10,190,90), and the shift moves
            // it to (8,6,188,86). The shadow then lands at (12,14,192,94), so rect and shadow sit
            // centred on the inset area.
            rect.set(getBounds());
            rect.inset(shadowRadius, shadowRadius);
            // Halving by 2f is float division, so odd offsets shift by half pixels.
            rect.offset(-offsetX / 2f, -offsetY / 2f);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the rounded corners and the shadow leave see-through
            // pixels whatever the colour.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
