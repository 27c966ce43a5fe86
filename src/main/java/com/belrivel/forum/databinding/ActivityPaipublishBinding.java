/*
 * Binds the views of the activity_paipublish layout to typed fields, so callers reach each widget
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which finds each
 * listed child by id and hands them all to the private constructor. Views are resolved once, so
 * the fields keep the same instances for the life of the binding. If any listed id is absent under
 * the root, no binding is built and a NullPointerException naming that id is thrown.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.HandleScrollPasteEditText;
import com.belrivel.forum.wedgit.MyScrollView;
import com.belrivel.forum.wedgit.topicview.TopicView;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.JsReplyProgressBar;

public final class ActivityPaipublishBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; it is the same object that llScrollView holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ViewPager emojiViewpager;

  @NonNull
  public final ImageView imvAt;

  @NonNull
  public final ImageView imvDelAddress;

  @NonNull
  public final ImageView imvFace;

  @NonNull
  public final ImageView imvHideKeyboard;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final LinearLayout llAt;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llHideKeyboard;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout llScrollView;

  @NonNull
  public final LinearLayout llTopic;

  @NonNull
  public final HandleScrollPasteEditText paiPublishEtInput;

  @NonNull
  public final RecyclerView photoGridview;

  @NonNull
  public final JsReplyProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final ImageView sdvVideoCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TopicView topicView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHotTopic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  /**
   * Private, so instances come only from bind, which has already checked every view against null;
   * the constructor only stores references.
   */
  private ActivityPaipublishBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnPublish, @NonNull CircleIndicator circleIndicator,
      @NonNull ViewPager emojiViewpager, @NonNull ImageView imvAt,
      @NonNull ImageView imvDelAddress, @NonNull ImageView imvFace,
      @NonNull ImageView imvHideKeyboard, @NonNull ImageView imvPlay, @NonNull LinearLayout llAt,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llFace,
      @NonNull LinearLayout llHideKeyboard, @NonNull LinearLayout llScrollView,
      @NonNull LinearLayout llTopic, @NonNull HandleScrollPasteEditText paiPublishEtInput,
      @NonNull RecyclerView photoGridview, @NonNull JsReplyProgressBar progressBar,
      @NonNull RelativeLayout rlVideo, @NonNull MyScrollView scrollView,
      @NonNull ImageView sdvVideoCover, @NonNull Toolbar toolbar, @NonNull TopicView topicView,
      @NonNull TextView tvAddress, @NonNull TextView tvHotTopic, @NonNull TextView tvTitle,
      @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.circleIndicator = circleIndicator;
    this.emojiViewpager = emojiViewpager;
    this.imvAt = imvAt;
    this.imvDelAddress = imvDelAddress;
    this.imvFace = imvFace;
    this.imvHideKeyboard = imvHideKeyboard;
    this.imvPlay = imvPlay;
    this.llAt = llAt;
    this.llBottom = llBottom;
    this.llFace = llFace;
    this.llHideKeyboard = llHideKeyboard;
    this.llScrollView = llScrollView;
    this.llTopic = llTopic;
    this.paiPublishEtInput = paiPublishEtInput;
    this.photoGridview = photoGridview;
    this.progressBar = progressBar;
    this.rlVideo = rlVideo;
    this.scrollView = scrollView;
    this.sdvVideoCover = sdvVideoCover;
    this.toolbar = toolbar;
    this.topicView = topicView;
    this.tvAddress = tvAddress;
    this.tvHotTopic = tvHotTopic;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
  }

  /**
   * The return type is narrowed to LinearLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller has to place getRoot() in a window or view itself.
   */
  @NonNull
  public static ActivityPaipublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaipublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling inflate not to attach lets the inflater build layout params
    // from the parent's type; attaching is done in the next step instead, and only on request.
    View root = inflater.inflate(R.layout.activity_paipublish, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // with false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as one set with setContentView. findViewById searches
   * rootView and its descendants, and each result is cast to the declared widget type, so a view
   * with the right id but another class throws ClassCastException rather than
   * NullPointerException.
   */
  @NonNull
  public static ActivityPaipublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup: a null result breaks out with
    // id still set to that lookup, which skips the return. For example, if tv_address is missing,
    // the lookups before it succeed, id becomes R.id.tv_address, and control jumps to the message
    // built after the block.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = (Button) rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = (CircleIndicator) rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      ViewPager emojiViewpager = (ViewPager) rootView.findViewById(id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.imv_at;
      ImageView imvAt = (ImageView) rootView.findViewById(id);
      if (imvAt == null) {
        break missingId;
      }

      id = R.id.imv_del_address;
      ImageView imvDelAddress = (ImageView) rootView.findViewById(id);
      if (imvDelAddress == null) {
        break missingId;
      }

      id = R.id.imv_face;
      ImageView imvFace = (ImageView) rootView.findViewById(id);
      if (imvFace == null) {
        break missingId;
      }

      id = R.id.imv_hide_keyboard;
      ImageView imvHideKeyboard = (ImageView) rootView.findViewById(id);
      if (imvHideKeyboard == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = (ImageView) rootView.findViewById(id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.ll_at;
      LinearLayout llAt = (LinearLayout) rootView.findViewById(id);
      if (llAt == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = (LinearLayout) rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_hide_keyboard;
      LinearLayout llHideKeyboard = (LinearLayout) rootView.findViewById(id);
      if (llHideKeyboard == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for, so this step cannot fail on a missing
      // id and leaves id unchanged; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout llScrollView = (LinearLayout) rootView;

      id = R.id.ll_topic;
      LinearLayout llTopic = (LinearLayout) rootView.findViewById(id);
      if (llTopic == null) {
        break missingId;
      }

      id = R.id.pai_publish_et_input;
      HandleScrollPasteEditText paiPublishEtInput = (HandleScrollPasteEditText) rootView.findViewById(id);
      if (paiPublishEtInput == null) {
        break missingId;
      }

      id = R.id.photo_gridview;
      RecyclerView photoGridview = (RecyclerView) rootView.findViewById(id);
      if (photoGridview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      JsReplyProgressBar progressBar = (JsReplyProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = (RelativeLayout) rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = (MyScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover;
      ImageView sdvVideoCover = (ImageView) rootView.findViewById(id);
      if (sdvVideoCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicView;
      TopicView topicView = (TopicView) rootView.findViewById(id);
      if (topicView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hot_topic;
      TextView tvHotTopic = (TextView) rootView.findViewById(id);
      if (tvHotTopic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = (TextView) rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor's parameters exactly, since many share a type and a swap would still compile.
      return new ActivityPaipublishBinding((LinearLayout) rootView, btnBack, btnPublish,
          circleIndicator, emojiViewpager, imvAt, imvDelAddress, imvFace, imvHideKeyboard, imvPlay,
          llAt, llBottom, llFace, llHideKeyboard, llScrollView, llTopic, paiPublishEtInput,
          photoGridview, progressBar, rlVideo, scrollView, sdvVideoCover, toolbar, topicView,
          tvAddress, tvHotTopic, tvTitle, tvTopic);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time, not at the first
    // use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
