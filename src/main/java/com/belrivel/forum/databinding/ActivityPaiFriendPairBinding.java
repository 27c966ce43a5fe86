/*
 * Wraps the views of the activity_pai_friend_pair layout in typed final fields. inflate builds the
 * tree from that layout, attaches it to a parent only when asked, and passes it to bind. bind
 * casts the root to RelativeLayout, finds each required id below it in turn, and throws naming the
 * first id it cannot find. When all are present, the private constructor stores them, and the
 * object holds no other state.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityPaiFriendPairBinding implements ViewBinding {
  /**
   * Outer RelativeLayout returned by getRoot; the same object is also exposed as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button btnPair;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final Toolbar paiFriendToolBar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final ImageView smvMoon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  /**
   * Called only from bind after all fourteen lookups have succeeded, so no argument is null; the
   * argument order in bind must follow this parameter list.
   */
  private ActivityPaiFriendPairBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull Button btnPair, @NonNull Button btnReject,
      @NonNull ImageView ivFinish, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull Toolbar paiFriendToolBar, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlName, @NonNull ImageView smvMoon, @NonNull TextView tvName,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvText1,
      @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.btnPair = btnPair;
    this.btnReject = btnReject;
    this.ivFinish = ivFinish;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.paiFriendToolBar = paiFriendToolBar;
    this.rlContent = rlContent;
    this.rlName = rlName;
    this.smvMoon = smvMoon;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The view to attach after inflating, for example with setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityPaiFriendPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiFriendPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent, and bind receives
    // that root; a parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pai_friend_pair, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiFriendPairBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id set.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-id check.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Lookups run in this fixed order and the first miss decides the message; if both iv_left
      // and iv_right were absent, only iv_left would be reported.
      id = R.id.btn_pair;
      Button btnPair = rootView.findViewById(id);
      if (btnPair == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.pai_friend_tool_bar;
      Toolbar paiFriendToolBar = rootView.findViewById(id);
      if (paiFriendToolBar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.smv_moon;
      ImageView smvMoon = rootView.findViewById(id);
      if (smvMoon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      return new ActivityPaiFriendPairBinding((RelativeLayout) rootView, rootLayout, btnPair,
          btnReject, ivFinish, ivLeft, ivRight, paiFriendToolBar, rlContent, rlName, smvMoon,
          tvName, tvName1, tvName2, tvText1, tvText2);
    }
    // Maps the failed numeric id back to its resource name, for example one ending in id/iv_left,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
