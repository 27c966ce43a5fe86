/*
 * Takes its colour from the image_color attribute (white if absent), measures to a 28dp square and
 * draws itself as circles, so the standard radio button image is removed.
 */
package com.belrivel.forum.activity.photo.editpic.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.belrivel.forum.R;

/**
 * A pen colour of the picture editor: a dot of its colour (image_color), ringed when chosen.
 */
public class IMGColorRadio extends AppCompatRadioButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IMGColorRadio);
        color = a.getColor(R.styleable.IMGColorRadio_image_color, Color.WHITE);
        a.recycle();
        // Without the button drawable and background, onDraw's circles are the whole look.
        setButtonDrawable(null);
        setBackground(null);
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        // resolveSize keeps 28dp unless the parent's measure spec sets or caps the size.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For example, 28dp at density 2 is 56 pixels and half is 28. The dot then has radius 16.8
        // and the checked white disc 25.2, which shows as a white ring 8.4 wide.
        float radius = Math.min(cx, cy) * 0.6f;
        if (isChecked()) {
            paint.setColor(Color.WHITE);
            // Drawn first, so the coloured dot covers its centre.
            canvas.drawCircle(cx, cy, Math.min(cx, cy) * 0.9f, paint);
        }
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
