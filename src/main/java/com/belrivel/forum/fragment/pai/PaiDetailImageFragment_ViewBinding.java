/*
 * Fills the view fields of a PaiDetailImageFragment from its inflated layout, routes the clicks of
 * six views to the fragment's onClick, and later undoes both. The constructor first finds every
 * view, keeping the clickable ones in its own fields as well, and only then sets the click
 * listeners. unbind nulls the fragment's fields, detaches each listener and drops the stored
 * views. target and the six view fields are the state shared between the two calls, so one unbind
 * must follow the constructor.
 */
package com.belrivel.forum.fragment.pai;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.MyDraftActivity;
import com.belrivel.forum.activity.Pai.adapter.PaiNewDetailAdapter;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.shareposter.SharePosterDialog;
import com.belrivel.forum.wedgit.PostAwardTip;
import com.belrivel.forum.wedgit.cropscreenshare.CropScreenShareDialog;
import com.belrivel.forum.wedgit.postview.NewSharePosterView;
import com.quadalio.module.adapter.a_123.PaiReplyAdapter;
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent;
import com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.packet.PackageConfigEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiRedPackageEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.pai.PaiNewReplyView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import app.api.RedPacketApi;
import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.forum.event.PaiLikeEvent;
import app.forum.event.PaiRedPacketEvent;
import app.forum.event.publish.PaiDetailUpdateEvent;
import app.forum.event.publish.PaiPublishFailEvent;
import app.forum.event.publish.PaiPublishSuccessEvent;
import lib.app.core.view.video.VideoController;
import app.stat.StatProviderHolder;
import app.util.AdLoader;
import app.util.EventPoster;
import app.util.NotificationHelper;
import app.util.PhoneBindGuard;
import app.ui.statusbar.ActivityThemeUtil;
import app.util.UmengEventTracker;
import app.setting.base.AppSettings;
import app.dialog.ForumShareDialog;
import app.widget.share.ShareCallback;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.AppContext;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.net.url.media.DrawableTinter;
import java.util.List;
import retrofit2.Call;

/**
 * Binds the views and clicks of PaiDetailImageFragment (ButterKnife's generated form; the first commit lacks it).
 */
public class PaiDetailImageFragment_ViewBinding implements Unbinder {
    private PaiDetailImageFragment target;
    /**
     * The six views that get click listeners. They are kept here because unbind must still reach
     * them after the fragment's own fields are nulled, and ll_write_comment has no fragment field
     * at all.
     */
    private View view_btn_finish;
    private View view_ll_write_comment;
    private View view_pai_comment;
    private View view_pai_share;
    private View view_rl_pai_detail_like;
    private View view_rl_share;

    @UiThread
    public PaiDetailImageFragment_ViewBinding(final PaiDetailImageFragment target, View source) {
        this.target = target;
        View view;
        // A view that is both a field and a click target is found once with findRequiredView and
        // then type-checked with castView, so the same instance gets the field and later the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
        // Stored a second time so that unbind can still detach its listener after btnFinish is
        // nulled.
        view_btn_finish = view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        // Field rv_content takes the view with id recyclerView. Names and ids differ elsewhere
        // too: linBottom comes from lin_poi_detail_bottom and relativeShare from pai_share.
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv_content'", RecyclerView.class);
        target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
        target.paiCommentNum = Utils.findRequiredViewAsType(source, R.id.pai_comment_num, "field 'paiCommentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pai_comment, "field 'paiComment'");
        target.paiComment = Utils.castView(view, R.id.pai_comment, "field 'paiComment'", RelativeLayout.class);
        view_pai_comment = view;
        target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
        target.paiZanNum = Utils.findRequiredViewAsType(source, R.id.pai_zan_num, "field 'paiZanNum'", TextView.class);
        // Kept as a plain View, with no type check.
        target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
        target.imvRedPacket = Utils.findRequiredViewAsType(source, R.id.imv_red_packet, "field 'imvRedPacket'", ImageView.class);
        target.rlRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_red_packet, "field 'rlRedPacket'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike'");
        target.rlPaiDetailLike = Utils.castView(view, R.id.rl_pai_detail_like, "field 'rlPaiDetailLike'", RelativeLayout.class);
        view_rl_pai_detail_like = view;
        target.imvShareNew = Utils.findRequiredViewAsType(source, R.id.imv_share_new, "field 'imvShareNew'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pai_share, "field 'relativeShare'");
        target.relativeShare = Utils.castView(view, R.id.pai_share, "field 'relativeShare'", RelativeLayout.class);
        view_pai_share = view;
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        view_rl_share = view;
        target.share_tip = Utils.findRequiredViewAsType(source, R.id.share_tip, "field 'share_tip'", PostAwardTip.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_publish_status = Utils.findRequiredViewAsType(source, R.id.tv_publish_status, "field 'tv_publish_status'", TextView.class);
        // Stored as the stub itself; nothing here inflates it.
        target.vb_transparent = Utils.findRequiredViewAsType(source, R.id.vb_transparent, "field 'vb_transparent'", ViewStub.class);
        // Reuses the view found above instead of searching the layout again.
        view = view_btn_finish;
        // ButterKnife's DebouncingOnClickListener passes a click on only while its shared enabled
        // flag is set. It clears the flag on a click and sets it again with a post to the main
        // thread, so a second click in the same frame on any debounced view is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six views call the same onClick with the clicked view, so the fragment has
                // to tell them apart by the view it receives.
                target.onClick(p0);
            }
        });
        // This view has no field, so it is found only here; "method 'onClick'" just names the
        // binding in the error message.
        view = Utils.findRequiredView(source, R.id.ll_write_comment, "method 'onClick'");
        view_ll_write_comment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // pai_comment, pai_share, rl_pai_detail_like and rl_share are also fields, so their
        // listeners go on the views found earlier.
        view = view_pai_comment;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = view_pai_share;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = view_rl_pai_detail_like;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = view_rl_share;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call it, so that fields and listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaiDetailImageFragment target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding itself stops referring to the fragment.
        this.target = null;

        // Dropping the fields releases the fragment's hold on the old view tree.
        target.btnFinish = null;
        target.toolbar = null;
        target.swiperefreshlayout = null;
        target.rv_content = null;
        target.imvComment = null;
        target.paiCommentNum = null;
        target.paiComment = null;
        target.imvLike = null;
        target.paiZanNum = null;
        target.v_status_bar = null;
        target.imvRedPacket = null;
        target.rlRedPacket = null;
        target.rlPaiDetailLike = null;
        target.imvShareNew = null;
        target.relativeShare = null;
        target.rlShare = null;
        target.share_tip = null;
        target.linBottom = null;
        target.tvTitle = null;
        target.tv_publish_status = null;
        target.vb_transparent = null;
        // Each listener holds the fragment, so it is removed from its view; a view that outlives
        // the layout then no longer keeps the fragment reachable.
        view_btn_finish.setOnClickListener(null);
        view_btn_finish = null;
        view_ll_write_comment.setOnClickListener(null);
        view_ll_write_comment = null;
        view_pai_comment.setOnClickListener(null);
        view_pai_comment = null;
        view_pai_share.setOnClickListener(null);
        view_pai_share = null;
        view_rl_pai_detail_like.setOnClickListener(null);
        view_rl_pai_detail_like = null;
        view_rl_share.setOnClickListener(null);
        view_rl_share = null;
    }
}
