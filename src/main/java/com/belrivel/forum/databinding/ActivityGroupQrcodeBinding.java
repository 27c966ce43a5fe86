/*
 * Gives typed access to the activity_group_qrcode layout's views. One child, rl_qr_code, is
 * exposed as its own nested LayoutGroupQrcodeBinding rather than as a plain view. The inflate
 * overloads create the tree and pass its root to bind. bind looks up the children in order,
 * delegates rl_qr_code to LayoutGroupQrcodeBinding.bind, and throws with the resource name of the
 * first id not found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityGroupQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imvFinish;

  /**
   * Holds the nested binding that bind built from the rl_qr_code view, not the view itself.
   */
  @NonNull
  public final LayoutGroupQrcodeBinding rlQrCode;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvName;

  private ActivityGroupQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imvFinish,
      @NonNull LayoutGroupQrcodeBinding rlQrCode, @NonNull Toolbar toolBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.imvFinish = imvFinish;
    this.rlQrCode = rlQrCode;
    this.toolBar = toolBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached directly; when attachToParent is true, addView does it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root doubles as container and must be a LinearLayout for this cast.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imv_finish;
      ImageView imvFinish = (ImageView) rootView.findViewById(id);
      if (imvFinish == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      // Kept as a plain View with no cast, because it only serves as input to the nested binding.
      View rlQrCode = rootView.findViewById(id);
      if (rlQrCode == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view. Its
      // own lookups happen inside LayoutGroupQrcodeBinding.
      LayoutGroupQrcodeBinding binding_rlQrCode = LayoutGroupQrcodeBinding.bind(rlQrCode);

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached once every lookup, including the nested binding, has completed.
      return new ActivityGroupQrcodeBinding((LinearLayout) rootView, container, imvFinish,
          binding_rlQrCode, toolBar, tvName);
    }
    // id still names the lookup that failed; for example, if tool_bar is absent, its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
