/*
 * Gives typed access to the views of every_button_item: icon, badge and pen images, an input
 * container, a normal-button container, and badge, hint and message text. inflate creates the tree
 * from the layout and passes it to bind, which resolves each child by id, fails on the first one
 * absent, and builds the binding. rootLayout is not looked up but is the root view itself, so root
 * and rootLayout refer to the same object.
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
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class EveryButtonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final RImageView icon;

  @NonNull
  public final ImageView penIcon;

  @NonNull
  public final LinearLayout edContent;

  @NonNull
  public final RRelativeLayout input;

  @NonNull
  public final RelativeLayout normalButton;

  /**
   * Same RelativeLayout as root, set from the cast root view in bind rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Looked up under R.id.tv_budge.
   */
  @NonNull
  public final RTextView badgeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView message;

  private EveryButtonItemBinding(@NonNull RelativeLayout root, @NonNull ImageView badgeIcon,
      @NonNull RImageView icon, @NonNull ImageView penIcon, @NonNull LinearLayout edContent,
      @NonNull RRelativeLayout input, @NonNull RelativeLayout normalButton,
      @NonNull RelativeLayout rootLayout, @NonNull RTextView badgeText, @NonNull TextView hintText,
      @NonNull TextView message) {
    this.root = root;
    this.badgeIcon = badgeIcon;
    this.icon = icon;
    this.penIcon = penIcon;
    this.edContent = edContent;
    this.input = input;
    this.normalButton = normalButton;
    this.rootLayout = rootLayout;
    this.badgeText = badgeText;
    this.hintText = hintText;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EveryButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EveryButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root, not the parent. When
    // attachToParent is true, the view is added to the non-null parent afterwards.
    View root = inflater.inflate(R.layout.every_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EveryButtonItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Nine lookups run in field order. Whichever first returns null leaves its id in id and jumps
    // to the throw.
    missingId: {
      id = R.id.iv_badge;
      ImageView badgeIcon = rootView.findViewById(id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_pen;
      ImageView penIcon = rootView.findViewById(id);
      if (penIcon == null) {
        break missingId;
      }

      id = R.id.ll_ed_content;
      LinearLayout edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.rl_input;
      RRelativeLayout input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.rl_normal_button;
      RelativeLayout normalButton = rootView.findViewById(id);
      if (normalButton == null) {
        break missingId;
      }

      // No id is set here because no lookup can fail. If the root is not a RelativeLayout, this
      // cast throws ClassCastException before any later lookup runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_budge;
      RTextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as rootLayout.
      return new EveryButtonItemBinding((RelativeLayout) rootView, badgeIcon, icon, penIcon,
          edContent, input, normalButton, rootLayout, badgeText, hintText, message);
    }
    // Turns the id into its full resource name for the message, so a missing tv_message, for
    // example, is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
