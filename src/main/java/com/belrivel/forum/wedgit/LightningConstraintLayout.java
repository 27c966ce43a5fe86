/*
 * Paints a moving translucent gradient over this layout's rounded bounds, driven by one
 * ValueAnimator. startLightning schedules MSG_START on a background executor, and the Handler
 * starts the animator on the thread that created the view. Each animator frame shifts the
 * gradient's local matrix and redraws. stopLightning shuts the executor down and posts MSG_STOP,
 * which cancels the animator so that onDraw stops painting. The gradient is built in onSizeChanged
 * only once a nonzero width is known, and nothing is painted before that.
 */
package com.belrivel.forum.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.ScreenUtils2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Draws a diagonal white gloss sweeping across a rounded rectangle, started on demand or repeated
 * 2.5 s after each sweep ends when autoRun is set.
 */
public class LightningConstraintLayout extends ConstraintLayout {

    private static final int MSG_START = 1000;
    private static final int MSG_STOP = 1001;

    /**
     * One sweep lasts 4000 ms; when repeating, startLightning adds this to its 2500 ms gap.
     */
    private static final int ANIMATION_DURATION = 4000;

    private Paint paint;
    private Shader shader;
    private RectF rect;
    private ValueAnimator animator;

    private Matrix gradientMatrix;
    /**
     * These are captured only on the first size change with a nonzero width, so later resizes keep
     * the old values and the old gradient.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    private float offsetX = 0f;
    private float offsetY = 0f;
    /**
     * Set when a sweep starts and cleared only by MSG_STOP, so a sweep that ends on its own leaves
     * it true; onDraw paints only while it is true.
     */
    private boolean running = false;

    private ScheduledExecutorService executor;

    private boolean autoRun = false;

    public LightningConstraintLayout(Context context) {
        super(context);
        initPaint();
    }

    public LightningConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public LightningConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        rect = new RectF();
        paint = new Paint();
        initAnimator();
    }


    private void initAnimator() {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // x runs from -2w to +2w while y runs from 0 to h. For w=200 px, value 0 gives
                // -400, 0.5 gives 0 and 1 gives 400, so the band crosses the view mid-animation.
                offsetX = value * viewWidth * 4 - viewWidth * 2;
                offsetY = value * viewHeight;

                if (gradientMatrix != null) {
                    gradientMatrix.setTranslate(offsetX, offsetY);
                }
                if (shader != null) {
                    shader.setLocalMatrix(gradientMatrix);
                }
                invalidate();
            }
        });
    }

    /**
     * Created during construction, so it is bound to the constructing thread's Looper; executor
     * threads only post messages, and all animator and flag changes happen on that thread.
     */
    private Handler animHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_START:
                    if (null == animator) {
                        break;
                    }
                    if (running) { // 已经在运行中，先结束
                        animator.end();
                    }

                    running = true;
                    animator.start();
                    invalidate();
                    break;
                case MSG_STOP:
                    if (running && null != animator) {
                        running = false;
                        animator.cancel();
                        invalidate();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Returns the size that is then forced as EXACTLY: the parent's size when exact, the smaller
     * of limit and default under AT_MOST, and the default when UNSPECIFIED. Example: AT_MOST 150
     * px with a 200 px default gives 150.
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int result = defaultSize;

        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                // AT_MOST takes the smaller of the limit and the default, so the result stays
                // within the parent's limit.
                result = Math.min(specSize, defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        return result;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Shuts down the executor and cancels any sweep when the view leaves the window.
        stopLightning();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // gradientMatrix exists only after the first nonzero size, so this also keeps drawing off
        // before the shader is built; the corner radius is 26 dp on both axes.
        if (running && null != gradientMatrix) {
            canvas.drawRoundRect(rect, ScreenUtils2.dp2px(getContext(), 26), ScreenUtils2.dp2px(getContext(), 26), paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are forced to EXACTLY, defaulting to 200 dp wide and 48 dp high unless
        // the parent gives a size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(measureSize(widthMeasureSpec, ScreenUtils2.dp2px(getContext(), 200)), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measureSize(heightMeasureSpec, ScreenUtils2.dp2px(getContext(), 48)), MeasureSpec.EXACTLY));
        rect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();

            if (viewWidth > 0) {
                // The gradient axis runs from the origin to (w/5, h), a steep diagonal. The white
                // stops lie between 20% and 100% of that axis, with alpha rising to the middle and
                // falling back, transparent at both ends and clamped beyond them.
                shader = new LinearGradient(0, 0, viewWidth / 5, viewHeight,
                        new int[]{
                                0x00ffffff,
                                0x73ffffff,
                                0x83ffffff,
                                0x73ffffff,
                                0x00ffffff
                        },
                        new float[]{0.2f, 0.35f, 0.5f, 0.7f, 1},
                        Shader.TileMode.CLAMP);
                paint.setShader(shader);
                // LIGHTEN keeps the lighter of the painted and existing colour per channel, so the
                // gloss only brightens what lies under it.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                gradientMatrix = new Matrix();
                // This is only the initial offset; the first animator update replaces it with
                // (-2w, 0).
                gradientMatrix.setTranslate(-1 * viewWidth, viewHeight);
                shader.setLocalMatrix(gradientMatrix);
                rect.set(0, 0, w, h);
            }
        }

    }

    public void startLightning() {
        if (executor == null) {
            // Each scheduled task only posts a message, so the pool's four threads never touch the
            // view directly.
            executor = Executors.newScheduledThreadPool(4);
        }

        // After stopLightning the executor is shut down, so a later start creates a new one.
        if (executor.isShutdown()) {
            executor = Executors.newScheduledThreadPool(4);
        }

        // With autoRun, the task repeats with a 6500 ms delay counted from the end of each run.
        // Since a run only posts a message, a new sweep starts about every 6.5 s. Otherwise a
        // single sweep starts at once.
        if (autoRun) {
            executor.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    animHandler.sendEmptyMessage(MSG_START);
                }
            }, 0, ANIMATION_DURATION + 2500, TimeUnit.MILLISECONDS);
        } else {
            executor.schedule(new Runnable() {
                @Override
                public void run() {
                    animHandler.sendEmptyMessage(MSG_START);
                }
            }, 0, TimeUnit.SECONDS);
        }
    }


    public void stopLightning() {
        if (null != executor) {
            // shutdown stops further periodic runs, and the message sent below then cancels the
            // current sweep.
            executor.shutdown();
        }
        animHandler.sendEmptyMessage(MSG_STOP);
    }

    /**
     * Read only inside startLightning, so it must be set before that call to have any effect.
     */
    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

}
