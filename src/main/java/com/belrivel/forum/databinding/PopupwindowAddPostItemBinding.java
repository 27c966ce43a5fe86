/*
 * Binds popupwindow_add_post_item, whose root is a RelativeLayout containing one ImageView and six
 * LinearLayout sections: activity, address, fuJian, shangPing, touPiao and tuWeng. inflate creates
 * the tree and bind looks up all seven children by id in turn, throwing on the first one absent.
 * Callers get the root through getRoot as a RelativeLayout and each section through its own final
 * public field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class PopupwindowAddPostItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addTuwengIcon;

  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout fuJianLayout;

  @NonNull
  public final LinearLayout shangPingLayout;

  @NonNull
  public final LinearLayout touPiaoLayout;

  @NonNull
  public final LinearLayout tuWengLayout;

  /**
   * Six parameters share the LinearLayout type, so a misordered call in bind would still compile
   * but attach sections to the wrong fields.
   */
  private PopupwindowAddPostItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addTuwengIcon, @NonNull LinearLayout activityLayout,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout fuJianLayout,
      @NonNull LinearLayout shangPingLayout, @NonNull LinearLayout touPiaoLayout,
      @NonNull LinearLayout tuWengLayout) {
    this.rootView = rootView;
    this.addTuwengIcon = addTuwengIcon;
    this.activityLayout = activityLayout;
    this.addressLayout = addressLayout;
    this.fuJianLayout = fuJianLayout;
    this.shangPingLayout = shangPingLayout;
    this.touPiaoLayout = touPiaoLayout;
    this.tuWengLayout = tuWengLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowAddPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowAddPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated RelativeLayout itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.popupwindow_add_post_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowAddPostItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The icon is checked first, then the six sections in the order listed. For example, if
      // ll_address and ll_tou_piao are both missing, the report names ll_address.
      id = R.id.iv_add_tuweng;
      ImageView addTuwengIcon = rootView.findViewById(id);
      if (addTuwengIcon == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout activityLayout = rootView.findViewById(id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ll_fu_jian;
      LinearLayout fuJianLayout = rootView.findViewById(id);
      if (fuJianLayout == null) {
        break missingId;
      }

      id = R.id.ll_shang_ping;
      LinearLayout shangPingLayout = rootView.findViewById(id);
      if (shangPingLayout == null) {
        break missingId;
      }

      id = R.id.ll_tou_piao;
      LinearLayout touPiaoLayout = rootView.findViewById(id);
      if (touPiaoLayout == null) {
        break missingId;
      }

      id = R.id.ll_tu_weng;
      LinearLayout tuWengLayout = rootView.findViewById(id);
      if (tuWengLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout. It is reached only
      // after all seven lookups succeed.
      return new PopupwindowAddPostItemBinding((RelativeLayout) rootView, addTuwengIcon,
          activityLayout, addressLayout, fuJianLayout, shangPingLayout, touPiaoLayout, tuWengLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch by type must
    // expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
