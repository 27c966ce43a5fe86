/*
 * Binds a filter popup whose FrameLayout root holds cancel and confirm buttons, a
 * PagerSlidingTabStrip and a ViewPager, and exposes each as a typed field. Both inflate overloads
 * read the layout and pass the root to bind. bind looks the four views up in a fixed order and
 * stops at the first one missing. The private constructor is reached only when all four are found,
 * so callers can use every field without null checks.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

/**
 * Binds the views of popup_filter.xml.
 */
public final class PopupFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final ViewPager viewPager;

  private PopupFilterBinding(@NonNull FrameLayout rootLayout, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull PagerSlidingTabStrip tabStrip,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so LayoutParams fit its type, but attaching is left to
    // the flag checked next.
    View root = inflater.inflate(R.layout.popup_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the return, so the throw below names
    // whichever id was set last.
    missingId: {
      id = R.id.btn_cancel;
      // Lookups go cancel, confirm, tabs, viewpager; if confirm and viewpager are both missing, id
      // holds btn_confirm at the break, and only that id appears in the message.
      Button cancelButton = rootView.findViewById(R.id.btn_cancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button confirmButton = rootView.findViewById(R.id.btn_confirm);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(R.id.tabs);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(R.id.viewpager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a FrameLayout.
      return new PopupFilterBinding((FrameLayout) rootView, cancelButton, confirmButton, tabStrip,
          viewPager);
    }
    // Turns the numeric id into its full resource name so the exception text shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
