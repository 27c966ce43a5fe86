/*
 * Holds typed references to the twenty-two child views of the item_special_topic_top layout and
 * its LinearLayout root, so callers read fields instead of searching the tree. Both inflate
 * overloads end in bind. Inflation builds the tree, and bind looks up each required ID in a fixed
 * order. The private constructor only stores what bind found. If any ID is absent, bind stops at
 * that point with a NullPointerException naming the resource, so a layout edit that drops or
 * renames one of these views fails on the first bind rather than on later use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.QfRelativeLayout;
import com.qianfanyun.base.wedgit.autoviewpager.AutoViewPager;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.expandablelayout.ExpandableTextview;

public final class ItemSpecialTopicTopBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the tree's top view to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView authorPic;

  @NonNull
  public final View dividerModule;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final ExpandableTextview expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivChatOrFollow;

  @NonNull
  public final LinearLayout llCreaters;

  @NonNull
  public final QfRelativeLayout rlAd;

  @NonNull
  public final RRelativeLayout rlHasPay;

  @NonNull
  public final RRelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlSingleCreator;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final RecyclerView rvMoreCreator;

  @NonNull
  public final AutoViewPager topViewPager;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final RTextView tvPrice;

  @NonNull
  public final TextView tvTotalPeople;

  @NonNull
  public final TextView tvUserIntroduce;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so instances come only from bind, which has already checked every view for null; the
   * constructor itself stores the arguments without checks.
   */
  private ItemSpecialTopicTopBinding(@NonNull LinearLayout rootView, @NonNull RImageView authorPic,
      @NonNull View dividerModule, @NonNull TextView expandCollapse,
      @NonNull ExpandableTextview expandTextView, @NonNull TextView expandableText,
      @NonNull ImageView ivChatOrFollow, @NonNull LinearLayout llCreaters,
      @NonNull QfRelativeLayout rlAd, @NonNull RRelativeLayout rlHasPay,
      @NonNull RRelativeLayout rlPay, @NonNull RelativeLayout rlSingleCreator,
      @NonNull CustomRecyclerView rvContent, @NonNull RecyclerView rvMoreCreator,
      @NonNull AutoViewPager topViewPager, @NonNull TextView tvAdTitle, @NonNull TextView tvCreator,
      @NonNull TextView tvLookMore, @NonNull TextView tvOldPrice, @NonNull RTextView tvPrice,
      @NonNull TextView tvTotalPeople, @NonNull TextView tvUserIntroduce,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.authorPic = authorPic;
    this.dividerModule = dividerModule;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.ivChatOrFollow = ivChatOrFollow;
    this.llCreaters = llCreaters;
    this.rlAd = rlAd;
    this.rlHasPay = rlHasPay;
    this.rlPay = rlPay;
    this.rlSingleCreator = rlSingleCreator;
    this.rvContent = rvContent;
    this.rvMoreCreator = rvMoreCreator;
    this.topViewPager = topViewPager;
    this.tvAdTitle = tvAdTitle;
    this.tvCreator = tvCreator;
    this.tvLookMore = tvLookMore;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTotalPeople = tvTotalPeople;
    this.tvUserIntroduce = tvUserIntroduce;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialTopicTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes cannot be turned into LayoutParams, so use
    // the three-argument form when the view will live inside a RecyclerView or other container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTopicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build LayoutParams of the parent's
    // type without adding the view, and makes inflate return the new root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_special_topic_top, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialTopicTopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported below if it is missing.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw while id still names the failed view.
    missingId: {
      id = R.id.author_pic;
      // findViewById searches the root and its descendants, and its result is cast to the
      // variable's type, so a view of another class under this ID throws ClassCastException here.
      RImageView authorPic = rootView.findViewById(id);
      if (authorPic == null) {
        break missingId;
      }

      id = R.id.divider_module;
      View dividerModule = rootView.findViewById(id);
      if (dividerModule == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextview expandTextView = rootView.findViewById(id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      // The field ivChatOrFollow is bound to the ID iv_chat_or_follor, so search the layout for
      // that ID when editing it.
      id = R.id.iv_chat_or_follor;
      ImageView ivChatOrFollow = rootView.findViewById(id);
      if (ivChatOrFollow == null) {
        break missingId;
      }

      id = R.id.ll_creaters;
      LinearLayout llCreaters = rootView.findViewById(id);
      if (llCreaters == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      QfRelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_has_pay;
      RRelativeLayout rlHasPay = rootView.findViewById(id);
      if (rlHasPay == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RRelativeLayout rlPay = rootView.findViewById(id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rl_single_creator;
      RelativeLayout rlSingleCreator = rootView.findViewById(id);
      if (rlSingleCreator == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_more_creator;
      RecyclerView rvMoreCreator = rootView.findViewById(id);
      if (rvMoreCreator == null) {
        break missingId;
      }

      // The ID topviewpager is bound to the field topViewPager.
      id = R.id.topviewpager;
      AutoViewPager topViewPager = rootView.findViewById(id);
      if (topViewPager == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = rootView.findViewById(id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = rootView.findViewById(id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      RTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_people;
      TextView tvTotalPeople = rootView.findViewById(id);
      if (tvTotalPeople == null) {
        break missingId;
      }

      id = R.id.tv_user_introduce;
      TextView tvUserIntroduce = rootView.findViewById(id);
      if (tvUserIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a root that is not a LinearLayout
      // throws ClassCastException here even when every ID is present.
      return new ItemSpecialTopicTopBinding((LinearLayout) rootView, authorPic, dividerModule,
          expandCollapse, expandTextView, expandableText, ivChatOrFollow, llCreaters, rlAd, rlHasPay,
          rlPay, rlSingleCreator, rvContent, rvMoreCreator, topViewPager, tvAdTitle, tvCreator,
          tvLookMore, tvOldPrice, tvPrice, tvTotalPeople, tvUserIntroduce, tvUserName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message is
    // readable without mapping the int back by hand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
