/*
 * Gives typed access to the eleven child views of the channel tab edit window layout under a
 * LinearLayout root. Both inflate overloads create the view tree without attaching it, add it to
 * the parent only on request, and hand the root to bind. bind looks up all eleven ids in a fixed
 * order and either returns a binding holding every view or throws naming the first absent id, so
 * no binding is built with a null field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.wangjing.recyclerview_drag.DragRecyclerView;

public final class LayoutChannelTabEditWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivFashionDismiss;

  @NonNull
  public final ImageView ivFreshDismiss;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlCrossButton;

  @NonNull
  public final RecyclerView rvAllCol;

  @NonNull
  public final DragRecyclerView rvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRecommend;

  private LayoutChannelTabEditWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull ImageView ivDismiss, @NonNull ImageView ivFashionDismiss,
      @NonNull ImageView ivFreshDismiss, @NonNull RelativeLayout rlChannel,
      @NonNull RelativeLayout rlCrossButton, @NonNull RecyclerView rvAllCol,
      @NonNull DragRecyclerView rvContent, @NonNull TextView tvMore, @NonNull TextView tvMsg,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivDismiss = ivDismiss;
    this.ivFashionDismiss = ivFashionDismiss;
    this.ivFreshDismiss = ivFreshDismiss;
    this.rlChannel = rlChannel;
    this.rlCrossButton = rlCrossButton;
    this.rvAllCol = rvAllCol;
    this.rvContent = rvContent;
    this.tvMore = tvMore;
    this.tvMsg = tvMsg;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelTabEditWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout_width and layout_height attributes are not turned into params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelTabEditWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.layout_channel_tab_edit_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelTabEditWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Ids are searched in this order and the search stops at the first null: with tv_msg and
      // tv_recommend both missing, only tv_msg reaches the exception message.
      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_fashion_dismiss;
      ImageView ivFashionDismiss = rootView.findViewById(id);
      if (ivFashionDismiss == null) {
        break missingId;
      }

      id = R.id.iv_fresh_dismiss;
      ImageView ivFreshDismiss = rootView.findViewById(id);
      if (ivFreshDismiss == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = rootView.findViewById(id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_cross_button;
      RelativeLayout rlCrossButton = rootView.findViewById(id);
      if (rlCrossButton == null) {
        break missingId;
      }

      id = R.id.rv_all_col;
      RecyclerView rvAllCol = rootView.findViewById(id);
      if (rvAllCol == null) {
        break missingId;
      }

      id = R.id.rv_content;
      DragRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root that is not a LinearLayout would fail with ClassCastException.
      return new LayoutChannelTabEditWindowBinding((LinearLayout) rootView, btnEdit, ivDismiss,
          ivFashionDismiss, ivFreshDismiss, rlChannel, rlCrossButton, rvAllCol, rvContent, tvMore,
          tvMsg, tvRecommend);
    }
    // getResourceName turns the numeric id left by the break into its package-qualified resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
