/*
 * A LinearLayout wrapping a single inflated ImageView that loads its picture from a URL through
 * AvatarImageLoader. It records the image's layout width and height when loading, hit-tests a
 * point against its own bounds, and supplies matching shrink and grow scale animations centred on
 * itself. The chosen look is shown by fading the whole view to half opacity.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.belrivel.forum.R;

import app.util.AvatarImageLoader;

public class SingleImageView extends LinearLayout {

    private ImageView image;
    public Context mContext;
    private boolean isChoosed;
    public int oldWidth, oldHeight;
    private GestureDetector gestureDetector;


    public SingleImageView(Context context) {
        super(context);
        initView(context);
    }

    public SingleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SingleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.ping_tu_single_image, this);
        image = view.findViewById(R.id.image);

        // The inner image starts disabled, and nothing in this class enables it.
        image.setEnabled(false);
    }

    public void setOrignX() {
    }

    public void setLongPressAnimition() {
    }


    public void loadImage(String uri) {
        AvatarImageLoader.instance.loadUrl(image, uri);
        // These values come from the layout params, not from measurement, so they can be
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather than pixels. The load call does not update
        // them.
        oldWidth = image.getLayoutParams().width;
        oldHeight = image.getLayoutParams().height;
    }


    /**
     * getX and getY are in the parent's coordinates and include translation, so x and y must use
     * the parent's coordinate space. Both edges count as inside: at x 100 with width 50, x from
     * 100 to 150 returns true and 151 returns false.
     */
    public boolean getIsCurrentDownView(int x, int y) {
        int currentX = (int) this.getX();
        int currentY = (int) this.getY();
        if (x >= currentX && x <= (currentX + this.getWidth())) {
            if (y >= currentY && y <= (currentY + this.getHeight())) {
                return true;
            } else {
                //不在y轴范围内
                return false;
            }
        } else {
            //不在x轴范围内
            return false;
        }

    }


    public ScaleAnimation getBigAnimation() {
        // Grows from 80% to full size on both axes around the view's centre over 1000 ms.
        // fillAfter keeps the final scale, and a repeat count of 0 plays the animation once.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,// 以...的50%为中心X自己
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        return scaleAnimation;
    }


    public ScaleAnimation getSmallAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,// 以...的50%为中心X自己
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        return scaleAnimation;
    }

    public boolean isChoosed() {
        return isChoosed;
    }


    /**
     * Only the alpha changes: 0.5 when chosen and 1 otherwise. The isChoosed field read by
     * isChoosed() is not assigned here.
     */
    public void setChoosed(boolean choosed) {
        if (choosed) {
            this.setAlpha(0.5f);
        } else {
            this.setAlpha(1f);
        }

    }
}
