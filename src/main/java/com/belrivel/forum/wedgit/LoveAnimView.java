/*
 * An ImageView holding the like icon that flies from a start point to an end point over two
 * seconds, fading as it moves. Callers set both points, then call startAnimation. That call builds
 * a ValueAnimator of Points through PointEvaluator, using a control point with a random x. Each
 * frame, onAnimationUpdate moves the view and sets its alpha from its y relative to the start y.
 * When the animation ends, the view removes itself from its parent.
 */
package com.belrivel.forum.wedgit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.belrivel.forum.R;

import app.forum.core.anim.PointEvaluator;

/**
 * 点赞动画View
 */
public class LoveAnimView extends ImageView implements ValueAnimator.AnimatorUpdateListener {

    //五种颜色
    private int[] colors = new int[]{0xffffff00, 0xff000000, 0xff0000ff, 0xffff0000, 0xff00ff00};
    private Point startPoint;
    private Point endPoint;

    public LoveAnimView(Context context) {
        this(context, null);
    }

    public LoveAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public LoveAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            Drawable[] drawables = new Drawable[1];
            // The icon is wrapped in a single-layer LayerDrawable. If loading throws, the trace is
            // printed and the view is left without an image.
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_like_num);
            drawables[0] = drawable;
            LayerDrawable layerDrawable = new LayerDrawable(drawables);

            setImageDrawable(layerDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEndPosition(Point point) {
        endPoint = point;
    }

    public void setStartPosition(Point point) {
        startPoint = point;
    }

    /**
     * 开始执行
     */
    public void startAnimation() {
        // Both points are required; calling this before setStartPosition and setEndPosition
        // throws.
        if (startPoint == null || endPoint == null)
            throw new IllegalArgumentException("mStartPoint is not null or mEndPoint is not null");
        //生成水平偏移量
        int offsetX = (int) (Math.random() * 330);
        //计算Y轴中间值
        int offsetY = (startPoint.y + endPoint.y) / 2;
        //生成中间的Point点
        Point controllPoint = new Point(offsetX, offsetY);
        //创建属性动画并设置运动轨迹
        ValueAnimator animator = ValueAnimator.ofObject(
                new PointEvaluator(controllPoint), startPoint, endPoint);
        //设置动画更新监听，从而来设置透明度、x坐标和y坐标
        animator.addUpdateListener(this);
        // Two seconds at a linear rate, so the path is covered at an even pace.
        animator.setDuration(2000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //属性动画结束后，从父布局中移除该view
                ViewGroup parent = (ViewGroup) getParent();
                // Alpha is reset to 1 before removal; the view is removed only if it is
                // still attached when the animation ends.
                setAlpha(1f);
                if (parent != null)
                    parent.removeView(LoveAnimView.this);
            }
        });

        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Alpha is the current y divided by the start y. For example, a start y of 1000 and a
        // current y of 500 gives 0.5, so the icon fades as y shrinks toward the end.
        Point point = (Point) animation.getAnimatedValue();
        setX(point.x);
        setY(point.y);
        //设置透明度
        setAlpha(point.y * 1f / startPoint.y);
        invalidate();
    }
}
