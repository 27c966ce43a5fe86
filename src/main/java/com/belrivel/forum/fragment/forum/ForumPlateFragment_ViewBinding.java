/*
 * Fills the view fields of a ForumPlateFragment from its inflated layout and empties them again.
 * The constructor takes the fragment and the root view of its layout, looks up each view by id,
 * checks its class and assigns it to the matching field. unbind later sets every one of those
 * fields back to null. The target field is the only state between the two calls, and it allows
 * exactly one unbind per binding.
 */
package com.belrivel.forum.fragment.forum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Forum.ForumPublishActivity;
import com.belrivel.forum.activity.Forum.SelectTypeActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.fragment.adapter.ForumPlatePagerAdapter;
import com.belrivel.forum.newforum.activity.NewForumPublish2Activity;
import com.belrivel.forum.wedgit.AlphaMaskLayout;
import com.belrivel.forum.wedgit.MainTabBar.MainTabBar;
import com.belrivel.forum.wedgit.NoHScrollFixedViewPager;
import com.belrivel.forum.wedgit.PagerSlidingTabStrip;
import com.belrivel.forum.wedgit.QFSwipeRefreshLayout;
import com.belrivel.forum.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;
import app.api.ForumApi;
import app.net.callback.ApiCallback;
import app.util.AdLoader;
import app.util.PhoneBindGuard;
import app.setting.base.AppSettings;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;
import app.util2.UrlBuilder;
import app.net.url.media.DrawableTinter;
import app.forum.publish.ErrorInfo2;
import app.forum.publish.IndexHolder;
import app.forum.publish.ModuleItemList;
import app.forum.publish.SelectionHolder;
import app.chat.notify.UrlRouter;
import app.forum.popup.FilterPopup;
import app.forum.popup.ThemePopup;
import app.dialog2.ShareDialog;
import app.callback3.Callback;
import retrofit2.Call;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds the views of ForumPlateFragment (ButterKnife's generated form; the first commit lacks it).
 */
public class ForumPlateFragment_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind and null afterwards, which is how a second unbind is
     * detected.
     */
    private ForumPlateFragment target;

    @UiThread
    public ForumPlateFragment_ViewBinding(final ForumPlateFragment target, View source) {
        this.target = target;
        // The description string only feeds that error message; the id alone selects the view.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoHScrollFixedViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
        // Field and id names need not match: barLayout comes from R.id.appBar, as flAd does from
        // R.id.fl_ad and imvSearch from R.id.imv_search.
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'barLayout'", AppBarLayout.class);
        target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
        target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
        // The layout must declare this exact widget class under this id, or the type check fails
        // when the fragment's view is bound.
        target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
        target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
        target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        // The publish button is bound as a FloatingActionButton, not as a plain ImageView like the
        // other icons.
        target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
        target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
        target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", LinearLayout.class);
        target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
        target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    /**
     * Subclasses that override this must call it, so that the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ForumPlateFragment target = this.target;
        // A second call finds target already null and throws rather than clearing nothing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer refers to the fragment.
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree, so those views
        // can be collected while the fragment lives on. No listeners were set here, so none need
        // removing.
        target.viewpager = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.barLayout = null;
        target.srf_refresh = null;
        target.imv_filter = null;
        target.rl_toolbar = null;
        target.tv_forum_name = null;
        target.iv_forward = null;
        target.rl_finish = null;
        target.iv_publish = null;
        target.rv_content = null;
        target.aml_layout = null;
        target.flAd = null;
        target.icon_share = null;
        target.imvSearch = null;
        target.mainTabBar = null;
    }
}
