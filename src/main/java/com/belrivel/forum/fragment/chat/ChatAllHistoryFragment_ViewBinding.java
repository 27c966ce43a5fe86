/*
 * Binds the chat history fragment's views to its fields and releases them again. The constructor
 * looks up each id inside the given root view and stores the typed result in the matching field of
 * the target fragment. unbind later nulls all of those fields and drops the target, so it may be
 * called once after construction.
 */
package com.belrivel.forum.fragment.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.GuidePushLine;

import butterknife.internal.Utils;

/**
 * Implements the ButterKnife Unbinder contract, so the holder of this object can release every
 * bound field through the single unbind method.
 */
public class ChatAllHistoryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It is null after unbind, and that is how a second
   * unbind call is detected.
   */
  private ChatAllHistoryFragment target;

  @UiThread
  public ChatAllHistoryFragment_ViewBinding(ChatAllHistoryFragment target, View source) {
    // Kept so that unbind can reach the same fragment without needing the view tree again.
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or its
    // view has a different type. The layout must therefore contain all seventeen ids with exactly
    // these view types.
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.errorItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_error_item, "field 'errorItemContainer'", LinearLayout.class);
    target.tv_connect_errormsg = Utils.findRequiredViewAsType(source, R.id.tv_connect_errormsg, "field 'tv_connect_errormsg'", TextView.class);
    target.fragment_Chat = Utils.findRequiredViewAsType(source, R.id.fragment_Chat, "field 'fragment_Chat'", RelativeLayout.class);
    target.rlvNologin = Utils.findRequiredViewAsType(source, R.id.rlv_nologin, "field 'rlvNologin'", RecyclerView.class);
    // The view with this id must be the custom GuidePushLine class, not just any view.
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", GuidePushLine.class);
    target.ctlNoLogin = Utils.findRequiredViewAsType(source, R.id.ctl_nologin, "field 'ctlNoLogin'", ConstraintLayout.class);
    target.llFreshNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_fresh_no_login, "field 'llFreshNoLogin'", LinearLayout.class);
    target.ctlAt = Utils.findRequiredViewAsType(source, R.id.ctl_at, "field 'ctlAt'", ConstraintLayout.class);
    target.ctlComment = Utils.findRequiredViewAsType(source, R.id.ctl_comment, "field 'ctlComment'", ConstraintLayout.class);
    target.ctlLike = Utils.findRequiredViewAsType(source, R.id.ctl_like, "field 'ctlLike'", ConstraintLayout.class);
    target.ctlFans = Utils.findRequiredViewAsType(source, R.id.ctl_fans, "field 'ctlFans'", ConstraintLayout.class);
    target.rlAt = Utils.findRequiredViewAsType(source, R.id.rl_at, "field 'rlAt'", RelativeLayout.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    target.rlFans = Utils.findRequiredViewAsType(source, R.id.rl_fans, "field 'rlFans'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatAllHistoryFragment target = this.target;
    // A second call finds the target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the fragment's references to these views, while the fragment object
    // itself lives on.
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.errorItemContainer = null;
    target.tv_connect_errormsg = null;
    target.fragment_Chat = null;
    target.rlvNologin = null;
    target.guideline = null;
    target.ctlNoLogin = null;
    target.llFreshNoLogin = null;
    target.ctlAt = null;
    target.ctlComment = null;
    target.ctlLike = null;
    target.ctlFans = null;
    target.rlAt = null;
    target.rlReply = null;
    target.rlLike = null;
    target.rlFans = null;
  }
}
