/*
 * Binds the create_author_item layout, a LinearLayout root with an RImageView icon, a chat
 * ImageView and a user name TextView. inflate creates the tree and bind fills the binding by
 * looking up the three children by id, throwing with the first missing id's resource name. The
 * root is exposed twice, through getRoot and as the container field.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class CreateAuthorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView icon;

  @NonNull
  public final ImageView chatIcon;

  /**
   * Refers to the root LinearLayout itself, not to a child found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView userNameText;

  private CreateAuthorItemBinding(@NonNull LinearLayout rootView, @NonNull RImageView icon,
      @NonNull ImageView chatIcon, @NonNull LinearLayout container,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.icon = icon;
    this.chatIcon = chatIcon;
    this.container = container;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only on request. attachToParent true with a null
    // parent cannot reach addView successfully.
    View root = inflater.inflate(R.layout.create_author_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAuthorItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.icon;
      RImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView chatIcon = rootView.findViewById(id);
      if (chatIcon == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findViewById, so it can never be missing. A
      // root of another type throws ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_new_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      return new CreateAuthorItemBinding((LinearLayout) rootView, icon, chatIcon, container,
          userNameText);
    }
    // For example, if icon and iv_chat exist but tv_new_user_name does not, the break leaves id at
    // R.id.tv_new_user_name and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
