/*
 * Gives typed access to the views of the activity_add_voting layout. Both inflate overloads create
 * the tree and finish in bind, which can also wrap an existing root. bind looks up thirteen
 * children by ID, stopping at the first one missing, and casts the root to LinearLayout only when
 * it builds the instance. No public field points at the root itself; getRoot is the way to reach
 * it.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityAddVotingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RTextView, so the view with ID delete_toupiao must be that class or a subclass, or
   * else the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RTextView deleteToupiao;

  @NonNull
  public final LinearLayout llAddOption;

  @NonNull
  public final LinearLayout llExpirationDate;

  @NonNull
  public final LinearLayout llVoteType;

  @NonNull
  public final LinearLayout llVotingSetting;

  @NonNull
  public final NestedScrollView nestScrowview;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rlvVoting;

  @NonNull
  public final TextView tvAddGoodsTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEndAt;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvMax;

  /**
   * Reached only from bind once all thirteen lookups have succeeded, so no argument is null.
   */
  private ActivityAddVotingBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView deleteToupiao, @NonNull LinearLayout llAddOption,
      @NonNull LinearLayout llExpirationDate, @NonNull LinearLayout llVoteType,
      @NonNull LinearLayout llVotingSetting, @NonNull NestedScrollView nestScrowview,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rlvVoting,
      @NonNull TextView tvAddGoodsTitle, @NonNull TextView tvComplete, @NonNull TextView tvEndAt,
      @NonNull TextView tvFinish, @NonNull TextView tvMax) {
    this.rootView = rootView;
    this.deleteToupiao = deleteToupiao;
    this.llAddOption = llAddOption;
    this.llExpirationDate = llExpirationDate;
    this.llVoteType = llVoteType;
    this.llVotingSetting = llVotingSetting;
    this.nestScrowview = nestScrowview;
    this.rlTitleBar = rlTitleBar;
    this.rlvVoting = rlvVoting;
    this.tvAddGoodsTitle = tvAddGoodsTitle;
    this.tvComplete = tvComplete;
    this.tvEndAt = tvEndAt;
    this.tvFinish = tvFinish;
    this.tvMax = tvMax;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller must put getRoot() into a window or
   * container itself.
   */
  @NonNull
  public static ActivityAddVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, not parent.
    // Attachment, when wanted, happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_add_voting, parent, false);
    // parent must be non-null here because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVotingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Every check sets id before its lookup, so breaking out leaves id at the first missing view
    // and the code after the block can name it.
    missingId: {
      id = R.id.delete_toupiao;
      RTextView deleteToupiao = rootView.findViewById(id);
      if (deleteToupiao == null) {
        break missingId;
      }

      id = R.id.ll_add_option;
      LinearLayout llAddOption = rootView.findViewById(id);
      if (llAddOption == null) {
        break missingId;
      }

      id = R.id.ll_expiration_date;
      LinearLayout llExpirationDate = rootView.findViewById(id);
      if (llExpirationDate == null) {
        break missingId;
      }

      id = R.id.ll_vote_type;
      LinearLayout llVoteType = rootView.findViewById(id);
      if (llVoteType == null) {
        break missingId;
      }

      id = R.id.ll_voting_setting;
      LinearLayout llVotingSetting = rootView.findViewById(id);
      if (llVotingSetting == null) {
        break missingId;
      }

      id = R.id.nest_scrowview;
      NestedScrollView nestScrowview = rootView.findViewById(id);
      if (nestScrowview == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rlv_voting;
      RecyclerView rlvVoting = rootView.findViewById(id);
      if (rlvVoting == null) {
        break missingId;
      }

      id = R.id.tv_add_goods_title;
      TextView tvAddGoodsTitle = rootView.findViewById(id);
      if (tvAddGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_end_at;
      TextView tvEndAt = rootView.findViewById(id);
      if (tvEndAt == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout but holds
      // every child fails with ClassCastException, while a missing child is reported first as
      // NullPointerException.
      return new ActivityAddVotingBinding((LinearLayout) rootView, deleteToupiao, llAddOption,
          llExpirationDate, llVoteType, llVotingSetting, nestScrowview, rlTitleBar, rlvVoting,
          tvAddGoodsTitle, tvComplete, tvEndAt, tvFinish, tvMax);
    }
    // Converts the integer ID to its resource name so the message names the view; when tv_max is
    // the only absent view, the name ends in id/tv_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
