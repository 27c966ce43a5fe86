/*
 * Binds the views of the activity_paipublish_choosepoi layout, eight children under a LinearLayout
 * root, to typed fields. Both inflate methods end in bind, which resolves each id in turn and
 * builds the binding only when all eight were found. Otherwise bind throws a NullPointerException
 * naming the first missing id. The fields stay fixed once bind returns.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityPaipublishChoosepoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnResetLocation;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final RecyclerView choosepoiRecyclerView;

  @NonNull
  public final TextView choosepoiTitle;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imvCenterMark;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * Private; reached only from bind, after all eight views have passed the null checks.
   */
  private ActivityPaipublishChoosepoiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnResetLocation, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull RecyclerView choosepoiRecyclerView,
      @NonNull TextView choosepoiTitle, @NonNull FrameLayout framelayout,
      @NonNull ImageView imvCenterMark, @NonNull RelativeLayout rlFinish) {
    this.rootView = rootView;
    this.btnResetLocation = btnResetLocation;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.choosepoiRecyclerView = choosepoiRecyclerView;
    this.choosepoiTitle = choosepoiTitle;
    this.framelayout = framelayout;
    this.imvCenterMark = imvCenterMark;
    this.rlFinish = rlFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller has to place the returned root in a view
   * hierarchy.
   */
  @NonNull
  public static ActivityPaipublishChoosepoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaipublishChoosepoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; adding happens below
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paipublish_choosepoi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, so when several ids are missing the message names the first,
   * e.g. btn_reset_location before btn_zoom_in. A view found with the right id but another class
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityPaipublishChoosepoiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_reset_location;
      ImageButton btnResetLocation = (ImageButton) rootView.findViewById(id);
      if (btnResetLocation == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      ImageButton btnZoomIn = (ImageButton) rootView.findViewById(id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      ImageButton btnZoomOut = (ImageButton) rootView.findViewById(id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.choosepoi_recyclerView;
      RecyclerView choosepoiRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (choosepoiRecyclerView == null) {
        break missingId;
      }

      id = R.id.choosepoi_title;
      TextView choosepoiTitle = (TextView) rootView.findViewById(id);
      if (choosepoiTitle == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = (FrameLayout) rootView.findViewById(id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.imv_center_mark;
      ImageView imvCenterMark = (ImageView) rootView.findViewById(id);
      if (imvCenterMark == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind also requires the root itself to be of that
      // type.
      return new ActivityPaipublishChoosepoiBinding((LinearLayout) rootView, btnResetLocation,
          btnZoomIn, btnZoomOut, choosepoiRecyclerView, choosepoiTitle, framelayout, imvCenterMark,
          rlFinish);
    }
    // id holds whichever lookup broke out of the block; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
