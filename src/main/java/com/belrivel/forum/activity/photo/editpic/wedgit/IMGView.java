/*
 * Keeps the picture being edited, a pixelated and a blurred copy of it, and two stacks of strokes
 * stored in picture pixels. onDraw fits the picture to the view with a matrix whose inverse turns
 * touches back into picture pixels. Mosaic strokes paint with a shader over one of the copies, so
 * they show the blotted picture under the finger. Clipping and rotating first bake the strokes
 * into a new picture through getResultBitmap; setImage then rebuilds the copies and empties both
 * stacks. The listener hears after each change whether each stack can be undone.
 */
package com.belrivel.forum.activity.photo.editpic.wedgit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.belrivel.forum.activity.photo.editpic.core.IMGMode;
import com.belrivel.forum.activity.photo.editpic.core.MskStyleMode;

import java.util.ArrayList;
import java.util.List;

import app.main.core.activity.photo.editpic.widget.listener.DoodleMaskListener;

/**
 * The canvas of the picture editor. It shows the picture fitted in the view, and by its mode a
 * finger draws on it with the pen colour (DOODLE), blots it out in squares or blurred (MOSAIC),
 * or moves the edges of a frame to cut it to (CLIP, kept by finishClip). Strokes of each kind can
 * be taken back one by one; rotate turns the picture a quarter clockwise, showOriginal goes back
 * to the picture as it came, and getResultBitmap gives the edited picture.
 */
public class IMGView extends View {

    /**
     * One stroke: a path in picture pixels and the paint fixed when it began, so later colour or
     * style changes leave it as drawn.
     */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * original stays as loaded, for showOriginal; image is the current base, replaced by each clip
     * and rotate.
     */
    private Bitmap original;
    private Bitmap image;
    /**
     * Copies of image at its size, read by mosaic shaders: squares gives blocks, blurred a smooth
     * blur. Both are rebuilt in setImage.
     */
    private Bitmap squares;
    private Bitmap blurred;
    /**
     * Separate stacks let doodles and mosaics be undone independently; the last item is the
     * newest.
     */
    private final List<Stroke> doodles = new ArrayList<>();
    private final List<Stroke> mosaics = new ArrayList<>();
    private Stroke current;
    private IMGMode mode = IMGMode.NONE;
    private MskStyleMode mosaicStyle = MskStyleMode.COMMONMSK;
    private int penColor = Color.WHITE;
    private DoodleMaskListener listener;
    /**
     * Picture-to-view mapping, set in onDraw; inverse maps touch points back into picture pixels.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    /**
     * The cut frame in picture pixels, reset to the whole picture whenever CLIP is set.
     */
    private final RectF clipFrame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The edge being dragged, numbered as in nearestEdge and chosen on each press.
     */
    private int clipEdge;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        original = bitmap;
        showOriginal();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    public void setDoodleMaskListener(DoodleMaskListener listener) {
        this.listener = listener;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        // A null mode falls back to NONE. Setting CLIP again, as rotate does, restarts the frame
        // at the current picture size.
        this.mode = mode == null ? IMGMode.NONE : mode;
        if (this.mode == IMGMode.CLIP && image != null) {
            clipFrame.set(0, 0, image.getWidth(), image.getHeight());
        }
        invalidate();
    }

    public void setMosaicStyle(IMGMode mode, MskStyleMode style) {
        // The style only affects strokes begun afterwards, since each mosaic stroke takes its
        // shader when it starts.
        mosaicStyle = style;
        setMode(mode);
    }

    public void undoDoodle() {
        if (!doodles.isEmpty()) {
            // Removes only the newest doodle; the listener then hears whether more remain.
            doodles.remove(doodles.size() - 1);
            notifyListener();
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mosaics.isEmpty()) {
            mosaics.remove(mosaics.size() - 1);
            notifyListener();
            invalidate();
        }
    }

    /** Cuts the edited picture to the frame and leaves clipping. */
    public void finishClip() {
        // Needs CLIP mode and a frame at least one pixel each way; otherwise this only leaves
        // clipping and the picture is unchanged.
        if (image != null && mode == IMGMode.CLIP && clipFrame.width() >= 1 && clipFrame.height() >= 1) {
            Bitmap edited = getResultBitmap();
            // The frame's float edges are cut down to whole pixels. For example, a frame from 10.7
            // to 500.2 starts at 10 and is 489 wide. setImage then empties the stacks, since the
            // strokes now live in the cropped pixels.
            setImage(Bitmap.createBitmap(edited, (int) clipFrame.left, (int) clipFrame.top,
                    (int) clipFrame.width(), (int) clipFrame.height()));
        }
        setMode(IMGMode.NONE);
    }

    public void cancelClip() {
        setMode(IMGMode.NONE);
    }

    /** Turns the edited picture a quarter clockwise. */
    public void rotate() {
        if (image == null) {
            return;
        }
        Matrix turn = new Matrix();
        // A positive angle turns clockwise in Android's y-down coordinates, so a 1024 by 768
        // result becomes 768 by 1024; filtering is on for smooth edges.
        turn.postRotate(90);
        Bitmap edited = getResultBitmap();
        setImage(Bitmap.createBitmap(edited, 0, 0, edited.getWidth(), edited.getHeight(), turn, true));
        // Re-applies the current mode, so in CLIP the frame is reset to the rotated size.
        setMode(mode);
    }

    /** Drops every edit: the picture is shown as it came. */
    public void showOriginal() {
        if (original != null) {
            // This also undoes clips and rotations, since image returns to the untouched original
            // and setImage clears both stacks.
            setImage(original);
        }
        setMode(IMGMode.NONE);
    }

    /** The picture with its drawing and mosaic, at the picture's own size. */
    public Bitmap getResultBitmap() {
        if (image == null) {
            return null;
        }
        // A mutable ARGB_8888 copy takes the strokes without altering image. It has image's size,
        // so strokes in picture pixels land one to one.
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        drawStrokes(new Canvas(result));
        return result;
    }

    private void setImage(Bitmap bitmap) {
        image = bitmap;
        doodles.clear();
        mosaics.clear();
        // The thumbnail is a sixteenth of the size, at least 1 pixel each way so tiny pictures
        // still scale. For example, 1024 by 768 gives 64 by 48.
        int w = Math.max(1, bitmap.getWidth() / 16);
        int h = Math.max(1, bitmap.getHeight() / 16);
        // Scaling down and back up without filtering turns each thumbnail pixel into a block of
        // about 16 by 16 picture pixels.
        squares = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(bitmap, w, h, false), bitmap.getWidth(), bitmap.getHeight(), false);
        // With filtering and an eighth-size step (128 by 96 for the same picture), the round trip
        // blurs instead of making blocks.
        blurred = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(bitmap, Math.max(1, w * 2), Math.max(1, h * 2), true),
                bitmap.getWidth(), bitmap.getHeight(), true);
        notifyListener();
        // Clip and rotate change the picture size, so layout is redone as well as drawing.
        requestLayout();
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            // Each callback gets whether its stack can still be undone.
            listener.onUndoChanged(!doodles.isEmpty());
            listener.onMskBackChanged(!mosaics.isEmpty());
        }
    }

    private void drawStrokes(Canvas canvas) {
        // Mosaics come first so doodles always lie above them, on screen and in the result.
        for (Stroke stroke : mosaics) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        for (Stroke stroke : doodles) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    private Paint strokePaint(float widthDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Strokes are kept in picture pixels, so their width is scaled out of view pixels.
        float scale = matrix.mapRadius(1f);
        // For example, 4dp at density 3 is 12 view pixels. With a 2048-pixel picture shown at
        // 1024, scale is 0.5, so the stroke is 24 picture pixels and looks 12 on screen. A scale
        // of 0 or less counts as 1.
        paint.setStrokeWidth(widthDp * getResources().getDisplayMetrics().density / (scale <= 0 ? 1 : scale));
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) {
            return;
        }
        RectF src = new RectF(0, 0, image.getWidth(), image.getHeight());
        // CENTER keeps the aspect ratio and centres the picture, leaving bars on one axis. The
        // inverse is taken here so touches follow the same fit.
        matrix.setRectToRect(src, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
        canvas.save();
        // After concat, picture, strokes and frame are all drawn in picture pixels.
        canvas.concat(matrix);
        canvas.drawBitmap(image, 0, 0, null);
        drawStrokes(canvas);
        if (mode == IMGMode.CLIP) {
            canvas.drawRect(clipFrame, framePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null || mode == IMGMode.NONE) {
            // Returning false lets touches go on to the parent views when there is nothing to
            // edit.
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        // Points are clamped into the picture, so a touch on the bars acts at the nearest border;
        // for example, y of -30 becomes 0.
        float x = Math.max(0, Math.min(image.getWidth(), point[0]));
        float y = Math.max(0, Math.min(image.getHeight(), point[1]));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mode == IMGMode.CLIP) {
                    clipEdge = nearestEdge(x, y);
                } else {
                    // The stroke joins its stack on the press, so it shows while drawn and undo
                    // can remove it.
                    current = mode == IMGMode.DOODLE ? newDoodle() : newMosaic();
                    current.path.moveTo(x, y);
                    (mode == IMGMode.DOODLE ? doodles : mosaics).add(current);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == IMGMode.CLIP) {
                    moveEdge(x, y);
                } else if (current != null) {
                    // Moves only extend a stroke begun by a press in this view.
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener hears of a new stroke only once the finger lifts or the gesture is
                // cancelled.
                current = null;
                notifyListener();
                break;
            default:
                break;
        }
        invalidate();
        // Claims the gesture so the later move and up events arrive here.
        return true;
    }

    private Stroke newDoodle() {
        // A 4dp pen in the colour current when the stroke starts.
        Paint paint = strokePaint(4);
        paint.setColor(penColor);
        return new Stroke(paint);
    }

    private Stroke newMosaic() {
        Paint paint = strokePaint(24);
        Bitmap source = mosaicStyle == MskStyleMode.BLUR ? blurred : squares;
        // The shader is in picture pixels like the path, so the 24dp stroke shows the blotted copy
        // exactly where it covers. CLAMP repeats border pixels where a wide stroke runs past the
        // edge.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return new Stroke(paint);
    }

    /** 0 left, 1 top, 2 right, 3 bottom: the frame's edge nearest to the point. */
    private int nearestEdge(float x, float y) {
        float[] distances = {Math.abs(x - clipFrame.left), Math.abs(y - clipFrame.top),
                Math.abs(x - clipFrame.right), Math.abs(y - clipFrame.bottom)};
        int nearest = 0;
        for (int i = 1; i < distances.length; i++) {
            if (distances[i] < distances[nearest]) {
                nearest = i;
            }
        }
        return nearest;
    }

    private void moveEdge(float x, float y) {
        // Opposite edges stay at least a tenth of the shorter side apart; for 1000 by 800 that is
        // 80, so left stops 80 short of right.
        float min = Math.min(image.getWidth(), image.getHeight()) / 10f;
        switch (clipEdge) {
            case 0:
                clipFrame.left = Math.min(x, clipFrame.right - min);
                break;
            case 1:
                clipFrame.top = Math.min(y, clipFrame.bottom - min);
                break;
            case 2:
                clipFrame.right = Math.max(x, clipFrame.left + min);
                break;
            // Any other index is 3, the bottom edge.
            default:
                clipFrame.bottom = Math.max(y, clipFrame.top + min);
                break;
        }
    }
}
