/*
 * Colours drawables in one colour: the resource form loads the drawable through ContextCompat and
 * hands it to the drawable form, which does the tinting. A missing drawable gives null in both
 * forms.
 */
package app.net.url.media;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints a drawable with one colour (icons coloured with the app's main colour, privacy check marks in white ...).
 */
public class DrawableTinter {

    /**
     * @return a mutated copy of {@code drawable} tinted with {@code color}, or null when there is no drawable
     */
    public static Drawable tint(Drawable drawable, @ColorInt int color) {
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // from the same resource; wrap lets setTint work on older platform versions.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tint(Context context, @DrawableRes int resId, @ColorInt int color) {
        return tint(ContextCompat.getDrawable(context, resId), color);
    }
}
