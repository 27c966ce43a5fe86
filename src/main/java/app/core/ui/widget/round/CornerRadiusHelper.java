/*
 * Keeps per-corner radii for a view and clips its canvas to a rounded rectangle the size of that
 * view. The setters store the radii and invalidate the view; while drawing, the view calls clip,
 * and only a true result leaves a saved canvas state that must be restored after drawing. Nothing
 * is clipped while every radius is zero.
 */
package app.core.ui.widget.round;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Holds the corner radii of a view and clips its drawing to them. Radii are in pixels, given
 * clockwise from the top-left corner.
 */
public class CornerRadiusHelper {

    private final View view;
    /**
     * Eight values, an x and a y radius per corner, in the order Path.addRoundRect reads them;
     * setRadii writes equal pairs, so every corner is a circular arc.
     */
    private final float[] radii = new float[8];
    /**
     * The path and rectangle are reused on every clip, so drawing allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public CornerRadiusHelper(View view) {
        this.view = view;
    }

    public void setRadius(float radius) {
        setRadii(radius, radius, radius, radius);
    }

    public void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        // Invalidating makes the view draw again, so the next clip uses the new radii.
        view.invalidate();
    }

    public void setCornerRadius(float radius) {
        setRadius(radius);
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setRadii(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * Clips the canvas to the view's rounded bounds; true when it clipped (the caller restores).
     */
    public boolean clip(Canvas canvas) {
        // Any positive radius means a clip is needed; with all zeros the canvas is not saved, so
        // the caller must not restore either.
        boolean rounded = false;
        for (float r : radii) {
            rounded |= r > 0;
        }
        if (!rounded) {
            return false;
        }
        // Saved before clipping so the caller's restore removes the clip again.
        canvas.save();
        // Bounds are in the view's own coordinates from 0,0 to its current size, read on each call
        // so a resize is picked up; padding is not subtracted.
        rect.set(0, 0, view.getWidth(), view.getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.clipPath(path);
        return true;
    }
}
