/*
 * Binds the views of the dynamic list fragment layout to final fields; the layout's root is a
 * ScrollView holding text, image, list and container widgets. Either inflate method builds the
 * tree from R.layout.fragment_dynamiclist and passes its root to bind. bind looks up forty views
 * by id in a fixed order and hands them, with the root, to the private constructor. The root
 * itself fills scrollContent, so that field and getRoot return the same ScrollView. Any missing id
 * makes bind throw a NullPointerException naming it, so a constructed binding never holds a null
 * field.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.labelLayout.LabelLayout;

/**
 * Every field is final and assigned once in the constructor; the binding stores view references
 * and nothing else.
 */
public final class FragmentDynamiclistBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is stored in scrollContent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnPlayAnim;

  /**
   * The div and line fields are typed as plain View, so bind takes them without a cast and accepts
   * any widget class carrying these ids.
   */
  @NonNull
  public final View divJiaoyou;

  @NonNull
  public final View divJiaoyou2;

  @NonNull
  public final View divJiaoyouAge;

  @NonNull
  public final View divJiaoyouInfo;

  @NonNull
  public final View divYuyin;

  @NonNull
  public final ImageView icForward;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final ImageView ivTag3;

  @NonNull
  public final ImageView ivTag4;

  /**
   * Must be a LabelLayout or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final LabelLayout lblLabel;

  @NonNull
  public final View lineConstellation;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llAuthInfo;

  @NonNull
  public final LinearLayout llAuthJiaoyou;

  @NonNull
  public final LinearLayout llJiaoyouInfo;

  @NonNull
  public final LinearLayout llJiaoyouPhoto;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout llYuyintiao;

  @NonNull
  public final RelativeLayout rlConstellation;

  @NonNull
  public final RelativeLayout rlJiaoyou;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlYuyin;

  /**
   * Only the reference is kept; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvJiaoyouPhoto;

  /**
   * Not found by id: bind assigns the root, so scrollContent and rootView are the same object.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvConstellationText;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvJiaoyouText;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPhotoNum;

  @NonNull
  public final TextView tvPhotoText;

  @NonNull
  public final TextView tvXuanyanText;

  @NonNull
  public final TextView tvYuyinText;

  @NonNull
  public final TextView tvYuyinTime;

  /**
   * A ViewStub sits in the tree only until it is inflated, because ViewStub.inflate removes the
   * stub from its parent. bind must therefore run while the stub is still present, or this lookup
   * finds nothing and bind throws.
   */
  @NonNull
  public final ViewStub vsInfo;

  /**
   * Private, so only bind constructs it, after every lookup has returned non-null. Many parameters
   * share a type, so a swapped argument in bind would still compile and silently bind the wrong
   * view; the order here and in the call must match.
   */
  private FragmentDynamiclistBinding(@NonNull ScrollView rootView, @NonNull Button btnPlayAnim,
      @NonNull View divJiaoyou, @NonNull View divJiaoyou2, @NonNull View divJiaoyouAge,
      @NonNull View divJiaoyouInfo, @NonNull View divYuyin, @NonNull ImageView icForward,
      @NonNull ImageView ivLoading, @NonNull ImageView ivTag, @NonNull ImageView ivTag2,
      @NonNull ImageView ivTag3, @NonNull ImageView ivTag4, @NonNull LabelLayout lblLabel,
      @NonNull View lineConstellation, @NonNull LinearLayout llAge,
      @NonNull LinearLayout llAuthInfo, @NonNull LinearLayout llAuthJiaoyou,
      @NonNull LinearLayout llJiaoyouInfo, @NonNull LinearLayout llJiaoyouPhoto,
      @NonNull LinearLayout llTags, @NonNull LinearLayout llYuyintiao,
      @NonNull RelativeLayout rlConstellation, @NonNull RelativeLayout rlJiaoyou,
      @NonNull RelativeLayout rlPhoto, @NonNull RelativeLayout rlYuyin,
      @NonNull RecyclerView rvJiaoyouPhoto, @NonNull ScrollView scrollContent,
      @NonNull TextView textView, @NonNull TextView tvAge, @NonNull TextView tvConstellation,
      @NonNull TextView tvConstellationText, @NonNull TextView tvDeclaration,
      @NonNull TextView tvGender, @NonNull TextView tvJiaoyouText, @NonNull TextView tvMore,
      @NonNull TextView tvPhotoNum, @NonNull TextView tvPhotoText, @NonNull TextView tvXuanyanText,
      @NonNull TextView tvYuyinText, @NonNull TextView tvYuyinTime, @NonNull ViewStub vsInfo) {
    // Plain assignments only: the constructor changes no view, so binding has no effect on the
    // tree.
    this.rootView = rootView;
    this.btnPlayAnim = btnPlayAnim;
    this.divJiaoyou = divJiaoyou;
    this.divJiaoyou2 = divJiaoyou2;
    this.divJiaoyouAge = divJiaoyouAge;
    this.divJiaoyouInfo = divJiaoyouInfo;
    this.divYuyin = divYuyin;
    this.icForward = icForward;
    this.ivLoading = ivLoading;
    this.ivTag = ivTag;
    this.ivTag2 = ivTag2;
    this.ivTag3 = ivTag3;
    this.ivTag4 = ivTag4;
    this.lblLabel = lblLabel;
    this.lineConstellation = lineConstellation;
    this.llAge = llAge;
    this.llAuthInfo = llAuthInfo;
    this.llAuthJiaoyou = llAuthJiaoyou;
    this.llJiaoyouInfo = llJiaoyouInfo;
    this.llJiaoyouPhoto = llJiaoyouPhoto;
    this.llTags = llTags;
    this.llYuyintiao = llYuyintiao;
    this.rlConstellation = rlConstellation;
    this.rlJiaoyou = rlJiaoyou;
    this.rlPhoto = rlPhoto;
    this.rlYuyin = rlYuyin;
    this.rvJiaoyouPhoto = rvJiaoyouPhoto;
    this.scrollContent = scrollContent;
    this.textView = textView;
    this.tvAge = tvAge;
    this.tvConstellation = tvConstellation;
    this.tvConstellationText = tvConstellationText;
    this.tvDeclaration = tvDeclaration;
    this.tvGender = tvGender;
    this.tvJiaoyouText = tvJiaoyouText;
    this.tvMore = tvMore;
    this.tvPhotoNum = tvPhotoNum;
    this.tvPhotoText = tvPhotoText;
    this.tvXuanyanText = tvXuanyanText;
    this.tvYuyinText = tvYuyinText;
    this.tvYuyinTime = tvYuyinTime;
    this.vsInfo = vsInfo;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamiclistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the root's layout_ attributes, so the
    // caller must supply them when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. The parent
    // still lets the inflater create matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dynamiclist, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamiclistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before it searches, so after a break id names the missing view. The order
    // decides which view is reported: if both iv_tag and tv_age were absent, bind stops at iv_tag
    // because it is checked first.
    missingId: {
      id = R.id.btn_play_anim;
      Button btnPlayAnim = (Button) rootView.findViewById(id);
      if (btnPlayAnim == null) {
        break missingId;
      }

      id = R.id.div_jiaoyou;
      // No cast on the View-typed lookups, so only absence can make them fail.
      View divJiaoyou = rootView.findViewById(id);
      if (divJiaoyou == null) {
        break missingId;
      }

      id = R.id.div_jiaoyou2;
      View divJiaoyou2 = rootView.findViewById(id);
      if (divJiaoyou2 == null) {
        break missingId;
      }

      id = R.id.div_jiaoyou_age;
      View divJiaoyouAge = rootView.findViewById(id);
      if (divJiaoyouAge == null) {
        break missingId;
      }

      id = R.id.div_jiaoyou_info;
      View divJiaoyouInfo = rootView.findViewById(id);
      if (divJiaoyouInfo == null) {
        break missingId;
      }

      id = R.id.div_yuyin;
      View divYuyin = rootView.findViewById(id);
      if (divYuyin == null) {
        break missingId;
      }

      id = R.id.ic_forward;
      // A cast of null passes, so a missing view still reaches the null check. A view of another
      // class under this id throws ClassCastException instead of the missing-view message.
      ImageView icForward = (ImageView) rootView.findViewById(id);
      if (icForward == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_tag2;
      ImageView ivTag2 = (ImageView) rootView.findViewById(id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.iv_tag3;
      ImageView ivTag3 = (ImageView) rootView.findViewById(id);
      if (ivTag3 == null) {
        break missingId;
      }

      id = R.id.iv_tag4;
      ImageView ivTag4 = (ImageView) rootView.findViewById(id);
      if (ivTag4 == null) {
        break missingId;
      }

      id = R.id.lbl_label;
      LabelLayout lblLabel = (LabelLayout) rootView.findViewById(id);
      if (lblLabel == null) {
        break missingId;
      }

      id = R.id.line_constellation;
      View lineConstellation = rootView.findViewById(id);
      if (lineConstellation == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = (LinearLayout) rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_auth_info;
      LinearLayout llAuthInfo = (LinearLayout) rootView.findViewById(id);
      if (llAuthInfo == null) {
        break missingId;
      }

      id = R.id.ll_auth_jiaoyou;
      LinearLayout llAuthJiaoyou = (LinearLayout) rootView.findViewById(id);
      if (llAuthJiaoyou == null) {
        break missingId;
      }

      id = R.id.ll_jiaoyou_info;
      LinearLayout llJiaoyouInfo = (LinearLayout) rootView.findViewById(id);
      if (llJiaoyouInfo == null) {
        break missingId;
      }

      id = R.id.ll_jiaoyou_photo;
      LinearLayout llJiaoyouPhoto = (LinearLayout) rootView.findViewById(id);
      if (llJiaoyouPhoto == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = (LinearLayout) rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_yuyintiao;
      LinearLayout llYuyintiao = (LinearLayout) rootView.findViewById(id);
      if (llYuyintiao == null) {
        break missingId;
      }

      id = R.id.rl_constellation;
      RelativeLayout rlConstellation = (RelativeLayout) rootView.findViewById(id);
      if (rlConstellation == null) {
        break missingId;
      }

      id = R.id.rl_jiaoyou;
      RelativeLayout rlJiaoyou = (RelativeLayout) rootView.findViewById(id);
      if (rlJiaoyou == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = (RelativeLayout) rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_yuyin;
      RelativeLayout rlYuyin = (RelativeLayout) rootView.findViewById(id);
      if (rlYuyin == null) {
        break missingId;
      }

      id = R.id.rv_jiaoyou_photo;
      RecyclerView rvJiaoyouPhoto = (RecyclerView) rootView.findViewById(id);
      if (rvJiaoyouPhoto == null) {
        break missingId;
      }

      // No search and no null check: the root is used as is. A root that is not a ScrollView
      // throws ClassCastException here, after the lookups above have already run.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = (TextView) rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_constellation_text;
      TextView tvConstellationText = (TextView) rootView.findViewById(id);
      if (tvConstellationText == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView tvDeclaration = (TextView) rootView.findViewById(id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = (TextView) rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_jiaoyou_text;
      TextView tvJiaoyouText = (TextView) rootView.findViewById(id);
      if (tvJiaoyouText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_photo_num;
      TextView tvPhotoNum = (TextView) rootView.findViewById(id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_photo_text;
      TextView tvPhotoText = (TextView) rootView.findViewById(id);
      if (tvPhotoText == null) {
        break missingId;
      }

      id = R.id.tv_xuanyan_text;
      TextView tvXuanyanText = (TextView) rootView.findViewById(id);
      if (tvXuanyanText == null) {
        break missingId;
      }

      id = R.id.tv_yuyin_text;
      TextView tvYuyinText = (TextView) rootView.findViewById(id);
      if (tvYuyinText == null) {
        break missingId;
      }

      id = R.id.tv_yuyin_time;
      TextView tvYuyinTime = (TextView) rootView.findViewById(id);
      if (tvYuyinTime == null) {
        break missingId;
      }

      id = R.id.vs_info;
      // This lookup comes last, so a stub that was inflated before bind is reported only when
      // every other view is present.
      ViewStub vsInfo = (ViewStub) rootView.findViewById(id);
      if (vsInfo == null) {
        break missingId;
      }

      // rootView and scrollContent receive the same object. Arguments must follow the
      // constructor's parameter order exactly.
      return new FragmentDynamiclistBinding((ScrollView) rootView, btnPlayAnim, divJiaoyou,
          divJiaoyou2, divJiaoyouAge, divJiaoyouInfo, divYuyin, icForward, ivLoading, ivTag, ivTag2,
          ivTag3, ivTag4, lblLabel, lineConstellation, llAge, llAuthInfo, llAuthJiaoyou,
          llJiaoyouInfo, llJiaoyouPhoto, llTags, llYuyintiao, rlConstellation, rlJiaoyou, rlPhoto,
          rlYuyin, rvJiaoyouPhoto, scrollContent, textView, tvAge, tvConstellation,
          tvConstellationText, tvDeclaration, tvGender, tvJiaoyouText, tvMore, tvPhotoNum,
          tvPhotoText, tvXuanyanText, tvYuyinText, tvYuyinTime, vsInfo);
    }
    // getResourceName gives the package-qualified name of the failing id; a missing vs_info, for
    // example, yields a message ending in "id/vs_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
