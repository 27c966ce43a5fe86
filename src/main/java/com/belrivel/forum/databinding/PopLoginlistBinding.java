/*
 * Binds a layout whose RelativeLayout root holds one ListView, giving callers a typed reference to
 * that list. Both inflate overloads read the layout and pass the root to bind. bind finds the list
 * by id and builds the binding, or throws naming the id when the list is absent.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

/**
 * Binds the views of pop_loginlist.xml.
 */
public final class PopLoginlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ListView dirList;

  private PopLoginlistBinding(@NonNull RelativeLayout rootLayout, @NonNull ListView dirList) {
    this.rootLayout = rootLayout;
    this.dirList = dirList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopLoginlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create LayoutParams of the parent's type; attach is
    // false so adding follows the caller's flag.
    View root = inflater.inflate(R.layout.pop_loginlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginlistBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The only exit besides the return is a break on a null lookup, which leads to the throw
    // below.
    missingId: {
      id = R.id.id_list_dir;
      ListView dirList = rootView.findViewById(R.id.id_list_dir);
      if (dirList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, before any
      // missing-view check could report it.
      return new PopLoginlistBinding((RelativeLayout) rootView, dirList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
