/*
 * Binds the views of the activity_person_detail layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind looks
 * up each view by its id in a fixed order, casts it to the field's type, and hands them all to the
 * private constructor, so an instance exists only when every view was found. The first id that
 * finds no view stops the lookups and raises a NullPointerException naming that id; the binding
 * holds no other state.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Every field is final and assigned once, and the constructor is private, so an instance is
 * obtained only through bind, directly or via inflate.
 */
public final class ActivityPersonDetailBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; it is the same object as
   * rootContainer, because bind casts rootView to LinearLayout for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView arrowAuth;

  /**
   * authLine, longLine, shortLine, vLongLine and vShortLine are typed as plain View, so bind
   * fetches them without a cast and code using them gets only View methods unless it casts.
   */
  @NonNull
  public final View authLine;

  @NonNull
  public final RelativeLayout authView;

  @NonNull
  public final RelativeLayout avatarView;

  @NonNull
  public final RelativeLayout birthdayView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout genderView;

  @NonNull
  public final ImageView icAddressForward;

  @NonNull
  public final ImageView icBirthdayForward;

  @NonNull
  public final ImageView icChatForward;

  @NonNull
  public final ImageView iconAuth;

  @NonNull
  public final ImageView iconAvatarForward;

  @NonNull
  public final ImageView iconGenderForward;

  @NonNull
  public final ImageView iconPhoneForward;

  @NonNull
  public final ImageView iconSignatureForward;

  @NonNull
  public final ImageView iconUsernameForward;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivAuditPersonDetail;

  @NonNull
  public final RelativeLayout jinbiView;

  @NonNull
  public final LinearLayout llAuthList;

  @NonNull
  public final View longLine;

  /**
   * Not a separate child view: bind passes the root itself here, so changes made through
   * rootContainer and through getRoot() land on the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RelativeLayout phoneView;

  @NonNull
  public final RelativeLayout registerTimeView;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlItemChat;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final View shortLine;

  @NonNull
  public final RelativeLayout signatureView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvAuthName;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGoAuth;

  @NonNull
  public final TextView tvJinbi;

  @NonNull
  public final TextView tvJinbiLabel;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRegisterName;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameStr;

  @NonNull
  public final TextView tvWeiwangLabel;

  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  @NonNull
  public final RelativeLayout weiwangView;

  /**
   * Parameter order must match the argument order in bind exactly; long runs of parameters share a
   * type, such as the TextView run, so swapping two would still compile but wire each field to the
   * other's view.
   */
  private ActivityPersonDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView arrowAuth, @NonNull View authLine, @NonNull RelativeLayout authView,
      @NonNull RelativeLayout avatarView, @NonNull RelativeLayout birthdayView,
      @NonNull Button btnNext, @NonNull RelativeLayout genderView,
      @NonNull ImageView icAddressForward, @NonNull ImageView icBirthdayForward,
      @NonNull ImageView icChatForward, @NonNull ImageView iconAuth,
      @NonNull ImageView iconAvatarForward, @NonNull ImageView iconGenderForward,
      @NonNull ImageView iconPhoneForward, @NonNull ImageView iconSignatureForward,
      @NonNull ImageView iconUsernameForward, @NonNull ImageView imgHead,
      @NonNull ImageView ivAuditPersonDetail, @NonNull RelativeLayout jinbiView,
      @NonNull LinearLayout llAuthList, @NonNull View longLine,
      @NonNull LinearLayout rootContainer, @NonNull RelativeLayout phoneView,
      @NonNull RelativeLayout registerTimeView, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlItemChat,
      @NonNull RelativeLayout rlUsername, @NonNull View shortLine,
      @NonNull RelativeLayout signatureView, @NonNull TextView tvAddress, @NonNull TextView tvAuth,
      @NonNull TextView tvAuthName, @NonNull TextView tvBirthday, @NonNull TextView tvChat,
      @NonNull TextView tvGender, @NonNull TextView tvGoAuth, @NonNull TextView tvJinbi,
      @NonNull TextView tvJinbiLabel, @NonNull TextView tvPercent, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvRegisterName,
      @NonNull TextView tvRegisterTime, @NonNull TextView tvRename, @NonNull TextView tvSignature,
      @NonNull TextView tvTitle, @NonNull TextView tvUserLevel, @NonNull TextView tvUsername,
      @NonNull TextView tvUsernameStr, @NonNull TextView tvWeiwangLabel, @NonNull View vLongLine,
      @NonNull View vShortLine, @NonNull RelativeLayout weiwangView) {
    this.rootLayout = rootLayout;
    this.arrowAuth = arrowAuth;
    this.authLine = authLine;
    this.authView = authView;
    this.avatarView = avatarView;
    this.birthdayView = birthdayView;
    this.btnNext = btnNext;
    this.genderView = genderView;
    this.icAddressForward = icAddressForward;
    this.icBirthdayForward = icBirthdayForward;
    this.icChatForward = icChatForward;
    this.iconAuth = iconAuth;
    this.iconAvatarForward = iconAvatarForward;
    this.iconGenderForward = iconGenderForward;
    this.iconPhoneForward = iconPhoneForward;
    this.iconSignatureForward = iconSignatureForward;
    this.iconUsernameForward = iconUsernameForward;
    this.imgHead = imgHead;
    this.ivAuditPersonDetail = ivAuditPersonDetail;
    this.jinbiView = jinbiView;
    this.llAuthList = llAuthList;
    this.longLine = longLine;
    this.rootContainer = rootContainer;
    this.phoneView = phoneView;
    this.registerTimeView = registerTimeView;
    this.rlAddress = rlAddress;
    this.rlFinish = rlFinish;
    this.rlItemChat = rlItemChat;
    this.rlUsername = rlUsername;
    this.shortLine = shortLine;
    this.signatureView = signatureView;
    this.tvAddress = tvAddress;
    this.tvAuth = tvAuth;
    this.tvAuthName = tvAuthName;
    this.tvBirthday = tvBirthday;
    this.tvChat = tvChat;
    this.tvGender = tvGender;
    this.tvGoAuth = tvGoAuth;
    this.tvJinbi = tvJinbi;
    this.tvJinbiLabel = tvJinbiLabel;
    this.tvPercent = tvPercent;
    this.tvPhone = tvPhone;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRegisterName = tvRegisterName;
    this.tvRegisterTime = tvRegisterTime;
    this.tvRename = tvRename;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.tvUserLevel = tvUserLevel;
    this.tvUsername = tvUsername;
    this.tvUsernameStr = tvUsernameStr;
    this.tvWeiwangLabel = tvWeiwangLabel;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
    this.weiwangView = weiwangView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received as rootView, not a child found by id.
    return rootLayout;
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflater builds no parent-specific layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attaching; passing
    // parent still lets the inflater build layout params that fit that parent, and the attach is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_person_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException; when attachToParent is false, a null parent is accepted.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one produced by inflate; rootView must
   * be a LinearLayout or the casts to it fail with ClassCastException.
   */
  @NonNull
  public static ActivityPersonDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this labeled block with break, skipping the return, so control
    // falls through to the throw after the block; only the path where every lookup succeeds
    // reaches the constructor. The label shares its name with the String declared after the block,
    // which Java allows because labels live in a separate namespace from variables.
    missingId: {
      // Each step assigns id before calling findViewById, so when the null check fails id still
      // names the view just sought; for example, if btn_next is absent, lookups stop at that step
      // and the ids after it are never searched.
      id = R.id.arrow_auth;
      // The cast throws ClassCastException if the view under this id has another type, which is a
      // different failure from the missing-view exception below.
      ImageView arrowAuth = (ImageView) rootView.findViewById(id);
      if (arrowAuth == null) {
        break missingId;
      }

      id = R.id.auth_line;
      View authLine = rootView.findViewById(id);
      if (authLine == null) {
        break missingId;
      }

      id = R.id.auth_view;
      RelativeLayout authView = (RelativeLayout) rootView.findViewById(id);
      if (authView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      RelativeLayout avatarView = (RelativeLayout) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      RelativeLayout birthdayView = (RelativeLayout) rootView.findViewById(id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gender_view;
      RelativeLayout genderView = (RelativeLayout) rootView.findViewById(id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.ic_address_forward;
      ImageView icAddressForward = (ImageView) rootView.findViewById(id);
      if (icAddressForward == null) {
        break missingId;
      }

      id = R.id.ic_birthday_forward;
      ImageView icBirthdayForward = (ImageView) rootView.findViewById(id);
      if (icBirthdayForward == null) {
        break missingId;
      }

      id = R.id.ic_chat_forward;
      ImageView icChatForward = (ImageView) rootView.findViewById(id);
      if (icChatForward == null) {
        break missingId;
      }

      id = R.id.icon_auth;
      ImageView iconAuth = (ImageView) rootView.findViewById(id);
      if (iconAuth == null) {
        break missingId;
      }

      id = R.id.icon_avatar_forward;
      ImageView iconAvatarForward = (ImageView) rootView.findViewById(id);
      if (iconAvatarForward == null) {
        break missingId;
      }

      id = R.id.icon_gender_forward;
      ImageView iconGenderForward = (ImageView) rootView.findViewById(id);
      if (iconGenderForward == null) {
        break missingId;
      }

      id = R.id.icon_phone_forward;
      ImageView iconPhoneForward = (ImageView) rootView.findViewById(id);
      if (iconPhoneForward == null) {
        break missingId;
      }

      id = R.id.icon_signature_forward;
      ImageView iconSignatureForward = (ImageView) rootView.findViewById(id);
      if (iconSignatureForward == null) {
        break missingId;
      }

      id = R.id.icon_username_forward;
      ImageView iconUsernameForward = (ImageView) rootView.findViewById(id);
      if (iconUsernameForward == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = (ImageView) rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_audit_person_detail;
      ImageView ivAuditPersonDetail = (ImageView) rootView.findViewById(id);
      if (ivAuditPersonDetail == null) {
        break missingId;
      }

      id = R.id.jinbi_view;
      RelativeLayout jinbiView = (RelativeLayout) rootView.findViewById(id);
      if (jinbiView == null) {
        break missingId;
      }

      id = R.id.ll_auth_list;
      LinearLayout llAuthList = (LinearLayout) rootView.findViewById(id);
      if (llAuthList == null) {
        break missingId;
      }

      id = R.id.long_line;
      View longLine = rootView.findViewById(id);
      if (longLine == null) {
        break missingId;
      }

      // The root cast sits between lookups: for a root that is not a LinearLayout, the
      // ClassCastException arises here only if every lookup before it succeeded, and an earlier
      // missing view reports the NullPointerException instead.
      LinearLayout rootView1 = (LinearLayout) rootView;
      id = R.id.phone_view;
      RelativeLayout phoneView = (RelativeLayout) rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      // registerTimeView is filled from R.id.register_time; the id and the field name differ, so
      // trace this view in the layout by the id.
      id = R.id.register_time;
      RelativeLayout registerTimeView = (RelativeLayout) rootView.findViewById(id);
      if (registerTimeView == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = (RelativeLayout) rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = (RelativeLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_item_chat;
      RelativeLayout rlItemChat = (RelativeLayout) rootView.findViewById(id);
      if (rlItemChat == null) {
        break missingId;
      }

      id = R.id.rl_username;
      RelativeLayout rlUsername = (RelativeLayout) rootView.findViewById(id);
      if (rlUsername == null) {
        break missingId;
      }

      id = R.id.short_line;
      View shortLine = rootView.findViewById(id);
      if (shortLine == null) {
        break missingId;
      }

      id = R.id.signature_view;
      RelativeLayout signatureView = (RelativeLayout) rootView.findViewById(id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = (TextView) rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_auth_name;
      TextView tvAuthName = (TextView) rootView.findViewById(id);
      if (tvAuthName == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = (TextView) rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = (TextView) rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = (TextView) rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_go_auth;
      TextView tvGoAuth = (TextView) rootView.findViewById(id);
      if (tvGoAuth == null) {
        break missingId;
      }

      id = R.id.tv_jinbi;
      TextView tvJinbi = (TextView) rootView.findViewById(id);
      if (tvJinbi == null) {
        break missingId;
      }

      // tvJinbiLabel is filled from R.id.tv_jinbi_lalbel, whose spelling differs from the field
      // name; renaming the field leaves this lookup unchanged.
      id = R.id.tv_jinbi_lalbel;
      TextView tvJinbiLabel = (TextView) rootView.findViewById(id);
      if (tvJinbiLabel == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = (TextView) rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = (TextView) rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_register_name;
      TextView tvRegisterName = (TextView) rootView.findViewById(id);
      if (tvRegisterName == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = (TextView) rootView.findViewById(id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = (TextView) rootView.findViewById(id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = (TextView) rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = (TextView) rootView.findViewById(id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_str;
      TextView tvUsernameStr = (TextView) rootView.findViewById(id);
      if (tvUsernameStr == null) {
        break missingId;
      }

      id = R.id.tv_weiwang_label;
      TextView tvWeiwangLabel = (TextView) rootView.findViewById(id);
      if (tvWeiwangLabel == null) {
        break missingId;
      }

      id = R.id.v_long_line;
      View vLongLine = rootView.findViewById(id);
      if (vLongLine == null) {
        break missingId;
      }

      id = R.id.v_short_line;
      View vShortLine = rootView.findViewById(id);
      if (vShortLine == null) {
        break missingId;
      }

      // Last lookup in the chain; adding a view to this binding needs a lookup step here, a field,
      // a constructor parameter and an argument, all kept in matching positions.
      id = R.id.weiwang_view;
      RelativeLayout weiwangView = (RelativeLayout) rootView.findViewById(id);
      if (weiwangView == null) {
        break missingId;
      }

      // rootView is cast again here for rootLayout while rootView1 fills rootContainer, so both
      // fields hold the same object; the arguments follow the constructor's parameter order one
      // for one.
      return new ActivityPersonDetailBinding((LinearLayout) rootView, arrowAuth, authLine,
          authView, avatarView, birthdayView, btnNext, genderView, icAddressForward,
          icBirthdayForward, icChatForward, iconAuth, iconAvatarForward, iconGenderForward,
          iconPhoneForward, iconSignatureForward, iconUsernameForward, imgHead, ivAuditPersonDetail,
          jinbiView, llAuthList, longLine, rootView1, phoneView, registerTimeView, rlAddress,
          rlFinish, rlItemChat, rlUsername, shortLine, signatureView, tvAddress, tvAuth,
          tvAuthName, tvBirthday, tvChat, tvGender, tvGoAuth, tvJinbi, tvJinbiLabel, tvPercent,
          tvPhone, tvPhoneNum, tvRegisterName, tvRegisterTime, tvRename, tvSignature, tvTitle,
          tvUserLevel, tvUsername, tvUsernameStr, tvWeiwangLabel, vLongLine, vShortLine,
          weiwangView);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.belrivel.forum:id/btn_next", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning a partial binding; a caller that can live without
    // some view has to catch NullPointerException, since no null result is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
