/*
 * Passes no activity and clears placeholderOnTop after the parent constructor returns, so row 0
 * shows its photo count and opens its post like any other row.
 */
package com.belrivel.forum.activity.adapter;

import android.content.Context;
import android.os.Handler;

/**
 * The pai posts the user replied to, as the same timeline as the user's own posts, without the
 * publish placeholder on top; a row's tap opens the post replied to.
 */
public class MyPaiReplyAdapter extends MyPaiPublishAdapter {

    public MyPaiReplyAdapter(Context context, Handler handler) {
        super(context, null, handler);
        placeholderOnTop = false;
    }
}
