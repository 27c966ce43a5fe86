/*
 * Gives typed access to the title_onclicklogin layout: two ImageViews, a RelativeLayout and a
 * plain View, all inside a LinearLayout root. Both inflate overloads end in bind. bind resolves
 * back_title_oneclick, backiv_title_oneclick, rl_finish_title_oneclick and view_title_oneclick in
 * that order and throws on the first one not found.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class TitleOnclickloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backTitleImage;

  @NonNull
  public final ImageView backImageTitle;

  @NonNull
  public final RelativeLayout finishTitleLayout;

  /**
   * Typed only as View, so no subclass methods are available through this field without a cast.
   */
  @NonNull
  public final View titleDivider;

  private TitleOnclickloginBinding(@NonNull LinearLayout root, @NonNull ImageView backTitleImage,
      @NonNull ImageView backImageTitle, @NonNull RelativeLayout finishTitleLayout,
      @NonNull View titleDivider) {
    this.root = root;
    this.backTitleImage = backTitleImage;
    this.backImageTitle = backImageTitle;
    this.finishTitleLayout = finishTitleLayout;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below controls attachment; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOnclickloginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names do not mirror the ids: back_title_oneclick feeds backTitleImage and
      // backiv_title_oneclick feeds backImageTitle, so keep that pairing when editing.
      id = R.id.back_title_oneclick;
      ImageView backTitleImage = rootView.findViewById(id);
      if (backTitleImage == null) {
        break missingId;
      }

      id = R.id.backiv_title_oneclick;
      ImageView backImageTitle = rootView.findViewById(id);
      if (backImageTitle == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick;
      RelativeLayout finishTitleLayout = rootView.findViewById(id);
      if (finishTitleLayout == null) {
        break missingId;
      }

      id = R.id.view_title_oneclick;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      return new TitleOnclickloginBinding((LinearLayout) rootView, backTitleImage, backImageTitle,
          finishTitleLayout, titleDivider);
    }
    // id holds whichever lookup broke out. For example, with rl_finish_title_oneclick missing, the
    // message names that id even if view_title_oneclick is also missing, since the later lookup
    // never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
