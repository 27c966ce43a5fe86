/*
 * A ValueAnimator running from 0 to 1 over DURATION that also holds the particle state and paints
 * it. The constructor samples the bitmap on a GRID x GRID grid and gives each sample a start point
 * inside bound and a random outward offset. The owning view must call draw from its own onDraw;
 * draw invalidates the container again, so frames keep coming while the animation runs, and
 * start() asks for the first one.
 */
package app.particle;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.Random;

/**
 * Bursts a captured view into coloured particles: the bitmap is sampled on a grid, each sample
 * flies outward from its place in bound and fades; every frame redraws the container.
 */
public class ParticleAnimator extends ValueAnimator {
    private static final long DURATION = 1024;
    private static final int GRID = 15;

    private final View container;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] x;
    private final float[] y;
    private final float[] dx;
    private final float[] dy;
    private final int[] color;
    private final float radius;

    public ParticleAnimator(View container, Bitmap bitmap, Rect bound) {
        setFloatValues(0f, 1f);
        setInterpolator(new AccelerateInterpolator(0.6f));
        setDuration(DURATION);
        this.container = container;
        // With no bitmap there are no particles; the arrays are empty and draw paints nothing.
        int count = bitmap == null ? 0 : GRID * GRID;
        x = new float[count];
        y = new float[count];
        dx = new float[count];
        dy = new float[count];
        color = new int[count];
        // Half a grid cell, at least 2 px: a 300x150 bound gives 150 / 15 / 2 = 5 px.
        radius = Math.max(2f, Math.min(bound.width(), bound.height()) / (float) GRID / 2f);
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            int col = i % GRID;
            int row = i / GRID;
            // Samples the top-left of each cell, clamped to the last pixel: a 100 px wide bitmap
            // is sampled at x = 0, 6, 13, ... 93.
            color[i] = bitmap.getPixel(Math.min(bitmap.getWidth() - 1, col * bitmap.getWidth() / GRID),
                    Math.min(bitmap.getHeight() - 1, row * bitmap.getHeight() / GRID));
            // Cell centres: with left 0 and width 300, column 0 starts at 10 and column 14 at 290.
            x[i] = bound.left + (col + 0.5f) * bound.width() / GRID;
            y[i] = bound.top + (row + 0.5f) * bound.height() / GRID;
            // The offset grows with distance from the centre, times 1 to 2, plus sideways jitter
            // of up to half the width either way.
            dx[i] = (x[i] - bound.exactCenterX()) * (1f + random.nextFloat()) + (random.nextFloat() - 0.5f) * bound.width();
            // Minus a random share of the height, so particles tend to drift upward.
            dy[i] = (y[i] - bound.exactCenterY()) * (1f + random.nextFloat()) - random.nextFloat() * bound.height();
        }
    }

    /** Draws the particles at the current fraction; nothing once the animation has ended. */
    public boolean draw(Canvas canvas) {
        // isStarted turns false when the animation ends, which stops both drawing and further
        // invalidation.
        if (!isStarted()) {
            return false;
        }
        float fraction = (float) getAnimatedValue();
        for (int i = 0; i < x.length; i++) {
            paint.setColor(color[i]);
            // Alpha fades from the sampled pixel's own alpha to 0; setColor resets alpha, so
            // setAlpha has to follow it.
            paint.setAlpha((int) (Math.max(0f, 1f - fraction) * android.graphics.Color.alpha(color[i])));
            // At fraction 1 each particle sits at x + dx, y + dy with half its radius.
            canvas.drawCircle(x[i] + dx[i] * fraction, y[i] + dy[i] * fraction, radius * (1f - fraction / 2f), paint);
        }
        // The next frame comes only through this call, so redrawing stops once isStarted is false.
        container.invalidate();
        return true;
    }

    @Override
    public void start() {
        super.start();
        // Invalidating makes the container's onDraw call draw for the first frame.
        container.invalidate();
    }
}
