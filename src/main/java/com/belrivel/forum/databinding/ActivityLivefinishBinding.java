/*
 * Gives typed access to the eight views of the activity_livefinish layout beneath its LinearLayout
 * root. inflate creates the tree. bind, the only caller of the private constructor, looks each
 * view up by ID in a fixed order and throws NullPointerException for the first one that is absent.
 * It casts the root only after all eight are found. Fields are final, so a binding stays tied to
 * the view tree it was built from.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.Button.VariableStateButton;

public final class ActivityLivefinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VariableStateButton btnBackLivefinish;

  @NonNull
  public final ImageView ivAvatarLivefinish;

  @NonNull
  public final ImageView ivBackLivefinish;

  @NonNull
  public final TextView tvDescLivefinish;

  @NonNull
  public final TextView tvDurationLivefinish;

  @NonNull
  public final TextView tvGiftnumLivefinish;

  @NonNull
  public final TextView tvHotLivefinish;

  @NonNull
  public final TextView tvLooknumLivefinish;

  /**
   * Arguments arrive in the order of bind's return statement. Five TextView parameters sit side by
   * side, so swapping two of them would compile yet bind the wrong views.
   */
  private ActivityLivefinishBinding(@NonNull LinearLayout rootView,
      @NonNull VariableStateButton btnBackLivefinish, @NonNull ImageView ivAvatarLivefinish,
      @NonNull ImageView ivBackLivefinish, @NonNull TextView tvDescLivefinish,
      @NonNull TextView tvDurationLivefinish, @NonNull TextView tvGiftnumLivefinish,
      @NonNull TextView tvHotLivefinish, @NonNull TextView tvLooknumLivefinish) {
    this.rootView = rootView;
    this.btnBackLivefinish = btnBackLivefinish;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.ivBackLivefinish = ivBackLivefinish;
    this.tvDescLivefinish = tvDescLivefinish;
    this.tvDurationLivefinish = tvDurationLivefinish;
    this.tvGiftnumLivefinish = tvGiftnumLivefinish;
    this.tvHotLivefinish = tvHotLivefinish;
    this.tvLooknumLivefinish = tvLooknumLivefinish;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayout instead of plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns this layout's root; the parent, when
    // given, only helps build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    // Attaching by hand needs a non-null parent; with a null parent and true here, addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    int id;
    // Each break lands after this block, where id still holds the ID that failed.
    missingId: {
      id = R.id.btn_back_livefinish;
      // Typed as VariableStateButton, so the view with this ID must be that class or a subclass;
      // otherwise the assignment throws ClassCastException instead of breaking out.
      VariableStateButton btnBackLivefinish = rootView.findViewById(id);
      if (btnBackLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livefinish;
      ImageView ivAvatarLivefinish = rootView.findViewById(id);
      if (ivAvatarLivefinish == null) {
        break missingId;
      }

      id = R.id.iv_back_livefinish;
      ImageView ivBackLivefinish = rootView.findViewById(id);
      if (ivBackLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_desc_livefinish;
      TextView tvDescLivefinish = rootView.findViewById(id);
      if (tvDescLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_duration_livefinish;
      TextView tvDurationLivefinish = rootView.findViewById(id);
      if (tvDurationLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_giftnum_livefinish;
      TextView tvGiftnumLivefinish = rootView.findViewById(id);
      if (tvGiftnumLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_hot_livefinish;
      TextView tvHotLivefinish = rootView.findViewById(id);
      if (tvHotLivefinish == null) {
        break missingId;
      }

      id = R.id.tv_looknum_livefinish;
      TextView tvLooknumLivefinish = rootView.findViewById(id);
      if (tvLooknumLivefinish == null) {
        break missingId;
      }

      // Example: if only tv_looknum_livefinish is absent, seven checks pass, the last one breaks
      // with id set to it, and this return is skipped.
      return new ActivityLivefinishBinding((LinearLayout) rootView, btnBackLivefinish,
          ivAvatarLivefinish, ivBackLivefinish, tvDescLivefinish, tvDurationLivefinish,
          tvGiftnumLivefinish, tvHotLivefinish, tvLooknumLivefinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
