/*
 * Inflates or wraps the fragment_dang_zhi_bu_list layout and exposes eight looked-up child views
 * plus the root LinearLayout through final fields. inflate builds the tree and hands it to bind.
 * bind looks up the eight IDs in order and throws a NullPointerException naming the first one not
 * found, so any instance it returns has all fields set. The field two is not looked up: it is the
 * root LinearLayout itself, so two and getRoot return the same object.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentDangZhiBuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editContactsName;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final PullRefreshRecycleView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlRealSearch;

  @NonNull
  public final RelativeLayout rlSearchBar;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout two;

  /**
   * Private; only bind constructs it, after all checks pass.
   */
  private FragmentDangZhiBuListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editContactsName, @NonNull ImageView iconSearch,
      @NonNull MainTabBar mainTabBar, @NonNull PullRefreshRecycleView recyclerView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlRealSearch,
      @NonNull RelativeLayout rlSearchBar, @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editContactsName = editContactsName;
    this.iconSearch = iconSearch;
    this.mainTabBar = mainTabBar;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.rlRealSearch = rlRealSearch;
    this.rlSearchBar = rlSearchBar;
    this.two = two;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDangZhiBuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDangZhiBuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches with addView instead, so bind receives the inflated layout and not
    // the parent. A null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dang_zhi_bu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDangZhiBuListBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, if cancel, edit_contacts_name and icon_search are
    // found but mainTabBar is missing, the break leaves id equal to R.id.mainTabBar, and the
    // message names it.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_contacts_name;
      EditText editContactsName = rootView.findViewById(id);
      if (editContactsName == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PullRefreshRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_real_search;
      RelativeLayout rlRealSearch = rootView.findViewById(id);
      if (rlRealSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_bar;
      RelativeLayout rlSearchBar = rootView.findViewById(id);
      if (rlSearchBar == null) {
        break missingId;
      }

      // two comes from the root rather than from a lookup, so it can never be reported missing.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout two = (LinearLayout) rootView;

      return new FragmentDangZhiBuListBinding((LinearLayout) rootView, cancel, editContactsName,
          iconSearch, mainTabBar, recyclerView, rlBack, rlRealSearch, rlSearchBar, two);
    }
    // Converts the last attempted ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
