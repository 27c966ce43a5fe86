package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather screen's view of the forecast of the next days, one entry a day.
 * It keeps the entries it is given; their entity has no fields to draw yet.
 */
public class Weather15DayView extends View {
    private final List<Weather15DayEntity.DataEntity> data = new ArrayList<>();

    public Weather15DayView(Context context) {
        this(context, null);
    }

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<Weather15DayEntity.DataEntity> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        invalidate();
    }
}
