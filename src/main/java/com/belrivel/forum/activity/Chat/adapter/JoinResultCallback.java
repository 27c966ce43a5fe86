/*
 * Receives GroupJoiner's "group full" result for one tapped row. It disables and greys that row's
 * join button and shows a short toast.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import app.util.GroupJoiner;
import app.net.url.media.DrawableTinter;

class JoinResultCallback implements GroupJoiner.OnGroupFull {
    private final JoinClickListener clickListener;

    public JoinResultCallback(JoinClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFull() {
        // Only the view is changed, not the row's data, so a later rebind sets the button again
        // from getIs_max.
        clickListener.holder.joinButton.setEnabled(false);
        Drawable tinted = DrawableTinter.tint(GroupsAdapter.getJoinIcon(clickListener.adapter), GroupsAdapter.getDisabledColor(clickListener.adapter));
        clickListener.holder.joinButton.setImageDrawable(tinted);
        Toast.makeText(GroupsAdapter.getContext(clickListener.adapter), "啊哦~你来晚了一步，看看别的群吧！", Toast.LENGTH_SHORT).show();
    }
}
