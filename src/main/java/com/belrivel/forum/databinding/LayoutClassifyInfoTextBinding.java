/*
 * Gives typed access to the children of the layout_classify_info_text layout, including the
 * EditText etNumContent. Inflating runs through bind, which fetches each required child by id,
 * stops at the first absent one to throw with its resource name, and otherwise builds the holder
 * in which root and rootLayout are the same LinearLayout.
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

public final class LayoutClassifyInfoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etNumContent;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rlNum;

  @NonNull
  public final TextView tvNotNull;

  @NonNull
  public final TextView tvNum;

  private LayoutClassifyInfoTextBinding(@NonNull LinearLayout root,
      @NonNull EditText etNumContent, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rlNum, @NonNull TextView tvNotNull, @NonNull TextView tvNum) {
    this.root = root;
    this.etNumContent = etNumContent;
    this.rootLayout = rootLayout;
    this.rlNum = rlNum;
    this.tvNotNull = tvNotNull;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutClassifyInfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassifyInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation creates a new view tree, so each call yields a fresh holder; attachToParent true
    // requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.layout_classify_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassifyInfoTextBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup and its id is reported.
    int id;
    missingId: {
      id = R.id.et_num_content;
      EditText etNumContent = rootView.findViewById(id);
      if (etNumContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, but only once
      // et_num_content has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_num;
      LinearLayout rlNum = rootView.findViewById(id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.tv_not_null;
      TextView tvNotNull = rootView.findViewById(id);
      if (tvNotNull == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      return new LayoutClassifyInfoTextBinding((LinearLayout) rootView, etNumContent, rootLayout,
          rlNum, tvNotNull, tvNum);
    }
    // Example: if tv_num is the only child absent, the three earlier lookups succeed, id is left
    // at R.id.tv_num, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
