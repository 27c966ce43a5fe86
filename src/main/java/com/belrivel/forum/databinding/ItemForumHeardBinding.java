/*
 * Binds the item_forum_heard layout: an EditText for the title, a RecyclerView, a warning area and
 * text views under a LinearLayout root. inflate builds the layout unattached, optionally adds it
 * to the parent, and hands the root to bind. bind finds the seven children in a fixed order and
 * stops with an exception at the first absent id. A returned instance therefore has every field
 * set, and getRoot is the view to insert.
 */
package com.belrivel.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrivel.forum.R;

public final class ItemForumHeardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvBiaoQian;

  @NonNull
  public final RelativeLayout topTip;

  @NonNull
  public final TextView tvWarnMessage;

  @NonNull
  public final TextView zhifuTipMessage;

  private ItemForumHeardBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull View line, @NonNull LinearLayout llTop, @NonNull RecyclerView rvBiaoQian,
      @NonNull RelativeLayout topTip, @NonNull TextView tvWarnMessage,
      @NonNull TextView zhifuTipMessage) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.line = line;
    this.llTop = llTop;
    this.rvBiaoQian = rvBiaoQian;
    this.topTip = topTip;
    this.tvWarnMessage = tvWarnMessage;
    this.zhifuTipMessage = zhifuTipMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumHeardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_forum_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumHeardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // If several ids are missing, the one reported is the first in this order: et_title, line,
      // ll_top, rv_biao_qian, top_tip, tv_warn_message, zhifu_tip_message.
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so the lookup accepts any widget carrying this id.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_biao_qian;
      // A view of another class under this id throws ClassCastException at assignment instead of
      // breaking out.
      RecyclerView rvBiaoQian = rootView.findViewById(id);
      if (rvBiaoQian == null) {
        break missingId;
      }

      id = R.id.top_tip;
      RelativeLayout topTip = rootView.findViewById(id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.tv_warn_message;
      TextView tvWarnMessage = rootView.findViewById(id);
      if (tvWarnMessage == null) {
        break missingId;
      }

      id = R.id.zhifu_tip_message;
      TextView zhifuTipMessage = rootView.findViewById(id);
      if (zhifuTipMessage == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null. The root must be a LinearLayout for
      // the cast.
      return new ItemForumHeardBinding((LinearLayout) rootView, etTitle, line, llTop, rvBiaoQian,
          topTip, tvWarnMessage, zhifuTipMessage);
    }
    // Turns the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
