/*
 * Wraps the stub_pai_detail_video_scroll_hint layout, whose top element is a
 * HintGestureDetectLayout, with no child views bound, so the binding exposes only getRoot. bind
 * performs no id lookups and so never reports a missing view; it only checks for null and casts.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.HintGestureDetectLayout;

import java.util.Objects;

public final class StubPaiDetailVideoScrollHintBinding implements ViewBinding {
  @NonNull
  private final HintGestureDetectLayout root;

  private StubPaiDetailVideoScrollHintBinding(@NonNull HintGestureDetectLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public HintGestureDetectLayout getRoot() {
    return root;
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.stub_pai_detail_video_scroll_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPaiDetailVideoScrollHintBinding bind(@NonNull View rootView) {
    // Rejects a null rootView with a NullPointerException carrying the message rootView before the
    // cast is tried. The cast itself throws ClassCastException if the view is not a
    // HintGestureDetectLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new StubPaiDetailVideoScrollHintBinding((HintGestureDetectLayout) rootView);
  }
}
