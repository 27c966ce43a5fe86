/*
 * Holds direct references to fifteen children of the item_circle_info layout, whose root is a
 * FrameLayout. Among them are a background ImageView, an RImageView, an ExpandableTextview, the
 * expand_collapse and expandable_text text views, four RelativeLayout sections, a RecyclerView and
 * further text views. Both inflate overloads inflate the layout and pass the root to bind, which
 * resolves every child by id in a fixed order before the constructor runs. A single missing id
 * aborts the whole bind with a NullPointerException naming that id, so a caller gets either all
 * fifteen references non-null or no binding at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.wangjing.expandablelayout.ExpandableTextview;

public final class ItemCircleInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgIcon;

  /**
   * Found by id from the root like every other field; the lookup does not depend on where this
   * view sits in the tree.
   */
  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ExpandableTextview expandTextView;

  @NonNull
  public final RImageView heardIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView otherZhibu;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvGuanli;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYueshu;

  private ItemCircleInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgIcon,
      @NonNull TextView expandCollapse, @NonNull TextView expandableText,
      @NonNull ExpandableTextview expandTextView, @NonNull RImageView heardIcon,
      @NonNull LinearLayout llContent, @NonNull TextView otherZhibu,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvMember, @NonNull TextView tvGuanli,
      @NonNull TextView tvTitle, @NonNull TextView tvYueshu) {
    this.rootView = rootView;
    this.bgIcon = bgIcon;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.expandTextView = expandTextView;
    this.heardIcon = heardIcon;
    this.llContent = llContent;
    this.otherZhibu = otherZhibu;
    this.rlBack = rlBack;
    this.rlBg = rlBg;
    this.rlBody = rlBody;
    this.rlTop = rlTop;
    this.rvMember = rvMember;
    this.tvGuanli = tvGuanli;
    this.tvTitle = tvTitle;
    this.tvYueshu = tvYueshu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. When attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_circle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleInfoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bg_icon;
      ImageView bgIcon = rootView.findViewById(id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.expandtextview;
      // findViewById is generic, so the result is cast to the declared field type. A view of a
      // different class under this id throws ClassCastException rather than taking the missing-id
      // path.
      ExpandableTextview expandTextView = rootView.findViewById(id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.heard_icon;
      RImageView heardIcon = rootView.findViewById(id);
      if (heardIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.other_zhibu;
      TextView otherZhibu = rootView.findViewById(id);
      if (otherZhibu == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = rootView.findViewById(id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_member;
      // The RecyclerView is only located here. No adapter or layout manager is set on it in this
      // code.
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_guanli;
      TextView tvGuanli = rootView.findViewById(id);
      if (tvGuanli == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yueshu;
      TextView tvYueshu = rootView.findViewById(id);
      if (tvYueshu == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. The root cast assumes the layout's root
      // is a FrameLayout.
      return new ItemCircleInfoBinding((FrameLayout) rootView, bgIcon, expandCollapse,
          expandableText, expandTextView, heardIcon, llContent, otherZhibu, rlBack, rlBg, rlBody,
          rlTop, rvMember, tvGuanli, tvTitle, tvYueshu);
    }
    // id still holds the lookup that failed. For example, if every child up to rl_top is found but
    // rv_member is absent, the message names rv_member and the last three ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
