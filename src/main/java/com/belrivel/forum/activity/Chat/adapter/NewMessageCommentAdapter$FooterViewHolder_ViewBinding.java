/*
 * Wires the footer row's views into a NewMessageCommentAdapter.FooterViewHolder and later releases
 * them. The constructor looks up each view in the inflated footer layout by id, casts it and
 * stores it on the holder. unbind clears those fields and can succeed only once per binding,
 * because a second call finds the target already cleared and throws.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class NewMessageCommentAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private NewMessageCommentAdapter.FooterViewHolder target;

  @UiThread
  public NewMessageCommentAdapter$FooterViewHolder_ViewBinding(
      NewMessageCommentAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here, with the quoted
    // field name in the error.
    target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageCommentAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proFooter = null;
    target.tvFooterNomore = null;
    target.tvFooterAgain = null;
    target.llFooter = null;
    target.tvFooterLoadmore = null;
  }
}
