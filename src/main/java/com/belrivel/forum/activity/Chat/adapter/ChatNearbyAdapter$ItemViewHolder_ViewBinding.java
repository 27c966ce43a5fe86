/*
 * Binds the seven views of ChatNearbyAdapter.ItemViewHolder from an inflated nearby_list_item row:
 * avatar, name, level tags, sign message, time, distance and the clickable container.
 * ButterKnife.bind on that holder runs this constructor, and unbind releases every field again.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

public class ChatNearbyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private com.belrivel.forum.activity.Chat.adapter.ChatNearbyAdapter.ItemViewHolder target;

    /**
     * Each lookup must succeed in the given source view, or the constructor throws and the holder
     * is left partly bound.
     */
    @UiThread
    public ChatNearbyAdapter$ItemViewHolder_ViewBinding(ChatNearbyAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.customAvatar = Utils.findRequiredViewAsType(source, R.id.la_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name_nearby, "field 'name'", TextView.class);
        // The id sex_nearby is bound to a UserLevelLayout, so the layout must declare that view
        // with that type.
        target.userLevelLayout = Utils.findRequiredViewAsType(source, R.id.sex_nearby, "field 'userLevelLayout'", UserLevelLayout.class);
        target.signMessage = Utils.findRequiredViewAsType(source, R.id.sign_message, "field 'signMessage'", TextView.class);
        target.nearbyTime = Utils.findRequiredViewAsType(source, R.id.nearby_time, "field 'nearbyTime'", TextView.class);
        target.nearbyDistance = Utils.findRequiredViewAsType(source, R.id.nearby_distance, "field 'nearbyDistance'", TextView.class);
        // The container bound here is the view that ChatNearbyAdapter gives the click handler that
        // opens a profile.
        target.listItemContainer = Utils.findRequiredViewAsType(source, R.id.nearby_List_item_container, "field 'listItemContainer'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        com.belrivel.forum.activity.Chat.adapter.ChatNearbyAdapter.ItemViewHolder target = this.target;
        // Calling unbind twice throws, so the owner must call it only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the row's views.
        target.customAvatar = null;
        target.name = null;
        target.userLevelLayout = null;
        target.signMessage = null;
        target.nearbyTime = null;
        target.nearbyDistance = null;
        target.listItemContainer = null;
    }
}
