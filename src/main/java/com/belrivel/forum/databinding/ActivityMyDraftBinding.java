/*
 * Builds a typed holder for the layout activity_my_draft: a LinearLayout root plus seven required
 * children, namely a back image, a finish container, a PagerSlidingTabStrip, a toolbar, two
 * TextViews and a ViewPager. The two inflate overloads create the tree and pass it to bind. bind
 * resolves the children one by one and constructs the holder only when every lookup returns a
 * view. Otherwise it throws, naming the first ID that was absent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;

public final class ActivityMyDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView cleanText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments arrive in the order bind collected them; rootAlias is the same object as rootView.
   */
  private ActivityMyDraftBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout finishLayout, @NonNull PagerSlidingTabStrip tabStrip,
      @NonNull LinearLayout rootAlias, @NonNull Toolbar toolBar, @NonNull TextView cleanText,
      @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.finishLayout = finishLayout;
    this.tabStrip = tabStrip;
    this.rootAlias = rootAlias;
    this.toolBar = toolBar;
    this.cleanText = cleanText;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater is told never to attach, so it returns the layout's root itself; the code below
    // adds it to parent only when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_my_draft, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDraftBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // Seven checks run in sequence: iv_back, rl_finish, tabLayout, tool_bar, tv_clean, tv_title,
    // view_page. Each null result breaks out at once with id still set, so if both tv_clean and
    // view_page are missing, only tv_clean is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLayout = rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabStrip = rootView.findViewById(id);
      if (tabStrip == null) {
        break missingId;
      }

      // Not looked up; the root itself is cast, so it cannot be missing, but the cast fails with
      // ClassCastException if the root is another view type.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView cleanText = rootView.findViewById(id);
      if (cleanText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This layout uses the ID view_page for its pager.
      id = R.id.view_page;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMyDraftBinding((LinearLayout) rootView, backButton, finishLayout,
          tabStrip, rootAlias, toolBar, cleanText, titleText, viewPager);
    }
    // getResourceName converts the last tried ID into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
