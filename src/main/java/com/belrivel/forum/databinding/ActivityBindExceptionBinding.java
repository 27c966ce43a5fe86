/*
 * Gives typed, final references to the twenty views of the bind-exception layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from R.layout.activity_bind_exception and
 * pass its root to bind. bind can also wrap a tree inflated elsewhere. bind looks each id up under
 * the root, and the constructor only stores the results. A binding therefore exists only when
 * every view was found; otherwise a NullPointerException names the first missing id in lookup
 * order.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class ActivityBindExceptionBinding implements ViewBinding {
  /**
   * The root has no public field here; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final AppCompatButton bindButton;

  @NonNull
  public final TextView circleText;

  @NonNull
  public final TextView classificationText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView forumText;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * line1 to line3 are typed as plain View, so the lookup accepts whatever widget class carries
   * those ids.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final VariableStateButton loginButton;

  @NonNull
  public final TextView loginTimeText;

  @NonNull
  public final TextView registTimeText;

  @NonNull
  public final VariableStateButton relieveButton;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView usernameText;

  private ActivityBindExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView backImage, @NonNull TextView balanceText,
      @NonNull AppCompatButton bindButton, @NonNull TextView circleText,
      @NonNull TextView classificationText, @NonNull TextView contentText,
      @NonNull TextView descriptionText, @NonNull TextView forumText,
      @NonNull ConstraintLayout infoLayout, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull VariableStateButton loginButton,
      @NonNull TextView loginTimeText, @NonNull TextView registTimeText,
      @NonNull VariableStateButton relieveButton, @NonNull TextView rewardText,
      @NonNull TextView titleText, @NonNull TextView usernameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.balanceText = balanceText;
    this.bindButton = bindButton;
    this.circleText = circleText;
    this.classificationText = classificationText;
    this.contentText = contentText;
    this.descriptionText = descriptionText;
    this.forumText = forumText;
    this.infoLayout = infoLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.loginButton = loginButton;
    this.loginTimeText = loginTimeText;
    this.registTimeText = registTimeText;
    this.relieveButton = relieveButton;
    this.rewardText = rewardText;
    this.titleText = titleText;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which is what bind
    // needs. The parent, if any, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_bind_exception, parent, false);
    // With attachToParent true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindExceptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each findViewById result is cast to its variable's type at the assignment. A view that has
      // the right id but the wrong class throws ClassCastException instead of reaching the
      // missing-id branch.
      id = R.id.avatar_bindexception;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.back_bindexception;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.balance_bindexception;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      // bindButton must be an AppCompatButton, while loginButton and relieveButton below must be
      // VariableStateButton. The layout has to use those classes or their subclasses for these
      // assignments to succeed.
      id = R.id.bindBt_bindexception;
      AppCompatButton bindButton = rootView.findViewById(id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.circle_bindexception;
      TextView circleText = rootView.findViewById(id);
      if (circleText == null) {
        break missingId;
      }

      id = R.id.classification_bindexception;
      TextView classificationText = rootView.findViewById(id);
      if (classificationText == null) {
        break missingId;
      }

      id = R.id.con_bindexception;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.des_bindexception;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.forum_bindexception;
      TextView forumText = rootView.findViewById(id);
      if (forumText == null) {
        break missingId;
      }

      id = R.id.infolayout_bindexception;
      ConstraintLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line1_bindexception;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2_bindexception;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3_bindexception;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.login_bindexception;
      VariableStateButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logintime_bindexception;
      TextView loginTimeText = rootView.findViewById(id);
      if (loginTimeText == null) {
        break missingId;
      }

      id = R.id.registtime_bindexception;
      TextView registTimeText = rootView.findViewById(id);
      if (registTimeText == null) {
        break missingId;
      }

      id = R.id.relieve_bindexception;
      VariableStateButton relieveButton = rootView.findViewById(id);
      if (relieveButton == null) {
        break missingId;
      }

      id = R.id.reward_bindexception;
      TextView rewardText = rootView.findViewById(id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.title_bindexception;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.username_bindexception;
      TextView usernameText = rootView.findViewById(id);
      if (usernameText == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only here, after all twenty lookups
      // succeed. A root of another type therefore fails with ClassCastException rather than the
      // missing-id error.
      return new ActivityBindExceptionBinding((ConstraintLayout) rootView, avatarImage, backImage,
          balanceText, bindButton, circleText, classificationText, contentText, descriptionText,
          forumText, infoLayout, line1, line2, line3, loginButton, loginTimeText, registTimeText,
          relieveButton, rewardText, titleText, usernameText);
    }
    // Reached only by a break, with id holding the failed lookup. For example, if
    // title_bindexception is absent but every earlier id is found, id is R.id.title_bindexception.
    // getResourceName turns it into a package:type/entry string for the message, and
    // username_bindexception is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
