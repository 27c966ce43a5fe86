/*
 * Copies views from a layout into ChatDetailActivity's fields and clears them again, following
 * ButterKnife's Unbinder contract. One constructor binds against the activity's window, the other
 * against any root view; after binding, unbind may be called once, and it leaves every bound field
 * of the activity null.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  private ChatDetailActivity target;

  @UiThread
  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatDetailActivity_ViewBinding(ChatDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the given
    // class; the quoted string names the field in that error message.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_chatdetail_title = Utils.findRequiredViewAsType(source, R.id.tv_chatdetail_title, "field 'tv_chatdetail_title'", TextView.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.rel_home = Utils.findRequiredViewAsType(source, R.id.rel_home, "field 'rel_home'", RelativeLayout.class);
    target.rel_jubao = Utils.findRequiredViewAsType(source, R.id.rel_jubao, "field 'rel_jubao'", RelativeLayout.class);
    target.rel_black = Utils.findRequiredViewAsType(source, R.id.rel_black, "field 'rel_black'", RelativeLayout.class);
    target.rel_clear = Utils.findRequiredViewAsType(source, R.id.rel_clear, "field 'rel_clear'", RelativeLayout.class);
    target.imv_open = Utils.findRequiredViewAsType(source, R.id.imv_open, "field 'imv_open'", ImageView.class);
    target.imv_close = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imv_close'", ImageView.class);
    // Bound with the untyped lookup, so no class check is made for this field.
    target.ll_chatdetail = Utils.findRequiredView(source, R.id.ll_chatdetail, "field 'll_chatdetail'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailActivity target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.rl_finish = null;
    target.tv_chatdetail_title = null;
    target.ivHeadimg = null;
    target.rel_home = null;
    target.rel_jubao = null;
    target.rel_black = null;
    target.rel_clear = null;
    target.imv_open = null;
    target.imv_close = null;
    target.ll_chatdetail = null;
  }
}
