/*
 * Binds the publish activity's layout views to its fields and sends the clicks of thirteen views
 * to the activity's single onViewClicked method. The constructor runs each lookup in order against
 * one root view, and a missing view or a view of the wrong type stops binding with an exception.
 * Each clickable view is also kept in a private field of this class, so unbind can later detach
 * its listener. unbind clears the activity's seventeen bound fields and every stored view, and it
 * may run only once per binding.
 */
package com.belrivel.forum.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.forum.R;
import com.belrivel.forum.newforum.widget.ExpressionView;

/**
 * 帖子发布
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null marks the bindings as cleared, so a second unbind throws
     * instead of touching views that were already released.
     */
    private NewForumPublishActivity target;

    /**
     * These fields exist only so unbind can reach each view again and remove its listener; the
     * activity field for the same view is cleared separately.
     */
    private View publishForumTitleView;
    private View forumPreviewView;
    private View chooseAddressView;
    private View chooseWatchLimitView;
    private View emojeView;
    private View atView;
    private View deleteAddressView;
    private View huatiView;
    private View fengmianView;
    private View zaiyaoView;
    private View yingyueView;
    private View dashangView;
    /**
     * tv_cancel has no field on the activity, so this is the only reference kept to it.
     */
    private View cancelView;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole window; the
     * activity's content view must already be set, or the first required lookup throws.
     */
    @UiThread
    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view follows the same steps: look it up as required, cast it to the
        // field's type (castView throws if the type differs), store it, and then attach a
        // debounced listener. The quoted description appears only in the exception message.
        view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'");
        target.publishForumTitle = Utils.castView(view, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        publishForumTitleView = view;
        // The debouncing listener ignores clicks that arrive before its reset runs, so a fast
        // double tap produces one onViewClicked call. Every clickable view shares onViewClicked,
        // so the activity must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'");
        target.tv_forum_preview = Utils.castView(view, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        forumPreviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'");
        target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        chooseAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'");
        target.tv_choose_watch_limit = Utils.castView(view, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        chooseWatchLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that take no clicks are bound with findRequiredViewAsType, which does the lookup
        // and the cast in one call and keeps no local reference.
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'");
        target.ivEmoje = Utils.castView(view, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        emojeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
        target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
        atView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'");
        target.iv_delete_address = Utils.castView(view, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        deleteAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound to the app's own ExpressionView type; any other view under this id fails the cast.
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
        target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        huatiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
        target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        fengmianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'");
        target.ivZaiyao = Utils.castView(view, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        zaiyaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'");
        target.ivYingyue = Utils.castView(view, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        yingyueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'");
        target.ivDashang = Utils.castView(view, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        dashangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llBottom and activityPublish are only bound; no listener is attached to either.
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        // tv_cancel is wired for clicks only, so it goes through findRequiredView without a cast.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // repeated or overlapping call fails at the null check.
        NewForumPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's bound fields are null, so any activity code that uses them
        // after unbind gets a NullPointerException.
        target.publishForumTitle = null;
        target.tv_forum_preview = null;
        target.tv_choose_address = null;
        target.tv_choose_watch_limit = null;
        target.rlTitleBar = null;
        target.recyclerView = null;
        target.ivEmoje = null;
        target.ivAt = null;
        target.iv_delete_address = null;
        target.expression_view = null;
        target.ivHuati = null;
        target.ivFengmian = null;
        target.ivZaiyao = null;
        target.ivYingyue = null;
        target.ivDashang = null;
        target.llBottom = null;
        target.activityPublish = null;

        // Removing each listener drops the anonymous listener that captures the activity, so a
        // view that outlives the binding no longer refers to it.
        publishForumTitleView.setOnClickListener(null);
        publishForumTitleView = null;
        forumPreviewView.setOnClickListener(null);
        forumPreviewView = null;
        chooseAddressView.setOnClickListener(null);
        chooseAddressView = null;
        chooseWatchLimitView.setOnClickListener(null);
        chooseWatchLimitView = null;
        emojeView.setOnClickListener(null);
        emojeView = null;
        atView.setOnClickListener(null);
        atView = null;
        deleteAddressView.setOnClickListener(null);
        deleteAddressView = null;
        huatiView.setOnClickListener(null);
        huatiView = null;
        fengmianView.setOnClickListener(null);
        fengmianView = null;
        zaiyaoView.setOnClickListener(null);
        zaiyaoView = null;
        yingyueView.setOnClickListener(null);
        yingyueView = null;
        dashangView.setOnClickListener(null);
        dashangView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
