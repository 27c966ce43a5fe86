/*
 * Holds typed references to the views of the activity_choose_music layout. Both inflate overloads
 * inflate the layout and delegate to bind, which checks eight ids in a fixed order. bind creates
 * the instance only when all eight are found, and otherwise throws a NullPointerException naming
 * the first one absent. Unlike the sibling bindings, there is no rootContainer field, so the root
 * is reached only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityChooseMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Typed as androidx RecyclerView, so the view under R.id.rlv_history_music must be that class or
   * a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView rlvHistoryMusic;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNowMusic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadMusic;

  /**
   * Private and called only by bind, after all eight lookups have returned non-null views.
   */
  private ActivityChooseMusicBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCancel,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rlvHistoryMusic,
      @NonNull TextView tvComplete, @NonNull TextView tvFinish, @NonNull TextView tvNowMusic,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadMusic) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rlTitleBar = rlTitleBar;
    this.rlvHistoryMusic = rlvHistoryMusic;
    this.tvComplete = tvComplete;
    this.tvFinish = tvFinish;
    this.tvNowMusic = tvNowMusic;
    this.tvTitle = tvTitle;
    this.tvUploadMusic = tvUploadMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets it be used for the root's layout parameters without attaching. The
    // addView below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMusicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is recorded before its lookup, so a break leaves id naming the view that was not
    // found. Example: if tv_complete and tv_title are both absent, the fourth check breaks and
    // tv_complete is reported.
    missingId: {
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = rootView.findViewById(id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rlv_history_music;
      RecyclerView rlvHistoryMusic = rootView.findViewById(id);
      if (rlvHistoryMusic == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_now_music;
      TextView tvNowMusic = rootView.findViewById(id);
      if (tvNowMusic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_music;
      TextView tvUploadMusic = rootView.findViewById(id);
      if (tvUploadMusic == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed. So a missing view is always
      // reported before a root that is not a LinearLayout throws a ClassCastException.
      return new ActivityChooseMusicBinding((LinearLayout) rootView, rlCancel, rlTitleBar,
          rlvHistoryMusic, tvComplete, tvFinish, tvNowMusic, tvTitle, tvUploadMusic);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message identifies
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
