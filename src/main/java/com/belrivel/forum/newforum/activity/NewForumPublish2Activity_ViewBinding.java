/*
 * Binds the forum publishing screen's views to the activity's fields: the title bar, tips, tag
 * list, title input, rich editor and bottom navigation. Cancel, draft, publish and the center
 * title container send clicks to onViewClicked. The center title container is only listened to and
 * is not stored in any field. unbind nulls every field and detaches the four listeners, and it may
 * run only once.
 */
package com.belrivel.forum.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.PostDetailBottomTextNav2;
import com.belrivel.forum.newforum.widget.RichEditor;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewForumPublish2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated call is detected.
     */
    private NewForumPublish2Activity target;

    /**
     * The clickable views are kept here, under names different from the activity's field names, so
     * their listeners can be removed in unbind.
     */
    private View cancelView;
    private View draftView;
    private View forumPublishView;
    private View centerTitleView;

    @UiThread
    public NewForumPublish2Activity_ViewBinding(NewForumPublish2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublish2Activity_ViewBinding(final NewForumPublish2Activity target, View source) {
        this.target = target;

        View view;
        // bottomNav must be a PostDetailBottomTextNav2, or the lookup fails.
        target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", PostDetailBottomTextNav2.class);
        // This view is stored as a plain View, so no type check is made.
        target.v_zhe_zhao = Utils.findRequiredView(source, R.id.v_zhe_zhao, "field 'v_zhe_zhao'");
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        // Clicks are debounced, and all four clickable views share onViewClicked, which tells them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked(v);
                                    }
                                }
        );
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        target.tv_draft_state = Utils.findRequiredViewAsType(source, R.id.tv_draft_state, "field 'tv_draft_state'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onViewClicked'");
        target.tvDraft = Utils.castView(view, R.id.tv_draft, "field 'tvDraft'", TextView.class);
        draftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked(v);
                                    }
                                }
        );
        view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'");
        target.tvForumPublish = Utils.castView(view, R.id.tv_forum_publish, "field 'tvForumPublish'", TextView.class);
        forumPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked(v);
                                    }
                                }
        );
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.tvWarnMessage = Utils.findRequiredViewAsType(source, R.id.tv_warn_message, "field 'tvWarnMessage'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.zhifuTipMessage = Utils.findRequiredViewAsType(source, R.id.zhifu_tip_message, "field 'zhifuTipMessage'", TextView.class);
        target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", RelativeLayout.class);
        // The field name does not match the layout id: recyclerView is bound from rv_biao_qian.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_biao_qian, "field 'recyclerView'", RecyclerView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        // mEditor is bound from the rich_webView id and must be a RichEditor.
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_webView, "field 'mEditor'", RichEditor.class);
        target.web_top_view = Utils.findRequiredViewAsType(source, R.id.web_top_view, "field 'web_top_view'", LinearLayout.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        // Whatever the layout declares under this id must be an ImageView or a subclass, or
        // castView fails.
        target.rl_tou_piao = Utils.findRequiredViewAsType(source, R.id.rl_tou_piao, "field 'rl_tou_piao'", ImageView.class);
        // No field receives this view; it is kept only in centerTitleView so that its listener can
        // be removed later.
        view = Utils.findRequiredView(source, R.id.ll_center_title, "method 'onViewClicked'");
        centerTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View v) {
                                        target.onViewClicked(v);
                                    }
                                }
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        NewForumPublish2Activity target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field set in the constructor is nulled here, except the center title
        // container, which has no field.
        target.bottomNav = null;
        target.v_zhe_zhao = null;
        target.rl_bg = null;
        target.tvCancel = null;
        target.publishForumTitle = null;
        target.tvTextNumber = null;
        target.tv_draft_state = null;
        target.tvDraft = null;
        target.tvForumPublish = null;
        target.rlTitleBar = null;
        target.tvWarnMessage = null;
        target.llTop = null;
        target.zhifuTipMessage = null;
        target.topTip = null;
        target.recyclerView = null;
        target.line = null;
        target.etTitle = null;
        target.mEditor = null;
        target.web_top_view = null;
        target.iv_arrow = null;
        target.rl_tou_piao = null;

        // Detaching the listeners drops the anonymous listeners, which capture target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        draftView.setOnClickListener(null);
        draftView = null;
        forumPublishView.setOnClickListener(null);
        forumPublishView = null;
        centerTitleView.setOnClickListener(null);
        centerTitleView = null;
    }
}
