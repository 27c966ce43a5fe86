/*
 * Binds NewPublishEditPhotoActivity's four view fields to views found by ID under a root view and
 * clears them on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.belrivel.forum.activity.photo.refactor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;

import butterknife.internal.Utils;

public class NewPublishEditPhotoActivity_ViewBinding implements Unbinder {
  private NewPublishEditPhotoActivity target;

  @UiThread
  public NewPublishEditPhotoActivity_ViewBinding(NewPublishEditPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPublishEditPhotoActivity_ViewBinding(NewPublishEditPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the ID is missing or the view has the wrong
    // type. simpleDraweeView must be an ImageView or subclass, since showPhoto loads images into
    // it.
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
    target.imvNextStep = Utils.findRequiredViewAsType(source, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPublishEditPhotoActivity target = this.target;
    // A repeat unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so a click or showPhoto arriving later
    // would find no views.
    target.simpleDraweeView = null;
    target.rlBack = null;
    target.imvBack = null;
    target.imvNextStep = null;
  }
}
