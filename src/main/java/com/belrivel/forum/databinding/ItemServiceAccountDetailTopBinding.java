/*
 * Holds typed references to the twenty-nine child views of a LinearLayout root inflated from
 * item_service_account_detail_top, so callers fill and toggle them without repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind, which finds each child by ID in a
 * fixed order, stops at the first one absent, and only then constructs the holder. The fields are
 * final and set once in the private constructor, so a holder always carries a complete set of
 * non-null views; binding a different tree means calling bind again and getting a new holder.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemServiceAccountDetailTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget carrying the center_divider ID satisfies bind, and callers
   * get only View methods on it without a cast.
   */
  @NonNull
  public final View centerDivider;

  /**
   * The icons, containers and labels are named in one-, two- and three-menu sets; each member is
   * looked up on its own, so a layout lacking any single member fails bind for the whole holder.
   */
  @NonNull
  public final ImageView oneMenuIcon;

  @NonNull
  public final ImageView threeMenuIconOne;

  @NonNull
  public final ImageView threeMenuIconThree;

  @NonNull
  public final ImageView threeMenuIconTwo;

  @NonNull
  public final ImageView twoMenuIconOne;

  @NonNull
  public final ImageView twoMenuIconTwo;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout oneMenu;

  @NonNull
  public final LinearLayout threeMenu;

  @NonNull
  public final LinearLayout threeMenuOne;

  @NonNull
  public final LinearLayout threeMenuThree;

  @NonNull
  public final LinearLayout threeMenuTwo;

  @NonNull
  public final LinearLayout twoMenu;

  @NonNull
  public final LinearLayout twoMenuOne;

  @NonNull
  public final LinearLayout twoMenuTwo;

  /**
   * bind's assignment casts the found view to RelativeLayout, so an element with rl_no_message of
   * another class throws ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RelativeLayout noMessageLayout;

  /**
   * A Space draws nothing, so changes made through this field, such as visibility or layout
   * params, only affect spacing.
   */
  @NonNull
  public final Space spaceInfo;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView enterText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView oneMenuText;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final TextView threeMenuOneText;

  @NonNull
  public final TextView threeMenuThreeText;

  @NonNull
  public final TextView threeMenuTwoText;

  @NonNull
  public final TextView twoMenuOneText;

  @NonNull
  public final TextView twoMenuTwoText;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null; the arguments map one-to-one onto the fields in the listed order.
   */
  private ItemServiceAccountDetailTopBinding(@NonNull LinearLayout rootView,
      @NonNull View centerDivider, @NonNull ImageView oneMenuIcon,
      @NonNull ImageView threeMenuIconOne, @NonNull ImageView threeMenuIconThree,
      @NonNull ImageView threeMenuIconTwo, @NonNull ImageView twoMenuIconOne,
      @NonNull ImageView twoMenuIconTwo, @NonNull ImageView avatarImage,
      @NonNull LinearLayout oneMenu, @NonNull LinearLayout threeMenu,
      @NonNull LinearLayout threeMenuOne, @NonNull LinearLayout threeMenuThree,
      @NonNull LinearLayout threeMenuTwo, @NonNull LinearLayout twoMenu,
      @NonNull LinearLayout twoMenuOne, @NonNull LinearLayout twoMenuTwo,
      @NonNull RelativeLayout noMessageLayout, @NonNull Space spaceInfo, @NonNull TextView descText,
      @NonNull TextView enterText, @NonNull TextView followText, @NonNull TextView nameText,
      @NonNull TextView oneMenuText, @NonNull TextView recordText,
      @NonNull TextView threeMenuOneText, @NonNull TextView threeMenuThreeText,
      @NonNull TextView threeMenuTwoText, @NonNull TextView twoMenuOneText,
      @NonNull TextView twoMenuTwoText) {
    this.rootView = rootView;
    this.centerDivider = centerDivider;
    this.oneMenuIcon = oneMenuIcon;
    this.threeMenuIconOne = threeMenuIconOne;
    this.threeMenuIconThree = threeMenuIconThree;
    this.threeMenuIconTwo = threeMenuIconTwo;
    this.twoMenuIconOne = twoMenuIconOne;
    this.twoMenuIconTwo = twoMenuIconTwo;
    this.avatarImage = avatarImage;
    this.oneMenu = oneMenu;
    this.threeMenu = threeMenu;
    this.threeMenuOne = threeMenuOne;
    this.threeMenuThree = threeMenuThree;
    this.threeMenuTwo = threeMenuTwo;
    this.twoMenu = twoMenu;
    this.twoMenuOne = twoMenuOne;
    this.twoMenuTwo = twoMenuTwo;
    this.noMessageLayout = noMessageLayout;
    this.spaceInfo = spaceInfo;
    this.descText = descText;
    this.enterText = enterText;
    this.followText = followText;
    this.nameText = nameText;
    this.oneMenuText = oneMenuText;
    this.recordText = recordText;
    this.threeMenuOneText = threeMenuOneText;
    this.threeMenuThreeText = threeMenuThreeText;
    this.threeMenuTwoText = threeMenuTwoText;
    this.twoMenuOneText = twoMenuOneText;
    this.twoMenuTwoText = twoMenuTwoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceAccountDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceAccountDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; with attachToParent true
    // the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_service_account_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceAccountDetailTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all twenty-nine checks one exit; id is overwritten before each
    // lookup, so after a break it holds exactly the ID that was not found.
    missingId: {
      // Lookups run in alphabetical order of the ID names, not grouped by field meaning, so when
      // several views are missing the error names the alphabetically first: with both tv_desc and
      // center_divider absent it reports center_divider.
      id = R.id.center_divider;
      View centerDivider = rootView.findViewById(id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.imv_one_menu_icon;
      ImageView oneMenuIcon = rootView.findViewById(id);
      if (oneMenuIcon == null) {
        break missingId;
      }

      id = R.id.imv_three_menu_icon_one;
      ImageView threeMenuIconOne = rootView.findViewById(id);
      if (threeMenuIconOne == null) {
        break missingId;
      }

      id = R.id.imv_three_menu_icon_three;
      ImageView threeMenuIconThree = rootView.findViewById(id);
      if (threeMenuIconThree == null) {
        break missingId;
      }

      id = R.id.imv_three_menu_icon_two;
      ImageView threeMenuIconTwo = rootView.findViewById(id);
      if (threeMenuIconTwo == null) {
        break missingId;
      }

      id = R.id.imv_two_menu_icon_one;
      ImageView twoMenuIconOne = rootView.findViewById(id);
      if (twoMenuIconOne == null) {
        break missingId;
      }

      id = R.id.imv_two_menu_icon_two;
      ImageView twoMenuIconTwo = rootView.findViewById(id);
      if (twoMenuIconTwo == null) {
        break missingId;
      }

      // iv_avatar and tv_name are also the IDs ItemServiceAccountListBinding looks up; each
      // binding searches only inside its own root, so the shared names do not collide between the
      // two holders.
      id = R.id.iv_avatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_one_menu;
      LinearLayout oneMenu = rootView.findViewById(id);
      if (oneMenu == null) {
        break missingId;
      }

      id = R.id.ll_three_menu;
      LinearLayout threeMenu = rootView.findViewById(id);
      if (threeMenu == null) {
        break missingId;
      }

      id = R.id.ll_three_menu_one;
      LinearLayout threeMenuOne = rootView.findViewById(id);
      if (threeMenuOne == null) {
        break missingId;
      }

      id = R.id.ll_three_menu_three;
      LinearLayout threeMenuThree = rootView.findViewById(id);
      if (threeMenuThree == null) {
        break missingId;
      }

      id = R.id.ll_three_menu_two;
      LinearLayout threeMenuTwo = rootView.findViewById(id);
      if (threeMenuTwo == null) {
        break missingId;
      }

      id = R.id.ll_two_menu;
      LinearLayout twoMenu = rootView.findViewById(id);
      if (twoMenu == null) {
        break missingId;
      }

      id = R.id.ll_two_menu_one;
      LinearLayout twoMenuOne = rootView.findViewById(id);
      if (twoMenuOne == null) {
        break missingId;
      }

      id = R.id.ll_two_menu_two;
      LinearLayout twoMenuTwo = rootView.findViewById(id);
      if (twoMenuTwo == null) {
        break missingId;
      }

      id = R.id.rl_no_message;
      RelativeLayout noMessageLayout = rootView.findViewById(id);
      if (noMessageLayout == null) {
        break missingId;
      }

      id = R.id.space_info;
      Space spaceInfo = rootView.findViewById(id);
      if (spaceInfo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView enterText = rootView.findViewById(id);
      if (enterText == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView followText = rootView.findViewById(id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_one_menu;
      TextView oneMenuText = rootView.findViewById(id);
      if (oneMenuText == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView recordText = rootView.findViewById(id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.tv_three_menu_one;
      TextView threeMenuOneText = rootView.findViewById(id);
      if (threeMenuOneText == null) {
        break missingId;
      }

      id = R.id.tv_three_menu_three;
      TextView threeMenuThreeText = rootView.findViewById(id);
      if (threeMenuThreeText == null) {
        break missingId;
      }

      id = R.id.tv_three_menu_two;
      TextView threeMenuTwoText = rootView.findViewById(id);
      if (threeMenuTwoText == null) {
        break missingId;
      }

      id = R.id.tv_two_menu_one;
      TextView twoMenuOneText = rootView.findViewById(id);
      if (twoMenuOneText == null) {
        break missingId;
      }

      id = R.id.tv_two_menu_two;
      TextView twoMenuTwoText = rootView.findViewById(id);
      if (twoMenuTwoText == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded; the root cast happens last, so a root
      // that is not a LinearLayout, with every child present, throws ClassCastException here
      // instead of the missing-view error.
      return new ItemServiceAccountDetailTopBinding((LinearLayout) rootView, centerDivider,
          oneMenuIcon, threeMenuIconOne, threeMenuIconThree, threeMenuIconTwo, twoMenuIconOne,
          twoMenuIconTwo, avatarImage, oneMenu, threeMenu, threeMenuOne, threeMenuThree, threeMenuTwo,
          twoMenu, twoMenuOne, twoMenuTwo, noMessageLayout, spaceInfo, descText, enterText,
          followText, nameText, oneMenuText, recordText, threeMenuOneText, threeMenuThreeText,
          threeMenuTwoText, twoMenuOneText, twoMenuTwoText);
    }
    // getResourceName turns the int ID into its package:type/entry form, so the message reads like
    // a qualified id/tv_follow name that can be matched against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
