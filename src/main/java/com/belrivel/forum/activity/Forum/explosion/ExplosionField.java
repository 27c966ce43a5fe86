/*
 * A full-window overlay View that adds itself over an Activity's content and plays a particle
 * burst in place of any view passed to explode. explode snapshots the view into a bitmap, maps its
 * visible rect into this field's coordinates and gives both to a ParticleAnimator. That animator
 * stays in a list while it runs, and onDraw paints every listed animator. The field can only be
 * built with an Activity context, because init attaches it to that Activity's content root.
 * setClickListeners makes each leaf view in a hierarchy explode when tapped.
 */
package com.belrivel.forum.activity.Forum.explosion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.particle.ParticleAnimator;

import java.util.ArrayList;

public class ExplosionField extends View {
    private static final String TAG = "ExplosionField";
    /**
     * One Canvas shared by all instances and pointed at each snapshot bitmap in turn; the
     * synchronized block in captureView keeps two captures from using it at once.
     */
    private static final Canvas sCanvas = new Canvas();
    /**
     * Animators that are currently running: added in explode, removed in onAnimationEnd, and drawn
     * by onDraw.
     */
    private ArrayList<ParticleAnimator> explosions;
    private OnClickListener clickListener;
    private Context context;

    private void attachToActivity(Activity activity) {
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        // MATCH_PARENT makes the field cover the whole content area, so particles can be drawn
        // anywhere in it, not just inside the source view's bounds.
        rootView.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private Bitmap captureView(View v) {
        // The bitmap takes the view's current size, and ARGB_8888 keeps the transparent pixels of
        // the view in the snapshot.
        Bitmap screenShot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        if (screenShot != null) {
            synchronized (sCanvas) {
                sCanvas.setBitmap(screenShot);
                v.draw(sCanvas);
                // Detaching the bitmap drops the shared canvas's hold on this snapshot before the
                // next capture sets its own.
                sCanvas.setBitmap(null);
            }
        }

        return screenShot;
    }

    private void init(Context context) {
        this.context=context;
        explosions = new ArrayList<>();
        // getContext() is cast to Activity, so a field built with any other context throws
        // ClassCastException here.
        attachToActivity((Activity) getContext());
    }

    /**
     * Created lazily once, so every view wired by setClickListeners shares the same listener
     * instance.
     */
    private OnClickListener getOnClickListener() {
        if (clickListener == null) {
            clickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    explode(v);
                }
            };
        }

        return clickListener;
    }

    public void setClickListeners(View v) {
        // Only leaves get the listener: for a LinearLayout holding a TextView and a FrameLayout
        // with an ImageView, the TextView and the ImageView explode, and neither group does.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            int childCount = vg.getChildCount();
            for (int i = 0; i < childCount; i++) {
                setClickListeners(vg.getChildAt(i));
            }
        } else {
            v.setClickable(true);
            v.setOnClickListener(getOnClickListener());
        }
    }

    public void explode(View v) {
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        // The rect is in the window's coordinates and the particles are drawn in this field's, so
        // it is moved by where the field sits in the window, below any status bar or title bar.
        int[] location = new int[2];
        getLocationInWindow(location);
        rect.offset(-location[0], -location[1]);

        final ParticleAnimator explosion = new ParticleAnimator(this,
                captureView(v), rect);
        // Kept in the list so onDraw paints this animator on every frame until it ends.
        explosions.add(explosion);

        explosion.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the source view fades back in over 150 ms, and the animator leaves
                // the list so it is no longer drawn.
                v.animate().alpha(1f).setDuration(150).start();

                explosions.remove(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // As the burst starts, the source view fades out over 150 ms, so the particles
                // seem to replace it.
                v.animate().alpha(0f).setDuration(150).start();
            }
        });
        explosion.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (ParticleAnimator particle : explosions) {
            particle.draw(canvas);
        }
    }

    public ExplosionField(Context context) {
        super(context);
        init(context);
    }

    public ExplosionField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

}
