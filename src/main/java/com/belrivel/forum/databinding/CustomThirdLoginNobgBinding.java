/*
 * Binds the custom_third_login_nobg layout using the same seven child ids and the same lookup
 * order as the custom_third_login binding. Unlike that binding, it holds no separate field for the
 * root, which is reached only through getRoot. inflate builds the tree unattached, attaches it on
 * request and passes it to bind. bind either returns a binding with every child set or throws,
 * naming the first missing id.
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

public final class CustomThirdLoginNobgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qqLoginButton;

  @NonNull
  public final ImageView weiboLoginButton;

  @NonNull
  public final ImageView weixinLoginButton;

  @NonNull
  public final LinearLayout thirdLoginLayout;

  /**
   * Found by R.id.rl_third_cuslogin. This is a child of the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout thirdLoginRelativeLayout;

  @NonNull
  public final View space;

  @NonNull
  public final TextView thirdLoginText;

  private CustomThirdLoginNobgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView qqLoginButton, @NonNull ImageView weiboLoginButton,
      @NonNull ImageView weixinLoginButton, @NonNull LinearLayout thirdLoginLayout,
      @NonNull RelativeLayout thirdLoginRelativeLayout, @NonNull View space,
      @NonNull TextView thirdLoginText) {
    this.rootView = rootView;
    this.qqLoginButton = qqLoginButton;
    this.weiboLoginButton = weiboLoginButton;
    this.weixinLoginButton = weixinLoginButton;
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
  public static CustomThirdLoginNobgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomThirdLoginNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built unattached. Attaching happens only through the addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_third_login_nobg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomThirdLoginNobgBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, reported if that view is missing.
    int id;
    // Lookups run in field order. For a layout that has the three buttons but lacks
    // R.id.ll_third_cuslogin, the break leaves id at that value and the later ids are never
    // checked.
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

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new CustomThirdLoginNobgBinding((RelativeLayout) rootView, qqLoginButton,
          weiboLoginButton, weixinLoginButton, thirdLoginLayout, thirdLoginRelativeLayout, space,
          thirdLoginText);
    }
    // getResourceName converts the numeric id held at the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
