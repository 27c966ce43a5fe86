/*
 * FooterViewHolder_ViewBinding fills the four footer views of a JoinBoardAdapter.FooterViewHolder
 * from its row view, and nulls them again in unbind. Each lookup is required, so the footer layout
 * must contain all four ids.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class JoinBoardAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private JoinBoardAdapter.FooterViewHolder target;

  @UiThread
  public JoinBoardAdapter$FooterViewHolder_ViewBinding(JoinBoardAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.tv_footer_nomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tv_footer_nomore'", TextView.class);
    target.tv_footer_again = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tv_footer_again'", TextView.class);
    target.pro_footer = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'pro_footer'", ProgressBar.class);
    // The field name differs from its id. tv_footer_more is bound to the view whose id is
    // tv_footer_loadmore, which is why JoinBoardAdapter uses it as the "load more" text.
    target.tv_footer_more = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tv_footer_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinBoardAdapter.FooterViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_footer_nomore = null;
    target.tv_footer_again = null;
    target.pro_footer = null;
    target.tv_footer_more = null;
  }
}
