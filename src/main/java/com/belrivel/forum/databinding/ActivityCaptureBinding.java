/*
 * Binds one inflated R.layout.activity_capture tree to typed fields through an inflate, bind and
 * constructor chain: inflate builds the tree, bind looks up eight ids in a fixed order with the
 * root itself filling the ninth public field, and the private constructor stores the references. A
 * missing id ends bind with an exception naming it, and the binding keeps no other state.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.scanner.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout captureBtnBack;

  @NonNull
  public final ImageView captureFlashlight;

  /**
   * Same reference as rootView: bind casts the root for this field instead of looking up an id,
   * and a root that is not a FrameLayout fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SurfaceView capturePreviewView;

  @NonNull
  public final ImageView captureScanPhoto;

  @NonNull
  public final ViewfinderView captureViewfinderView;

  /**
   * right and title are found with findViewById on this root, which searches only this tree, so
   * views with the same ids outside it are never bound here.
   */
  @NonNull
  public final Button right;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  private ActivityCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout captureBtnBack, @NonNull ImageView captureFlashlight,
      @NonNull FrameLayout container, @NonNull SurfaceView capturePreviewView,
      @NonNull ImageView captureScanPhoto, @NonNull ViewfinderView captureViewfinderView,
      @NonNull Button right, @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.captureBtnBack = captureBtnBack;
    this.captureFlashlight = captureFlashlight;
    this.container = container;
    this.capturePreviewView = capturePreviewView;
    this.captureScanPhoto = captureScanPhoto;
    this.captureViewfinderView = captureViewfinderView;
    this.right = right;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // A null from any lookup breaks out with id naming that view; only the return at the end of
    // the block leaves without throwing.
    missingId: {
      id = R.id.capture_btn_back;
      RelativeLayout captureBtnBack = (RelativeLayout) rootView.findViewById(id);
      if (captureBtnBack == null) {
        break missingId;
      }

      id = R.id.capture_flashlight;
      ImageView captureFlashlight = (ImageView) rootView.findViewById(id);
      if (captureFlashlight == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      id = R.id.capture_preview_view;
      SurfaceView capturePreviewView = (SurfaceView) rootView.findViewById(id);
      if (capturePreviewView == null) {
        break missingId;
      }

      id = R.id.capture_scan_photo;
      ImageView captureScanPhoto = (ImageView) rootView.findViewById(id);
      if (captureScanPhoto == null) {
        break missingId;
      }

      id = R.id.capture_viewfinder_view;
      ViewfinderView captureViewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (captureViewfinderView == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = (Button) rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Toolbar is the AndroidX class here, so the layout must use
      // androidx.appcompat.widget.Toolbar or a subclass under tool_bar for this cast to succeed.
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityCaptureBinding((FrameLayout) rootView, captureBtnBack, captureFlashlight,
          container, capturePreviewView, captureScanPhoto, captureViewfinderView, right, title,
          toolBar);
    }
    // Example: if capture_scan_photo is absent, the earlier ids pass, id holds
    // R.id.capture_scan_photo at the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
