/*
 * Binds popup_text_style, a LinearLayout root with four ImageViews for italic, bold, delete line
 * and underline. bind finds them in the order italic, bold, delete line, underline. It then passes
 * them to a constructor whose parameters follow that same order rather than the field order.
 * Callers reach each icon through its public final field and the root through getRoot.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class PopupTextStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boldIcon;

  @NonNull
  public final ImageView deleteLineIcon;

  @NonNull
  public final ImageView italicIcon;

  @NonNull
  public final ImageView underlineIcon;

  /**
   * italicIcon comes first here, unlike the field list. Each argument is assigned by name below,
   * so only the call in bind must match this order; all four share the ImageView type, so a
   * mismatch would still compile.
   */
  private PopupTextStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView italicIcon,
      @NonNull ImageView boldIcon, @NonNull ImageView deleteLineIcon,
      @NonNull ImageView underlineIcon) {
    this.rootView = rootView;
    this.boldIcon = boldIcon;
    this.deleteLineIcon = deleteLineIcon;
    this.italicIcon = italicIcon;
    this.underlineIcon = underlineIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not the parent. attachToParent
    // set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.popup_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // The italic view is looked up by R.id.italic, not by an iv_-prefixed id like the other
      // three. The layout must declare that exact id, or bind throws on it before checking
      // anything else.
      id = R.id.italic;
      ImageView italicIcon = rootView.findViewById(id);
      if (italicIcon == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView boldIcon = rootView.findViewById(id);
      if (boldIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_line;
      ImageView deleteLineIcon = rootView.findViewById(id);
      if (deleteLineIcon == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView underlineIcon = rootView.findViewById(id);
      if (underlineIcon == null) {
        break missingId;
      }

      // Argument order here matches the constructor's parameter order, with italic first.
      return new PopupTextStyleBinding((LinearLayout) rootView, italicIcon, boldIcon, deleteLineIcon,
          underlineIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
