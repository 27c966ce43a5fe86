/*
 * Turns the base fragment's onVisible and onInvisible into the onUserVisible and onUserInvisible
 * hooks. Super runs first, so the base work is done before the page reacts.
 */
package com.belrivel.forum.base;

import android.view.View;

/**
 * A tab fragment whose page scrolls as one list (the pai feed).
 */
public abstract class BaseScrollHomeFragment extends BaseHomeFragment {

    /** Each time the page comes into view. */
    public void onUserVisible() {
    }

    /** Each time the page leaves the view. */
    public void onUserInvisible() {
    }

    /** The list the page scrolls. */
    public View getScrollableView() {
        // There is no list by default; pages that have one override this.
        return null;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        onUserVisible();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        onUserInvisible();
    }
}
