/*
 * Binds the item_rank_header layout, exposing thirteen views found by id below a RelativeLayout
 * root: two FrameLayouts, three ImageViews, two LinearLayouts and six TextViews. Most fields are
 * grouped by the no1, no2 and no3 prefixes, each prefix having an image, a follow text and a title
 * text. bind resolves all thirteen in declaration order and constructs the binding only if every
 * one exists; inflate creates the hierarchy and delegates to bind.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemRankHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout no1Frame;

  @NonNull
  public final FrameLayout userHead2Frame;

  @NonNull
  public final ImageView no1Image;

  @NonNull
  public final ImageView no2Image;

  @NonNull
  public final ImageView no3Image;

  @NonNull
  public final LinearLayout no2Layout;

  @NonNull
  public final LinearLayout no3Layout;

  @NonNull
  public final TextView no1FollowText;

  @NonNull
  public final TextView no1TitleText;

  @NonNull
  public final TextView no2FollowText;

  @NonNull
  public final TextView no2TitleText;

  @NonNull
  public final TextView no3FollowText;

  @NonNull
  public final TextView no3TitleText;

  /**
   * Fourteen parameters, many of one type; the call in bind must keep this exact order, since
   * swapping, say, no2FollowText and no2TitleText would compile and silently exchange the two
   * views.
   */
  private ItemRankHeaderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout no1Frame,
      @NonNull FrameLayout userHead2Frame, @NonNull ImageView no1Image,
      @NonNull ImageView no2Image, @NonNull ImageView no3Image, @NonNull LinearLayout no2Layout,
      @NonNull LinearLayout no3Layout, @NonNull TextView no1FollowText,
      @NonNull TextView no1TitleText, @NonNull TextView no2FollowText,
      @NonNull TextView no2TitleText, @NonNull TextView no3FollowText,
      @NonNull TextView no3TitleText) {
    this.rootView = rootView;
    this.no1Frame = no1Frame;
    this.userHead2Frame = userHead2Frame;
    this.no1Image = no1Image;
    this.no2Image = no2Image;
    this.no3Image = no3Image;
    this.no2Layout = no2Layout;
    this.no3Layout = no3Layout;
    this.no1FollowText = no1FollowText;
    this.no1TitleText = no1TitleText;
    this.no2FollowText = no2FollowText;
    this.no2TitleText = no2TitleText;
    this.no3FollowText = no3FollowText;
    this.no3TitleText = no3TitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root's XML layout attributes are not turned into layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null, and the
    // root is added after inflation so bind receives the root rather than parent.
    View root = inflater.inflate(R.layout.item_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With thirteen lookups the first missing id wins: if both iv_no2 and tv_no3_title are absent,
    // only iv_no2 is reported because the block is left at that check.
    missingId: {
      id = R.id.fl_no1;
      FrameLayout no1Frame = rootView.findViewById(id);
      if (no1Frame == null) {
        break missingId;
      }

      id = R.id.fl_user_head2;
      FrameLayout userHead2Frame = rootView.findViewById(id);
      if (userHead2Frame == null) {
        break missingId;
      }

      id = R.id.iv_no1;
      ImageView no1Image = rootView.findViewById(id);
      if (no1Image == null) {
        break missingId;
      }

      id = R.id.iv_no2;
      ImageView no2Image = rootView.findViewById(id);
      if (no2Image == null) {
        break missingId;
      }

      id = R.id.iv_no3;
      ImageView no3Image = rootView.findViewById(id);
      if (no3Image == null) {
        break missingId;
      }

      id = R.id.ll_no2;
      LinearLayout no2Layout = rootView.findViewById(id);
      if (no2Layout == null) {
        break missingId;
      }

      id = R.id.ll_no3;
      LinearLayout no3Layout = rootView.findViewById(id);
      if (no3Layout == null) {
        break missingId;
      }

      id = R.id.tv_no1_follow;
      TextView no1FollowText = rootView.findViewById(id);
      if (no1FollowText == null) {
        break missingId;
      }

      id = R.id.tv_no1_title;
      TextView no1TitleText = rootView.findViewById(id);
      if (no1TitleText == null) {
        break missingId;
      }

      id = R.id.tv_no2_follow;
      TextView no2FollowText = rootView.findViewById(id);
      if (no2FollowText == null) {
        break missingId;
      }

      id = R.id.tv_no2_title;
      TextView no2TitleText = rootView.findViewById(id);
      if (no2TitleText == null) {
        break missingId;
      }

      id = R.id.tv_no3_follow;
      TextView no3FollowText = rootView.findViewById(id);
      if (no3FollowText == null) {
        break missingId;
      }

      // Last check; getting past it means all thirteen views were found and the constructor below
      // receives no nulls.
      id = R.id.tv_no3_title;
      TextView no3TitleText = rootView.findViewById(id);
      if (no3TitleText == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup, so a wrong root type shows up as
      // ClassCastException only once all children are present.
      return new ItemRankHeaderBinding((RelativeLayout) rootView, no1Frame, userHead2Frame,
          no1Image, no2Image, no3Image, no2Layout, no3Layout, no1FollowText, no1TitleText,
          no2FollowText, no2TitleText, no3FollowText, no3TitleText);
    }
    // getResourceName gives a name of the form package:id/entry for the id saved at the failing
    // lookup; for example, a missing tv_no1_follow produces a message ending in id/tv_no1_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
