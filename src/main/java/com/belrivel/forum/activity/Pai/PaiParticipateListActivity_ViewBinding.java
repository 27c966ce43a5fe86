/*
 * Copies the four views of PaiParticipateListActivity's layout into its public fields by resource
 * id, and clears them again on unbind. The one-argument constructor searches the activity window's
 * decor view, so it only works after the content view has been set.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;

public class PaiParticipateListActivity_ViewBinding implements Unbinder {
  private PaiParticipateListActivity target;

  @UiThread
  public PaiParticipateListActivity_ViewBinding(PaiParticipateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiParticipateListActivity_ViewBinding(PaiParticipateListActivity target, View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the id is missing under source or if
    // the view has another type.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_participate_list, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_participate_list, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.pai_participate_title, "field 'tx_title'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiParticipateListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_finish = null;
    target.recyclerView = null;
    target.swiperefreshlayout = null;
    target.tx_title = null;
  }
}
