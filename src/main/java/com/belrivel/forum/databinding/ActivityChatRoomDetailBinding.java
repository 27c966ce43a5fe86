/*
 * Binds the activity_chat_room_detail layout, a LinearLayout root with 28 child views looked up by
 * id, so callers reach them through typed public fields. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves every id in one fixed order inside a labeled block and
 * only then calls the private constructor. If any lookup returns null, the block is left early and
 * a NullPointerException names that id, so no binding is ever built with a null field.
 * rootContainer and getRoot return the same root view.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.ToggleButton;

public final class ActivityChatRoomDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An instance of the app's own ToggleButton from the wedgit package, not
   * android.widget.ToggleButton; msgBlockedToggle uses the same type.
   */
  @NonNull
  public final ToggleButton canSearchToggle;

  /**
   * Declared as a TextView even though its id is btn_edit, so the view found there must be a
   * TextView or a subclass such as Button. Otherwise the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final Button exitGroupButton;

  @NonNull
  public final ToggleButton msgBlockedToggle;

  /**
   * Not looked up by id: it is the root view cast to LinearLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final FrameLayout memberMoreLayout;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final ImageView groupAvatarImage;

  @NonNull
  public final ImageView noticeArrowImage;

  @NonNull
  public final ImageView noticeEmptyArrowImage;

  /**
   * Resolved from ll_announcement_empty. Like noticeEmptyText, noticeEmptyArrowImage and
   * descriptionEmptyText, it is required like every other view, so the layout must keep it even
   * when it is not shown.
   */
  @NonNull
  public final LinearLayout announcementEmptyLayout;

  @NonNull
  public final LinearLayout canSearchLayout;

  /**
   * Typed as RelativeLayout even though its id uses the ll_ prefix; the view at ll_description
   * must be a RelativeLayout for bind to succeed.
   */
  @NonNull
  public final RelativeLayout descriptionLayout;

  @NonNull
  public final LinearLayout groupQrLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout searchContactsLayout;

  /**
   * Shares the id name recyclerView with the other chat bindings, but each binding searches only
   * within its own root, so the lookup cannot pick up a view from another screen's layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout groupNoticeLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView clearConversionText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionEmptyText;

  /**
   * Resolved from tv_group_name, separately from nameText, which comes from tv_name; the layout
   * must contain both ids.
   */
  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final TextView introNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView noticeEmptyText;

  @NonNull
  public final TextView noticeNameText;

  private ActivityChatRoomDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton canSearchToggle, @NonNull TextView editText,
      @NonNull Button exitGroupButton, @NonNull ToggleButton msgBlockedToggle,
      @NonNull LinearLayout rootContainer, @NonNull FrameLayout memberMoreLayout,
      @NonNull ImageView finishImage, @NonNull ImageView groupAvatarImage,
      @NonNull ImageView noticeArrowImage, @NonNull ImageView noticeEmptyArrowImage,
      @NonNull LinearLayout announcementEmptyLayout, @NonNull LinearLayout canSearchLayout,
      @NonNull RelativeLayout descriptionLayout, @NonNull LinearLayout groupQrLayout,
      @NonNull LinearLayout reportLayout, @NonNull LinearLayout searchContactsLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout groupNoticeLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolBar,
      @NonNull TextView clearConversionText, @NonNull TextView descriptionText,
      @NonNull TextView descriptionEmptyText, @NonNull TextView groupNameText,
      @NonNull TextView introNameText, @NonNull TextView nameText, @NonNull TextView noticeText,
      @NonNull TextView noticeEmptyText, @NonNull TextView noticeNameText) {
    this.rootView = rootView;
    this.canSearchToggle = canSearchToggle;
    this.editText = editText;
    this.exitGroupButton = exitGroupButton;
    this.msgBlockedToggle = msgBlockedToggle;
    this.rootContainer = rootContainer;
    this.memberMoreLayout = memberMoreLayout;
    this.finishImage = finishImage;
    this.groupAvatarImage = groupAvatarImage;
    this.noticeArrowImage = noticeArrowImage;
    this.noticeEmptyArrowImage = noticeEmptyArrowImage;
    this.announcementEmptyLayout = announcementEmptyLayout;
    this.canSearchLayout = canSearchLayout;
    this.descriptionLayout = descriptionLayout;
    this.groupQrLayout = groupQrLayout;
    this.reportLayout = reportLayout;
    this.searchContactsLayout = searchContactsLayout;
    this.recyclerView = recyclerView;
    this.groupNoticeLayout = groupNoticeLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.clearConversionText = clearConversionText;
    this.descriptionText = descriptionText;
    this.descriptionEmptyText = descriptionEmptyText;
    this.groupNameText = groupNameText;
    this.introNameText = introNameText;
    this.nameText = nameText;
    this.noticeText = noticeText;
    this.noticeEmptyText = noticeEmptyText;
    this.noticeNameText = noticeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order and the first null ends the block, so the error names the
      // earliest missing id; for example, if both btn_edit and tv_name are absent, the message
      // names btn_edit.
      id = R.id.btn_can_search;
      ToggleButton canSearchToggle = rootView.findViewById(id);
      if (canSearchToggle == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.btn_exit_group;
      Button exitGroupButton = rootView.findViewById(id);
      if (exitGroupButton == null) {
        break missingId;
      }

      id = R.id.btn_msg_blocked;
      ToggleButton msgBlockedToggle = rootView.findViewById(id);
      if (msgBlockedToggle == null) {
        break missingId;
      }

      // The root is cast only after the four button lookups. So a layout whose root is not a
      // LinearLayout and which also lacks btn_can_search reports the missing id, not a
      // ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.fl_member_more;
      FrameLayout memberMoreLayout = rootView.findViewById(id);
      if (memberMoreLayout == null) {
        break missingId;
      }

      // This layout uses imv_finish, unlike the iv_finish in ActivityChatFriendBinding, so the two
      // ids are not interchangeable between layouts.
      id = R.id.imv_finish;
      ImageView finishImage = rootView.findViewById(id);
      if (finishImage == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      ImageView groupAvatarImage = rootView.findViewById(id);
      if (groupAvatarImage == null) {
        break missingId;
      }

      id = R.id.iv_notice_arrow;
      ImageView noticeArrowImage = rootView.findViewById(id);
      if (noticeArrowImage == null) {
        break missingId;
      }

      id = R.id.iv_notice_empty_arrow;
      ImageView noticeEmptyArrowImage = rootView.findViewById(id);
      if (noticeEmptyArrowImage == null) {
        break missingId;
      }

      id = R.id.ll_announcement_empty;
      LinearLayout announcementEmptyLayout = rootView.findViewById(id);
      if (announcementEmptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_can_search;
      LinearLayout canSearchLayout = rootView.findViewById(id);
      if (canSearchLayout == null) {
        break missingId;
      }

      id = R.id.ll_description;
      RelativeLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.ll_group_qr;
      LinearLayout groupQrLayout = rootView.findViewById(id);
      if (groupQrLayout == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout reportLayout = rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_contacts;
      LinearLayout searchContactsLayout = rootView.findViewById(id);
      if (searchContactsLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_group_notice;
      RelativeLayout groupNoticeLayout = rootView.findViewById(id);
      if (groupNoticeLayout == null) {
        break missingId;
      }

      // Looked up as swipeRefreshLayout, a different id from the swiperefreshlayout used by
      // ActivityChatFriendBinding, so the two bindings depend on different ids.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_conversion;
      TextView clearConversionText = rootView.findViewById(id);
      if (clearConversionText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_description_empty;
      TextView descriptionEmptyText = rootView.findViewById(id);
      if (descriptionEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupNameText = rootView.findViewById(id);
      if (groupNameText == null) {
        break missingId;
      }

      id = R.id.tv_intro_name;
      TextView introNameText = rootView.findViewById(id);
      if (introNameText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView noticeText = rootView.findViewById(id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.tv_notice_empty;
      TextView noticeEmptyText = rootView.findViewById(id);
      if (noticeEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_notice_name;
      TextView noticeNameText = rootView.findViewById(id);
      if (noticeNameText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed both as rootView and as
      // rootContainer, the same LinearLayout in each case.
      return new ActivityChatRoomDetailBinding((LinearLayout) rootView, canSearchToggle, editText,
          exitGroupButton, msgBlockedToggle, rootContainer, memberMoreLayout, finishImage,
          groupAvatarImage, noticeArrowImage, noticeEmptyArrowImage, announcementEmptyLayout,
          canSearchLayout, descriptionLayout, groupQrLayout, reportLayout, searchContactsLayout,
          recyclerView, groupNoticeLayout, swipeRefreshLayout, toolBar, clearConversionText,
          descriptionText, descriptionEmptyText, groupNameText, introNameText, nameText, noticeText,
          noticeEmptyText, noticeNameText);
    }
    // getResourceName returns the package-qualified name in package:type/entry form, so the
    // message shows which layout id was missing rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
