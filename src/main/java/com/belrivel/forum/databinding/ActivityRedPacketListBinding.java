/*
 * Turns the red packet list layout into typed fields: a toolbar with a title, a tab strip paired
 * with a ViewPager, and two RelativeLayout rows. Callers get the binding from inflate, which
 * always goes through bind, or pass an existing root to bind directly. bind resolves the views in
 * a fixed order and throws on the first missing ID, so a partly bound object is never returned.
 * getRoot gives the LinearLayout that callers hand to setContentView or a parent.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityRedPacketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, because bind reuses the root instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvButton;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager vpContent;

  private ActivityRedPacketListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlTip, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull Toolbar toolbar, @NonNull RTextView tvButton, @NonNull TextView tvToolbarTitle,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rlFinish = rlFinish;
    this.rlTip = rlTip;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvButton = tvButton;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind always receives the layout root. Attaching
    // with attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_red_packet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error code below, with id
    // still holding the ID that failed.
    missingId: {
      // This cast runs before any ID check. A root of another class therefore fails with a
      // ClassCastException and never reaches the missing-ID message.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = (RelativeLayout) rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findViewById searches the root and all of its descendants. If the view stored under this
      // ID is not a PagerSlidingTabStrip, the cast throws a ClassCastException rather than the
      // missing-view error.
      PagerSlidingTabStrip tabLayout = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_button;
      RTextView tvButton = (RTextView) rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as mainLayout.
      return new ActivityRedPacketListBinding((LinearLayout) rootView, mainLayout, rlFinish,
          rlTip, tabLayout, toolbar, tvButton, tvToolbarTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. If several views are absent, fixing one can reveal
    // the next on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
