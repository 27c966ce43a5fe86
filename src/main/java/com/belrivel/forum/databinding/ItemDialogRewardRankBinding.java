/*
 * Binds the views of the item_dialog_reward_rank layout to typed final fields, so callers reach
 * each child without looking it up again. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up eight child ids in a fixed order and builds the object only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id. The
 * root must be a RelativeLayout, and both getRoot and the rootLayout field expose that same view.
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

public final class ItemDialogRewardRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dvHead;

  @NonNull
  public final ImageView imvFocus;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Not found by id: bind sets this to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRewardContent;

  private ItemDialogRewardRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dvHead,
      @NonNull ImageView imvFocus, @NonNull LinearLayout llFocus, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvFocus,
      @NonNull TextView tvNickname, @NonNull TextView tvRank, @NonNull TextView tvRewardContent) {
    this.rootView = rootView;
    this.dvHead = dvHead;
    this.imvFocus = imvFocus;
    this.llFocus = llFocus;
    this.llRight = llRight;
    this.rootLayout = rootLayout;
    this.tvFocus = tvFocus;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvRewardContent = tvRewardContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRewardRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root is
    // returned detached and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRewardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that fit
    // parent, while the add itself happens just below and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_dialog_reward_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRewardRankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if tv_rank is absent, the search stops there and tv_reward_content is never looked
    // up.
    missingId: {
      id = R.id.dv_head;
      ImageView dvHead = rootView.findViewById(id);
      if (dvHead == null) {
        break missingId;
      }

      id = R.id.imv_focus;
      ImageView imvFocus = rootView.findViewById(id);
      if (imvFocus == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = rootView.findViewById(id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // This cast succeeds only when the inflated root is a RelativeLayout. Any other root type
      // throws ClassCastException here, before the text views are looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_reward_content;
      TextView tvRewardContent = rootView.findViewById(id);
      if (tvRewardContent == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot and rootLayout end up holding the same
      // reference.
      return new ItemDialogRewardRankBinding((RelativeLayout) rootView, dvHead, imvFocus, llFocus,
          llRight, rootLayout, tvFocus, tvNickname, tvRank, tvRewardContent);
    }
    // getResourceName turns the int id into its readable resource name, so the error names the
    // view, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
