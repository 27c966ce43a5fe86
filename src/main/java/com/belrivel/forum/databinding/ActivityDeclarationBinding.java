/*
 * Binds the activity_declaration layout, whose root LinearLayout is exposed twice: as the private
 * rootView returned by getRoot and as the public rootContainer. inflate produces the view tree,
 * and bind resolves the EditText, the finish LinearLayout and two TextViews by id, throwing with
 * the resource name of the first one that is missing.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivityDeclarationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final EditText etDeclaration;

  @NonNull
  public final LinearLayout rlFinish;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCount;

  private ActivityDeclarationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull EditText etDeclaration,
      @NonNull LinearLayout rlFinish, @NonNull TextView title, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.etDeclaration = etDeclaration;
    this.rlFinish = rlFinish;
    this.title = title;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so both inflate paths end in the same bind call.
    View root = inflater.inflate(R.layout.activity_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclarationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // rootContainer is the root itself rather than a lookup, so it needs no null check. The cast
      // runs before any id is checked, so a root of another type throws ClassCastException first.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // Order decides which id is reported. With et_declaration present and rl_finish absent, the
      // message names rl_finish even if title and tv_count are also absent.
      id = R.id.et_declaration;
      EditText etDeclaration = rootView.findViewById(id);
      if (etDeclaration == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      LinearLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      return new ActivityDeclarationBinding((LinearLayout) rootView, rootContainer, etDeclaration,
          rlFinish, title, tvCount);
    }
    // id holds the failed lookup's id here, since this line is reachable only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
