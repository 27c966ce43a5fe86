/*
 * Binds the activity_ping_tu layout, whose root is a LinearLayout, to nine typed public child
 * views. These include a RecyclerView, a PingTuWidget, a MultiTouchViewPager, an RTextView and
 * several TextViews. The inflate overloads create the view tree and hand its root to bind. bind
 * looks up all nine children by id, with none taken from the root, and throws a
 * NullPointerException naming the first id that has no view. A returned binding therefore always
 * has every field set.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.PingTuWidget;
import com.belrivel.forum.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityPingTuBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Unlike several sibling bindings here, no public field aliases this
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView pingtuModelRecycle;

  @NonNull
  public final PingTuWidget pingtuWidget;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFinish;

  /**
   * Declared as RTextView rather than TextView, so the cast in bind requires that exact class or a
   * subclass in the layout.
   */
  @NonNull
  public final RTextView tvPingtu;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MultiTouchViewPager viewpager;

  private ActivityPingTuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llTop, @NonNull RecyclerView pingtuModelRecycle,
      @NonNull PingTuWidget pingtuWidget, @NonNull TextView tvCancel, @NonNull TextView tvFinish,
      @NonNull RTextView tvPingtu, @NonNull TextView tvTip, @NonNull MultiTouchViewPager viewpager) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llTop = llTop;
    this.pingtuModelRecycle = pingtuModelRecycle;
    this.pingtuWidget = pingtuWidget;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvPingtu = tvPingtu;
    this.tvTip = tvTip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPingTuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPingTuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root for bind. A supplied parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_ping_tu, parent, false);
    // When true, addView is called on parent directly, so parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPingTuBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the exception below with id still set to the failed lookup;
    // for example, a missing pingtu_widget stops the sequence before tv_cancel is ever looked up.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pingtu_model_recycle;
      RecyclerView pingtuModelRecycle = (RecyclerView) rootView.findViewById(id);
      if (pingtuModelRecycle == null) {
        break missingId;
      }

      id = R.id.pingtu_widget;
      PingTuWidget pingtuWidget = (PingTuWidget) rootView.findViewById(id);
      if (pingtuWidget == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_pingtu;
      RTextView tvPingtu = (RTextView) rootView.findViewById(id);
      if (tvPingtu == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MultiTouchViewPager viewpager = (MultiTouchViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null views, matching the @NonNull
      // declarations on the fields.
      return new ActivityPingTuBinding((LinearLayout) rootView, ivDelete, llTop, pingtuModelRecycle,
          pingtuWidget, tvCancel, tvFinish, tvPingtu, tvTip, viewpager);
    }
    // Reports the missing view by its resource name, looked up from the int id kept in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
