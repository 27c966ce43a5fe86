/*
 * Draws the daily forecast straight onto a canvas, one fixed-height row per day. setData copies
 * the list and asks for a new layout and a redraw, and onMeasure makes the view as tall as the
 * number of rows times rowHeight. onDraw puts each row's date at the left, the weather icon at 35%
 * of the width followed by the weather text, the temperature right-aligned, and a divider under
 * the row.
 */
package com.qianfanyun.base.wedgit.WeatherView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.ArrayList;
import java.util.List;

import app.weather.WeatherHelper;

/**
 * The weather screen's view of the forecast of the next days: one row a day with its date, the icon of
 * its weather code (WeatherHelper.getWeatherIconRes), its weather and its temperature.
 */
public class Weather15DayView extends View {
    private final List<Weather15DayEntity.DataEntity> data = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * rowHeight, iconSize and padding are fixed in px at construction, from 52dp, 24dp and 16dp.
     */
    private final int rowHeight;
    private final int iconSize;
    private final int padding;

    public Weather15DayView(Context context) {
        this(context, null);
    }

    public Weather15DayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = WeatherHelper.dpToPx(context, 52);
        iconSize = WeatherHelper.dpToPx(context, 24);
        padding = WeatherHelper.dpToPx(context, 16);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(WeatherHelper.pxToSp(context, 15));
        linePaint.setColor(Color.parseColor("#EEEEEE"));
        // The divider is at least 1px wide, so it stays visible where 0.5dp would round down to 0.
        linePaint.setStrokeWidth(Math.max(1, WeatherHelper.dpToPx(context, 0.5f)));
    }

    public void setData(List<Weather15DayEntity.DataEntity> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // requestLayout is needed as well as invalidate, because the measured height depends on
        // the number of days.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 15 days at 52dp give 780dp. resolveSize keeps that within an AT_MOST bound and gives way
        // to an EXACTLY one.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(data.size() * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < data.size(); i++) {
            Weather15DayEntity.DataEntity day = data.get(i);
            int top = i * rowHeight;
            // ascent is negative, so this puts the text's vertical middle at the row's middle.
            // With rowHeight 156, ascent -42 and descent 11, the baseline is (156+42-11)/2 = 93.5
            // below top.
            float baseline = top + (rowHeight - metrics.ascent - metrics.descent) / 2f;
            // Alignment is reset on each row because the previous row's temperature left it at
            // RIGHT.
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(text(day.getDate()), padding, baseline, textPaint);
            int iconRes = WeatherHelper.getWeatherIconRes(day.getWeather_code());
            // A code with no icon (resource 0) leaves a blank space, and the weather text still
            // starts at the same x.
            Drawable icon = iconRes == 0 ? null : ContextCompat.getDrawable(getContext(), iconRes);
            int iconLeft = width * 35 / 100;
            if (icon != null) {
                int iconTop = top + (rowHeight - iconSize) / 2;
                icon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
                icon.draw(canvas);
            }
            canvas.drawText(text(day.getWeather()), iconLeft + iconSize + padding / 2f, baseline, textPaint);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text(day.getTemperature()), width - padding, baseline, textPaint);
            canvas.drawLine(padding, top + rowHeight, width - padding, top + rowHeight, linePaint);
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
