/*
 * Binds the chat_bottom_service layout: a LinearLayout root holding a keyboard icon and three menu
 * entries, each made of a LinearLayout, an icon and a text view. The inflate overloads inflate the
 * layout and pass it to bind. bind reuses the root as container and resolves ten children by id.
 * It stops at the first absent one with a NullPointerException naming it, so every field of a
 * returned binding is non-null.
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

public final class ChatBottomServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView keyboardIcon;

  @NonNull
  public final ImageView menuOneIcon;

  @NonNull
  public final ImageView menuThreeIcon;

  @NonNull
  public final ImageView menuTwoIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout menuOne;

  @NonNull
  public final LinearLayout menuThree;

  @NonNull
  public final LinearLayout menuTwo;

  @NonNull
  public final TextView menuOneText;

  @NonNull
  public final TextView menuThreeText;

  @NonNull
  public final TextView menuTwoText;

  private ChatBottomServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView keyboardIcon,
      @NonNull ImageView menuOneIcon, @NonNull ImageView menuThreeIcon,
      @NonNull ImageView menuTwoIcon, @NonNull LinearLayout container,
      @NonNull LinearLayout menuOne, @NonNull LinearLayout menuThree,
      @NonNull LinearLayout menuTwo, @NonNull TextView menuOneText,
      @NonNull TextView menuThreeText, @NonNull TextView menuTwoText) {
    this.rootView = rootView;
    this.keyboardIcon = keyboardIcon;
    this.menuOneIcon = menuOneIcon;
    this.menuThreeIcon = menuThreeIcon;
    this.menuTwoIcon = menuTwoIcon;
    this.container = container;
    this.menuOne = menuOne;
    this.menuThree = menuThree;
    this.menuTwo = menuTwo;
    this.menuOneText = menuOneText;
    this.menuThreeText = menuThreeText;
    this.menuTwoText = menuTwoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBottomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; a given parent only supplies
    // layout params. addView runs only when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.chat_bottom_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBottomServiceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Lookups are grouped by kind, not by menu: first the four imv_ icons, then the three ll_
    // layouts, then the three tv_ texts. For example, if ll_menu_two and tv_menu_one are both
    // absent, ll_menu_two is reported, because the layouts are checked before the texts.
    missingId: {
      id = R.id.imv_keyboard;
      ImageView keyboardIcon = rootView.findViewById(id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.imv_menu_one;
      ImageView menuOneIcon = rootView.findViewById(id);
      if (menuOneIcon == null) {
        break missingId;
      }

      id = R.id.imv_menu_three;
      ImageView menuThreeIcon = rootView.findViewById(id);
      if (menuThreeIcon == null) {
        break missingId;
      }

      id = R.id.imv_menu_two;
      ImageView menuTwoIcon = rootView.findViewById(id);
      if (menuTwoIcon == null) {
        break missingId;
      }

      // The root is cast between the icon and layout lookups, so a root that is not a LinearLayout
      // throws ClassCastException only after all four icons were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_menu_one;
      LinearLayout menuOne = rootView.findViewById(id);
      if (menuOne == null) {
        break missingId;
      }

      id = R.id.ll_menu_three;
      LinearLayout menuThree = rootView.findViewById(id);
      if (menuThree == null) {
        break missingId;
      }

      id = R.id.ll_menu_two;
      LinearLayout menuTwo = rootView.findViewById(id);
      if (menuTwo == null) {
        break missingId;
      }

      id = R.id.tv_menu_one;
      TextView menuOneText = rootView.findViewById(id);
      if (menuOneText == null) {
        break missingId;
      }

      id = R.id.tv_menu_three;
      TextView menuThreeText = rootView.findViewById(id);
      if (menuThreeText == null) {
        break missingId;
      }

      id = R.id.tv_menu_two;
      TextView menuTwoText = rootView.findViewById(id);
      if (menuTwoText == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field; it is the same object already
      // stored as container.
      return new ChatBottomServiceBinding((LinearLayout) rootView, keyboardIcon, menuOneIcon,
          menuThreeIcon, menuTwoIcon, container, menuOne, menuThree, menuTwo, menuOneText,
          menuThreeText, menuTwoText);
    }
    // Reached only by a break, so id names the first of the ten lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
