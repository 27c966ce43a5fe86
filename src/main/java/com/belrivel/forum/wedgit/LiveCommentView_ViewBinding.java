/*
 * Holds the ButterKnife view bindings for LiveCommentView. The constructor looks up each required
 * view by id in the inflated layout and assigns it to the matching public field of the target.
 * unbind sets every one of those fields back to null. The target reference is cleared at the same
 * time, so the binding can be released only once.
 */
package com.belrivel.forum.wedgit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.base.wedgit.WrapContentHeightViewPager;

public class LiveCommentView_ViewBinding implements Unbinder {
  private LiveCommentView target;

  @UiThread
  public LiveCommentView_ViewBinding(LiveCommentView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type. The string names the field in that error.
    target.llEmoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji_live, "field 'llEmoji'", LinearLayout.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_comment_live, "field 'etReply'", PasteEditText.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send_live, "field 'llSend'", LinearLayout.class);
    target.imvSend = Utils.findRequiredViewAsType(source, R.id.iv_send_live, "field 'imvSend'", ImageView.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager_live, "field 'emojiViewpager'", WrapContentHeightViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator_live, "field 'circleIndicator'", CircleIndicator.class);
    target.RlEmojiRoot = Utils.findRequiredViewAsType(source, R.id.rl_emoji_root_live, "field 'RlEmojiRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCommentView target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmoji = null;
    target.etReply = null;
    target.llSend = null;
    target.imvSend = null;
    target.emojiViewpager = null;
    target.circleIndicator = null;
    target.RlEmojiRoot = null;
  }
}
