/*
 * Keeps the hourly forecast entries it is given in its own list and redraws whenever they change.
 * It adds no drawing or measuring of its own, so it shows only what View itself draws.
 */
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qianfanyun.base.entity.weather.WeatherHourEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather screen's view of the forecast of the next hours, one entry an hour.
 * It keeps the entries it is given; their entity has no fields to draw yet.
 */
public class Weather24HourView extends View {
    private final List<WeatherHourEntity> data = new ArrayList<>();

    public Weather24HourView(Context context) {
        this(context, null);
    }

    public Weather24HourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list is copied, so later changes to the caller's list don't reach the view; null clears
     * it.
     */
    public void setData(List<WeatherHourEntity> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        invalidate();
    }
}
