/*
 * Binds the activity_record_audio layout, whose root is a LinearLayout, to fifteen public view
 * fields. bind looks up fourteen children by ID in a fixed order, null-checks each, and takes
 * contentLayout straight from the root. The two inflate overloads build the tree and delegate to
 * bind, so every instance, however it was obtained, has all fifteen references set, and they never
 * change. getRoot and contentLayout return the same LinearLayout.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityRecordAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Button btnPlayAnim;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llYuyintiao;

  /**
   * This field is typed as LinearLayout to match the cast in bind, whatever its ID suggests.
   * Changing the element's type in the layout means changing this field, the constructor parameter
   * and the cast together.
   */
  @NonNull
  public final LinearLayout rlFinish;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTextTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvYuyinTime;

  /**
   * The sixteen parameters are matched only by position, so the call at the end of bind must list
   * them in the same order. Swapping two neighbouring LinearLayout or TextView arguments would
   * still compile.
   */
  private ActivityRecordAudioBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Button btnPlayAnim, @NonNull Button btnRecord,
      @NonNull ImageView imgHead, @NonNull ImageView ivDelete, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llYuyintiao,
      @NonNull LinearLayout rlFinish, @NonNull TextView tvDescription,
      @NonNull TextView tvRecordTips, @NonNull TextView tvSecond, @NonNull TextView tvTextTime,
      @NonNull TextView tvTips, @NonNull TextView tvYuyinTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.btnPlayAnim = btnPlayAnim;
    this.btnRecord = btnRecord;
    this.imgHead = imgHead;
    this.ivDelete = ivDelete;
    this.llDelete = llDelete;
    this.llTime = llTime;
    this.llYuyintiao = llYuyintiao;
    this.rlFinish = rlFinish;
    this.tvDescription = tvDescription;
    this.tvRecordTips = tvRecordTips;
    this.tvSecond = tvSecond;
    this.tvTextTime = tvTextTime;
    this.tvTips = tvTips;
    this.tvYuyinTime = tvYuyinTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters. Attaching stays a separate step so
    // that the returned view is always the layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that the error path after the block knows which ID failed.
    // The root cast for contentLayout leaves id unchanged.
    int id;
    missingId: {
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.btn_play_anim;
      Button btnPlayAnim = (Button) rootView.findViewById(id);
      if (btnPlayAnim == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = (Button) rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = (ImageView) rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = (LinearLayout) rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = (LinearLayout) rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_yuyintiao;
      LinearLayout llYuyintiao = (LinearLayout) rootView.findViewById(id);
      if (llYuyintiao == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      // The cast is to LinearLayout, so any other layout type under this ID throws
      // ClassCastException rather than the missing-view error.
      LinearLayout rlFinish = (LinearLayout) rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = (TextView) rootView.findViewById(id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = (TextView) rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_text_time;
      TextView tvTextTime = (TextView) rootView.findViewById(id);
      if (tvTextTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // This is the last of the fourteen lookups, so reaching the return below means all of them
      // succeeded.
      id = R.id.tv_yuyin_time;
      TextView tvYuyinTime = (TextView) rootView.findViewById(id);
      if (tvYuyinTime == null) {
        break missingId;
      }

      return new ActivityRecordAudioBinding((LinearLayout) rootView, contentLayout, btnPlayAnim,
          btnRecord, imgHead, ivDelete, llDelete, llTime, llYuyintiao, rlFinish, tvDescription,
          tvRecordTips, tvSecond, tvTextTime, tvTips, tvYuyinTime);
    }
    // Only a break reaches this line, because the block ends in a return. For example, a missing
    // tv_second leaves id set to R.id.tv_second, and the message ends in id/tv_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
