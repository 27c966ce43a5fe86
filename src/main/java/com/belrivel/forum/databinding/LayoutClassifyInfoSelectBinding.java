/*
 * Gives typed access to the children of the layout_classify_info_select layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and delegate to bind, which resolves each
 * required child by id in a fixed order and either returns a holder over them or throws naming the
 * first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class LayoutClassifyInfoSelectBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both come from the root view passed to bind.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvNotNull;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectContent;

  private LayoutClassifyInfoSelectBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout llName, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvNotNull, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectContent) {
    this.root = root;
    this.llName = llName;
    this.rootLayout = rootLayout;
    this.tvNotNull = tvNotNull;
    this.tvSelect = tvSelect;
    this.tvSelectContent = tvSelectContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutClassifyInfoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassifyInfoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached afterwards and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_classify_info_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassifyInfoSelectBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup and its id is reported.
    int id;
    missingId: {
      id = R.id.ll_name;
      // findViewById searches rootView and its descendants, and the assignment casts the result,
      // so a view with this id but another class throws ClassCastException rather than the
      // missing-view error.
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      // The cast sits after the ll_name lookup, so a missing ll_name is reported before a wrong
      // root type would raise ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_not_null;
      TextView tvNotNull = rootView.findViewById(id);
      if (tvNotNull == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_content;
      TextView tvSelectContent = rootView.findViewById(id);
      if (tvSelectContent == null) {
        break missingId;
      }

      return new LayoutClassifyInfoSelectBinding((RelativeLayout) rootView, llName, rootLayout,
          tvNotNull, tvSelect, tvSelectContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
