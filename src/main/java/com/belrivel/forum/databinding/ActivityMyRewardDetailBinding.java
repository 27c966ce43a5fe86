/*
 * Wraps the activity_my_reward_detail layout: a LinearLayout root holding two Buttons, a
 * FrameLayout, a plain View, a Toolbar and a RelativeLayout. inflate produces the tree and defers
 * to bind, the one place where child views are resolved, so a binding exists only once all six IDs
 * were found. Callers then reach the views through the final fields without further lookups.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityMyRewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBalance;

  @NonNull
  public final Button btnGold;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Held as a plain View, so the layout may give this ID to a view of any type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final Toolbar toolBar;

  private ActivityMyRewardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBalance, @NonNull Button btnGold, @NonNull FrameLayout flContent,
      @NonNull View line, @NonNull LinearLayout mainLayout, @NonNull RelativeLayout rlFinish,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.btnBalance = btnBalance;
    this.btnGold = btnGold;
    this.flContent = flContent;
    this.line = line;
    this.mainLayout = mainLayout;
    this.rlFinish = rlFinish;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches first, so bind receives the layout root even when the caller asks
    // for attachment.
    View root = inflater.inflate(R.layout.activity_my_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRewardDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Lookups go btn_balance, btn_gold, fl_content, line, rl_finish, tool_bar; if only the
    // FrameLayout and the Toolbar were missing, the exception would name fl_content.
    missingId: {
      Button btnBalance = rootView.findViewById(R.id.btn_balance);
      if (btnBalance == null) {
        id = R.id.btn_balance;
        break missingId;
      }

      Button btnGold = rootView.findViewById(R.id.btn_gold);
      if (btnGold == null) {
        id = R.id.btn_gold;
        break missingId;
      }

      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        id = R.id.fl_content;
        break missingId;
      }

      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      // The root serves as mainLayout, so this one field needs no ID check.
      LinearLayout mainLayout = (LinearLayout) rootView;

      RelativeLayout rlFinish = rootView.findViewById(R.id.rl_finish);
      if (rlFinish == null) {
        id = R.id.rl_finish;
        break missingId;
      }

      Toolbar toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        id = R.id.tool_bar;
        break missingId;
      }

      return new ActivityMyRewardDetailBinding((LinearLayout) rootView, btnBalance, btnGold,
          flContent, line, mainLayout, rlFinish, toolBar);
    }
    // Reached only through a break above, when id holds the first missing view's ID, so the method
    // never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
