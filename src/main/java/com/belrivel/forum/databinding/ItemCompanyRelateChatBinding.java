/*
 * Wraps the item_company_relate_chat layout, a RelativeLayout root with an avatar image, a name
 * LinearLayout and three text views, one of which is bound under btn_add_group. Both inflate
 * overloads end in bind, which looks up five ids in a fixed order. If all are found it builds the
 * holder; otherwise it throws a NullPointerException naming the first missing id. Callers
 * therefore receive either a binding whose five child fields are all non-null or an exception.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemCompanyRelateChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the view under btn_add_group must be a TextView or a subclass of it;
   * otherwise the cast from findViewById throws ClassCastException.
   */
  @NonNull
  public final TextView btnAddGroup;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupName;

  private ItemCompanyRelateChatBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddGroup, @NonNull ImageView ivAvatar, @NonNull LinearLayout llName,
      @NonNull TextView tvDesc, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.btnAddGroup = btnAddGroup;
    this.ivAvatar = ivAvatar;
    this.llName = llName;
    this.tvDesc = tvDesc;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyRelateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyRelateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_company_relate_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyRelateChatBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_add_group;
      TextView btnAddGroup = rootView.findViewById(id);
      if (btnAddGroup == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout.
      return new ItemCompanyRelateChatBinding((RelativeLayout) rootView, btnAddGroup, ivAvatar,
          llName, tvDesc, tvGroupName);
    }
    // For example, if btn_add_group and iv_avatar are found but ll_name is absent, the message
    // names ll_name and tv_desc and tv_group_name are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
