/*
 * Binds the item_my_meet layout into non-null fields: a ConstraintLayout root holding a
 * LayerIconsAvatar, a UserLevelLayout and three text views. Both inflate overloads end in bind.
 * bind looks the children up by id, reuses the root as clContainer, and builds the instance
 * through the private constructor. Any missing child makes bind throw instead.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

public final class ItemMyMeetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayerIconsAvatar caAvatar;

  /**
   * Not a separate child: bind fills it by casting the root, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnlike;

  @NonNull
  public final UserLevelLayout userLevel;

  private ItemMyMeetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayerIconsAvatar caAvatar, @NonNull ConstraintLayout clContainer,
      @NonNull TextView tvAge, @NonNull TextView tvName, @NonNull TextView tvUnlike,
      @NonNull UserLevelLayout userLevel) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.clContainer = clContainer;
    this.tvAge = tvAge;
    this.tvName = tvName;
    this.tvUnlike = tvUnlike;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMeetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent is used only for layout params. addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMeetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so leaving the block by break carries the missing view's id to
    // the exception.
    missingId: {
      id = R.id.ca_avatar;
      LayerIconsAvatar caAvatar = rootView.findViewById(id);
      if (caAvatar == null) {
        break missingId;
      }

      // This cast runs right after the avatar check, so a root of another type throws
      // ClassCastException before tv_age and the later views are checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unlike;
      TextView tvUnlike = rootView.findViewById(id);
      if (tvUnlike == null) {
        break missingId;
      }

      id = R.id.user_level;
      UserLevelLayout userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      return new ItemMyMeetBinding((ConstraintLayout) rootView, caAvatar, clContainer, tvAge,
          tvName, tvUnlike, userLevel);
    }
    // Only a missing view gets here. For example, with user_level absent and the rest present, the
    // message names user_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
