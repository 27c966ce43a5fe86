/*
 * Holds typed references to four views of the item_person_join_board layout, which has a
 * ConstraintLayout root: two text views, a plain ImageView and an RImageView. Callers obtain an
 * instance from inflate, which inflates the layout and passes its root on, or from bind on a root
 * they already have. Bind resolves each child by ID in a fixed order and throws
 * NullPointerException naming the first ID it cannot find. The class holds nothing beyond these
 * references.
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
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemPersonJoinBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Despite the bt prefix, this is typed as an ImageView; bind would fail with ClassCastException
   * if the layout put a view of an unrelated class at this ID.
   */
  @NonNull
  public final ImageView btItemJoinBoard;

  @NonNull
  public final TextView desItemJoinBoard;

  /**
   * Uses RImageView from an external library rather than a plain ImageView, so the layout must
   * declare that class at this ID for the implicit cast in bind to succeed.
   */
  @NonNull
  public final RImageView ivItemJoinBoard;

  @NonNull
  public final TextView titleItemJoinBoard;

  private ItemPersonJoinBoardBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView btItemJoinBoard, @NonNull TextView desItemJoinBoard,
      @NonNull RImageView ivItemJoinBoard, @NonNull TextView titleItemJoinBoard) {
    this.root = root;
    this.btItemJoinBoard = btItemJoinBoard;
    this.desItemJoinBoard = desItemJoinBoard;
    this.ivItemJoinBoard = ivItemJoinBoard;
    this.titleItemJoinBoard = titleItemJoinBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPersonJoinBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonJoinBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself; when attachToParent
    // is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_person_join_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonJoinBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing;
      // the checks stop at the first failure.
      id = R.id.bt_item_join_board;
      ImageView btItemJoinBoard = rootView.findViewById(id);
      if (btItemJoinBoard == null) {
        break missingId;
      }

      id = R.id.des_item_join_board;
      TextView desItemJoinBoard = rootView.findViewById(id);
      if (desItemJoinBoard == null) {
        break missingId;
      }

      id = R.id.iv_item_join_board;
      RImageView ivItemJoinBoard = rootView.findViewById(id);
      if (ivItemJoinBoard == null) {
        break missingId;
      }

      id = R.id.title_item_join_board;
      TextView titleItemJoinBoard = rootView.findViewById(id);
      if (titleItemJoinBoard == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; a root of any other type
      // throws ClassCastException rather than the missing-view exception.
      return new ItemPersonJoinBoardBinding((ConstraintLayout) rootView, btItemJoinBoard,
          desItemJoinBoard, ivItemJoinBoard, titleItemJoinBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
