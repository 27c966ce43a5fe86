/*
 * Wraps one inflated participant list row so callers get typed references to its avatar, name and
 * number texts, rank and follow icons, level view, four pictures with their container, header and
 * divider, without repeating lookups. Either inflate overload reads the layout and hands its root
 * to bind. bind finds each child by id in a fixed order and stops at the first one that is absent.
 * The found views go to the private constructor, so an instance exists only when every view is
 * present. The root must be a LinearLayout, and itemLayout refers to that same root.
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
import com.qianfanyun.base.wedgit.AspectRatioImageView;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.base.wedgit.UserLevelLayout;

/**
 * Binds the views of participate_list_item.xml.
 */
public final class ParticipateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LayerIconsAvatar avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final UserLevelLayout levelView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final AspectRatioImageView picture1;

  @NonNull
  public final AspectRatioImageView picture2;

  @NonNull
  public final AspectRatioImageView picture3;

  @NonNull
  public final AspectRatioImageView picture4;

  @NonNull
  public final LinearLayout picContainer;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final RelativeLayout headLayout;

  /**
   * Private, so bind is the only way to build an instance; no checks are needed here because bind
   * has already rejected every null lookup.
   */
  private ParticipateListItemBinding(@NonNull LinearLayout rootLayout, @NonNull LayerIconsAvatar avatar,
      @NonNull View divider, @NonNull ImageView followIcon, @NonNull UserLevelLayout levelView,
      @NonNull TextView nameText, @NonNull TextView numberText, @NonNull LinearLayout itemLayout,
      @NonNull AspectRatioImageView picture1, @NonNull AspectRatioImageView picture2,
      @NonNull AspectRatioImageView picture3, @NonNull AspectRatioImageView picture4,
      @NonNull LinearLayout picContainer, @NonNull ImageView rankIcon,
      @NonNull RelativeLayout headLayout) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.divider = divider;
    this.followIcon = followIcon;
    this.levelView = levelView;
    this.nameText = nameText;
    this.numberText = numberText;
    this.itemLayout = itemLayout;
    this.picture1 = picture1;
    this.picture2 = picture2;
    this.picture3 = picture3;
    this.picture4 = picture4;
    this.picContainer = picContainer;
    this.rankIcon = rankIcon;
    this.headLayout = headLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ParticipateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build LayoutParams suited
    // to the parent's type while any adding happens on the next line under the caller's flag.
    View root = inflater.inflate(R.layout.participate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, the exception propagates from here, and when attachToParent is true
    // the root has already been added to the parent by then.
    return bind(root);
  }

  @NonNull
  public static ParticipateListItemBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // throw below; the block only ends normally by returning.
    missingId: {
      id = R.id.ca_avatar;
      // Lookups run in this order, so when several views are absent the error names only the first
      // one reached: if divider and rank_participate are both missing, id holds divider's id when
      // the break happens.
      LayerIconsAvatar avatar = rootView.findViewById(R.id.ca_avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follow_participate;
      ImageView followIcon = rootView.findViewById(R.id.follow_participate);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelLayout levelView = rootView.findViewById(R.id.level_view);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name_participate;
      TextView nameText = rootView.findViewById(R.id.name_participate);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.number_participate;
      TextView numberText = rootView.findViewById(R.id.number_participate);
      if (numberText == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.participate_list_pic_01;
      AspectRatioImageView picture1 = rootView.findViewById(R.id.participate_list_pic_01);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_02;
      AspectRatioImageView picture2 = rootView.findViewById(R.id.participate_list_pic_02);
      if (picture2 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_03;
      AspectRatioImageView picture3 = rootView.findViewById(R.id.participate_list_pic_03);
      if (picture3 == null) {
        break missingId;
      }

      id = R.id.participate_list_pic_04;
      AspectRatioImageView picture4 = rootView.findViewById(R.id.participate_list_pic_04);
      if (picture4 == null) {
        break missingId;
      }

      id = R.id.participate_pic_container;
      LinearLayout picContainer = rootView.findViewById(R.id.participate_pic_container);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.rank_participate;
      ImageView rankIcon = rootView.findViewById(R.id.rank_participate);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout headLayout = rootView.findViewById(R.id.rl_head);
      if (headLayout == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, so rootLayout and itemLayout end up as the same
      // object.
      return new ParticipateListItemBinding((LinearLayout) rootView, avatar, divider, followIcon,
          levelView, nameText, numberText, itemLayout, picture1, picture2, picture3, picture4,
          picContainer, rankIcon, headLayout);
    }
    // Converts the numeric id into its full resource name (package, type and entry) so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
