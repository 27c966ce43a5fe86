/*
 * Gives typed access to the views of the activity_summary layout: a title bar with cancel and
 * complete labels, a text field and an RTextView. The inflate methods build the tree and call
 * bind. bind checks each child by id, in the order the fields are declared, then passes them to
 * the private constructor. The root is the LinearLayout that getRoot returns.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the root through
 * getRoot.
 */
public final class ActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView deleteToupiao;

  @NonNull
  public final EditText etSummary;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivitySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView deleteToupiao, @NonNull EditText etSummary,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deleteToupiao = deleteToupiao;
    this.etSummary = etSummary;
    this.rlTitleBar = rlTitleBar;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only shapes the layout params. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    // A break leaves this labeled block with id set to the lookup that failed, skipping the
    // return.
    missingId: {
      // The first lookup, so a layout missing delete_toupiao reports that id ahead of any other.
      id = R.id.delete_toupiao;
      RTextView deleteToupiao = rootView.findViewById(id);
      if (deleteToupiao == null) {
        break missingId;
      }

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

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups pass. A root that is not a LinearLayout fails this cast
      // with ClassCastException rather than the exception below.
      return new ActivitySummaryBinding((LinearLayout) rootView, deleteToupiao, etSummary,
          rlTitleBar, tvCancel, tvComplete, tvTitle);
    }
    // getResourceName turns the failed id back into its name. For example, if et_summary and
    // tv_title are both absent, id holds R.id.et_summary, because that lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
