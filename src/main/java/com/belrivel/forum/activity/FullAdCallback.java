/*
 * Receives the opening ad view's callbacks for HomeSpecialTopicActivity. If the ad opened a web
 * page, closing it only schedules removal of the ad view after a delay of 1000, and the activity's
 * onResume shows the global ad. Otherwise the view is removed and the global ad is shown at once.
 */
package com.belrivel.forum.activity;

import android.view.ViewGroup;

import com.belrivel.forum.newforum.widget.FullAdWeight;

import app.util2.TaskExecutor;

public class FullAdCallback implements FullAdWeight.CallBack {
    public final HomeSpecialTopicActivity activity;
    public final ViewGroup group;
    public final FullAdWeight weight;

    public FullAdCallback(HomeSpecialTopicActivity activity, ViewGroup group, FullAdWeight weight) {
        this.activity = activity;
        this.group = group;
        this.weight = weight;
    }

    @Override
    public void gotoWebView() {
        activity.webViewReturned = true;
    }

    @Override
    public void next() {
        if (activity.webViewReturned) {
            TaskExecutor.getInstance().runDelayed(new RemoveAdRunnable(this),1000);
        } else {
            group.removeView(weight);
            activity.showGlobalAd();
        }
    }
}
