/*
 * Provides an EditText that shows a clear icon at its right end while it has focus and holds text,
 * and clears the text, or calls a listener, when that icon is tapped. In init it registers itself
 * through super as its own touch, focus and text listener. Its public setOnTouchListener and
 * setOnFocusChangeListener overrides only store outside listeners, which its own handlers forward
 * to, so those handlers stay in place.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.belrivel.forum.R;

public class ClearableEditText extends androidx.appcompat.widget.AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {

    private Drawable clearIcon;
    private OnClearClickListener clearClickListener;
    private View.OnFocusChangeListener focusChangeListener;
    private View.OnTouchListener touchListener;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The icon is tinted with the hint color and given square bounds, using its intrinsic
        // height for both sides.
        clearIcon = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.mipmap.icon_login_delete));
        DrawableCompat.setTint(clearIcon, getCurrentHintTextColor());
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicHeight(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * Only the right slot of the compound drawables (index 2 of left, top, right, bottom) changes;
     * the other three are kept. The drawable's visible flag is the state onTouch checks.
     */
    private void setClearIconVisible(boolean visible) {
        clearIcon.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], visible ? clearIcon : null, compoundDrawables[3]);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Changes while unfocused, such as setText from code, leave the icon as it is;
        // onFocusChange recomputes it on gaining focus.
        if (isFocused()) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int x = (int) event.getX();
        // The hit zone is one icon width left of the right padding: with width 600, right padding
        // 20 and a 48-pixel icon, touches with x above 532 count.
        if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            // Every event in the zone is consumed, so the outside touch listener never sees it,
            // but the clear action runs only on ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                if (clearClickListener != null) {
                    clearClickListener.onClick();
                } else {
                    setText("");
                }
            }
            return true;
        }
        return touchListener != null && touchListener.onTouch(v, event);
    }

    public void setOnClickClearListener(OnClearClickListener listener) {
        clearClickListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        focusChangeListener = l;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface OnClearClickListener {
        void onClick();
    }

}
