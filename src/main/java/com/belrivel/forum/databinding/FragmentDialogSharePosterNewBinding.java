/*
 * Holds typed references to the views of the share-poster dialog layout, so callers can reach each
 * widget without repeated lookups. Either inflate method builds the tree from
 * R.layout.fragment_dialog_share_poster_new and hands its root to bind. bind finds each required
 * view by id in a fixed order and passes them all to the private constructor. If any id is absent,
 * bind stops at the first missing one and throws, so an instance exists only when every field is
 * non-null. The root also serves as clPoster, so that field and getRoot return the same
 * RelativeLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Every field is final and set once in the constructor, and the binding holds only view references
 * with no other state.
 */
public final class FragmentDialogSharePosterNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in clPoster.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind takes whatever widget class carries R.id.bottom_zhezhao without a
   * cast.
   */
  @NonNull
  public final View bottomZhezhao;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox cbHideContent;

  @NonNull
  public final CheckBox cbStoreImage;

  @NonNull
  public final CircleIndicator circleIndicator;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout clPoster;

  @NonNull
  public final LinearLayout clShare;

  @NonNull
  public final RLinearLayout flPosterLoading;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llHideContent;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final LinearLayout llStoreImage;

  @NonNull
  public final ProgressBar pbPoster;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvSharePlat;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ViewPager viewPageNew;

  private FragmentDialogSharePosterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomZhezhao, @NonNull TextView cancel, @NonNull CheckBox cbHideContent,
      @NonNull CheckBox cbStoreImage, @NonNull CircleIndicator circleIndicator,
      @NonNull RelativeLayout clPoster, @NonNull LinearLayout clShare,
      @NonNull RLinearLayout flPosterLoading, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llHideContent, @NonNull LinearLayout llOperate,
      @NonNull LinearLayout llStoreImage, @NonNull ProgressBar pbPoster,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlLoading,
      @NonNull RecyclerView rvSharePlat, @NonNull SeekBar seekbar,
      @NonNull ViewPager viewPageNew) {
    this.rootView = rootView;
    this.bottomZhezhao = bottomZhezhao;
    this.cancel = cancel;
    this.cbHideContent = cbHideContent;
    this.cbStoreImage = cbStoreImage;
    this.circleIndicator = circleIndicator;
    this.clPoster = clPoster;
    this.clShare = clShare;
    this.flPosterLoading = flPosterLoading;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llHideContent = llHideContent;
    this.llOperate = llOperate;
    this.llStoreImage = llStoreImage;
    this.pbPoster = pbPoster;
    this.rlContent = rlContent;
    this.rlLoading = rlLoading;
    this.rvSharePlat = rvSharePlat;
    this.seekbar = seekbar;
    this.viewPageNew = viewPageNew;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use it without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSharePosterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the root's layout_ attributes in the XML,
    // so the caller must supply them when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSharePosterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. Passing parent still lets the inflater
    // build fitting LayoutParams, and because the root is added by hand below, bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_share_poster_new, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSharePosterNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the missing view's id.
    // The checks run in this order, so when several views are absent only the first one here is
    // reported.
    missingId: {
      id = R.id.bottom_zhezhao;
      View bottomZhezhao = rootView.findViewById(id);
      if (bottomZhezhao == null) {
        break missingId;
      }

      id = R.id.cancel;
      // A cast of null passes, so a missing view still reaches the null check. A view of another
      // class under this id throws ClassCastException instead of the missing-view error.
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cb_hide_content;
      CheckBox cbHideContent = (CheckBox) rootView.findViewById(id);
      if (cbHideContent == null) {
        break missingId;
      }

      id = R.id.cb_store_image;
      CheckBox cbStoreImage = (CheckBox) rootView.findViewById(id);
      if (cbStoreImage == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = (CircleIndicator) rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      // No search and no null check: the root is used as is. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout clPoster = (RelativeLayout) rootView;

      id = R.id.cl_share;
      LinearLayout clShare = (LinearLayout) rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.fl_poster_loading;
      RLinearLayout flPosterLoading = (RLinearLayout) rootView.findViewById(id);
      if (flPosterLoading == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = (ImageView) rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = (ImageView) rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_hide_content;
      LinearLayout llHideContent = (LinearLayout) rootView.findViewById(id);
      if (llHideContent == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = (LinearLayout) rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.ll_store_image;
      LinearLayout llStoreImage = (LinearLayout) rootView.findViewById(id);
      if (llStoreImage == null) {
        break missingId;
      }

      id = R.id.pb_poster;
      ProgressBar pbPoster = (ProgressBar) rootView.findViewById(id);
      if (pbPoster == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = (RelativeLayout) rootView.findViewById(id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rv_share_plat;
      RecyclerView rvSharePlat = (RecyclerView) rootView.findViewById(id);
      if (rvSharePlat == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = (SeekBar) rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.view_page_new;
      ViewPager viewPageNew = (ViewPager) rootView.findViewById(id);
      if (viewPageNew == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as clPoster.
      return new FragmentDialogSharePosterNewBinding((RelativeLayout) rootView, bottomZhezhao,
          cancel, cbHideContent, cbStoreImage, circleIndicator, clPoster, clShare, flPosterLoading,
          ivLeft, ivRight, llHideContent, llOperate, llStoreImage, pbPoster, rlContent, rlLoading,
          rvSharePlat, seekbar, viewPageNew);
    }
    // getResourceName turns the int id into its package-qualified name for a readable message; a
    // missing cancel view, for example, gives a message ending in "id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
