/*
 * Provides typed, non-null access to seventeen child views of a RelativeLayout tree, among them an
 * ExpressionView and controls from a library widget package. It also exposes rootAlias, which is
 * the root itself. Both inflate overloads create the tree from one layout resource and delegate to
 * bind. bind finds every child by ID in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first missing ID. getRoot and rootAlias return the same
 * RelativeLayout.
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
import com.belrivel.forum.newforum.widget.ExpressionView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class PostBottomTextNav2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpressionView expressionView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final ImageView choosePicIcon;

  @NonNull
  public final ImageView chooseVideoIcon;

  @NonNull
  public final ImageView deleteAddressIcon;

  @NonNull
  public final ImageView dizhiArrowIcon;

  @NonNull
  public final ImageView fontIcon;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final ImageView hideKeyboardIcon;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Declared as RTextView, so the view with ID iv_niming must be that type. A plain TextView in
   * the layout would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final RTextView anonymousButton;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Not a child view: bind assigns the root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  /**
   * The cast in bind requires the rl_bottom_address view to be an RRelativeLayout, not just any
   * RelativeLayout.
   */
  @NonNull
  public final RRelativeLayout bottomAddressLayout;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final TextView chooseAddressText;

  private PostBottomTextNav2Binding(@NonNull RelativeLayout rootView,
      @NonNull ExpressionView expressionView, @NonNull ImageView backIcon,
      @NonNull ImageView emojiIcon, @NonNull ImageView choosePicIcon,
      @NonNull ImageView chooseVideoIcon, @NonNull ImageView deleteAddressIcon,
      @NonNull ImageView dizhiArrowIcon, @NonNull ImageView fontIcon, @NonNull ImageView goIcon,
      @NonNull ImageView hideKeyboardIcon, @NonNull ImageView moreIcon,
      @NonNull RTextView anonymousButton, @NonNull ImageView payIcon,
      @NonNull LinearLayout toolbarLayout, @NonNull RelativeLayout rootAlias,
      @NonNull RRelativeLayout bottomAddressLayout, @NonNull RelativeLayout maskLayout,
      @NonNull TextView chooseAddressText) {
    this.rootView = rootView;
    this.expressionView = expressionView;
    this.backIcon = backIcon;
    this.emojiIcon = emojiIcon;
    this.choosePicIcon = choosePicIcon;
    this.chooseVideoIcon = chooseVideoIcon;
    this.deleteAddressIcon = deleteAddressIcon;
    this.dizhiArrowIcon = dizhiArrowIcon;
    this.fontIcon = fontIcon;
    this.goIcon = goIcon;
    this.hideKeyboardIcon = hideKeyboardIcon;
    this.moreIcon = moreIcon;
    this.anonymousButton = anonymousButton;
    this.payIcon = payIcon;
    this.toolbarLayout = toolbarLayout;
    this.rootAlias = rootAlias;
    this.bottomAddressLayout = bottomAddressLayout;
    this.maskLayout = maskLayout;
    this.chooseAddressText = chooseAddressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomTextNav2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomTextNav2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation with attachToRoot false. The root is
    // added to it separately below, so bind receives the inflated root whether or not it is
    // attached.
    View root = inflater.inflate(R.layout.post_bottom_text_nav2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomTextNav2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order sets which ID is reported. If the layout lacks both iv_font and iv_more, the
    // break at iv_font happens first, so the message names only iv_font. Once that view exists,
    // the next call reports iv_more.
    missingId: {
      id = R.id.expression_view;
      // The cast happens before the null check, so a view with this ID of a different class throws
      // ClassCastException instead of reaching the missing-view message. The same holds for every
      // lookup below.
      ExpressionView expressionView = (ExpressionView) rootView.findViewById(id);
      if (expressionView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = (ImageView) rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_biaoqing;
      ImageView emojiIcon = (ImageView) rootView.findViewById(id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.iv_choose_pic;
      ImageView choosePicIcon = (ImageView) rootView.findViewById(id);
      if (choosePicIcon == null) {
        break missingId;
      }

      id = R.id.iv_choose_video;
      ImageView chooseVideoIcon = (ImageView) rootView.findViewById(id);
      if (chooseVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_address;
      ImageView deleteAddressIcon = (ImageView) rootView.findViewById(id);
      if (deleteAddressIcon == null) {
        break missingId;
      }

      id = R.id.iv_dizhi_arrow;
      ImageView dizhiArrowIcon = (ImageView) rootView.findViewById(id);
      if (dizhiArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_font;
      ImageView fontIcon = (ImageView) rootView.findViewById(id);
      if (fontIcon == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView goIcon = (ImageView) rootView.findViewById(id);
      if (goIcon == null) {
        break missingId;
      }

      id = R.id.iv_hide_keyboard;
      ImageView hideKeyboardIcon = (ImageView) rootView.findViewById(id);
      if (hideKeyboardIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = (ImageView) rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.iv_niming;
      RTextView anonymousButton = (RTextView) rootView.findViewById(id);
      if (anonymousButton == null) {
        break missingId;
      }

      id = R.id.iv_pay_setting;
      ImageView payIcon = (ImageView) rootView.findViewById(id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.ll_daohang;
      LinearLayout toolbarLayout = (LinearLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // rootAlias is taken from the root without a lookup. It sits between the ll_daohang and
      // rl_bottom_address checks and cannot fail the null check, only the RelativeLayout cast.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.rl_bottom_address;
      RRelativeLayout bottomAddressLayout = (RRelativeLayout) rootView.findViewById(id);
      if (bottomAddressLayout == null) {
        break missingId;
      }

      id = R.id.rl_zhe_zao;
      RelativeLayout maskLayout = (RelativeLayout) rootView.findViewById(id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView chooseAddressText = (TextView) rootView.findViewById(id);
      if (chooseAddressText == null) {
        break missingId;
      }

      // The nineteen arguments must follow the constructor's parameter order. Eleven of them are
      // ImageViews, so swapping two icons would compile but attach each field to the wrong view.
      return new PostBottomTextNav2Binding((RelativeLayout) rootView, expressionView, backIcon,
          emojiIcon, choosePicIcon, chooseVideoIcon, deleteAddressIcon, dizhiArrowIcon, fontIcon,
          goIcon, hideKeyboardIcon, moreIcon, anonymousButton, payIcon, toolbarLayout, rootAlias,
          bottomAddressLayout, maskLayout, chooseAddressText);
    }
    // Reached only by a break. getResourceName gives the package:type/entry form; for example,
    // when the RTextView is absent, the entry in the message is iv_niming.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
