/*
 * Holds direct references to the views of the activity_pay_setting layout under a LinearLayout
 * root: an EditText, a RelativeLayout, a RecyclerView, three TextViews and one RTextView. inflate
 * loads the layout and passes its root to bind. bind resolves the seven required children in a
 * fixed order and either returns a filled holder or throws, naming the first absent ID.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityPaySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSummary;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvFeiyong;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final RTextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ActivityPaySettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etSummary,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvFeiyong,
      @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull RTextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSummary = etSummary;
    this.rlTitleBar = rlTitleBar;
    this.rvFeiyong = rvFeiyong;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied as params, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_setting, parent, false);
    // Callers passing true must also pass a parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first null. If both tv_clear and tv_next
    // are absent, id still holds R.id.tv_clear when the break happens, so only tv_clear is
    // reported.
    missingId: {
      id = R.id.et_summary;
      EditText etSummary = rootView.findViewById(id);
      if (etSummary == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_feiyong;
      RecyclerView rvFeiyong = rootView.findViewById(id);
      if (rvFeiyong == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new ActivityPaySettingBinding((LinearLayout) rootView, etSummary, rlTitleBar,
          rvFeiyong, tvCancel, tvClear, tvNext, tvTitle);
    }
    // getResourceName turns the integer ID into its package:id/name form, so the exception message
    // names the view, for example ending in id/tv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
