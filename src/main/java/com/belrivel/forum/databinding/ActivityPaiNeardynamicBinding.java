/*
 * Gives typed access to the views of the activity_pai_neardynamic layout: a pull-to-refresh list,
 * two RelativeLayout containers, a toolbar and a name label. inflate builds the tree and passes it
 * to bind, which casts the root to LinearLayout, checks five ids in order and throws on the first
 * one absent; otherwise the private constructor stores all the views in final fields.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.QfPullRefreshRecycleView;

public final class ActivityPaiNeardynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * bind assigns the findViewById result to this type, so a view of another class under
   * recyclerView throws ClassCastException during bind.
   */
  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlPai;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind with every lookup non-null; the argument order in bind must match these
   * parameters.
   */
  private ActivityPaiNeardynamicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull QfPullRefreshRecycleView recyclerView,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlPai, @NonNull Toolbar toolbar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.rlPai = rlPai;
    this.toolbar = toolbar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiNeardynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiNeardynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; a non-null parent must be given
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pai_neardynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiNeardynamicBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    missingId: {
      // Cast before the lookups, so a root of the wrong type fails with ClassCastException rather
      // than with a missing-id message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      QfPullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_pai;
      RelativeLayout rlPai = rootView.findViewById(id);
      if (rlPai == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, passed once as the private root and once as
      // the public field.
      return new ActivityPaiNeardynamicBinding((LinearLayout) rootView, rootLayout, recyclerView,
          rlFinish, rlPai, toolbar, tvName);
    }
    // If, say, rl_pai is missing, id still holds R.id.rl_pai and the message carries its resource
    // name, ending in id/rl_pai.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
