/*
 * Gives typed access to the views of the activity_add_shipping_address layout. Either inflate
 * overload leads to bind, which also accepts a root inflated elsewhere. bind takes the root as a
 * LinearLayout, looks up fifteen children by ID and builds the instance only when all of them are
 * present; otherwise it throws before any object exists. The fields are final and set once in the
 * constructor, and getRoot hands back the bound root.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityAddShippingAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view again rather than a child, since bind passes the same cast root for both
   * this field and rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so each field is non-null from
   * the start.
   */
  private ActivityAddShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull Button btnSave, @NonNull EditText etDetail,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivDefault,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llDefault, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhone,
      @NonNull RelativeLayout rlFinish, @NonNull Toolbar toolBar, @NonNull TextView tvArea,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.btnSave = btnSave;
    this.etDetail = etDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivDefault = ivDefault;
    this.llArea = llArea;
    this.llDefault = llDefault;
    this.llDelete = llDelete;
    this.llName = llName;
    this.llPhone = llPhone;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
    this.tvArea = tvArea;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, which leaves the root
   * without parent layout params.
   */
  @NonNull
  public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root instead of parent, which the cast
    // in bind depends on. The root is attached explicitly afterwards when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_add_shipping_address, parent, false);
    // addView is called on parent in this case, so a null parent cannot be combined with
    // attachToParent true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException when the root is not a LinearLayout, and NullPointerException when
   * any of the fifteen IDs is absent from its subtree. findViewById also checks the root itself,
   * so a matching ID on the root counts.
   */
  @NonNull
  public static ActivityAddShippingAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves it pointing at the
    // first view that was not found. If etName and etPhone were both absent, only et_name would be
    // reported.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_detail;
      EditText etDetail = rootView.findViewById(id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = rootView.findViewById(id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddShippingAddressBinding((LinearLayout) rootView, container, btnSave,
          etDetail, etName, etPhone, ivDefault, llArea, llDefault, llDelete, llName, llPhone,
          rlFinish, toolBar, tvArea, tvPhoneTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of id, so the message names the
    // missing view rather than an opaque number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
