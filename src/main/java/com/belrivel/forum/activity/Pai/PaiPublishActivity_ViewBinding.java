/*
 * Connects twenty-four views from a layout to fields of PaiPublishActivity by resource id, and
 * nulls the same fields on unbind. Both constructors end up in the two-argument one. The
 * single-argument form uses the activity window's decor view as the search root, so the activity's
 * content view must already be set. unbind can run only once per instance, because it clears
 * target and throws if it is called again.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.MyScrollView;
import com.belrivel.forum.wedgit.topicview.TopicView;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.JsReplyProgressBar;
import com.qianfanyun.base.wedgit.PasteEditText;

public class PaiPublishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as released.
   */
  private PaiPublishActivity target;

  @UiThread
  public PaiPublishActivity_ViewBinding(PaiPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiPublishActivity_ViewBinding(PaiPublishActivity target, View source) {
    this.target = target;

    // Each call throws if its id is absent under source or if the view found is not of the
    // requested class; the quoted text names the field in that error.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
    // Custom widget types such as PasteEditText, TopicView, CircleIndicator, MyScrollView and
    // JsReplyProgressBar are cast here, so the layout must declare those classes or subclasses of
    // them at these ids.
    target.paiPublishEtInput = Utils.findRequiredViewAsType(source, R.id.pai_publish_et_input, "field 'paiPublishEtInput'", PasteEditText.class);
    // The field is named photoGrid, but the view at photo_gridview must be a RecyclerView.
    target.photoGrid = Utils.findRequiredViewAsType(source, R.id.photo_gridview, "field 'photoGrid'", RecyclerView.class);
    target.topicView = Utils.findRequiredViewAsType(source, R.id.topicView, "field 'topicView'", TopicView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    target.imvFace = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'imvFace'", ImageView.class);
    target.llHideKeyBoard = Utils.findRequiredViewAsType(source, R.id.ll_hide_keyboard, "field 'llHideKeyBoard'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imvDelAddress = Utils.findRequiredViewAsType(source, R.id.imv_del_address, "field 'imvDelAddress'", ImageView.class);
    target.emojiViewPager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    // sdvCover is only required to be an ImageView, so any ImageView subclass placed at this id
    // satisfies the lookup.
    target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_video_cover, "field 'sdvCover'", ImageView.class);
    target.imvPlay = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imvPlay'", ImageView.class);
    target.llAt = Utils.findRequiredViewAsType(source, R.id.ll_at, "field 'llAt'", LinearLayout.class);
    target.tvHotTopic = Utils.findRequiredViewAsType(source, R.id.tv_hot_topic, "field 'tvHotTopic'", TextView.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.jsReplyProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'jsReplyProgressBar'", JsReplyProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the null check above.
    this.target = null;

    // Fields are nulled in the same order they were bound, dropping every view reference this
    // binding placed on the activity.
    target.llRoot = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.btnPublish = null;
    target.paiPublishEtInput = null;
    target.photoGrid = null;
    target.topicView = null;
    target.tvTopic = null;
    target.llFace = null;
    target.imvFace = null;
    target.llHideKeyBoard = null;
    target.tvAddress = null;
    target.imvDelAddress = null;
    target.emojiViewPager = null;
    target.circleIndicator = null;
    target.scrollView = null;
    target.rlVideo = null;
    target.sdvCover = null;
    target.imvPlay = null;
    target.llAt = null;
    target.tvHotTopic = null;
    target.llTopic = null;
    target.jsReplyProgressBar = null;
  }
}
