/*
 * Stacks a RadarLoadingView and a transparent layer of name labels, both filling the frame, and
 * passes the loading calls and the listener straight to the radar screen. setUserData places one
 * label per person at a random margin within the frame's current size, so it belongs after layout.
 * Before layout the size counts as 1 pixel and every label lands in the top-left corner.
 */
package com.belrivel.forum.wedgit.RadarView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;

import java.util.List;
import java.util.Random;

/**
 * The radar of the nearby-people screen: the sweeping radar screen, and the names of the people
 * it found, each at a random place on it.
 */
public class RadarView extends FrameLayout {
    /**
     * Added first, so it is drawn under the labels.
     */
    private final RadarLoadingView loadingView;
    private final FrameLayout userLayer;
    private final Random random = new Random();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new RadarLoadingView(context);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        userLayer = new FrameLayout(context);
        // Added second, so the labels draw above the radar.
        addView(userLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnLoadingStateChangedListener(RadarLoadingView.OnLoadingStateChangedListener listener) {
        loadingView.setOnLoadingStateChangedListener(listener);
    }

    public void startLoading() {
        loadingView.startLoading();
    }

    public void stopLoading() {
        loadingView.stopLoading();
    }

    /** Shows the people found in place of the ones shown before. */
    public void setUserData(List<InfoFlowNearByPeople> people) {
        // Old labels are dropped first, so an empty list clears the radar.
        userLayer.removeAllViews();
        // Keeping width and height at least 1, together with the max below, stops nextInt from
        // ever receiving zero.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        for (InfoFlowNearByPeople person : people) {
            TextView name = new TextView(getContext());
            name.setText(person.getUser_name());
            name.setTextColor(Color.WHITE);
            name.setBackgroundColor(Color.parseColor("#9933AAFF"));
            name.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins stop short of the right quarter and the bottom eighth, so labels mostly stay
            // on screen: in a 400 by 800 frame the left margin is 0 to 299 and the top margin is 0
            // to 699.
            params.leftMargin = random.nextInt(Math.max(1, width * 3 / 4));
            params.topMargin = random.nextInt(Math.max(1, height * 7 / 8));
            userLayer.addView(name, params);
        }
    }
}
