/*
 * Binds every view the tag detail screen uses into PaiTagActivity fields: topic header,
 * participant avatars, toolbar actions, tab pager, intro web view, refresh layout, photo button,
 * chat group row and follow control. TagDetailCallback and its listeners read these fields
 * directly. Binding must therefore happen before a request result arrives, and after unbind every
 * one of them is null.
 */
package com.belrivel.forum.activity.Pai;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.R;
import com.belrivel.forum.wedgit.TouchWebView;
import com.belrivel.forum.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.base.wedgit.AspectRatioImageView;

import butterknife.internal.Utils;

public class PaiTagActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its null state is how a repeated unbind is
     * detected.
     */
    private PaiTagActivity boundActivity;

    @UiThread
    public PaiTagActivity_ViewBinding(PaiTagActivity activity) {
        // Convenience form that searches from the window decor view. Call it only after the layout
        // is set, because every lookup here is required.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PaiTagActivity_ViewBinding(PaiTagActivity activity, View view) {
        this.boundActivity = activity;
        // Header views: the topic detail containers, the title, an arrow image, the operate label,
        // the topic title and the participation count text.
        activity.pai_topic_detail = Utils.findRequiredViewAsType(view, R.id.pai_topic_detail, "field 'pai_topic_detail'", LinearLayout.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.ll_view_topic_detail = Utils.findRequiredViewAsType(view, R.id.ll_view_topic_detail, "field 'll_view_topic_detail'", LinearLayout.class);
        activity.ll_topic_detail = Utils.findRequiredViewAsType(view, R.id.ll_topic_detail, "field 'll_topic_detail'", LinearLayout.class);
        // The field name and the id differ here: tip_arrow is filled from R.id.img_arrow, so
        // renaming either side must keep this pairing.
        activity.tip_arrow = Utils.findRequiredViewAsType(view, R.id.img_arrow, "field 'tip_arrow'", ImageView.class);
        activity.tv_view_operate = Utils.findRequiredViewAsType(view, R.id.tv_view_operate, "field 'tv_view_operate'", TextView.class);
        activity.tv_topic_title = Utils.findRequiredViewAsType(view, R.id.tv_topic_title, "field 'tv_topic_title'", TextView.class);
        activity.tv_topic_participate_num = Utils.findRequiredViewAsType(view, R.id.tv_topic_participate_num, "field 'tv_topic_participate_num'", TextView.class);
        // Background image of the topic, typed as AspectRatioImageView from the base library.
        activity.topic_image_bg = Utils.findRequiredViewAsType(view, R.id.topic_image_bg, "field 'topic_image_bg'", AspectRatioImageView.class);
        activity.img_author = Utils.findRequiredViewAsType(view, R.id.img_author, "field 'img_author'", ImageView.class);
        activity.tv_participants_num = Utils.findRequiredViewAsType(view, R.id.tv_participants_num, "field 'tv_participants_num'", TextView.class);
        activity.ll_participants = Utils.findRequiredViewAsType(view, R.id.ll_participants, "field 'll_participants'", LinearLayout.class);
        // Five avatar slots filled in order one to five. The third field is named sdv_head_thress
        // but reads R.id.sdv_head_three.
        activity.sdv_head_one = Utils.findRequiredViewAsType(view, R.id.sdv_head_one, "field 'sdv_head_one'", ImageView.class);
        activity.sdv_head_two = Utils.findRequiredViewAsType(view, R.id.sdv_head_two, "field 'sdv_head_two'", ImageView.class);
        activity.sdv_head_thress = Utils.findRequiredViewAsType(view, R.id.sdv_head_three, "field 'sdv_head_thress'", ImageView.class);
        activity.sdv_head_four = Utils.findRequiredViewAsType(view, R.id.sdv_head_four, "field 'sdv_head_four'", ImageView.class);
        activity.sdv_head_five = Utils.findRequiredViewAsType(view, R.id.sdv_head_five, "field 'sdv_head_five'", ImageView.class);
        // Toolbar with its close and share containers. TagDetailCallback enables or disables
        // rl_share depending on each response.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.rl_finish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        activity.rl_share = Utils.findRequiredViewAsType(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        // Pager and tab strip. TagDetailCallback attaches the adapter and links the two once the
        // first usable response arrives.
        activity.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // Filled from R.id.touch_webview as the custom TouchWebView. The callback loads the topic
        // introduction HTML into it.
        activity.webview = Utils.findRequiredViewAsType(view, R.id.touch_webview, "field 'webview'", TouchWebView.class);
        // Only a plain View is needed, so the untyped lookup is used. Its visibility is switched
        // together with the web view's.
        activity.view_webview_top = Utils.findRequiredView(view, R.id.view_webview_top, "field 'view_webview_top'");
        // Refresh layout whose spinner the callback stops once it is no longer needed.
        activity.swiperefreshlayout = Utils.findRequiredViewAsType(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        activity.top_view = Utils.findRequiredViewAsType(view, R.id.top_view, "field 'top_view'", LinearLayout.class);
        activity.rl_top_doubletap = Utils.findRequiredViewAsType(view, R.id.rl_top_doubletap, "field 'rl_top_doubletap'", DoubleTapRelativeLayout.class);
        // Floating photo button that the tab listeners show or hide and that a successful load
        // forces visible.
        activity.icon_pai_photo = Utils.findRequiredViewAsType(view, R.id.icon_pai_photo, "field 'icon_pai_photo'", FloatingActionButton.class);
        // Chat group row: container, group avatar, name, description and join icon.
        activity.llChat = Utils.findRequiredViewAsType(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        activity.ivGroupHead = Utils.findRequiredViewAsType(view, R.id.iv_group_head, "field 'ivGroupHead'", ImageView.class);
        activity.tvGroupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        activity.tvGroupDesc = Utils.findRequiredViewAsType(view, R.id.tv_group_desc, "field 'tvGroupDesc'", TextView.class);
        activity.ivJoinGroup = Utils.findRequiredViewAsType(view, R.id.iv_join_group, "field 'ivJoinGroup'", ImageView.class);
        // Follow control: ivTopicLike shows the liked or unliked artwork inside flPaiLike, which
        // becomes visible once topic data is bound.
        activity.tvFill = Utils.findRequiredViewAsType(view, R.id.tv_fill, "field 'tvFill'", TextView.class);
        activity.ivTopicLike = Utils.findRequiredViewAsType(view, R.id.iv_topic_like, "field 'ivTopicLike'", ImageView.class);
        activity.flPaiLike = Utils.findRequiredViewAsType(view, R.id.fl_pai_like, "field 'flPaiLike'", FrameLayout.class);
        // Read from R.id.appBar, although the field is named appBarLayout.
        activity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is taken into a local so the binder can drop its own reference before
        // clearing each view field.
        PaiTagActivity activity = this.boundActivity;
        if (activity != null) {
            this.boundActivity = null;
            // Clears the same fields the constructor set. A field added to one list must also be
            // added to the other, or the activity keeps that view after unbind.
            activity.pai_topic_detail = null;
            activity.tvTitle = null;
            activity.ll_view_topic_detail = null;
            activity.ll_topic_detail = null;
            activity.tip_arrow = null;
            activity.tv_view_operate = null;
            activity.tv_topic_title = null;
            activity.tv_topic_participate_num = null;
            activity.topic_image_bg = null;
            activity.img_author = null;
            activity.tv_participants_num = null;
            activity.ll_participants = null;
            activity.sdv_head_one = null;
            activity.sdv_head_two = null;
            activity.sdv_head_thress = null;
            activity.sdv_head_four = null;
            activity.sdv_head_five = null;
            activity.toolbar = null;
            activity.rl_finish = null;
            activity.rl_share = null;
            activity.viewpager = null;
            activity.tabLayout = null;
            activity.webview = null;
            activity.view_webview_top = null;
            activity.swiperefreshlayout = null;
            activity.top_view = null;
            activity.rl_top_doubletap = null;
            activity.icon_pai_photo = null;
            activity.llChat = null;
            activity.ivGroupHead = null;
            activity.tvGroupName = null;
            activity.tvGroupDesc = null;
            activity.ivJoinGroup = null;
            activity.tvFill = null;
            activity.ivTopicLike = null;
            activity.flPaiLike = null;
            activity.appBarLayout = null;
            return;
        }
        // Reached on a second unbind, because the first one set the bound activity to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
