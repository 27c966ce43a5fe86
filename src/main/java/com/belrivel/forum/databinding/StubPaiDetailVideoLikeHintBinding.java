/*
 * Binds the stub_pai_detail_video_like_hint layout, a LinearLayout root wrapping a single
 * VideoLikeHintView. The binding can be created by the inflate overloads or from an existing view
 * passed to bind. Either way, it is only built once the videoLikeHintView id resolves; otherwise
 * bind throws with that id's resource name.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.VideoLikeHintView;

public final class StubPaiDetailVideoLikeHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final VideoLikeHintView videoLikeHintView;

  private StubPaiDetailVideoLikeHintBinding(@NonNull LinearLayout root,
      @NonNull VideoLikeHintView videoLikeHintView) {
    this.root = root;
    this.videoLikeHintView = videoLikeHintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the root itself. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.stub_pai_detail_video_like_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoLikeHintView;
      VideoLikeHintView videoLikeHintView = rootView.findViewById(id);
      if (videoLikeHintView == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a top element other than LinearLayout throws
      // ClassCastException here.
      return new StubPaiDetailVideoLikeHintBinding((LinearLayout) rootView, videoLikeHintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
