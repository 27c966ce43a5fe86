/*
 * Binds the five footer views of ChatNearbyAdapter.FooterViewHolder by resource id when
 * ButterKnife.bind runs on that holder. unbind later clears those views.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class ChatNearbyAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private ChatNearbyAdapter.FooterViewHolder target;

    @UiThread
    public ChatNearbyAdapter$FooterViewHolder_ViewBinding(ChatNearbyAdapter.FooterViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the inflated footer layout or
        // has the wrong view type. The quoted field name is used in that error message.
        target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
        target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
        target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
        target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChatNearbyAdapter.FooterViewHolder target = this.target;
        // A second unbind fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the holder keeps no view
        // references after unbind.
        this.target = null;

        target.proFooter = null;
        target.tvFooterNomore = null;
        target.tvFooterAgain = null;
        target.llFooter = null;
        target.tvFooterLoadmore = null;
    }
}
