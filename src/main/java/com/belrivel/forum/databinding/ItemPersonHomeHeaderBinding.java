/*
 * Holds typed references to 28 views of the item_person_home_header layout, whose root is a
 * FrameLayout; they include avatar, text, button, layout and RecyclerView children. An instance
 * comes from inflate, which inflates the layout and passes its root to bind, or from bind called
 * on an already inflated root. Bind looks up each view by ID in a fixed order and stops at the
 * first one that is absent, turning that ID into a resource name for the exception. Several fields
 * use custom view classes, so the declared field type matters as much as the ID when the layout
 * changes. The binding only stores references; it sets no text, listeners or adapters.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.ScrollableTextView;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemPersonHomeHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot with its FrameLayout type; bind obtains it by casting the view it is
   * given.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * findViewById infers its return type from this field's type. A view of a different class at
   * this ID makes bind fail with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final LayerIconsAvatar avatarPersonHome;

  @NonNull
  public final RLinearLayout bllLevelPersonHome;

  /**
   * The bt-prefixed fields are of two different classes: chat and followed-service are RTextView,
   * while follow, follow-service and go-detail are VariableStateButton. Code that handles them
   * must use the matching API.
   */
  @NonNull
  public final RTextView btChatPersonHome;

  @NonNull
  public final VariableStateButton btFollowPersonHome;

  @NonNull
  public final VariableStateButton btFollowServicePersonHome;

  @NonNull
  public final RTextView btFollowedServicePersonHome;

  @NonNull
  public final VariableStateButton btGodetailServicePersonHome;

  @NonNull
  public final RTextView editInfoPersonHome;

  /**
   * Declared only as View, so callers need a cast for any subclass methods; bind checks that the
   * view is present but not its class.
   */
  @NonNull
  public final View flAvatarPersonHome;

  @NonNull
  public final ImageView ivAuditPersonHome;

  @NonNull
  public final ImageView ivChatPersonHome;

  @NonNull
  public final ImageView ivChatServicePersonHome;

  @NonNull
  public final ImageView ivFollowPersonHome;

  @NonNull
  public final ImageView ivbgPersonHome;

  @NonNull
  public final LinearLayout llChatOptionPersonHome;

  @NonNull
  public final LinearLayout llFollowOptionPersonHome;

  @NonNull
  public final LinearLayout llInfoPersonHome;

  @NonNull
  public final LinearLayout llOptionServicePersonHome;

  @NonNull
  public final TextView numFanPersonHome;

  @NonNull
  public final TextView numFollowPersonHome;

  @NonNull
  public final TextView numPopularPersonHome;

  @NonNull
  public final RelativeLayout rlTopPersonHome;

  /**
   * Bind only looks this view up; it attaches no adapter, so any list contents must be supplied by
   * the caller.
   */
  @NonNull
  public final RecyclerView rvLevelPersonHome;

  /**
   * Custom TextView subclass; a plain TextView left at this ID in the layout would fail the
   * implicit cast in bind.
   */
  @NonNull
  public final ScrollableTextView signaturePersonHome;

  /**
   * Plain View like flAvatarPersonHome; its presence is still required, so deleting it from the
   * layout breaks bind.
   */
  @NonNull
  public final View spacePersonHomeHead;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvPopularPersonHome;

  @NonNull
  public final TextView usernamePersonHome;

  /**
   * Takes the root followed by the 28 views in the same order that bind looks them up and passes
   * them. Private, so every instance has passed bind's null checks.
   */
  private ItemPersonHomeHeaderBinding(@NonNull FrameLayout root,
      @NonNull LayerIconsAvatar avatarPersonHome, @NonNull RLinearLayout bllLevelPersonHome,
      @NonNull RTextView btChatPersonHome, @NonNull VariableStateButton btFollowPersonHome,
      @NonNull VariableStateButton btFollowServicePersonHome,
      @NonNull RTextView btFollowedServicePersonHome,
      @NonNull VariableStateButton btGodetailServicePersonHome,
      @NonNull RTextView editInfoPersonHome, @NonNull View flAvatarPersonHome,
      @NonNull ImageView ivAuditPersonHome, @NonNull ImageView ivChatPersonHome,
      @NonNull ImageView ivChatServicePersonHome, @NonNull ImageView ivFollowPersonHome,
      @NonNull ImageView ivbgPersonHome, @NonNull LinearLayout llChatOptionPersonHome,
      @NonNull LinearLayout llFollowOptionPersonHome, @NonNull LinearLayout llInfoPersonHome,
      @NonNull LinearLayout llOptionServicePersonHome, @NonNull TextView numFanPersonHome,
      @NonNull TextView numFollowPersonHome, @NonNull TextView numPopularPersonHome,
      @NonNull RelativeLayout rlTopPersonHome, @NonNull RecyclerView rvLevelPersonHome,
      @NonNull ScrollableTextView signaturePersonHome, @NonNull View spacePersonHomeHead,
      @NonNull TextView tvIpAddress, @NonNull TextView tvPopularPersonHome,
      @NonNull TextView usernamePersonHome) {
    this.root = root;
    this.avatarPersonHome = avatarPersonHome;
    this.bllLevelPersonHome = bllLevelPersonHome;
    this.btChatPersonHome = btChatPersonHome;
    this.btFollowPersonHome = btFollowPersonHome;
    this.btFollowServicePersonHome = btFollowServicePersonHome;
    this.btFollowedServicePersonHome = btFollowedServicePersonHome;
    this.btGodetailServicePersonHome = btGodetailServicePersonHome;
    this.editInfoPersonHome = editInfoPersonHome;
    this.flAvatarPersonHome = flAvatarPersonHome;
    this.ivAuditPersonHome = ivAuditPersonHome;
    this.ivChatPersonHome = ivChatPersonHome;
    this.ivChatServicePersonHome = ivChatServicePersonHome;
    this.ivFollowPersonHome = ivFollowPersonHome;
    this.ivbgPersonHome = ivbgPersonHome;
    this.llChatOptionPersonHome = llChatOptionPersonHome;
    this.llFollowOptionPersonHome = llFollowOptionPersonHome;
    this.llInfoPersonHome = llInfoPersonHome;
    this.llOptionServicePersonHome = llOptionServicePersonHome;
    this.numFanPersonHome = numFanPersonHome;
    this.numFollowPersonHome = numFollowPersonHome;
    this.numPopularPersonHome = numPopularPersonHome;
    this.rlTopPersonHome = rlTopPersonHome;
    this.rvLevelPersonHome = rvLevelPersonHome;
    this.signaturePersonHome = signaturePersonHome;
    this.spacePersonHomeHead = spacePersonHomeHead;
    this.tvIpAddress = tvIpAddress;
    this.tvPopularPersonHome = tvPopularPersonHome;
    this.usernamePersonHome = usernamePersonHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPersonHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller adds the returned root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not parent, comes back to be
    // bound. The root is attached separately just below.
    View root = inflater.inflate(R.layout.item_person_home_header, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block works as a single failure exit. Every lookup stores its ID in id before
    // searching, so a break leaves the failing ID in id for the code after the block.
    missingId: {
      // Lookups follow alphabetical order of the ID names. For example, if both
      // bt_chat_person_home and username_person_home were absent, only bt_chat_person_home would
      // be reported, because its lookup runs first and breaks out.
      id = R.id.avatar_person_home;
      LayerIconsAvatar avatarPersonHome = rootView.findViewById(id);
      if (avatarPersonHome == null) {
        break missingId;
      }

      id = R.id.bll_level_person_home;
      RLinearLayout bllLevelPersonHome = rootView.findViewById(id);
      if (bllLevelPersonHome == null) {
        break missingId;
      }

      id = R.id.bt_chat_person_home;
      RTextView btChatPersonHome = rootView.findViewById(id);
      if (btChatPersonHome == null) {
        break missingId;
      }

      id = R.id.bt_follow_person_home;
      // Unlike btChatPersonHome above, this lookup expects a VariableStateButton; mixing up the
      // two classes in the layout shows up as a ClassCastException.
      VariableStateButton btFollowPersonHome = rootView.findViewById(id);
      if (btFollowPersonHome == null) {
        break missingId;
      }

      id = R.id.bt_follow_service_person_home;
      VariableStateButton btFollowServicePersonHome = rootView.findViewById(id);
      if (btFollowServicePersonHome == null) {
        break missingId;
      }

      id = R.id.bt_followed_service_person_home;
      RTextView btFollowedServicePersonHome = rootView.findViewById(id);
      if (btFollowedServicePersonHome == null) {
        break missingId;
      }

      id = R.id.bt_godetail_service_person_home;
      VariableStateButton btGodetailServicePersonHome = rootView.findViewById(id);
      if (btGodetailServicePersonHome == null) {
        break missingId;
      }

      id = R.id.edit_info_person_home;
      RTextView editInfoPersonHome = rootView.findViewById(id);
      if (editInfoPersonHome == null) {
        break missingId;
      }

      id = R.id.fl_avatar_person_home;
      View flAvatarPersonHome = rootView.findViewById(id);
      if (flAvatarPersonHome == null) {
        break missingId;
      }

      id = R.id.iv_audit_person_home;
      ImageView ivAuditPersonHome = rootView.findViewById(id);
      if (ivAuditPersonHome == null) {
        break missingId;
      }

      id = R.id.iv_chat_person_home;
      ImageView ivChatPersonHome = rootView.findViewById(id);
      if (ivChatPersonHome == null) {
        break missingId;
      }

      id = R.id.iv_chat_service_person_home;
      ImageView ivChatServicePersonHome = rootView.findViewById(id);
      if (ivChatServicePersonHome == null) {
        break missingId;
      }

      id = R.id.iv_follow_person_home;
      ImageView ivFollowPersonHome = rootView.findViewById(id);
      if (ivFollowPersonHome == null) {
        break missingId;
      }

      id = R.id.ivbg_person_home;
      ImageView ivbgPersonHome = rootView.findViewById(id);
      if (ivbgPersonHome == null) {
        break missingId;
      }

      id = R.id.ll_chat_option_person_home;
      LinearLayout llChatOptionPersonHome = rootView.findViewById(id);
      if (llChatOptionPersonHome == null) {
        break missingId;
      }

      id = R.id.ll_follow_option_person_home;
      LinearLayout llFollowOptionPersonHome = rootView.findViewById(id);
      if (llFollowOptionPersonHome == null) {
        break missingId;
      }

      id = R.id.ll_info_person_home;
      LinearLayout llInfoPersonHome = rootView.findViewById(id);
      if (llInfoPersonHome == null) {
        break missingId;
      }

      id = R.id.ll_option_service_person_home;
      LinearLayout llOptionServicePersonHome = rootView.findViewById(id);
      if (llOptionServicePersonHome == null) {
        break missingId;
      }

      id = R.id.num_fan_person_home;
      TextView numFanPersonHome = rootView.findViewById(id);
      if (numFanPersonHome == null) {
        break missingId;
      }

      id = R.id.num_follow_person_home;
      TextView numFollowPersonHome = rootView.findViewById(id);
      if (numFollowPersonHome == null) {
        break missingId;
      }

      id = R.id.num_popular_person_home;
      TextView numPopularPersonHome = rootView.findViewById(id);
      if (numPopularPersonHome == null) {
        break missingId;
      }

      id = R.id.rl_top_person_home;
      RelativeLayout rlTopPersonHome = rootView.findViewById(id);
      if (rlTopPersonHome == null) {
        break missingId;
      }

      id = R.id.rv_level_person_home;
      // Resolved like any other child; a layout that removes the list must also remove this field
      // and its lookup, otherwise bind throws.
      RecyclerView rvLevelPersonHome = rootView.findViewById(id);
      if (rvLevelPersonHome == null) {
        break missingId;
      }

      id = R.id.signature_person_home;
      ScrollableTextView signaturePersonHome = rootView.findViewById(id);
      if (signaturePersonHome == null) {
        break missingId;
      }

      id = R.id.space_person_home_head;
      View spacePersonHomeHead = rootView.findViewById(id);
      if (spacePersonHomeHead == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_popular_person_home;
      TextView tvPopularPersonHome = rootView.findViewById(id);
      if (tvPopularPersonHome == null) {
        break missingId;
      }

      id = R.id.username_person_home;
      TextView usernamePersonHome = rootView.findViewById(id);
      if (usernamePersonHome == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; another root type throws
      // ClassCastException here, even after every child was found.
      return new ItemPersonHomeHeaderBinding((FrameLayout) rootView, avatarPersonHome,
          bllLevelPersonHome, btChatPersonHome, btFollowPersonHome, btFollowServicePersonHome,
          btFollowedServicePersonHome, btGodetailServicePersonHome, editInfoPersonHome,
          flAvatarPersonHome, ivAuditPersonHome, ivChatPersonHome, ivChatServicePersonHome,
          ivFollowPersonHome, ivbgPersonHome, llChatOptionPersonHome, llFollowOptionPersonHome,
          llInfoPersonHome, llOptionServicePersonHome, numFanPersonHome, numFollowPersonHome,
          numPopularPersonHome, rlTopPersonHome, rvLevelPersonHome, signaturePersonHome,
          spacePersonHomeHead, tvIpAddress, tvPopularPersonHome, usernamePersonHome);
    }
    // The String local reuses the label's name. Java keeps labels and variables in separate
    // namespaces, so the two do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with a message ending in the resource name, such as one
    // ending in id/tv_ip_address when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
