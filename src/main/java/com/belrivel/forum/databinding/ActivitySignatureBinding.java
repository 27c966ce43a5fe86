/*
 * Gives callers typed access to the views of the activity_signature layout: a button, an EditText,
 * a TextView, a RelativeLayout container and the root LinearLayout. The inflate overloads build
 * the tree and pass it to bind. bind checks each required child in turn and throws, naming the
 * first id it cannot find. Only when every check passes does it create an instance through the
 * private constructor.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editSignature;

  @NonNull
  public final RelativeLayout finishLyaout;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView tvTitle;

  private ActivitySignatureBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editSignature, @NonNull RelativeLayout finishLyaout,
      @NonNull LinearLayout linearlayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editSignature = editSignature;
    this.finishLyaout = finishLyaout;
    this.linearlayout = linearlayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Ids are checked in a fixed order, so when several are missing the message names the first.
    // If both btn_save and title are absent, the error reports btn_save.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_signature;
      EditText editSignature = rootView.findViewById(id);
      if (editSignature == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout finishLyaout = rootView.findViewById(id);
      if (finishLyaout == null) {
        break missingId;
      }

      // The root is stored twice, here as linearlayout and again as rootView. This cast runs only
      // after the first three lookups succeed, so a missing btn_save is reported as a missing view
      // even when the root is not a LinearLayout.
      LinearLayout linearlayout = (LinearLayout) rootView;

      id = R.id.title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySignatureBinding((LinearLayout) rootView, btnSave, editSignature,
          finishLyaout, linearlayout, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
