/*
 * Attaches MultipleSelectActivity to its layout: the two-argument constructor finds the toolbar,
 * the content RecyclerView and the publish TextView by id and stores them in the activity's
 * fields. It also hooks both the publish text and the rl_finish view to the activity's onClick.
 * unbind undoes all of this and can run only once per binding.
 */
package com.belrivel.forum.activity.Forum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class MultipleSelectActivity_ViewBinding implements Unbinder {
  private MultipleSelectActivity target;

  private View viewTvForumPublish;

  private View viewRlFinish;

  @UiThread
  public MultipleSelectActivity_ViewBinding(MultipleSelectActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultipleSelectActivity_ViewBinding(final MultipleSelectActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    // tv_forum_publish is both a field and a click target, so it is found once as a View, then
    // cast, and that same view gets the listener; a missing id or wrong class throws here.
    view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tv_forum_publish' and method 'onClick'");
    target.tv_forum_publish = Utils.castView(view, R.id.tv_forum_publish, "field 'tv_forum_publish'", TextView.class);
    viewTvForumPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleSelectActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_content = null;
    target.tv_forum_publish = null;

    viewTvForumPublish.setOnClickListener(null);
    viewTvForumPublish = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
  }
}
