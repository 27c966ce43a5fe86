package com.belrivel.forum.activity.Forum;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.debug.tool.DebugFunction;
import lib.util.data.user.UserManager;
import app.dialog2.JumpPageDialog;
import app.dialog2.PagePopupWindow;
import lib.forum.ui.widget.video.VideoController;
import lib.forum.ui.post.helper.PostDetailHelper;
import app.setting.base.AppSettings;
import app.stat.StatProviderHolder;
import app.util2.ResourceUtils;
import app.util2.ScreenUtils2;
import lib.util.common.cache.CacheManager;

import butterknife.BindView;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

import in.srain.cube.views.ptr.header.StoreHouseHeader;

public class SystemPostActivity extends BaseActivity {
    private int forumId;
    private int postId;
    @BindView(R.id.ll_say_post)
    public RLinearLayout llWriteComment;
    @BindView(R.id.img_write_comment)
    public ImageView imgWriteComment;
    @BindView(R.id.tv_say_post)
    public TextView tvWriteComment;
    private boolean followRequesting = false;

    public ImageView headerImage;
    private String extraParams = "";
    private String author;
    private int forumType;
    private String forumName;
    private PostDetailHelper postDetailHelper;

    private String shareContent;
    private int likeState;
    private int selectedIndex;
    private float contentScale;
    private WapAppInterface wapAppInterface;
    private JumpPageDialog dialogHelper;
    private PagePopupWindow pagePopup;

    @BindView(R.id.cover)
    public View cover;
    @BindView(R.id.tv_page)
    public TextView tvPage;

    @BindView(R.id.icon_share)
    public RelativeLayout icon_share;
    @BindView(R.id.imv_share_new)
    public ImageView imvShareNew;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_bottom)
    public LinearLayout ll_bottom;

    private boolean shareDialogShown = false;

    @BindView(R.id.rel_root)
    public LinearLayout rel_root;

    @BindView(R.id.rl_collect)
    public RelativeLayout rlCollect;
    private String pageKey;
    private int pageDirection = 0;
    public VideoController videoController;

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    /**
     * Wires the post-detail screen's toolbar, pull-to-refresh, page picker, collect, share and
     * double-tap-to-top handlers. The event bus registration here must be matched by an unregister
     * when the activity ends, or the bus keeps this activity reachable.
     */
    private void initView() {
        setSupportActionBar(this.toolbar);
        this.rel_root.setFitsSystemWindows(true);
        this.toolbar.setContentInsetsAbsolute(0, 0);
        this.headerImage = (ImageView) findViewById(R.id.imv_like);
        this.pagePopup = new PagePopupWindow(this.mContext);
        this.dialogHelper = new JumpPageDialog(this.mContext);
        StoreHouseHeader header = new StoreHouseHeader(SystemPostActivity.this);
        // 20 dp of vertical padding is added above and below the refresh header. On a density-3
        // screen that is 60 px on each side.
        header.setPadding(0, ScreenUtils2.dp2px(SystemPostActivity.this, 20.0F), 0, ScreenUtils2.dp2px(SystemPostActivity.this, 20.0F));
        header.initWithString(ResourceUtils.getString(R.string.post_string));//设置显示的单词
        this.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                // A refresh first restores the bottom bar, then resets paging, then reloads. The
                // reset must come before the reload so the fresh load starts from cleared paging
                // state.
                SystemPostActivity.this.ll_bottom.setVisibility(View.VISIBLE);
                SystemPostActivity.this.refreshViews(
                        SystemPostActivity.this);
                SystemPostActivity.this.resetPagingState(
                        SystemPostActivity.this);
                SystemPostActivity.this.retryLoadSettings(
                        SystemPostActivity.this);
            }
        });

        this.tvPage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The popup is anchored to the toolbar and receives the maximum page and the
                // current target page, so it can mark the current page.
                SystemPostActivity.this.getPosterHelper(SystemPostActivity.this).showAtAnchor(SystemPostActivity.this.getMaxPage(SystemPostActivity.this), SystemPostActivity.this.getCurrentTargetPage(
                        SystemPostActivity.this), SystemPostActivity.this.toolbar);
            }
        });


        this.pagePopup.setOnPageSelectListener(new PagePopupWindow.OnPageSelectListener() {
            public void onShow() {
                SystemPostActivity.this.cover.setVisibility(View.VISIBLE);
                // The cover fades in and the arrow flips to "up" while the page popup is open.
                // onDismiss reverses both.
                SystemPostActivity.this.cover.startAnimation(
                        SystemPostActivity.this.getPosterHelper(
                                SystemPostActivity.this).createFadeInAnimation(
                                SystemPostActivity.this.getWindowContext(
                                        SystemPostActivity.this)));
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.this
                        .getFileContext(SystemPostActivity.this),
                        R.mipmap.ic_forum_drop_up);
                // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are
                // set to its intrinsic minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                SystemPostActivity.this.tvPage.setCompoundDrawables(null, null, drawable, null);
            }


            public void onDismiss() {
                SystemPostActivity.this.cover.startAnimation(
                        SystemPostActivity.this.getPosterHelper(
                                SystemPostActivity.this).createFadeOutAnimation(
                                SystemPostActivity.this.getResourceContext(
                                        SystemPostActivity.this)));
                // The cover is set to GONE right after its fade-out starts. The animation may be
                // cut short, but the cover can no longer block touches.
                SystemPostActivity.this.cover.setVisibility(View.GONE);
                Drawable drawable = ContextCompat.getDrawable(SystemPostActivity.this
                        .getHostContext(SystemPostActivity.this), R.mipmap.ic_forum_drop_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                SystemPostActivity.this.tvPage.setCompoundDrawables(null, null, drawable, null);
            }


            // Picking a page resets the post id to "0" so the reload targets the chosen page
            // rather than a specific post.
            public void onPageSelected(int position) {
                SystemPostActivity.this.setTargetPage(SystemPostActivity.this,
                        position);
                SystemPostActivity.this.setPostId(SystemPostActivity.this, "0");
                SystemPostActivity.this.retryLoadSettings(
                        SystemPostActivity.this);
            }
        });


        this.rlCollect.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A getCurrentPage value of 1 is treated as "already collected", so the click
                // uncollects with flag 0. Any other value collects with flag 1.
                if (SystemPostActivity.this.getCurrentPage(
                        SystemPostActivity.this) == 1) {
                    SystemPostActivity.this.loadPageUrl(
                            SystemPostActivity.this, "正在取消收藏...");
                    // The content id is parsed as an int. A non-numeric or empty id throws
                    // NumberFormatException here, after the progress message has already been
                    // requested.
                    SystemPostActivity.this.handleScrollChange(SystemPostActivity.this,
                            Integer.parseInt(SystemPostActivity.this.getContentId(
                                    SystemPostActivity.this)), 0);
                } else {
                    SystemPostActivity.this.loadPageUrl(
                            SystemPostActivity.this, "正在收藏...");
                    // The collect event is tracked before the collect call is made, so it is
                    // recorded even if that call later fails.
                    StatProviderHolder.getProvider().trackCollect(
                            String.valueOf(UserManager.getInstance().getUid()), SystemPostActivity.this.getContentId(
                                    SystemPostActivity.this), SystemPostActivity.this.getShareSummary(
                                    SystemPostActivity.this), "0");
                    SystemPostActivity.this.handleScrollChange(SystemPostActivity.this,
                            Integer.parseInt(SystemPostActivity.this.getContentId(
                                    SystemPostActivity.this)), 1);
                }
            }
        });
        MyApplication.getBus().register(this);

        this.icon_share.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                SystemPostActivity.this.showShareDialog();
                imvShareNew.setVisibility(View.GONE);
                // The share red dot is hidden now and persisted, so it stays hidden on later
                // visits.
                CacheManager.getInstance().putBoolean("forum_has_show_share_red_point", true);
            }
        });

        initPageState();
        initListener();

        this.toolbar.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Double-tap detection only runs while isReady is false. Two taps under 200 ms
                // apart scroll the web view to the top and show the comment bar again. A slower or
                // first tap just records its time and hides the comment bar.
                if (!SystemPostActivity.this.isReady(
                        SystemPostActivity.this)) {
                    if (SystemPostActivity.this.getPageLoadStart(
                            SystemPostActivity.this) > 0) {

                        // The end time is taken only when a start time exists. A start of 0 means
                        // no tap is pending, so the first tap never counts as a double tap.
                        SystemPostActivity.this.setPageLoadEnd(
                                SystemPostActivity.this, System.currentTimeMillis());
                        if (SystemPostActivity.this.getPageLoadEnd(
                                SystemPostActivity.this) - SystemPostActivity.this.getPageLoadStart(
                                SystemPostActivity.this) < 200) {
                            SystemPostActivity.this.getWebview(
                                    SystemPostActivity.this).scrollTo(0, 0);
                            // Clearing the start time means a third quick tap begins a new pair
                            // instead of matching the second one.
                            SystemPostActivity.this.setPageLoadStart(
                                    SystemPostActivity.this, 0);
                            SystemPostActivity.this.setCommentVisible(
                                    SystemPostActivity.this, true);
                            return;
                        }
                    }

                    SystemPostActivity.this.setPageLoadStart(
                            SystemPostActivity.this, System.currentTimeMillis());
                    SystemPostActivity.this.setCommentVisible(
                            SystemPostActivity.this, false);
                }
            }
        });

        // An empty guide-reply tip shows only the pen icon. Otherwise the text bar shows the tip
        // and the icon is hidden, so exactly one of the two is visible.
        if(TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip())){
            llWriteComment.setVisibility(View.GONE);
            imgWriteComment.setVisibility(View.VISIBLE);
        }else{
            llWriteComment.setVisibility(View.VISIBLE);
            imgWriteComment.setVisibility(View.GONE);
            tvWriteComment.setText(AppSettings.getInstance().getGuideReplyTip());
        }
        addDebugFunction(new DebugFunction("海报固定地址") {
            @Override
            public String call() throws Exception {
                SystemPostActivity activity = SystemPostActivity.this;
                // This debug toggle flips the web-view-loaded flag and reports the resulting mode.
                // The flag is read again after the flip, so the returned label matches the new
                // state.
                SystemPostActivity.setWebviewLoaded(activity, !SystemPostActivity.isWebviewLoaded(activity));
                if(SystemPostActivity.isWebviewLoaded(SystemPostActivity.this)){
                    return "固定地址";
                }else{
                    return "正常地址";
                }
            }
        });
    }
}
