/*
 * addResultPoint keeps the last twenty points and asks for a redraw with postInvalidate, which may
 * be called off the UI thread; drawViewfinder clears the points. onDraw paints four dim bands
 * around the framing square, a green outline and a yellow dot for each point. The list is locked
 * wherever it is read or changed, so adding points while onDraw runs doesn't break the loop.
 */
package com.belrivel.forum.scanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * The scanner's overlay: dims the preview outside a centred square frame and marks the possible
 * result points ZXing reports while it decodes.
 */
public final class ViewfinderView extends View {

    private static final int MAX_RESULT_POINTS = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ResultPoint> resultPoints = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The square the user is asked to hold the code in, in view coordinates. */
    public Rect getFramingRect() {
        // The square's side is 5/8 of the shorter side and it is centred. For example, a 1080x1920
        // view gives a 675 px side, left (1080 - 675) / 2 = 202 and top (1920 - 675) / 2 = 622.
        int size = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        return new Rect(left, top, left + size, top + size);
    }

    public void addResultPoint(ResultPoint point) {
        synchronized (resultPoints) {
            resultPoints.add(point);
            // The oldest point is dropped, so the list never holds more than twenty.
            if (resultPoints.size() > MAX_RESULT_POINTS) {
                resultPoints.remove(0);
            }
        }
        postInvalidate();
    }

    public void drawViewfinder() {
        synchronized (resultPoints) {
            resultPoints.clear();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        // Black at alpha 0x60.
        paint.setColor(0x60000000);
        // The bands cover the area above the frame at full width, left and right of it between its
        // top and bottom, and below it at full width. The frame stays clear and no area is dimmed
        // twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);
        synchronized (resultPoints) {
            for (ResultPoint point : resultPoints) {
                // Point coordinates are treated as offsets from the frame's top-left corner.
                canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6, paint);
            }
        }
    }
}
