/*
 * Finds the avatar, title and count views of a PersonArticleHeaderAdapter.HeaderHolder by resource
 * id and stores them in its fields, then sets those fields back to null on unbind.
 */
package com.belrivel.forum.activity.My.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

import butterknife.internal.Utils;

public class PersonArticleHeaderAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private PersonArticleHeaderAdapter.HeaderHolder target;

  @UiThread
  public PersonArticleHeaderAdapter$HeaderHolder_ViewBinding(PersonArticleHeaderAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // If a view with this id is missing or has the wrong type, the lookup throws, and the quoted
    // field name goes into the error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_article_head, "field 'ivAvatar'", RImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.name_article_head, "field 'titleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_article_head, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonArticleHeaderAdapter.HeaderHolder target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.titleTv = null;
    target.numTv = null;
  }
}
