/*
 * Connects ColumnContainerActivity's toolbar and title fields to views in its layout and clears
 * them again. The one-argument constructor searches from the window's decor view, and each lookup
 * fails if the id is missing or the view has another class. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.belrivel.forum.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class ColumnContainerActivity_ViewBinding implements Unbinder {
  private ColumnContainerActivity target;

  @UiThread
  public ColumnContainerActivity_ViewBinding(ColumnContainerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnContainerActivity_ViewBinding(ColumnContainerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_toolbar_title = null;
  }
}
