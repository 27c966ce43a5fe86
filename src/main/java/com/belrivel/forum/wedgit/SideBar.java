/*
 * Vertical index bar that draws 28 labels ("↑", A–Z, "#") stacked evenly and maps a finger's y
 * position to one of them. Touch events are handled in dispatchTouchEvent, which tints the bar
 * while it is pressed and reports each newly entered label to the letter listener and to an
 * optional preview TextView. It also clears the tint and hides the preview on release. lastItem is
 * the only state shared between touch handling and drawing, and it stops repeat callbacks while
 * the finger stays on one label.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belrivel.forum.R;

public class SideBar extends View {
    // 触摸事件
    private TouchStateListener touchStateListener;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private TextView mTextDialog;
    /**
     * Index of the last reported label, or -1 when no label is active. It is reset on release so
     * the next touch reports its first label even if it is the same one.
     */
    private int lastItem = -1;
    private Paint paint = new Paint();
    /**
     * scaledDensity is used, so label sizes follow the user's font-scale setting.
     */
    private float density;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet paramAttributeSet, int paramInt) {
        super(context, paramAttributeSet, paramInt);
        init();
    }

    private void init() {
        density = getResources().getDisplayMetrics().scaledDensity;// 得到像素密度
    }

    public void setTouchStateListener(TouchStateListener touchStateListener) {
        this.touchStateListener = touchStateListener;
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldposition = lastItem;
        OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Maps y to a label slot. With a height of 560 and y = 100, 100/560*28 = 5, which selects
        // "E". The cast truncates toward zero, so a small drag above the top (for example -0.5)
        // still maps to slot 0.
        final int c = (int) (y / getHeight() * LETTERS.length);
        switch (action){
            case MotionEvent.ACTION_UP:
                if (touchStateListener != null) {
                    touchStateListener.onTouchUp();
                }
                this.setBackgroundColor(0x00000000);
                lastItem = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            // Every action except UP takes this path, including DOWN, MOVE and CANCEL, so
            // onTouchDown fires on each move event as well.
            default:
                if (touchStateListener != null) {
                    touchStateListener.onTouchDown();
                }
                this.setBackgroundResource(R.color.color_000000_25);
                if (oldposition != c) {
                    // Out-of-range slots from dragging past the bottom are ignored and keep the
                    // previous label active.
                    if (c >= 0 && c < LETTERS.length) {
                        if (listener != null) {
                            listener.onLetterChanged(LETTERS[c]);
                        }
                        if (mTextDialog != null) {
                            mTextDialog.setText(LETTERS[c]);
                            mTextDialog.setVisibility(View.VISIBLE);
                        }
                        lastItem = c;
                        invalidate();
                    }
                }
                break;
        }
        // Always consumes the event so that the whole gesture stays with the bar.
        return true;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer slot height; each label's baseline sits at the bottom of its slot. For a height
        // of 560, slot i has its baseline at 20*(i+1).
        int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            this.paint.setColor(Color.parseColor("#565656"));
            this.paint.setAntiAlias(true);

            // Slot 0 (the arrow) is drawn at 22 sp and the other labels at 12 sp.
            if (i == 0) {
                paint.setTextSize(this.density * 22.0f);
            } else {
                paint.setTextSize(this.density * 12.0f);
            }
            float xPos = width / 2 - this.paint.measureText(LETTERS[i]) / 2.0f;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, this.paint);
            // reset clears the size, colour and anti-alias flag, which is why they are set again
            // at the top of each iteration.
            this.paint.reset();
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public interface OnTouchingLetterChangedListener {
        abstract void onLetterChanged(String mobileString);
    }

    public interface TouchStateListener {
        public void onTouchDown();

        public void onTouchUp();
    }

    public static String[] LETTERS = {"↑","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};

}
