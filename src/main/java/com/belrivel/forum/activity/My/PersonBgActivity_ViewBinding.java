/*
 * Connects PersonBgActivity's recyclerView and toolbar fields to their layout views and routes
 * clicks on the rl_finish view to the activity's onClick. unbind clears the fields, detaches that
 * click listener and releases the target.
 */
package com.belrivel.forum.activity.My;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonBgActivity_ViewBinding implements Unbinder {
  private PersonBgActivity target;

  /**
   * Kept so unbind can remove the click listener it was given.
   */
  private View finishView;

  @UiThread
  public PersonBgActivity_ViewBinding(PersonBgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonBgActivity_ViewBinding(final PersonBgActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    finishView = view;
    // Clicks go through a debouncing listener, so quick repeated taps reach the activity's onClick
    // only once.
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
    PersonBgActivity target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
