/*
 * Binds Weather15DayActivity's weather15DayView field to the view with id weather15DayView and
 * clears it on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches the given root view.
 */
package com.belrivel.forum.activity.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.WeatherView.Weather15DayView;

import butterknife.internal.Utils;

public class Weather15DayActivity_ViewBinding implements Unbinder {
    private Weather15DayActivity activity;

    @UiThread
    public Weather15DayActivity_ViewBinding(Weather15DayActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public Weather15DayActivity_ViewBinding(Weather15DayActivity activity, View source) {
        this.activity = activity;
        // Throws if the id is missing or is not a Weather15DayView, naming the field in the
        // message.
        activity.weather15DayView = Utils.findRequiredViewAsType(source, R.id.weather15DayView, "field 'weather15DayView'", Weather15DayView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Weather15DayActivity activity = this.activity;
        // unbind may run once; a second call finds the activity already cleared and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.weather15DayView = null;
    }
}
