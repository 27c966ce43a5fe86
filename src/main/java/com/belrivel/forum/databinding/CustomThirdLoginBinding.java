/*
 * Binds the custom_third_login layout, a RelativeLayout root holding three login image buttons
 * plus a LinearLayout, a nested RelativeLayout, a spacer view and a text view. The inflate
 * overloads build the tree unattached and hand the root to bind. bind resolves seven children by
 * id in declaration order and reuses the root as rootLayout. It throws naming the first id that is
 * missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class CustomThirdLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qqLoginButton;

  @NonNull
  public final ImageView weiboLoginButton;

  @NonNull
  public final ImageView weixinLoginButton;

  /**
   * The same view as rootView and getRoot. It is taken from the root, so unlike the other fields
   * it has no id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout thirdLoginLayout;

  /**
   * A RelativeLayout found by R.id.rl_third_cuslogin inside the root, distinct from rootLayout.
   */
  @NonNull
  public final RelativeLayout thirdLoginRelativeLayout;

  @NonNull
  public final View space;

  @NonNull
  public final TextView thirdLoginText;

  private CustomThirdLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView qqLoginButton, @NonNull ImageView weiboLoginButton,
      @NonNull ImageView weixinLoginButton, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout thirdLoginLayout, @NonNull RelativeLayout thirdLoginRelativeLayout,
      @NonNull View space, @NonNull TextView thirdLoginText) {
    this.rootView = rootView;
    this.qqLoginButton = qqLoginButton;
    this.weiboLoginButton = weiboLoginButton;
    this.weixinLoginButton = weixinLoginButton;
    this.rootLayout = rootLayout;
    this.thirdLoginLayout = thirdLoginLayout;
    this.thirdLoginRelativeLayout = thirdLoginRelativeLayout;
    this.space = space;
    this.thirdLoginText = thirdLoginText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. The addView below does that when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomThirdLoginBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // Each of the seven lookups either succeeds or breaks to the throw below. Because they run in
    // field order, the reported id is the earliest missing one.
    missingId: {
      id = R.id.btn_qq_cuslogin;
      ImageView qqLoginButton = rootView.findViewById(id);
      if (qqLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_weibo_cuslogin;
      ImageView weiboLoginButton = rootView.findViewById(id);
      if (weiboLoginButton == null) {
        break missingId;
      }

      id = R.id.btn_weixin_cuslogin;
      ImageView weixinLoginButton = rootView.findViewById(id);
      if (weixinLoginButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before ll_third_cuslogin and the later ids are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ll_third_cuslogin;
      LinearLayout thirdLoginLayout = rootView.findViewById(id);
      if (thirdLoginLayout == null) {
        break missingId;
      }

      id = R.id.rl_third_cuslogin;
      RelativeLayout thirdLoginRelativeLayout = rootView.findViewById(id);
      if (thirdLoginRelativeLayout == null) {
        break missingId;
      }

      id = R.id.space_cuslogin;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_third_cuslogin;
      TextView thirdLoginText = rootView.findViewById(id);
      if (thirdLoginText == null) {
        break missingId;
      }

      // All seven children were found and the root cast already succeeded, so casting the same
      // rootView again here cannot fail.
      return new CustomThirdLoginBinding((RelativeLayout) rootView, qqLoginButton, weiboLoginButton,
          weixinLoginButton, rootLayout, thirdLoginLayout, thirdLoginRelativeLayout, space,
          thirdLoginText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
