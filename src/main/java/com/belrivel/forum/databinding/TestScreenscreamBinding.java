/*
 * Binds the test_screenscream layout: a ConstraintLayout root holding a CameraGLSurfaceView under
 * id gl and an ImageView under id img. The inflate overloads build the tree and pass it to bind,
 * which looks up gl and then img. It throws naming the first one missing, so both fields are
 * non-null in any returned binding.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.CameraGLSurfaceView;

public final class TestScreenscreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CameraGLSurfaceView glView;

  @NonNull
  public final ImageView image;

  private TestScreenscreamBinding(@NonNull ConstraintLayout root,
      @NonNull CameraGLSurfaceView glView, @NonNull ImageView image) {
    this.root = root;
    this.glView = glView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestScreenscreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestScreenscreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the explicit addView attaches it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.test_screenscream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestScreenscreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error message: if both views are absent, the exception names
      // gl.
      id = R.id.gl;
      CameraGLSurfaceView glView = rootView.findViewById(id);
      if (glView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new TestScreenscreamBinding((ConstraintLayout) rootView, glView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
