/*
 * Small colour swatch: a filled circle in currentColor, with a blue ring around it when selected.
 * It measures itself as a 24 dp square unless the layout fixes its size. It redraws whenever the
 * colour or the selection changes.
 */
package com.belrivel.forum.newforum.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util2.ScreenUtils2;

public class ColorCircle extends View {

    /**
     * Size in pixels used when the layout doesn't give an exact size; initView sets it from 24 dp.
     */
    public int defaultSize = -1;
    public Paint mDeafultPaint = new Paint();
    public Context mCurrentContext;
    public String currentColor = "#000000";

    public boolean isSelect = false;


    public ColorCircle(Context context) {
        this(context, null);
    }

    public ColorCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mCurrentContext = context;
        initView();
    }

    public ColorCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurrentContext = context;
        initView();
    }


    private void initView() {
        defaultSize = ScreenUtils2.dip2px(mCurrentContext, 24f);

    }


    public int mViewWidth;
    public int mViewHeight;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveMeasured(widthMeasureSpec, defaultSize),
                resolveMeasured(heightMeasureSpec, defaultSize));
    }

    /**
     * 计算该view在xml中layout_width和layout_height为wrap_content时的实际高度 如果是其他情况，返回测量值
     *
     * @param measureSpec
     * @param defaultSize
     * @return
     */
    private int resolveMeasured(int measureSpec, int defaultSize) {
        // Example at density 3, where defaultSize is 72 px: wrap_content in a 100 px parent gives
        // AT_MOST 100, so the result is 72; a fixed 50 px gives EXACTLY 50, so 50; UNSPECIFIED
        // gives 72.
        int result = defaultSize;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both branches draw a 12 dp circle centred at 12 dp, blue when selected and fully
        // transparent otherwise. The 10 dp circle drawn on top of it leaves a 2 dp ring that shows
        // only when selected. Positions are fixed in dp and do not depend on the measured size.
        if (isSelect) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#4B8DFF"));// 设置画笔颜色
            canvas.drawCircle(ScreenUtils2.dip2px(mCurrentContext, 12f), ScreenUtils2.dip2px(mCurrentContext, 12f), ScreenUtils2.dip2px(mCurrentContext, 12f), paint);
        } else {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#00000000"));// 设置画笔颜色
            canvas.drawCircle(ScreenUtils2.dip2px(mCurrentContext, 12f), ScreenUtils2.dip2px(mCurrentContext, 12f), ScreenUtils2.dip2px(mCurrentContext, 12f), paint);
        }
        Paint paint = new Paint();//  创建一个画笔
        paint.setStyle(Paint.Style.FILL);//  实心
        // Color.parseColor throws IllegalArgumentException for a string it doesn't accept, so a
        // bad value passed to setCurrentColor fails here, when the view is drawn.
        paint.setColor(Color.parseColor(currentColor));// 设置画笔颜色

        canvas.drawCircle(ScreenUtils2.dip2px(mCurrentContext, 12f), ScreenUtils2.dip2px(mCurrentContext, 12f), ScreenUtils2.dip2px(mCurrentContext, 10f), paint);
    }

    public String getCurrentColor() {
        return currentColor;
    }

    public void setCurrentColor(String currentColor) {
        this.currentColor = currentColor;
        invalidate();
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        invalidate();
    }

}
