/*
 * Wires the comment row's ten views into a NewMessageCommentAdapter.ItemViewHolder and later
 * releases them. The constructor fills every holder field from the row layout by id and type.
 * unbind sets the same fields back to null so the holder no longer references the views. The two
 * methods must list the same fields, and unbind can succeed only once.
 */
package com.belrivel.forum.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RTextView;

import butterknife.internal.Utils;

public class NewMessageCommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NewMessageCommentAdapter.ItemViewHolder target;

  @UiThread
  public NewMessageCommentAdapter$ItemViewHolder_ViewBinding(
      NewMessageCommentAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // These lookups are required: if the layout lacks an id or holds a different view class there,
    // binding fails right here with the field named in the message, rather than as a later null
    // dereference in the adapter.
    target.root = Utils.findRequiredViewAsType(source, R.id.container_msg_comment, "field 'root'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_msg_comment, "field 'avatar'", LayerIconsAvatar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_msg_comment, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_msg_comment, "field 'img'", RImageView.class);
    target.isvideo = Utils.findRequiredViewAsType(source, R.id.isvideo_msg_comment, "field 'isvideo'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username_msg_comment, "field 'username'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des_msg_comment, "field 'des'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_msg_comment, "field 'content'", TextView.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_msg_comment, "field 'replyTv'", RTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_msg_comment, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessageCommentAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeat call hit the check above and
    // throw.
    this.target = null;

    target.root = null;
    target.avatar = null;
    target.title = null;
    target.img = null;
    target.isvideo = null;
    target.username = null;
    target.des = null;
    target.content = null;
    target.replyTv = null;
    target.date = null;
  }
}
