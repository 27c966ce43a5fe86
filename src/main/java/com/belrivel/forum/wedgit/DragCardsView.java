/*
 * Takes horizontal drags away from the cards' own contents and moves the top child with them. The
 * gesture's start point is held in downX and downY, and the card being moved in dragged.
 * onInterceptTouchEvent records the start and claims the gesture; onTouchEvent then moves the card
 * and, on release, animates it away or back.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A stack of cards (its children, the last on top). The top card follows the finger and tilts;
 * let go past a third of the width it flies out to that side and leaves the stack, otherwise it
 * springs back.
 */
public class DragCardsView extends FrameLayout {

    private float downX;
    private float downY;
    private View dragged;

    public DragCardsView(Context context) {
        this(context, null);
    }

    public DragCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The start is recorded here because a DOWN that a card consumes never reaches
            // onTouchEvent.
            downX = ev.getRawX();
            downY = ev.getRawY();
        }
        // Only a move more than 10dp sideways is taken; vertical moves stay with the cards.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && getChildCount() > 0
                && Math.abs(ev.getRawX() - downX) > 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return false;
        }
        View top = getChildAt(getChildCount() - 1);
        float dx = ev.getRawX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged = top;
                top.setTranslationX(dx);
                top.setTranslationY(ev.getRawY() - downY);
                // Tilt grows with the sideways distance: on a 1000px wide view, dx = 500 rotates
                // the card 10 degrees.
                top.setRotation(dx / getWidth() * 20);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release with no move before it leaves the cards untouched.
                if (dragged == null) {
                    return true;
                }
                final View card = dragged;
                dragged = null;
                if (Math.abs(dx) > getWidth() / 3f) {
                    // Past a third of the width, the card flies to one and a half widths off that
                    // side. It is removed when the 200ms animation ends. On a 900px view, dx =
                    // -400 passes 300 and goes to -1350.
                    card.animate().translationX(Math.signum(dx) * getWidth() * 1.5f).setDuration(200)
                            .withEndAction(() -> removeView(card)).start();
                } else {
                    card.animate().translationX(0).translationY(0).rotation(0).setDuration(200).start();
                }
                return true;
            default:
                return false;
        }
    }
}
