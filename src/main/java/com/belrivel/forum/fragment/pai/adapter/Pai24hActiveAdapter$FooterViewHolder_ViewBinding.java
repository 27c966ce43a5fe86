/*
 * Wires a FooterViewHolder's five view fields to the views inside its inflated footer layout, and
 * later clears them. The constructor looks each view up by id and casts it, failing if one is
 * absent. unbind must come after construction and may run only once per instance.
 */
package com.belrivel.forum.fragment.pai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class Pai24hActiveAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private Pai24hActiveAdapter.FooterViewHolder target;

  @UiThread
  public Pai24hActiveAdapter$FooterViewHolder_ViewBinding(Pai24hActiveAdapter.FooterViewHolder target,
      View source) {
    // Holding the holder here is what lets unbind reach it later and null its fields.
    this.target = target;

    target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pai24hActiveAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.proFooter = null;
    target.tvFooterNomore = null;
    target.tvFooterAgain = null;
    target.llFooter = null;
    target.tvFooterLoadmore = null;
  }
}
