/*
 * Looks up the views of a RadarActivity screen by id, stores them in its fields, and clears them
 * again through the ButterKnife Unbinder contract. The one-argument constructor searches under the
 * window's decor view, and the two-argument one accepts any root view. Each lookup is required, so
 * a missing id or a view of the wrong class fails while the binding is built. unbind may run once
 * only, and a second call throws.
 */
package com.belrivel.forum.activity.Chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.RadarView.RadarView;

import butterknife.internal.Utils;

public class RadarActivity_ViewBinding implements Unbinder {
  private RadarActivity target;

  @UiThread
  public RadarActivity_ViewBinding(RadarActivity target) {
    // The decor view is the root of the whole window, so the content layout must already be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarActivity_ViewBinding(RadarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted string names the field in that error.
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'radarView'", RadarView.class);
    target.rlDeleteLoacation = Utils.findRequiredViewAsType(source, R.id.rl_delete_location, "field 'rlDeleteLoacation'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", TextView.class);
    target.tvViewNext = Utils.findRequiredViewAsType(source, R.id.tv_view_next, "field 'tvViewNext'", TextView.class);
    target.tvViewDynamic = Utils.findRequiredViewAsType(source, R.id.tv_view_dynamic, "field 'tvViewDynamic'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarActivity target = this.target;
    // A null target marks an instance that was already unbound, so a repeated unbind fails loudly
    // instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the screen is torn
    // down.
    target.radarView = null;
    target.rlDeleteLoacation = null;
    target.tvTitle = null;
    target.tvViewAll = null;
    target.tvViewNext = null;
    target.tvViewDynamic = null;
    target.btnFinish = null;
    target.rlBottom = null;
    target.toolbar = null;
  }
}
