/*
 * Connects PersonArticleActivity's view fields to the views in its layout. The constructor finds
 * each id under the source view and assigns it to the matching field; a missing view or one of the
 * wrong type makes the lookup fail. unbind clears both the fields and the target.
 */
package com.belrivel.forum.activity.My;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class PersonArticleActivity_ViewBinding implements Unbinder {
  private PersonArticleActivity target;

  /**
   * Without a source view, the activity's window decor view is searched, so the activity's content
   * view must already be set.
   */
  @UiThread
  public PersonArticleActivity_ViewBinding(PersonArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonArticleActivity_ViewBinding(PersonArticleActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when the view is missing or of the
    // wrong type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_article, "field 'backIv'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_article, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rv'", RecyclerView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title_article, "field 'rl_title'", RelativeLayout.class);
    target.titlelayout = Utils.findRequiredViewAsType(source, R.id.titlelayout_article, "field 'titlelayout'", RelativeLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info_article, "field 'll_info'", LinearLayout.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_article, "field 'avatarIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.username_article, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonArticleActivity target = this.target;
    // unbind can run once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.swipeRefreshLayout = null;
    target.rv = null;
    target.rl_title = null;
    target.titlelayout = null;
    target.ll_info = null;
    target.avatarIv = null;
    target.nameTv = null;
  }
}
