/*
 * Draws one bitmap with a transform rebuilt from the public fields on every draw call. The owning
 * system changes the fields between frames.
 */
package app.base.common.widget.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * One particle of a ParticleField: an image drawn centred at its current place, turned, scaled
 * and faded by its current values, which the particle system moves on.
 */
public class Particle {

    public Bitmap image;
    public float currentX;
    public float currentY;
    public float scale = 1f;
    /**
     * Passed to Paint.setAlpha, so it runs from 0 (invisible) to 255 (opaque).
     */
    public int alpha = 255;
    public float rotation;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public void draw(Canvas canvas) {
        if (image == null) {
            return;
        }
        matrix.reset();
        // Order matters. Centring first makes the rotation and scale pivot on the image centre,
        // and the last translate puts that centre at currentX, currentY. For example, a 100×60
        // image first shifts by (-50, -30).
        matrix.postTranslate(-image.getWidth() / 2f, -image.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postScale(scale, scale);
        matrix.postTranslate(currentX, currentY);
        paint.setAlpha(alpha);
        canvas.drawBitmap(image, matrix, paint);
    }
}
