/*
 * Gives callers typed, final references to the root FrameLayout and twenty-nine child views of the
 * activity_forum_publish layout. Either inflate overload builds the tree and passes its root to
 * bind. bind casts the root first, then resolves the children by ID one after another, and
 * constructs the binding only when all of them are present. The first absent ID stops the search
 * and is reported by resource name in a NullPointerException. A view of the wrong class fails its
 * cast with a ClassCastException instead.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MyScrollView;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityForumPublishBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so no other root type reaches
   * this field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView. bind takes it from the root cast rather than from a lookup,
   * so it can never be the view reported missing.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ViewPager emojiViewPager;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final ImageView atImage;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView funSplashImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout faceLayout;

  @NonNull
  public final LinearLayout addImageTextLayout;

  @NonNull
  public final LinearLayout classifyInfoLayout;

  @NonNull
  public final LinearLayout selectThemeLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final RelativeLayout tipsLayout;

  /**
   * Typed as CustomRecyclerView, not RecyclerView, so the view with ID rv_add_content must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView addContentRecyclerView;

  @NonNull
  public final RecyclerView themesRecyclerView;

  @NonNull
  public final MyScrollView inputContentScrollView;

  @NonNull
  public final MyScrollView rootScrollView;

  @NonNull
  public final TextView addImageTextView;

  @NonNull
  public final TextView forumPublishText;

  /**
   * The view with ID tv_niming must be an RTextView. A plain TextView there fails the cast in bind
   * rather than the missing-view check.
   */
  @NonNull
  public final RTextView anonymousText;

  @NonNull
  public final TextView selectThemeText;

  @NonNull
  public final TextView tipsText;

  /**
   * Kept as a plain View because bind does no cast for v_classify_divider or v_divider, so any
   * widget class under those IDs is accepted.
   */
  @NonNull
  public final View classifyDivider;

  @NonNull
  public final View divider;

  private ActivityForumPublishBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull CircleIndicator circleIndicator,
      @NonNull ViewPager emojiViewPager, @NonNull EditText titleEdit, @NonNull ImageView atImage,
      @NonNull ImageView faceImage, @NonNull ImageView photoImage, @NonNull ImageView arrowImage,
      @NonNull ImageView funSplashImage, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout faceLayout, @NonNull LinearLayout addImageTextLayout,
      @NonNull LinearLayout classifyInfoLayout, @NonNull LinearLayout selectThemeLayout,
      @NonNull LinearLayout sortLayout, @NonNull TextView titleText, @NonNull Toolbar toolbar,
      @NonNull TextView finishText, @NonNull RelativeLayout tipsLayout,
      @NonNull CustomRecyclerView addContentRecyclerView, @NonNull RecyclerView themesRecyclerView,
      @NonNull MyScrollView inputContentScrollView, @NonNull MyScrollView rootScrollView,
      @NonNull TextView addImageTextView, @NonNull TextView forumPublishText,
      @NonNull RTextView anonymousText, @NonNull TextView selectThemeText,
      @NonNull TextView tipsText, @NonNull View classifyDivider, @NonNull View divider) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.circleIndicator = circleIndicator;
    this.emojiViewPager = emojiViewPager;
    this.titleEdit = titleEdit;
    this.atImage = atImage;
    this.faceImage = faceImage;
    this.photoImage = photoImage;
    this.arrowImage = arrowImage;
    this.funSplashImage = funSplashImage;
    this.bottomLayout = bottomLayout;
    this.faceLayout = faceLayout;
    this.addImageTextLayout = addImageTextLayout;
    this.classifyInfoLayout = classifyInfoLayout;
    this.selectThemeLayout = selectThemeLayout;
    this.sortLayout = sortLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.finishText = finishText;
    this.tipsLayout = tipsLayout;
    this.addContentRecyclerView = addContentRecyclerView;
    this.themesRecyclerView = themesRecyclerView;
    this.inputContentScrollView = inputContentScrollView;
    this.rootScrollView = rootScrollView;
    this.addImageTextView = addImageTextView;
    this.forumPublishText = forumPublishText;
    this.anonymousText = anonymousText;
    this.selectThemeText = selectThemeText;
    this.tipsText = tipsText;
    this.classifyDivider = classifyDivider;
    this.divider = divider;
  }

  /**
   * Narrows the ViewBinding return type, so callers get FrameLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForumPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout parameters from a container and is left
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForumPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says. With true, inflate would return the
    // parent, and bind would cast and search the wrong view. The parent only lends layout
    // parameters, and addView attaches afterwards. Passing true with a null parent fails at that
    // addView.
    View root = inflater.inflate(R.layout.activity_forum_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForumPublishBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so when a null result breaks out of the block, id still
    // holds that view's ID. Example: if tv_tips is absent and every earlier lookup succeeded, id
    // equals R.id.tv_tips at the exit. If tv_select_theme and tv_tips are both absent, only
    // tv_select_theme is reported, since it is looked up first.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException even
      // when every child view exists.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = (CircleIndicator) rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      // Cast to the androidx ViewPager, so the layout must use that class or a subclass at
      // emoji_viewpager.
      id = R.id.emoji_viewpager;
      ViewPager emojiViewPager = (ViewPager) rootView.findViewById(id);
      if (emojiViewPager == null) {
        break missingId;
      }

      id = R.id.forum_publish_et_title;
      EditText titleEdit = (EditText) rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.img_at;
      ImageView atImage = (ImageView) rootView.findViewById(id);
      if (atImage == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView faceImage = (ImageView) rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView photoImage = (ImageView) rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = (ImageView) rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iv_fun_splash;
      ImageView funSplashImage = (ImageView) rootView.findViewById(id);
      if (funSplashImage == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.lin_face;
      LinearLayout faceLayout = (LinearLayout) rootView.findViewById(id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.ll_add_imgtxt;
      LinearLayout addImageTextLayout = (LinearLayout) rootView.findViewById(id);
      if (addImageTextLayout == null) {
        break missingId;
      }

      id = R.id.ll_classify_info;
      LinearLayout classifyInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (classifyInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_theme;
      LinearLayout selectThemeLayout = (LinearLayout) rootView.findViewById(id);
      if (selectThemeLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout sortLayout = (LinearLayout) rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Cast to the androidx Toolbar class, so a platform android.widget.Toolbar declared at this
      // ID would not match and would throw ClassCastException.
      id = R.id.publish_forum_toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast to TextView, while rl_tips below is cast to RelativeLayout. Each cast follows its
      // field's type, so changing a view's class in the layout means changing the field here too.
      id = R.id.rl_finish;
      TextView finishText = (TextView) rootView.findViewById(id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout tipsLayout = (RelativeLayout) rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.rv_add_content;
      CustomRecyclerView addContentRecyclerView = (CustomRecyclerView) rootView.findViewById(id);
      if (addContentRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_themes;
      RecyclerView themesRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (themesRecyclerView == null) {
        break missingId;
      }

      // Both scroll views are MyScrollView; a standard ScrollView at sv_input_content or sv_root
      // fails the cast.
      id = R.id.sv_input_content;
      MyScrollView inputContentScrollView = (MyScrollView) rootView.findViewById(id);
      if (inputContentScrollView == null) {
        break missingId;
      }

      id = R.id.sv_root;
      MyScrollView rootScrollView = (MyScrollView) rootView.findViewById(id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_image_text;
      TextView addImageTextView = (TextView) rootView.findViewById(id);
      if (addImageTextView == null) {
        break missingId;
      }

      id = R.id.tv_forum_publish;
      TextView forumPublishText = (TextView) rootView.findViewById(id);
      if (forumPublishText == null) {
        break missingId;
      }

      id = R.id.tv_niming;
      RTextView anonymousText = (RTextView) rootView.findViewById(id);
      if (anonymousText == null) {
        break missingId;
      }

      id = R.id.tv_select_theme;
      TextView selectThemeText = (TextView) rootView.findViewById(id);
      if (selectThemeText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = (TextView) rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.v_classify_divider;
      View classifyDivider = rootView.findViewById(id);
      if (classifyDivider == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned views. The root is passed twice, as
      // rootView and as rootLayout.
      return new ActivityForumPublishBinding((FrameLayout) rootView, rootLayout, circleIndicator,
          emojiViewPager, titleEdit, atImage, faceImage, photoImage, arrowImage, funSplashImage,
          bottomLayout, faceLayout, addImageTextLayout, classifyInfoLayout, selectThemeLayout,
          sortLayout, titleText, toolbar, finishText, tipsLayout, addContentRecyclerView,
          themesRecyclerView, inputContentScrollView, rootScrollView, addImageTextView,
          forumPublishText, anonymousText, selectThemeText, tipsText, classifyDivider, divider);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name, so the crash message identifies the view in the layout instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
