/*
 * Binds the activity_person_info_guide layout: the inflate methods load it and call bind, which
 * finds the back button, title and toolbar by id and builds the binding, or throws a
 * NullPointerException naming the first missing id. The root LinearLayout is stored twice, as the
 * private root behind getRoot and as the public container field.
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

public final class ActivityPersonInfoGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPersonInfoGuideBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout container, @NonNull RelativeLayout btnBack,
      @NonNull TextView paiParticipateTitle, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.btnBack = btnBack;
    this.paiParticipateTitle = paiParticipateTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
    // parent must be non-null when attachToParent is true; inflation itself never attaches, and
    // the optional addView happens before bind, so a missing view throws after the root is already
    // in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all three views exist.
      LinearLayout rootView1 = (LinearLayout) rootView;

      // Lookups run in the order btn_back, pai_participate_title, toolbar; the first one absent
      // leaves the block with id still holding its value for the message.
      id = R.id.btn_back;
      RelativeLayout btnBack = (RelativeLayout) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = (TextView) rootView.findViewById(id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPersonInfoGuideBinding((LinearLayout) rootView, rootView1, btnBack,
          paiParticipateTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller receives a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
