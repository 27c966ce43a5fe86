/*
 * Gives typed access to the views of the activity_js_comment layout. inflate builds the view tree
 * and passes its root to bind. bind casts the root to LinearLayout, then looks up twenty-one
 * descendants by ID in a fixed order and throws on the first one not found. The root is stored
 * twice, as rootView and as contentLayout, so both fields refer to one object. The private
 * constructor runs only from bind after every lookup succeeds, so no public field of a returned
 * binding is null.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.base.wedgit.WrapContentHeightViewPager;

public final class ActivityJsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final WrapContentHeightViewPager emojiViewpager;

  @NonNull
  public final ImageView imgAt;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final ImageView imvDelAddress;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivNiming;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linFace;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final EditText publishEtTitle;

  @NonNull
  public final TextView publishForumTitle;

  @NonNull
  public final RelativeLayout publishForumToolbar;

  /**
   * The lookup for rl_finish must find a TextView; a view of any other type with that ID makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final TextView rlFinish;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RelativeLayout selectForumsLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvForumPublish;

  @NonNull
  public final PasteEditText tvInputContent;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order must match the argument order in bind's return statement. Many parameters
   * share a type, such as five ImageViews in a row, so a swapped pair would still compile and bind
   * the wrong views.
   */
  private ActivityJsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull CircleIndicator circleIndicator,
      @NonNull WrapContentHeightViewPager emojiViewpager, @NonNull ImageView imgAt,
      @NonNull ImageView imgFace, @NonNull ImageView imvDelAddress, @NonNull ImageView ivArrow,
      @NonNull ImageView ivNiming, @NonNull LinearLayout linBottom, @NonNull LinearLayout linFace,
      @NonNull LinearLayout llPosition, @NonNull EditText publishEtTitle,
      @NonNull TextView publishForumTitle, @NonNull RelativeLayout publishForumToolbar,
      @NonNull TextView rlFinish, @NonNull RelativeLayout rlTips, @NonNull RecyclerView rvImage,
      @NonNull RelativeLayout selectForumsLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvForumPublish, @NonNull PasteEditText tvInputContent,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.circleIndicator = circleIndicator;
    this.emojiViewpager = emojiViewpager;
    this.imgAt = imgAt;
    this.imgFace = imgFace;
    this.imvDelAddress = imvDelAddress;
    this.ivArrow = ivArrow;
    this.ivNiming = ivNiming;
    this.linBottom = linBottom;
    this.linFace = linFace;
    this.llPosition = llPosition;
    this.publishEtTitle = publishEtTitle;
    this.publishForumTitle = publishForumTitle;
    this.publishForumToolbar = publishForumToolbar;
    this.rlFinish = rlFinish;
    this.rlTips = rlTips;
    this.rvImage = rvImage;
    this.selectForumsLayout = selectForumsLayout;
    this.tvAddress = tvAddress;
    this.tvForumPublish = tvForumPublish;
    this.tvInputContent = tvInputContent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and the caller adds it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false regardless of attachToParent, so inflate returns the layout
    // root rather than parent, and bind always receives the view it expects.
    View root = inflater.inflate(R.layout.activity_js_comment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsCommentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, once a break leaves the block, it identifies the view
    // that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException before the missing-view check can report anything. No break can occur
      // before id is first set below, which keeps id definitely assigned for the throw.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Lookups run in declaration order, and only the first absent ID reaches the message. For
      // example, if both img_face and tv_tips are missing, the break after img_face skips the
      // tv_tips check and the exception names img_face.
      id = R.id.circleIndicator;
      CircleIndicator circleIndicator = rootView.findViewById(id);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.emoji_viewpager;
      WrapContentHeightViewPager emojiViewpager = rootView.findViewById(id);
      if (emojiViewpager == null) {
        break missingId;
      }

      id = R.id.img_at;
      ImageView imgAt = rootView.findViewById(id);
      if (imgAt == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView imgFace = rootView.findViewById(id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.imv_del_address;
      ImageView imvDelAddress = rootView.findViewById(id);
      if (imvDelAddress == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_niming;
      ImageView ivNiming = rootView.findViewById(id);
      if (ivNiming == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_face;
      LinearLayout linFace = rootView.findViewById(id);
      if (linFace == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = rootView.findViewById(id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.publish_et_title;
      EditText publishEtTitle = rootView.findViewById(id);
      if (publishEtTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_title;
      TextView publishForumTitle = rootView.findViewById(id);
      if (publishForumTitle == null) {
        break missingId;
      }

      id = R.id.publish_forum_toolbar;
      RelativeLayout publishForumToolbar = rootView.findViewById(id);
      if (publishForumToolbar == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      TextView rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.select_forums_layout;
      RelativeLayout selectForumsLayout = rootView.findViewById(id);
      if (selectForumsLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_forum_publish;
      TextView tvForumPublish = rootView.findViewById(id);
      if (tvForumPublish == null) {
        break missingId;
      }

      id = R.id.tv_input_content;
      // findViewById's generic result is cast to PasteEditText here, so a view with this ID of
      // another class would throw ClassCastException rather than break.
      PasteEditText tvInputContent = rootView.findViewById(id);
      if (tvInputContent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same root; this second cast repeats the one at the
      // top of the block and cannot fail once that one succeeded.
      return new ActivityJsCommentBinding((LinearLayout) rootView, contentLayout, circleIndicator,
          emojiViewpager, imgAt, imgFace, imvDelAddress, ivArrow, ivNiming, linBottom, linFace,
          llPosition, publishEtTitle, publishForumTitle, publishForumToolbar, rlFinish, rlTips,
          rvImage, selectForumsLayout, tvAddress, tvForumPublish, tvInputContent, tvTips);
    }
    // Converts the failed numeric ID into its resource name, which is appended to the fixed
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
