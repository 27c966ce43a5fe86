/*
 * Binds the fragment_home layout: a RelativeLayout root plus eleven child views, among them a tab
 * layout, a view pager, a tab bar, several nested layouts and text views. The inflate overloads
 * create the view tree and pass it to bind. bind resolves each child by id in a fixed order and
 * builds the binding only once every lookup has succeeded. The first child that cannot be found
 * ends the lookups, and its resource name is reported in a NullPointerException.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final CrossAnimationButton crossButton;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlCrossButton;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final FrameLayout rlTabRight;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final NoHScrollFixedViewPager viewPager;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so all public
   * fields hold views and none needs a null check.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEdit,
      @NonNull CrossAnimationButton crossButton, @NonNull MainTabBar mainTabBar,
      @NonNull RelativeLayout rlChannel, @NonNull RelativeLayout rlCrossButton,
      @NonNull RelativeLayout rlTab, @NonNull FrameLayout rlTabRight,
      @NonNull QFSlidingTabLayout tabLayout, @NonNull TextView tvMsg, @NonNull TextView tvRecommend,
      @NonNull NoHScrollFixedViewPager viewPager) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.crossButton = crossButton;
    this.mainTabBar = mainTabBar;
    this.rlChannel = rlChannel;
    this.rlCrossButton = rlCrossButton;
    this.rlTab = rlTab;
    this.rlTabRight = rlTabRight;
    this.tabLayout = tabLayout;
    this.tvMsg = tvMsg;
    this.tvRecommend = tvRecommend;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the layout params for it. The false flag leaves
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break reports the view that failed. For
      // example, with btn_edit present but crossButton absent, id holds R.id.crossButton when the
      // block is left, and the nine later lookups never run.
      id = R.id.btn_edit;
      // findViewById searches the root and all its descendants. Its result is assigned to the
      // declared widget type without a check, so a view of another class under this id fails with
      // a ClassCastException.
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.crossButton;
      CrossAnimationButton crossButton = rootView.findViewById(id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.rl_channel;
      RelativeLayout rlChannel = rootView.findViewById(id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rl_cross_button;
      RelativeLayout rlCrossButton = rootView.findViewById(id);
      if (rlCrossButton == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = rootView.findViewById(id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_tab_right;
      FrameLayout rlTabRight = rootView.findViewById(id);
      if (rlTabRight == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      QFSlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoHScrollFixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout whose top element is another type
      // fails at this point rather than in a lookup.
      return new FragmentHomeBinding((RelativeLayout) rootView, btnEdit, crossButton, mainTabBar,
          rlChannel, rlCrossButton, rlTab, rlTabRight, tabLayout, tvMsg, tvRecommend, viewPager);
    }
    // The id of the failed lookup becomes its package-qualified resource name, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
