/*
 * Shows the detail screen of one topic tag. The tag id comes from the "tid" query of a VIEW deep
 * link or from the TAG_ID extra; it drives one getTopicDetail request whose result fills the
 * header (title, banner, participant avatars, owner avatar, chat-group card), the share fields,
 * the follow button and a WebView page. The activity holds the state that the click listeners,
 * toggleFollow, shareTopicData and the static TopicDetailCallback share: tagId, the share strings,
 * followState and the two list positions from the intent. init must run first so that ButterKnife
 * has bound the views and the bus is registered, and initViews then wires the listeners and starts
 * the request. The static accessors at the end expose this private state to code outside the
 * class.
 */
package com.belrivel.forum.activity.Pai;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.Chat.MyGroupActivity;
import com.belrivel.forum.activity.Chat.JoinGroupConfirmActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.My.PersonHomeActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.pai.PaiFloatEntity;
import com.belrivel.forum.entity.pai.Pai_Tag_Detail_Entity;
import com.belrivel.forum.fragment.pai.Pai_Topic_HotFragment;
import com.belrivel.forum.fragment.pai.Pai_Topic_NewFragment;
import com.belrivel.forum.wedgit.TouchWebView;
import com.belrivel.forum.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CusShareEntity;
import com.qianfanyun.base.entity.event.pai.PaiNewTopicFollowEvent;
import com.qianfanyun.base.entity.event.pai.PaiTopicUnFollowEvent;
import com.qianfanyun.base.entity.event.webview.CusShareEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ChatGroup;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.AspectRatioImageView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.util.DeviceInfo;
import app.api.SideApi;
import app.net.callback.ApiCallback;
import app.chat.message.AppConfig;
import app.dialog.ForumShareDialog;
import app.dialog.ProgressDialogs;
import app.photo.picker.MediaUploader;
import app.photo.picker.PhotoResultListener;
import app.util.AvatarImageLoader;
import app.util.GroupJoiner;
import app.util.PhoneBindGuard;
import app.database.user.UserManager;
import app.network.ApiClient;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.net.url.media.DrawableTinter;
import app.chat.notify.NetworkUtils;
import app.chat.notify.Navigator;
import app.chat.notify.UrlRouter;
import app.dialog2.ImageSaver;
import app.callback3.Callback;
import app.image.ImageLoader;
import app.image.ImageOptions;
import retrofit2.Call;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses mLoadingView and mContext, which it inherits from BaseActivity, and does its setup in the
 * init override rather than in its own onCreate.
 */
public class PaiTagActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.img_arrow)
    public ImageView tip_arrow;

    @BindView(R.id.tv_view_operate)
    public TextView tv_view_operate;

    @BindView(R.id.sdv_head_one)
    public ImageView sdv_head_one;

    @BindView(R.id.sdv_head_two)
    public ImageView sdv_head_two;

    /**
     * The five sdv_head_* views show the first five participants' avatars in list order, filled by
     * bindTopicDetail.
     */
    @BindView(R.id.sdv_head_three)
    public ImageView sdv_head_thress;

    @BindView(R.id.sdv_head_four)
    public ImageView sdv_head_four;

    @BindView(R.id.sdv_head_five)
    public ImageView sdv_head_five;

    @BindView(R.id.tv_participants_num)
    public TextView tv_participants_num;

    @BindView(R.id.img_author)
    public ImageView img_author;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;

    /**
     * A double tap here scrolls the fragment on the current page back to the top (see
     * initListener).
     */
    @BindView(R.id.rl_top_doubletap)
    public DoubleTapRelativeLayout rl_top_doubletap;

    /**
     * A tap goes through the photo picker to the publish screen, and a long press opens the
     * publish screen with text only.
     */
    @BindView(R.id.icon_pai_photo)
    public FloatingActionButton icon_pai_photo;

    /**
     * Kept GONE by initViews until a detail response arrives, so that follow can't be tapped
     * before the state is reset in onSuc.
     */
    @BindView(R.id.fl_pai_like)
    public FrameLayout flPaiLike;

    @BindView(R.id.iv_topic_like)
    public ImageView ivTopicLike;

    @BindView(R.id.appBar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.top_view)
    public LinearLayout top_view;

    @BindView(R.id.ll_view_topic_detail)
    public LinearLayout ll_view_topic_detail;

    /**
     * Enabled only while the app bar is fully expanded; the offset listener in initViews switches
     * it.
     */
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.ll_topic_detail)
    public LinearLayout ll_topic_detail;

    @BindView(R.id.view_webview_top)
    public View view_webview_top;

    /**
     * The same list reference is handed out by getFragments, and TabPagerAdapter keeps the list it
     * is given rather than a copy.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;

    private FragmentManager fragmentManager;
    private ForumShareDialog shareHelper;
    private ImageSaver imgZoomHelper;
    /**
     * Page 0 of the pager maps to newTopicFragment and page 1 to hotTopicFragment, both for
     * pull-to-refresh and for the double-tap scroll.
     */
    private Pai_Topic_NewFragment newTopicFragment;
    private Pai_Topic_HotFragment hotTopicFragment;
    /**
     * Stays null on a VIEW intent with no data, and becomes "" when reading the extras throws;
     * init shows the empty view instead of building the screen when it is empty.
     */
    private String tagId = null;
    /**
     * Replaced by a new dialog on each showGroupFullDialog call; the button listeners reach the
     * current instance through this field.
     */
    private Custom2btnDialog groupFullDialog;
    /**
     * Starts true and is flipped by each tap on ll_view_topic_detail, which shows or hides
     * ll_topic_detail to match.
     */
    private boolean topicDetailExpanded = true;

    /**
     * These fields are "" until a detail response overwrites them; shareTopicData and the web page
     * load both read them.
     */
    private String shareTitle = "", shareDesc = "", shareImage = "", shareUrl = "", shareLink = "";
    private String shareIcon;

    private ForumPlateShareEntity forumPlateShare;
    /**
     * Set from isTaskRoot() for deep links or from the "isGoToMain" extra; when true, back and the
     * toolbar close go to the main screen instead of just finishing.
     */
    private boolean goToMainOnBack = false;
    /**
     * toggleFollow reads it to choose follow or unfollow and flips it only on success; every
     * successful detail load sets it back to 0.
     */
    private int followState = 0; //0 没有关注 1已经关注
    /**
     * Sent in PaiTopicUnFollowEvent when the user unfollows.
     */
    private int followItemPosition = -1; //之前关注用户列表项的下标
    /**
     * Sent with the new followState in PaiNewTopicFollowEvent after each successful toggle.
     */
    private int newTopicItemPosition = -1; //之前最新话题列表项的下标

    /**
     * Makes only the first successful detail load dismiss the loading view; setHasLoaded(false)
     * makes the next one dismiss it again.
     */
    private boolean hasLoaded;
    /**
     * When false, unfollowing also disables the share button; only setShareAvailable changes it.
     */
    private boolean shareAvailable = true;

    @BindView(R.id.touch_webview)
    public TouchWebView webview;

    @BindView(R.id.topic_image_bg)
    public AspectRatioImageView topic_image_bg;
    @BindView(R.id.tv_topic_title)
    public TextView tv_topic_title;
    @BindView(R.id.tv_topic_participate_num)
    public TextView tv_topic_participate_num;
    @BindView(R.id.ll_participants)
    public LinearLayout ll_participants;
    @BindView(R.id.pai_topic_detail)
    public LinearLayout pai_topic_detail;
    @BindView(R.id.ll_chat)
    public LinearLayout llChat;
    @BindView(R.id.iv_group_head)
    public ImageView ivGroupHead;
    @BindView(R.id.tv_group_name)
    public TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    public TextView tvGroupDesc;
    @BindView(R.id.iv_join_group)
    public ImageView ivJoinGroup;
    @BindView(R.id.tv_fill)
    public TextView tvFill;

    /**
     * Loaded in initViews and tinted by bindTopicDetail, so bindTopicDetail must not run before
     * initViews.
     */
    private Drawable joinGroupIcon;
    /**
     * Tint of the join icon while the group can be joined; fullColor is the tint of the disabled
     * look shown when the group is full.
     */
    private int joinedColor = Color.parseColor("#15BFFF");
    private int fullColor = Color.parseColor("#FFDCD7D7");

    /**
     * Created on the first follow tap and reused; toggleFollow's onAfter and onFail dismiss it.
     */
    private ProgressDialog loadingDialog;
    /**
     * Lets getHeardViewPageTabData show the loading view only when it is true. onSuc sets it back
     * to true, so after a success the next request shows loading again, while a retry after a
     * failure does not, because the flag stayed false.
     */
    private boolean firstLoad=true;
    /**
     * Passed as the page argument of getTopicDetail.
     */
    public int pageNum = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the bound fields stay null.
        setContentView(R.layout.activity_pai_topic_detail);
        ButterKnife.bind(this);
        // The isRegistered check keeps a second init from registering twice; onDestroy unregisters
        // unconditionally.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        try {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    try {
                        tagId = uri.getQueryParameter("tid");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isTaskRoot()) {
                        goToMainOnBack = true;
                    } else {
                        goToMainOnBack = false;
                    }
                }
            } else {
                // getExtras() returns null when the intent has no extras; the NullPointerException
                // on the next line is caught below and leaves tagId as "".
                goToMainOnBack = getIntent().getBooleanExtra("isGoToMain", false);
                tagId = getIntent().getExtras().getString(TAG_ID, "");
            }
        } catch (Exception e) {
            // Any failure while reading the intent leaves an empty id, which init turns into the
            // empty view.
            tagId = "";
        }
        // These extras are read for both intent kinds, defaulting to 0 (not followed) and -1 for
        // the positions.
        followState = getIntent().getIntExtra("pai_follow_topic", 0);
        followItemPosition = getIntent().getIntExtra("pai_follo_topic_item_position", -1);
        newTopicItemPosition = getIntent().getIntExtra("pai_new_topic_item_position", -1);
        // With no id none of initViews runs, so no listener, web setting or request is set up and
        // only the empty view shows.
        if (StringUtils2.isEmpty(tagId)) {
            mLoadingView.showEmpty(true);
        } else {
            initViews();
        }
    }

    /**
     * Left empty, so this screen applies no theme of its own here.
     */
    @Override
    public void setAppTheme() {

    }

    private void initViews() {
        // Stored but used only when a pager adapter is built; the action bar title is hidden
        // because tvTitle shows the title.
        fragmentManager = getSupportFragmentManager();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);  //去除ToolBar与左侧的间隙
        // Hands goToMainOnBack to the base class so that the swipe-back gesture follows the same
        // rule as the back button.
        setSlidrCanBackIsGoMain(goToMainOnBack, R.id.pai_topic_detail);
        imgZoomHelper = new ImageSaver(this);
        // The follow button stays hidden and share disabled until TopicDetailCallback.onSuc shows
        // and enables them.
        flPaiLike.setVisibility(View.GONE);
        rl_share.setEnabled(false);
        joinGroupIcon = ContextCompat.getDrawable(mContext, R.mipmap.icon_join_group);

        initListener();
        // Parent id 1 is passed as the callback's category and reused by every retry.
        getHeardViewPageTabData(1,tagId);//获取头部融合字段
        initWebSettings();
        // onPageFinished hands touch interception back to the parents once the page is loaded, so
        // the WebView and the scrolling layout around it don't both hold the gesture.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                //加载完成，防止多页面滚动冲突
                try {
                    webview.requestDisallowInterceptTouchEvent(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL that starts with the app_name_pinyin string is routed in the app by
                // UrlRouter, and any other URL is opened by Navigator.openWebUrl.
                if (url.startsWith(getString(R.string.app_name_pinyin))) {
                    UrlRouter.openUrlNoExtras(mContext, url, false);
                } else {
                    Navigator.openWebUrl(mContext,url,null);
                }
                // Returning true stops the WebView from navigating itself, so the topic page never
                // leaves this view.
                return true;
            }
        });
        //网页图片长按保存
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //*/ 长按事件监听(可以在链接或者图片上产生效果)
                final WebView.HitTestResult result = webview.getHitTestResult();
                Logger.info("长按事件触发,type=====>" + result.getType() + "extra=====>" + result.getExtra());

                // 5 is WebView.HitTestResult.IMAGE_TYPE, and getExtra() then holds the image URL,
                // which ImageSaver gets along with this topic's share info.
                if (result.getType() == 5) {
                    imgZoomHelper.setShareInfo(tagId, shareDesc, 4);
                    imgZoomHelper.loadImageFile(result.getExtra());
                }
                // Returning false leaves the long press unconsumed, so the WebView's own handling
                // still runs.
                return false;
            }
        });
        // verticalOffset is 0 when the app bar is fully expanded and negative while it collapses;
        // for example, -10 disables refresh, so a pull only refreshes at the top.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(verticalOffset>=0){
                    swiperefreshlayout.setEnabled(true);
                }else{
                    swiperefreshlayout.setEnabled(false);
                }
            }
        });
        setUniversalTitle(tvTitle);
    }


    private void initWebSettings() {
        // build--settings---------------开始
        if (DeviceInfo.isInitDone() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of the WebView is turned on only when DeviceInfo.isInitDone()
            // returns true, and only on KitKat and later, where the API exists.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        WebSettings webSettings = webview.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // From Lollipop on, mixed content is blocked by default; this lets an HTTPS page load
            // HTTP resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // JavaScript is on for the page, while local file access is switched off below, including
        // from file URLs on Jelly Bean and later.
        webSettings.setJavaScriptEnabled(true);
        // 设置允许js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 禁止访问本地文件
        webSettings.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        webSettings.setDefaultTextEncodingName("UTF-8");
        // 设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // 屏蔽 window.open("baidu.com")
        webSettings.setSupportMultipleWindows(false);
        // 设置缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);// 缓存
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The cache mode is chosen once, from connectivity at setup; a later change of network
        // does not update it.
        if (NetworkUtils.isNetworkConnected(mContext)) {
            // 有网络
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 无网络
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        // build--settings---------------结束


    }


    private void initListener() {
        // Routes the toolbar close through onBackPressed, so goToMainOnBack applies to it as well.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTopicData();
            }
        });
        // ClickFilter drops rapid repeat taps so that one follow request is sent per tap; the
        // dialog stays up until toggleFollow's callback dismisses it.
        flPaiLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick()){
                    return;
                }
                if(loadingDialog==null){
                    loadingDialog = ProgressDialogs.createProgressDialog(mContext);
                }
                loadingDialog.setMessage("正在加载中");
                loadingDialog.show();
                toggleFollow();
            }
        });

        ll_view_topic_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and the arrow icon are swapped together with the visibility, so the
                // label always names the next action.
                if(topicDetailExpanded){
                    ll_topic_detail.setVisibility(View.GONE);
                    tv_view_operate.setText(mContext.getString(R.string.plate_expand));
                    ImageLoader.instance.loadResource(tip_arrow,R.mipmap.icon_topic_expand);
                    topicDetailExpanded = false;
                }else{
                    ll_topic_detail.setVisibility(View.VISIBLE);
                    tv_view_operate.setText(mContext.getString(R.string.plate_collapse));
                    ImageLoader.instance.loadResource(tip_arrow,R.mipmap.icon_topic_collapse);
                    topicDetailExpanded = true;
                }
            }
        });

        swiperefreshlayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        // Only pages 0 and 1 are handled; the fragments stop the indicator through setRefeshing.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(viewpager.getCurrentItem()==0){
                    newTopicFragment.refresh();
                }else if(viewpager.getCurrentItem()==1){
                   hotTopicFragment.refresh();
                }
            }
        });

        icon_pai_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: login first (else the login screen opens), then
                // the phone-binding check before the picker opens.
                if (UserManager.getInstance().isLogin()) {
                    if (!PhoneBindGuard.checkPhoneBound(mContext, 2)) {
                        return;
                    }
                    if (mContext!=null){
                        // The picker allows up to 9 images and uploads them.
                        MediaUploader.createReset().setSourceType(-1).setMaxCount(9).setSkipUpload(false).startPicker(new PhotoResultListener() {
                            @Override
                            public void onResult(List<FileEntity> images) {
                                // Phone binding and the face-auth limit are checked again once
                                // images are picked, before the publish screen opens.
                                if (!PhoneBindGuard.checkPhoneBound(mContext, 2)) {
                                    return;
                                }
                                if(FaceAuthLimitUtil.Companion.isLimited(2)){
                                    return;
                                }
                                Intent editPostIntent = new Intent(mContext, PaiPublishActivity.class);
                                editPostIntent.putExtra("BEFORESELECTLIST", (Serializable) images);
                                // The topic title goes in as a hashtag; a title of "Cats" becomes
                                // "#Cats#".
                                editPostIntent.putExtra("content", "#" + tv_topic_title.getText().toString() + "#");
                                mContext.startActivity(editPostIntent);
                            }

                        });
                    }

                } else {
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(loginIntent);
                }
            }
        });


        icon_pai_photo.setOnLongClickListener(new View.OnLongClickListener() {  //长按带文本内容的发布
            @Override
            public boolean onLongClick(View v) {
                // Same checks as the tap, but no picker: the publish screen opens with only the
                // hashtag text and the long_click_publish_text flag.
                if (UserManager.getInstance().isLogin()) {
                    if (!PhoneBindGuard.checkPhoneBound(mContext, 2)) {
                        // Returning false on a failed check leaves the long press unconsumed, so
                        // the click listener can still run when the finger lifts.
                        return false;
                    }
                    if (FaceAuthLimitUtil.Companion.isLimited(2)) {
                        return false;
                    }
                    Intent editPostIntent = new Intent(mContext, PaiPublishActivity.class);
                    editPostIntent.putExtra("content", "#" + tv_topic_title.getText().toString() + "#");
                    editPostIntent.putExtra("long_click_publish_text", true);
                    mContext.startActivity(editPostIntent);
                } else {
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(loginIntent);
                }
                // Returning true consumes the long press, so no click is delivered when the
                // finger lifts.
                return true;
            }
        });

        rl_top_doubletap.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Each fragment is null-checked because the fields are set only through the static
                // setters.
                if (viewpager.getCurrentItem() == 0) {
                    if (newTopicFragment != null) {
                        newTopicFragment.scrollToTop();
                    }
                } else if (viewpager.getCurrentItem() == 1) {
                    if (hotTopicFragment != null) {
                        hotTopicFragment.scrollToTop();
                    }
                }
            }
        });

    }

    /**
     * 如果是外界跳转过来，点击事件后返回首页
     */
    @Override
    public void onBackPressed() {
        // finishAndGoToMain is inherited from BaseActivity and is used when this screen was
        // entered from outside the app's normal flow.
        if (goToMainOnBack) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in init, which runs even when tagId is empty.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(PaiFloatEntity entity) {
        entity.isScrollUp();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Null-checked so that a call before ButterKnife.bind, or before the layout exists, does
     * nothing.
     */
    public void setRefeshing(boolean isRefeshing){
        if(swiperefreshlayout!=null){
            swiperefreshlayout.setRefreshing(isRefeshing);
        }
    }

    // 将JSONObject转换为指定类型的实体，类型不符时返回null
    public static <T> T getInfoFlowEntity(Object data, Class clazz) {
        // Round-trips the value through a JSON string into clazz. A value that is not a JSONObject
        // makes the cast throw ClassCastException, which returns null; parse errors are not
        // caught.
        try {
            return (T) JSON.parseObject(JSON.toJSONString((JSONObject) data), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }


    private void shareTopicData() {
        // The dialog is built once and reused, and the CusShareEvent handler may have built it
        // already.
        if (shareHelper == null) {
            shareHelper = new ForumShareDialog.Builder(mContext, 4).build();
        }
        // Built from the fields onSuc fills; before a response they are all "", which is why
        // rl_share stays disabled until then.
        ShareEntity shareEntity = new ShareEntity(tagId, shareDesc, shareLink, shareImage, shareUrl, 4, 0, 0, 1, shareIcon);
        LocalShareEntity localShareEntity = new LocalShareEntity(shareLink, null);
        shareHelper.showShareWithLocal(shareEntity, localShareEntity, null);
    }

    private void toggleFollow() {
        // One endpoint serves both directions; onSuc decides what changed from the local
        // followState, not from the response.
        ApiClient.getInstance().create(SideApi.class).followTopic(tagId).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                // Both onAfter and onFail dismiss, and the isShowing check makes the second
                // dismiss do nothing.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int exceptionType) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> entity, int code) {

            }

            @Override
            public void onSuc(BaseEntity<Void> entity) {
                String message = "";
                // From 1, for example, it posts PaiTopicUnFollowEvent(followItemPosition), sets 0,
                // shows the unfollowed icon, and then posts
                // PaiNewTopicFollowEvent(newTopicItemPosition, 0). A followState other than 0 or 1
                // changes nothing and toasts an empty message.
                if (followState == 1) {  //之前关注
                    MyApplication.getBus().post(new PaiTopicUnFollowEvent(followItemPosition));//处理我的关注列表
                    followState = 0;
                    if (!shareAvailable) {
                        rl_share.setEnabled(false);
                    }

                    ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_unlike);
                    ivTopicLike.clearColorFilter();
                    message = "取消关注成功";
                } else if (followState == 0) {
                    followState = 1;
                    ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_like);
                    ivTopicLike.setColorFilter(ConfigHelper.getColorMainInt(mContext));
                    message = "关注成功";
                }
                // Posted after either branch, carrying the state as it stands after the change.
                MyApplication.getBus().post(new PaiNewTopicFollowEvent(newTopicItemPosition, followState));//处理我的关注列表
                Toast.makeText(PaiTagActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new dialog on each call. "知道了" disables joinView and gives it the full tint; "看看别的"
     * opens MyGroupActivity.
     */
    private void showGroupFullDialog(ImageView joinView) {
        (groupFullDialog = new Custom2btnDialog(mContext)).getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupFullDialog.dismiss();
                joinView.setEnabled(false);
                joinView.setImageDrawable(DrawableTinter.tint(joinGroupIcon, fullColor));
            }
        });
        groupFullDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupFullDialog.dismiss();
                Intent intent = new Intent(mContext, MyGroupActivity.class);
                startActivity(intent);
            }
        });
        groupFullDialog.showInfo("啊哦~你来晚了一步，看看别的群吧！", "知道了", "看看别的");
    }

    public void onEvent(CusShareEvent event) {
        List<CusShareEntity> entities = event.getList();
        // This replaces the share dialog's items with the ones in the event and clears its extra.
        // shareHelper is created here if share has not been tapped yet.
        if (shareHelper == null) {
            shareHelper = new ForumShareDialog.Builder(mContext, 4).build();
        }
        shareHelper.updateShareItems(entities);
        shareHelper.setExtra(null);
    }


    /**
     * Serves fragments as the pages and tabs as their titles by the same index, so tabs needs at
     * least as many entries as fragments or getPageTitle throws.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, ArrayList<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
            super(fm);
            this.fragments = fragments;
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return (fragments != null) ? fragments.size() : 0;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTab_name();
        }
    }

    /**
     * Extra key that init reads the tag id from for intents that are not deep links.
     */
    public static final String TAG_ID = "tag_id";

    public void getHeardViewPageTabData(int parent_id,String tagId) {
        // The loading view shows only when firstLoad is true, and that is reset only by a
        // successful response.
        if (firstLoad) {
            mLoadingView.showLoading(true);
            firstLoad = false;
        }
        // The callback gets this activity, the tag id and parent_id, so it can retry with the same
        // arguments.
        ApiClient.getInstance().create(SideApi.class).getTopicDetail(parent_id, tagId, pageNum).enqueue(new PaiTagActivity.TopicDetailCallback(this,tagId,parent_id));
    }

    /**
     * Static, with a weak reference, so a pending request does not keep a closed activity alive;
     * each handler checks that the activity still exists and is not finishing.
     */
    private static class TopicDetailCallback extends ApiCallback<BaseEntity<CusShareEntity>> {
        WeakReference<PaiTagActivity> activityWeakReference;
        String tagId;
        int category;

        TopicDetailCallback(PaiTagActivity activity,String tagId,int category) {
            this.activityWeakReference = new WeakReference<>(activity);
            this.tagId = tagId;
            this.category = category;
        }

        @Override
        public void onAfter() {

        }

        @Override
        public void onFail(Call<BaseEntity<CusShareEntity>> call, Throwable throwable, int exceptionType) {
            // A network failure shows the throwable's text with a retry that repeats the request
            // with the same category and tag id.
            if (activityWeakReference.get() != null && !activityWeakReference.get().isFinishing()) {
                activityWeakReference.get().mLoadingView.showFailed(throwable.toString(), new LoadingView.LoadingRetryListener() {
                    @Override
                    public void onRetry() {
                        activityWeakReference.get().getHeardViewPageTabData(category,tagId);
                    }
                }, false);
            }
        }

        @Override
        public void onOtherRet(BaseEntity<CusShareEntity> entity, int code) {
            // A response with any other return code shows a fixed error text instead of the
            // server's message.
            if (activityWeakReference.get() != null && !activityWeakReference.get().isFinishing()) {
                activityWeakReference.get().mLoadingView.showFailed("数据有误~/(ㄒoㄒ)~/~", new LoadingView.LoadingRetryListener() {
                    @Override
                    public void onRetry() {
                        // The retry shows the empty view first; with firstLoad still false the
                        // request doesn't show loading, and a later success dismisses the view
                        // only while hasLoaded is false.
                        activityWeakReference.get().mLoadingView.showEmpty(true);
                        activityWeakReference.get().getHeardViewPageTabData(category,tagId);
                    }
                }, false);
            }
        }

        @Override
        public void onSuc(BaseEntity<CusShareEntity> baseEntity) {
            if (activityWeakReference.get() != null && !activityWeakReference.get().isFinishing()) {
                // The loading view is dismissed on the first success only; later loads leave it
                // alone.
                if(!activityWeakReference.get().hasLoaded){
                    activityWeakReference.get().mLoadingView.dismissLoadingView();
                    activityWeakReference.get().hasLoaded = true;
                }
                // Reset so that the next getHeardViewPageTabData call shows the loading view
                // again.
                activityWeakReference.get().firstLoad=true;
                activityWeakReference.get().pai_topic_detail.setVisibility(View.VISIBLE);
                CusShareEntity topicDetailEntity = baseEntity.getData();
                // This is null when the ext payload is not a JSONObject. The group check below
                // allows for that, and the header is then left unfilled.
                Pai_Tag_Detail_Entity topicDetail = getInfoFlowEntity(JSON.parse(topicDetailEntity.getExt()),Pai_Tag_Detail_Entity.class);
                ChatGroup group = null;
                // A group card is built only when the ext payload has a group with a non-zero gid,
                // and otherwise stays null so that bindTopicDetail hides llChat.
                if (topicDetail!= null && topicDetail.group != null && topicDetail.group.gid!= 0) {
                    group = new ChatGroup();
                    group.setGid(Integer.parseInt(""+topicDetail.group.gid+""));
                    group.setName(""+topicDetail.group.group_name);
                    group.setIs_join(topicDetail.group.is_join);
                    group.setCover(""+topicDetail.group.group_icon);
                    group.setDesc(""+topicDetail.group.group_desc);
                    group.setIm_group_id(""+topicDetail.group.im_group_id);
                    group.setEid(""+topicDetail.group.eid);
                    group.setIs_max(topicDetail.group.is_max);

                }
                //填充话题详情
                if (topicDetail != null) {
                    activityWeakReference.get().bindTopicDetail(topicDetail,group);
                }
                //填充分享数据
                activityWeakReference.get().followState = 0;
                // The share fields come from the top-level response, not from ext, so they are set
                // even when the header could not be filled.
                activityWeakReference.get().shareTitle = topicDetailEntity.getTitle();
                activityWeakReference.get().shareDesc = topicDetailEntity.getDesc();
                activityWeakReference.get().shareImage = topicDetailEntity.getSrc();
                activityWeakReference.get().shareIcon = topicDetailEntity.getIcon();
                activityWeakReference.get().shareUrl = topicDetailEntity.getContent();
                activityWeakReference.get().shareLink = topicDetailEntity.getLink();
                activityWeakReference.get().flPaiLike.setVisibility(View.VISIBLE);
                // Every successful load sets follow back to 0 with the unfollowed icon, replacing
                // the pai_follow_topic value read from the intent.
                activityWeakReference.get().followState = 0;
                activityWeakReference.get().ivTopicLike.setImageResource(R.mipmap.icon_pai_tag_unlike);
                activityWeakReference.get().ivTopicLike.clearColorFilter();
                activityWeakReference.get().rl_share.setEnabled(true);
                activityWeakReference.get().webview.setVisibility(View.VISIBLE);
                // The page URL is the content field stored as shareUrl; it is loaded only when
                // tagId is not empty.
                if (!TextUtils.isEmpty(activityWeakReference.get().tagId) && activityWeakReference.get().webview != null) {
                    activityWeakReference.get().webview.loadUrl(""+activityWeakReference.get().shareUrl);
                }
            }

        }
    }

    private void bindTopicDetail(Pai_Tag_Detail_Entity entity,ChatGroup group) {
        // Fills the header from the ext payload. The banner's aspect ratio is banner_w divided by
        // banner_h as a float, so 750 by 300 gives 2.5, and a height of 0 gives infinity or NaN.
        tv_topic_title.setText(""+entity.title);
        tv_topic_participate_num.setText(""+entity.desc);
        //设置背景高宽比例
        topic_image_bg.setAspectRatio(Float.valueOf(""+entity.banner_w)/entity.banner_h);
        //加载封面图片
        ImageLoader.instance.loadUrlWithOptions(topic_image_bg, "" + entity.banner, ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        // Shows user_num, or empty text when the payload has no user block.
        tv_participants_num.setText(entity.user != null ? ""+entity.user.user_num : "");
        //加载聊天群相关信息
        if (group!=null && group.getGid() != 0) {
            // Cover, name and description come straight from the ChatGroup that onSuc built.
            llChat.setVisibility(View.VISIBLE);
            AvatarImageLoader.INSTANCE.loadUri(ivGroupHead, Uri.parse(group.getCover()));
            tvGroupName.setText(group.getName());
            tvGroupDesc.setText(group.getDesc());

            // is_max of 1 means full: the "full" label shows and the join icon is disabled with
            // the full tint; any other value leaves it enabled with the join tint.
            if (group.getIs_max() == 1) {  //群满员
                tvFill.setVisibility(View.VISIBLE);
                ivJoinGroup.setImageDrawable(DrawableTinter.tint(joinGroupIcon, fullColor));
                ivJoinGroup.setEnabled(false);
            } else {
                tvFill.setVisibility(View.GONE);
                ivJoinGroup.setImageDrawable(DrawableTinter.tint(joinGroupIcon, joinedColor));
                ivJoinGroup.setEnabled(true);
            }

            // Tapping the card opens the join confirmation for this gid, while tapping the icon
            // joins directly.
            llChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,JoinGroupConfirmActivity.class);
                    intent.putExtra("gid",group.getGid());
                    startActivity(intent);
                }
            });

            ivJoinGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With AppConfig.imType 1 the group's eid is used as the chat id, and
                    // otherwise its im_group_id.
                    GroupJoiner.openGroupChat(mContext, group.getGid(), AppConfig.imType == 1 ? group.getEid() : group.getIm_group_id(),
                            group.getName(), group.getCover(), new GroupJoiner.OnGroupFull() {
                                @Override
                                public void onFull() {
                                    // A full group gets the disabled, full look, so it cannot be
                                    // tried again from this screen.
                                    ivJoinGroup.setEnabled(false);
                                    ivJoinGroup.setImageDrawable(DrawableTinter.tint(joinGroupIcon, fullColor));
                                    Toast.makeText(mContext, "啊哦~你来晚了一步，看看别的群吧！" , Toast.LENGTH_SHORT).show();
                                }

                            });
                }
            });

        } else {
            llChat.setVisibility(View.GONE);
        }

        //头部列表
        if (entity.user!=null && entity.user.user_list.size() != 0) {
            // Shows the first min(n, 5) avatars in order and makes the rest INVISIBLE, which keeps
            // their space; with 3 users, heads one to three show and four and five are blank.
            ll_participants.setVisibility(View.VISIBLE);
            // The branches are equivalent to looping over min(size, 5) entries; a list longer than
            // 5 shows only its first five.
            if (entity.user.user_list.size() == 1) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.INVISIBLE);
                sdv_head_thress.setVisibility(View.INVISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                 AvatarImageLoader.INSTANCE.loadUri(sdv_head_one, Uri.parse(""+entity.user.user_list.get(0).avatar));
            } else if (entity.user.user_list.size() == 2) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.INVISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_one, Uri.parse(""+entity.user.user_list.get(0).avatar));
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_two, Uri.parse(""+entity.user.user_list.get(1).avatar));
            } else if (entity.user.user_list.size() == 3) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.INVISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_one, Uri.parse(""+entity.user.user_list.get(0).avatar));
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_two, Uri.parse(""+entity.user.user_list.get(1).avatar));
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_thress, Uri.parse(""+entity.user.user_list.get(2).avatar));
            } else if (entity.user.user_list.size() == 4) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.VISIBLE);
                sdv_head_five.setVisibility(View.INVISIBLE);
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_one, Uri.parse(""+entity.user.user_list.get(0).avatar));
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_two, Uri.parse(""+entity.user.user_list.get(1).avatar));
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_thress, Uri.parse(""+entity.user.user_list.get(2).avatar));
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_four, Uri.parse(""+entity.user.user_list.get(3).avatar));
            } else if (entity.user.user_list.size() >= 5) {
                sdv_head_one.setVisibility(View.VISIBLE);
                sdv_head_two.setVisibility(View.VISIBLE);
                sdv_head_thress.setVisibility(View.VISIBLE);
                sdv_head_four.setVisibility(View.VISIBLE);
                sdv_head_five.setVisibility(View.VISIBLE);
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_one, Uri.parse(""+entity.user.user_list.get(0).avatar));
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_two, Uri.parse(""+entity.user.user_list.get(1).avatar));
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_thress, Uri.parse(""+entity.user.user_list.get(2).avatar));
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_four, Uri.parse(""+entity.user.user_list.get(3).avatar));
                AvatarImageLoader.INSTANCE.loadUri(sdv_head_five, Uri.parse(""+entity.user.user_list.get(4).avatar));
            }
        } else {
            ll_participants.setVisibility(View.GONE);
        }
        // Set whether the row is visible or not, and opens the full participant list for tagId.
        ll_participants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PaiParticipateListActivity.class);
                intent.putExtra("topicId", "" + tagId);
                mContext.startActivity(intent);
            }
        });
        //作者的头像
        if (entity.user != null && entity.user.owner!=null) {
            // The avatar and its click to the owner's home page are set only when the payload has
            // an owner; otherwise the view keeps what it had.
            AvatarImageLoader.INSTANCE.loadUri(img_author, Uri.parse("" + entity.user.owner.getAvatar()));
            img_author.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonHomeActivity.class);
                    intent.putExtra("uid", entity.user.owner.getUid() + "");
                    mContext.startActivity(intent);
                }
            });
        }

    }



    // Accessors for TagDetailCallback and its listeners, which live outside this class.

    static LoadingView getLoadingView(PaiTagActivity activity) {
        // Each LoadingView accessor below returns the same inherited mLoadingView, and the two
        // Context accessors both return mContext; only the names differ.
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewToDismiss(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewForFailure(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewForFailureClick(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewOnOtherRet(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewToDismissOnOtherRet(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewForEmpty(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewForEmptyClick(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewForTopicError(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewForRetFailure(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    static LoadingView getLoadingViewForRetFailureClick(PaiTagActivity activity) {
        return activity.mLoadingView;
    }

    static Context getContextForShareDesc(PaiTagActivity activity) {
        return activity.mContext;
    }

    static Context getContextForLikeColor(PaiTagActivity activity) {
        return activity.mContext;
    }

    static boolean hasLoadedOf(PaiTagActivity activity) {
        return activity.hasLoaded;
    }

    static void setHasLoaded(PaiTagActivity activity, boolean hasLoaded) {
        // Setting false makes the next successful load dismiss the loading view again.
        activity.hasLoaded = hasLoaded;
    }

    static ForumPlateShareEntity getForumPlateShare(PaiTagActivity activity) {
        return activity.forumPlateShare;
    }

    static void setForumPlateShare(PaiTagActivity activity, ForumPlateShareEntity share) {
        activity.forumPlateShare = share;
    }

    static void setShareUrl(PaiTagActivity activity, String shareUrl) {
        activity.shareUrl = shareUrl;
    }

    static String getShareLink(PaiTagActivity activity) {
        return activity.shareLink;
    }

    static void setShareLink(PaiTagActivity activity, String shareLink) {
        activity.shareLink = shareLink;
    }

    static void setShareIcon(PaiTagActivity activity, String shareIcon) {
        activity.shareIcon = shareIcon;
    }

    static void setShareImage(PaiTagActivity activity, String shareImage) {
        activity.shareImage = shareImage;
    }

    static void setShareDesc(PaiTagActivity activity, String shareDesc) {
        activity.shareDesc = shareDesc;
    }

    static void setShareAvailable(PaiTagActivity activity, boolean shareAvailable) {
        // The only way to set shareAvailable; false makes an unfollow also disable the share
        // button.
        activity.shareAvailable = shareAvailable;
    }

    static int getFollowState(PaiTagActivity activity) {
        return activity.followState;
    }

    static void setFollowState(PaiTagActivity activity, int followState) {
        // Decides the direction of the next toggleFollow, since onSuc reads the state to tell
        // follow from unfollow.
        activity.followState = followState;
    }

    static List<BaseFragment> getFragments(PaiTagActivity activity) {
        return activity.fragments;
    }

    static Pai_Topic_NewFragment getNewTopicFragment(PaiTagActivity activity) {
        return activity.newTopicFragment;
    }

    static void setNewTopicFragment(PaiTagActivity activity, Pai_Topic_NewFragment fragment) {
        // Refresh and double-tap reach page 0 through this field, which stays null until it is set
        // here.
        activity.newTopicFragment = fragment;
    }

    static Pai_Topic_HotFragment getHotTopicFragment(PaiTagActivity activity) {
        return activity.hotTopicFragment;
    }

    static void setHotTopicFragment(PaiTagActivity activity, Pai_Topic_HotFragment fragment) {
        activity.hotTopicFragment = fragment;
    }

    static TabPagerAdapter getPagerAdapter(PaiTagActivity activity) {
        return activity.pagerAdapter;
    }

    static void setPagerAdapter(PaiTagActivity activity, TabPagerAdapter adapter) {
        // Stored only; nothing in this class attaches the adapter to viewpager.
        activity.pagerAdapter = adapter;
    }

    static void bindTopicDetail(PaiTagActivity activity, Pai_Tag_Detail_Entity entity, ChatGroup group) {
        // Needs initViews to have run first, because the group icon is tinted from joinGroupIcon.
        activity.bindTopicDetail(entity, group);
    }

    static String getTagId(PaiTagActivity activity) {
        return activity.tagId;
    }
}
