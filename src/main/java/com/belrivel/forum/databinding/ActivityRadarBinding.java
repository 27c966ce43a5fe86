/*
 * Binds the activity_radar layout to ten public fields: nine children looked up by ID, plus
 * contentLayout, which is the RelativeLayout root itself. bind walks the IDs in a fixed order and
 * stops at the first null, turning that ID into a NullPointerException message; only a complete
 * set reaches the private constructor. The static inflate overloads create the tree and delegate
 * to bind, and getRoot returns the root that bind was given.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.RadarView.RadarView;

public final class ActivityRadarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnFinish;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDeleteLocation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvViewDynamic;

  @NonNull
  public final TextView tvViewNext;

  /**
   * The eleven parameters are matched by position, so any change to their order must be matched in
   * the call at the end of bind. Through bind, rootView and contentLayout are the same object.
   */
  private ActivityRadarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnFinish, @NonNull RelativeLayout contentLayout,
      @NonNull RadarView radarView, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlDeleteLocation, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull TextView tvViewAll, @NonNull TextView tvViewDynamic,
      @NonNull TextView tvViewNext) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.contentLayout = contentLayout;
    this.radarView = radarView;
    this.rlBottom = rlBottom;
    this.rlDeleteLocation = rlDeleteLocation;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.tvViewDynamic = tvViewDynamic;
    this.tvViewNext = tvViewNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout_ attributes have no parent to resolve against, and
    // the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_radar, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed check to one shared error path. A full pass returns
    // from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_finish;
      RelativeLayout btnFinish = (RelativeLayout) rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      // The content layout is the root itself, so this cast sits between lookups without touching
      // id.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.radarView;
      RadarView radarView = (RadarView) rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_delete_location;
      RelativeLayout rlDeleteLocation = (RelativeLayout) rootView.findViewById(id);
      if (rlDeleteLocation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast targets the AndroidX Toolbar, so a framework android.widget.Toolbar under this ID
      // would throw ClassCastException.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = (TextView) rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tv_view_dynamic;
      TextView tvViewDynamic = (TextView) rootView.findViewById(id);
      if (tvViewDynamic == null) {
        break missingId;
      }

      id = R.id.tv_view_next;
      TextView tvViewNext = (TextView) rootView.findViewById(id);
      if (tvViewNext == null) {
        break missingId;
      }

      return new ActivityRadarBinding((RelativeLayout) rootView, btnFinish, contentLayout,
          radarView, rlBottom, rlDeleteLocation, toolbar, tvTitle, tvViewAll, tvViewDynamic,
          tvViewNext);
    }
    // For example, if tv_view_dynamic is absent after the seven earlier lookups succeed, id still
    // holds R.id.tv_view_dynamic and the message ends with id/tv_view_dynamic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
