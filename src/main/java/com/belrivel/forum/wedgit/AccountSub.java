/*
 * A LinearLayout fixed to horizontal at construction. setOrientation runs after the super
 * constructor, so it overrides any orientation attribute set in XML.
 */
package com.belrivel.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a membership card's purchase: a horizontal line of its price and buy views.
 */
public class AccountSub extends LinearLayout {

    public AccountSub(Context context) {
        this(context, null);
    }

    public AccountSub(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
