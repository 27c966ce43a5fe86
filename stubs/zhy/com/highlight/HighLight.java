// Stand-in for the HighLight guide overlay (not served by a registry): show() lays a dimmed layer
// over the anchor, cuts each highlighted view out of it in its shape and puts the view's tip layout
// where the position callback says; a tap on the layer removes it.
package zhy.com.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Covers the anchor with a dimmed FrameLayout and clears each highlighted view's shape out of it,
 * using the CLEAR mode on a software layer. Each view's rectangle is mapped into the anchor's
 * coordinates, and the callback fills MarginInfo with the tip layout's margins. A nonzero right
 * margin aligns the tip to the end. View ids that are not found are skipped. show() does nothing
 * unless the anchor is a ViewGroup and no layer is showing. A tap calls remove().
 */
public class HighLight {

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface LightShape {
        void shape(Canvas canvas, RectF rectF, Paint paint);
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    private static class Item {
        int viewId;
        int decorLayoutId;
        OnPosCallback callback;
        LightShape shape;
    }

    private final Context context;
    private View anchor;
    private final List<Item> items = new ArrayList<>();
    private FrameLayout layer;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback callback, LightShape shape) {
        Item item = new Item();
        item.viewId = viewId;
        item.decorLayoutId = decorLayoutId;
        item.callback = callback;
        item.shape = shape;
        items.add(item);
        return this;
    }

    public HighLight show() {
        if (layer != null || !(anchor instanceof ViewGroup)) {
            return this;
        }
        final ViewGroup parent = (ViewGroup) anchor;
        final List<RectF> rects = new ArrayList<>();
        final List<LightShape> shapes = new ArrayList<>();
        layer = new FrameLayout(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void dispatchDraw(Canvas canvas) {
                canvas.drawColor(0xCC000000);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                for (int i = 0; i < rects.size(); i++) {
                    shapes.get(i).shape(canvas, rects.get(i), paint);
                }
                paint.setXfermode(null);
                super.dispatchDraw(canvas);
            }
        };
        layer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        layer.setWillNotDraw(false);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        for (Item item : items) {
            View target = parent.findViewById(item.viewId);
            if (target == null) {
                continue;
            }
            Rect rect = new Rect();
            target.getDrawingRect(rect);
            parent.offsetDescendantRectToMyCoords(target, rect);
            RectF rectF = new RectF(rect);
            rects.add(rectF);
            shapes.add(item.shape);
            MarginInfo marginInfo = new MarginInfo();
            item.callback.getPos(parent.getWidth() - rectF.right, parent.getHeight() - rectF.bottom, rectF, marginInfo);
            View tip = LayoutInflater.from(context).inflate(item.decorLayoutId, layer, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = (int) marginInfo.topMargin;
            params.leftMargin = (int) marginInfo.leftMargin;
            params.rightMargin = (int) marginInfo.rightMargin;
            params.bottomMargin = (int) marginInfo.bottomMargin;
            params.gravity = marginInfo.rightMargin != 0 ? android.view.Gravity.END : android.view.Gravity.START;
            layer.addView(tip, params);
        }
        parent.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void remove() {
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        layer = null;
    }
}
