/*
 * Holds typed references to the views of the activity_face_recognition layout, whose root is a
 * ConstraintLayout. inflate creates the view tree and passes its root to bind. bind finds seven
 * required children by ID in a fixed order, and the first one not found stops the lookups and
 * raises a NullPointerException carrying that ID's resource name. Otherwise the private
 * constructor stores every view once, and the fields never change afterwards.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;
import com.belrivel.forum.wedgit.camera.RoundGLSurfaceView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityFaceRecognitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backFace;

  @NonNull
  public final RTextView btAgainFace;

  @NonNull
  public final VariableStateButton btFace;

  @NonNull
  public final RoundGLSurfaceView glSurfaceViewFace;

  @NonNull
  public final RImageView ivFace;

  @NonNull
  public final TextView tipFace;

  @NonNull
  public final TextView tvActionFace;

  private ActivityFaceRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backFace, @NonNull RTextView btAgainFace,
      @NonNull VariableStateButton btFace, @NonNull RoundGLSurfaceView glSurfaceViewFace,
      @NonNull RImageView ivFace, @NonNull TextView tipFace, @NonNull TextView tvActionFace) {
    this.rootView = rootView;
    this.backFace = backFace;
    this.btAgainFace = btAgainFace;
    this.btFace = btFace;
    this.glSurfaceViewFace = glSurfaceViewFace;
    this.ivFace = ivFace;
    this.tipFace = tipFace;
    this.tvActionFace = tvActionFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root itself; the
    // optional parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_face_recognition, parent, false);
    // Attaching happens here instead, which needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceRecognitionBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which view was missing.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor call and landing on
    // the throw below.
    missingId: {
      id = R.id.back_face;
      ImageView backFace = rootView.findViewById(id);
      if (backFace == null) {
        break missingId;
      }

      id = R.id.bt_again_face;
      RTextView btAgainFace = rootView.findViewById(id);
      if (btAgainFace == null) {
        break missingId;
      }

      id = R.id.bt_face;
      VariableStateButton btFace = rootView.findViewById(id);
      if (btFace == null) {
        break missingId;
      }

      id = R.id.glSurfaceView_face;
      RoundGLSurfaceView glSurfaceViewFace = rootView.findViewById(id);
      if (glSurfaceViewFace == null) {
        break missingId;
      }

      id = R.id.iv_face;
      RImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tip_face;
      TextView tipFace = rootView.findViewById(id);
      if (tipFace == null) {
        break missingId;
      }

      id = R.id.tv_action_face;
      TextView tvActionFace = rootView.findViewById(id);
      if (tvActionFace == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; other root types fail this cast.
      return new ActivityFaceRecognitionBinding((ConstraintLayout) rootView, backFace, btAgainFace,
          btFace, glSurfaceViewFace, ivFace, tipFace, tvActionFace);
    }
    // Example: if bt_face is absent, back_face and bt_again_face have passed, id still holds
    // R.id.bt_face, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
