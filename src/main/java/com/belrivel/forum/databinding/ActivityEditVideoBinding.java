/*
 * Binds the activity_edit_video layout: a LinearLayout root plus a Button, a RecyclerView, a
 * finish RelativeLayout, a TwoSideSeekBar, a Toolbar, a title TextView and an AliyunRenderView.
 * inflate creates the tree and hands it to bind. bind resolves each view by id in order and either
 * builds the binding through the private constructor or throws with the name of the first missing
 * id.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.video.edit.TwoSideSeekBar;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

public final class ActivityEditVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TwoSideSeekBar seekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AliyunRenderView videoView;

  private ActivityEditVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFinish,
      @NonNull TwoSideSeekBar seekBar, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull AliyunRenderView videoView) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.recyclerView = recyclerView;
    this.rlFinish = rlFinish;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no LayoutParams until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams during inflation; the addView below does the
    // attaching and fails with a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // A null lookup breaks out with id still set to it. If btn_commit and recyclerView resolve but
    // rl_finish does not, the message names rl_finish, and seekBar, toolbar, tv_title and
    // videoView are not checked.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      // TwoSideSeekBar is an app class, so the element with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.seekBar;
      TwoSideSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // recyclerView, seekBar and videoView are camelCase resource ids, so R.id uses them exactly
      // as written in the layout.
      id = R.id.videoView;
      AliyunRenderView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children resolve, so a root of
      // another type fails here with ClassCastException.
      return new ActivityEditVideoBinding((LinearLayout) rootView, btnCommit, recyclerView,
          rlFinish, seekBar, toolbar, tvTitle, videoView);
    }
    // getResourceName maps the failed id to its full resource name, which ends the message after
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
