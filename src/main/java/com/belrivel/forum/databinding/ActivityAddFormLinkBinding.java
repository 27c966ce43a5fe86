/*
 * Holds typed references to the six views of the add_form_link layout, under a LinearLayout root:
 * two text inputs, an RRelativeLayout bar and three text views. inflate creates the tree and
 * forwards its root to bind. bind looks the six IDs up in order and returns a binding only when
 * each is found. The first ID that finds nothing is named in a NullPointerException, and the views
 * after it are not searched.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class ActivityAddFormLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescribeContent;

  @NonNull
  public final EditText etMyAddress;

  /**
   * Typed as RRelativeLayout from the qfui library. The view under rl_search_bar must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RRelativeLayout rlSearchBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvToMyArticle;

  /**
   * Receives the views only from bind, in the same positional order. Adding a view means changing
   * this signature, the fields and the call in bind together.
   */
  private ActivityAddFormLinkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescribeContent, @NonNull EditText etMyAddress,
      @NonNull RRelativeLayout rlSearchBar, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvToMyArticle) {
    this.rootView = rootView;
    this.etDescribeContent = etDescribeContent;
    this.etMyAddress = etMyAddress;
    this.rlSearchBar = rlSearchBar;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvToMyArticle = tvToMyArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFormLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation. Attaching happens
   * separately through addView, so bind always receives the layout's root.
   */
  @NonNull
  public static ActivityAddFormLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_form_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFormLinkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks here with id already set to it. For example, if
    // et_describe_content is absent, id is R.id.et_describe_content and the message names that
    // entry.
    missingId: {
      id = R.id.et_describe_content;
      EditText etDescribeContent = rootView.findViewById(R.id.et_describe_content);
      if (etDescribeContent == null) {
        break missingId;
      }

      id = R.id.et_my_address;
      EditText etMyAddress = rootView.findViewById(R.id.et_my_address);
      if (etMyAddress == null) {
        break missingId;
      }

      id = R.id.rl_search_bar;
      RRelativeLayout rlSearchBar = rootView.findViewById(R.id.rl_search_bar);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(R.id.tv_complete);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_to_my_article;
      TextView tvToMyArticle = rootView.findViewById(R.id.tv_to_my_article);
      if (tvToMyArticle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a non-LinearLayout root passes all ID
      // checks and then throws ClassCastException.
      return new ActivityAddFormLinkBinding((LinearLayout) rootView, etDescribeContent, etMyAddress,
          rlSearchBar, tvCancel, tvComplete, tvToMyArticle);
    }
    // getResourceName resolves the saved ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
