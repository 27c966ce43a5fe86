/*
 * Holds typed references to the views of the account-binding layout, so callers use fields instead
 * of repeated lookups. The inflate overloads build the tree from R.layout.activity_bind_account
 * and pass its root to bind. bind can also wrap a tree inflated elsewhere. bind looks up the eight
 * required ids once, and the resulting object never changes. If any id has no matching view, no
 * binding is built and a NullPointerException naming that id's resource is thrown.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * containerLayout is the same LinearLayout object as rootView, because bind passes the root for
   * both constructor arguments.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final VariableStateButton loginButton;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText usernameEdit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView forgetText;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final View usernameDivider;

  private ActivityBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull RelativeLayout finishLayout,
      @NonNull VariableStateButton loginButton, @NonNull EditText passwordEdit,
      @NonNull EditText usernameEdit, @NonNull Toolbar toolbar, @NonNull TextView forgetText,
      @NonNull View passwordDivider, @NonNull View usernameDivider) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.finishLayout = finishLayout;
    this.loginButton = loginButton;
    this.passwordEdit = passwordEdit;
    this.usernameEdit = usernameEdit;
    this.toolbar = toolbar;
    this.forgetText = forgetText;
    this.passwordDivider = passwordDivider;
    this.usernameDivider = usernameDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a non-null parent only supplies layout parameters.
    // Attaching is done by addView below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast throws ClassCastException if the tree's root is not a LinearLayout. The same
      // object later fills both rootView and containerLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Lookups run in a fixed order, and the first null breaks out of the labeled block. If
      // several ids are missing, only the earliest in this sequence is reported. findViewById
      // searches rootView and its descendants.
      id = R.id.btn_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.btn_login;
      VariableStateButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText usernameEdit = rootView.findViewById(id);
      if (usernameEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView forgetText = rootView.findViewById(id);
      if (forgetText == null) {
        break missingId;
      }

      id = R.id.v_edit_password;
      View passwordDivider = rootView.findViewById(id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.v_edit_username;
      View usernameDivider = rootView.findViewById(id);
      if (usernameDivider == null) {
        break missingId;
      }

      return new ActivityBindAccountBinding((LinearLayout) rootView, containerLayout, finishLayout,
          loginButton, passwordEdit, usernameEdit, toolbar, forgetText, passwordDivider,
          usernameDivider);
    }
    // This is reached only through a break, while id still holds the id whose lookup returned
    // null. For example, if edit_password is absent, id equals R.id.edit_password and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
