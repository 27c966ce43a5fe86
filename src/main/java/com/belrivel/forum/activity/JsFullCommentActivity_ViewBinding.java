/*
 * Looks up each view of the full-page reply screen in the given root and stores it in the
 * activity's fields. Clicks on eight of those views are routed to the single onViewClicked method,
 * which receives the tapped view. The clickable views are also kept here so unbind can detach
 * their listeners. The source view must already hold every listed id. unbind may run only once;
 * afterwards the activity's view fields are null.
 */
package com.belrivel.forum.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.adapter.ForumAddPhotoAdapterForJs;
import com.belrivel.forum.activity.Forum.adapter.NewPublishEmojiAdapter;
import com.belrivel.forum.activity.Pai.PaiPublishChoosePoiActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.newforum.entity.NewAddImgTextEntity;
import com.belrivel.forum.service.UpLoadService;
import com.quadalio.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfanyun.base.entity.AddressComponentEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.HasFilterEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.event.my.SelectContactsEvent;
import com.qianfanyun.base.entity.event.webview.JsUploadEvent;
import com.qianfanyun.base.entity.js.JsReplyData;
import com.qianfanyun.base.entity.js.JsUploadOptions;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.wedgit.CircleIndicator;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.base.wedgit.WrapContentHeightViewPager;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import app.api.ToolApi;
import app.net.callback.ApiCallback;
import app.util.NavigationHelper;
import app.util.RichTextUtils;
import app.dialog.ProgressDialogs;
import app.ui.emoji.edit.EmojiEditHelper;
import app.forum.publish.ForumPostDraft;
import app.chat.notify.QiniuUploader;
import app.chat.notify.UrlRouter;
import app.ui.core.util.ActivityCleaner;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.network.ApiClient;
import app.database.AtTarget;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;

/**
 * Binds the views and clicks of JsFullCommentActivity (ButterKnife's generated form; the first commit lacks it).
 */
public class JsFullCommentActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null once unbind has run, which is how a second unbind is
     * detected.
     */
    private JsFullCommentActivity target;
    /**
     * Each clickable view has its own field so unbind can clear its listener without looking the
     * view up again.
     */
    private View view_img_at;
    private View view_img_face;
    private View view_imv_del_address;
    private View view_iv_niming;
    private View view_rl_finish;
    private View view_rl_tips;
    private View view_tv_address;
    private View view_tv_forum_publish;

    @UiThread
    public JsFullCommentActivity_ViewBinding(final JsFullCommentActivity target, View source) {
        this.target = target;
        // Holds each clickable view between its lookup, the cast into the activity field, and the
        // store into its own field.
        View view;
        // Every lookup is required: if an id is missing from source, ButterKnife's Utils throws
        // IllegalStateException naming the field, and a view of the wrong type fails the cast the
        // same way.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        // Found and cast in two steps, unlike the plain lookups, because the raw view is also kept
        // for attaching a click listener.
        view = Utils.findRequiredView(source, R.id.img_face, "field 'imgFace'");
        target.imgFace = Utils.castView(view, R.id.img_face, "field 'imgFace'", ImageView.class);
        view_img_face = view;
        view = Utils.findRequiredView(source, R.id.img_at, "field 'imgAt'");
        target.imgAt = Utils.castView(view, R.id.img_at, "field 'imgAt'", ImageView.class);
        view_img_at = view;
        target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
        // The emoji pager and its indicator are only stored here; nothing in this class connects
        // them.
        target.emoji_viewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emoji_viewpager'", WrapContentHeightViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish'");
        target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", TextView.class);
        view_rl_finish = view;
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tvForumPublish'");
        target.tvForumPublish = Utils.castView(view, R.id.tv_forum_publish, "field 'tvForumPublish'", TextView.class);
        view_tv_forum_publish = view;
        view = Utils.findRequiredView(source, R.id.rl_tips, "field 'rlTips'");
        target.rlTips = Utils.castView(view, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
        view_rl_tips = view;
        target.selectForumsLayout = Utils.findRequiredViewAsType(source, R.id.select_forums_layout, "field 'selectForumsLayout'", RelativeLayout.class);
        target.publishEtTitle = Utils.findRequiredViewAsType(source, R.id.publish_et_title, "field 'publishEtTitle'", EditText.class);
        // The view must be a PasteEditText, not just any EditText, or binding fails at
        // construction.
        target.tvInputContent = Utils.findRequiredViewAsType(source, R.id.tv_input_content, "field 'tvInputContent'", PasteEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_niming, "field 'ivNiming'");
        target.ivNiming = Utils.castView(view, R.id.iv_niming, "field 'ivNiming'", ImageView.class);
        view_iv_niming = view;
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        // Field names such as ll_position and emoji_viewpager follow the activity's own spelling;
        // renaming one there means renaming it here and in unbind.
        target.ll_position = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'll_position'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view_tv_address = view;
        view = Utils.findRequiredView(source, R.id.imv_del_address, "field 'imvDelAddress'");
        target.imvDelAddress = Utils.castView(view, R.id.imv_del_address, "field 'imvDelAddress'", ImageView.class);
        view_imv_del_address = view;
        // Listeners are attached only after every lookup has succeeded, so a missing view fails
        // before any click can reach a half-bound activity.
        view = view_img_at;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same method with the tapped view, so the activity
                // must tell the views apart by that argument.
                target.onViewClicked(p0);
            }
        });
        view = view_img_face;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = view_imv_del_address;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = view_iv_niming;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = view_rl_finish;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining listeners are identical; only the view each one is attached to differs.
        view = view_rl_tips;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = view_tv_address;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the others, this listener captures target, which is why unbind clears it; otherwise
        // a click after unbind would still reach the activity.
        view = view_tv_forum_publish;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first while the views are still cleared
        // through the local.
        JsFullCommentActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so the activity no
        // longer holds the layout.
        target.rvImage = null;
        target.imgFace = null;
        target.imgAt = null;
        target.linFace = null;
        target.emoji_viewpager = null;
        target.circleIndicator = null;
        target.activityPublish = null;
        target.rlFinish = null;
        target.publishForumTitle = null;
        target.tvForumPublish = null;
        target.rlTips = null;
        target.selectForumsLayout = null;
        target.publishEtTitle = null;
        target.tvInputContent = null;
        target.ivNiming = null;
        target.tvTips = null;
        target.linBottom = null;
        target.ll_position = null;
        target.tvAddress = null;
        target.imvDelAddress = null;
        // Each listener is removed before the view reference is dropped, since the listener holds
        // the activity and the view may outlive this binding.
        view_img_at.setOnClickListener(null);
        view_img_at = null;
        view_img_face.setOnClickListener(null);
        view_img_face = null;
        view_imv_del_address.setOnClickListener(null);
        view_imv_del_address = null;
        view_iv_niming.setOnClickListener(null);
        view_iv_niming = null;
        view_rl_finish.setOnClickListener(null);
        view_rl_finish = null;
        view_rl_tips.setOnClickListener(null);
        view_rl_tips = null;
        view_tv_address.setOnClickListener(null);
        view_tv_address = null;
        view_tv_forum_publish.setOnClickListener(null);
        // From here on the binding holds no views and no activity.
        view_tv_forum_publish = null;
    }
}
