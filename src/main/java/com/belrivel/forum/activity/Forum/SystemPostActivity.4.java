package com.belrivel.forum.activity.Forum;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.js.WapAppInterface;
import com.belrivel.forum.wedgit.cropscreenshare.CropScreenShareDialog;
import com.belrivel.forum.wedgit.dialog.PhotoDialog;
import com.qianfanyun.base.entity.WxParams;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.wangjing.qfwebview.custom.CustomWebview;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;

import app.util.UmengEventTracker;
import app.setting.base.AppSettings;
import app.host.UrlPaths;
import app.framework.core.account.UserManager;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;
import app.net.url.media.DrawableTinter;
import app.chat.notify.UrlRouter;
import app.dialog2.ImageSaver;
import app.dialog2.JumpPageDialog;
import app.dialog2.PagePopupWindow;
import app.like.button.LikeButtonHelper;
import app.forum.base.widget.screenshot.VideoController;
import app.framework.webview.IWebView;
import app.framework.webview.PageJumpDialog;
import app.forum.base.helper.post.PostDetailHelper;

/**
 * Post detail screen that shows a thread in a webview, either the X5 build or the stock one. It
 * wires the comment bar, like button, jump-to-page dialog and screenshot sharing to the page state
 * stored here.
 */
public class SystemPostActivity extends BaseActivity {

    private String threadId = null;

    private boolean enabled = true;
    private String pageKey;
    private String shareAppLink;
    private static final int PAGE_SIZE_LIMIT = 2;
    private PageJumpDialog iWebviewHolder;
    private int maxPage = 1;
    private int currentTab = 0;
    private int currentPage2;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private int likeState;
    private static final int LIKE_OFF = 2;
    private int shareType;
    private JumpPageDialog dialogHelper;
    private PagePopupWindow pagePopup;
    private PhotoDialog photoDialog;
    private boolean isShareDialogShown = false;
    private int curPage;
    private WxParams wxParams;
    public VideoController collectHelper;
    private int forumId;
    private int pageProgress = 0;
    private boolean commentVisible;
    private boolean isLoadingError = false;
    private boolean firstLoad = true;
    private boolean isDetailLoaded = false;
    private String shareFrom;
    private int currentPage3;
    private String shareContent;
    private PostDetailHelper postDetailHelper;
    private float scrollRatio;
    private String picUrl;
    private WapAppInterface wapAppInterface;
    private long startTime;
    private int targetPosition;
    private int targetType;
    public boolean isStopped = false;
    public long stopTime = 0L;

    @BindView(R.id.img_write_comment)
    public ImageView imgWriteComment;
    @BindView(R.id.imv_like)
    public ImageView imvLike;
    @BindView(R.id.ll_say_post)
    public RLinearLayout llWriteComment;
    @BindView(R.id.rl_forum_detail_like)
    public RelativeLayout rl_forum_detail_like;

    /**
     * 监听截屏，截屏后弹出带帖子信息的分享框
     */
    private void showShareDialog2() {
        collectHelper = VideoController.obtain(mContext);

        // The screenshot listener is registered only once per activity. The flag is set only when
        // a helper was obtained, so a null helper lets a later call try again.
        if (!isShareDialogShown) {
            if (collectHelper != null) {
                collectHelper.setOnResultListener(new VideoController.OnResultListener() {
                    @Override
                    public void onResult(String imgDia) {
                        // A value of 0 here means the post data is not ready yet. The user gets a
                        // wait prompt and no share dialog, since the share entity would be built
                        // from empty fields.
                        if (getVideoPosition(SystemPostActivity.this) == 0) {
                            Toast.makeText(getToastContext(SystemPostActivity.this), "请稍后操作，请稍后操作...", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Each string is joined with "" so that null fields become text instead of
                        // null. The share link is the WAP thread path followed by the content id,
                        // for example path plus "123".
                        ShareEntity shareEntity = new ShareEntity(getContentId(SystemPostActivity.this) + "", getShareSummary(SystemPostActivity.this) + "", getPageTitle(SystemPostActivity.this) + "", getSourceUrl(SystemPostActivity.this) + "",
                                getReplyTarget(SystemPostActivity.this) + "", 0, getCommentCount(SystemPostActivity.this), getLikeCount(SystemPostActivity.this), getShareType(SystemPostActivity.this),
                                getShareCoverImage(SystemPostActivity.this) + "", UrlPaths.buildUrl(UrlPaths.WAP_VIEW_THREAD_PATH) + getContentId(SystemPostActivity.this), getShareImageUrl(SystemPostActivity.this),
                                getWxParams(SystemPostActivity.this));
                        CropScreenShareDialog dialog = new CropScreenShareDialog();
                        // The dialog is shown on whatever activity is on top, which may not be
                        // this one if the screenshot was taken after navigating away.
                        dialog.showShareDialog((BaseActivity) AppContext.getTopActivity(), imgDia, shareEntity);

                    }


                });
                collectHelper.load();
                isShareDialogShown = true;
            }
        }


    }

    private String avatarUrl;
    private String authorName;
    private int retryCount;
    private int anonymousFlag = 0;
    private int hideFlag = 0;
    private String shareContent2;
    private boolean isShareEnabled = false;

    public ViewStub loadingStub;
    public ImageView imgHeader;

    private int orientationMode = 2;

    private ImageSaver pageHelper;
    private String pageTitle;
    private LikeButtonHelper dialogHelper2;
    private int errorCount = 0;
    private int currentPage = 1;
    private long loadStartTime = 0L;
    private long lastPostTime = 0L;
    private boolean isPageLoading = false;
    private int pageLockState = 0;
    private String currentPostId = "0";
    private String forumName2;


    /**
     * The photo dialog is created against the base context and kept in a field so file chooser
     * requests can reuse it.
     */
    private void initFileChooseDialog() {
        photoDialog = new PhotoDialog(this.mContext);

    }

    /**
     * The static accessors below let anonymous listeners and other classes read and write this
     * activity's private fields. Each setter returns the value it stored, so a call can be used
     * inline.
     */
    public static Context getPageContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    public static String setShareTitle(SystemPostActivity shareActivity, String shareTitle) {
        shareActivity.shareContent = shareTitle;
        return shareTitle;
    }


    public static Context getActivityContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    /**
     * 上报页面详细数据
     */
    private void reportContentDetail() {

        UmengContentDetailEntity detailEntity = new UmengContentDetailEntity();
        detailEntity.setUM_Key_Content_id(threadId);
        UserManager userManager = UserManager.getInstance();
        // User id and level are filled only for a logged-in user. The level is always sent as "0".
        if (userManager.isLogin()) {
            detailEntity.setUM_Key_User_ID(userManager.getUserId());
            detailEntity.setUM_Key_User_Level("0");
        }
        detailEntity.setUM_Key_Content_Type("帖子");
        detailEntity.setUM_Key_Content_forum(String.valueOf(forumId));
        // Both values count from startTime. The watch length is in milliseconds and the hold time
        // is in whole seconds by integer division, so 65,432 ms reports 65,432 and 65.
        detailEntity.setUM_Key_Content_Video_Watch_Length(System.currentTimeMillis() - startTime);
        detailEntity.setUM_Key_Hold_Duration((System.currentTimeMillis() - startTime) / 1000);
        UmengEventTracker.trackContentView(mContext, detailEntity);
    }

    public static void forwardBitmap(SystemPostActivity shareActivity, Bitmap bitmap) {
        shareActivity.handleBitmap(bitmap);
    }

    public static WxParams getWxParams(SystemPostActivity shareActivity) {
        return shareActivity.wxParams;
    }

    public static Context getWindowContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    public static Context getToastContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    public static WxParams setWxParams(SystemPostActivity shareActivity, WxParams wxParams) {
        shareActivity.wxParams = wxParams;
        return wxParams;
    }

    public static Context getHostContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    public static int getShareType(SystemPostActivity shareActivity) {
        return shareActivity.shareType;
    }

    public static String setShareContent(SystemPostActivity shareActivity, String shareContent) {
        shareActivity.picUrl = shareContent;
        return shareContent;
    }

    public static String getPostId(SystemPostActivity shareActivity) {
        return shareActivity.currentPostId;
    }

    public static String getShareImageUrl(SystemPostActivity shareActivity) {
        return shareActivity.shareFrom;
    }

    public static int getCurrentPage2(SystemPostActivity shareActivity) {
        return shareActivity.currentPage3;
    }

    public static String setPostId(SystemPostActivity shareActivity, String postId) {
        shareActivity.currentPostId = postId;
        return postId;
    }

    public static WebChromeClient.CustomViewCallback getCustomViewCallback(SystemPostActivity shareActivity) {
        return shareActivity.customViewCallback;
    }

    public static int setCurrentPage2(SystemPostActivity shareActivity, int currentPage2) {
        shareActivity.currentPage3 = currentPage2;
        return currentPage2;
    }

    public static void loadPageUrl(SystemPostActivity pageLoader, String url) {
        pageLoader.loadUrl(url);
    }

    public static WebChromeClient.CustomViewCallback setCustomViewCallback(SystemPostActivity shareActivity, WebChromeClient.CustomViewCallback customViewCallback) {
        shareActivity.customViewCallback = customViewCallback;
        return customViewCallback;
    }


    public static Context getMainContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    public static boolean shouldOverrideRequest(SystemPostActivity jsInterface, WebResourceRequest request) {
        return jsInterface.shouldOverrideUrl(request);
    }

    public static Context getDialogContext2(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }


    public static int getMaxPage(SystemPostActivity shareActivity) {
        return shareActivity.maxPage;
    }

    public static void updateUrl(SystemPostActivity re, int scrollY, int oldScrollY) {
        re.updateScrollState(scrollY, oldScrollY);
    }

    public static boolean afterOverrideUrlLoading(SystemPostActivity re, android.webkit.WebResourceRequest mCur) {
        return re.afterShouldOverrideUrlLoading(mCur);
    }

    public static int setMaxPage(SystemPostActivity shareActivity, int maxPage) {
        shareActivity.maxPage = maxPage;
        return maxPage;
    }

    /**
     * Returns the firstLoad flag as it is, which starts true.
     */
    public static boolean isReady(SystemPostActivity u) {
        return u.firstLoad;
    }


    private boolean afterShouldOverrideUrlLoading(android.webkit.WebResourceRequest mCur) {
        // The same text is logged and then used below. The "" prefix turns the URL into a plain
        // string.
        Logger.logError("aaaa", "" + mCur.getUrl().toString());
        String url = "" + mCur.getUrl().toString();
        // Phone links open the dialer with the number filled in and are not loaded in the page.
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            startActivity(intent);
            return true;
        } else if (url.startsWith(getString(R.string.app_name_pinyin))) {
            UrlRouter.openUrlNoExtras(mContext, url, false);
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                loadSettingsThenPage();
            }
        } else {
            // Any other scheme is handed to the system only when some activity can resolve it, so
            // an unhandled scheme does not crash. An empty URL is skipped, and any exception is
            // printed and swallowed.
            try {
                if (!TextUtils.isEmpty(url)) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A true return tells the webview the request is handled. Below Android O every branch
        // returns true, so the page never navigates by itself. From O on, the http branch returns
        // false and the webview loads the URL itself, while the other branches return false after
        // they have already dispatched the URL.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    public static boolean onShowFileChooser(SystemPostActivity webViewClient, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return webViewClient.showFileChooser(valueCallback, fileChooserParams);
    }

    public static int setScrollPosition(SystemPostActivity pageLoadHistory, int scrollY) {
        pageLoadHistory.retryCount = scrollY;
        return scrollY;
    }

    public static long getPageLoadStart(SystemPostActivity shareActivity) {
        return shareActivity.loadStartTime;
    }

    public static IWebView getWebview(SystemPostActivity systemPostActivity) {
        return systemPostActivity.getIWebview();
    }

    public static int getCommentCount(SystemPostActivity shareActivity) {
        return shareActivity.anonymousFlag;
    }

    public static long setPageLoadStart(SystemPostActivity shareActivity, long loadStartTime) {
        shareActivity.loadStartTime = loadStartTime;
        return loadStartTime;
    }

    public static String getContentId(SystemPostActivity shareActivity) {
        return shareActivity.threadId;
    }

    public static int setCommentCount(SystemPostActivity shareActivity, int anonymousFlag) {
        shareActivity.anonymousFlag = anonymousFlag;
        return anonymousFlag;
    }

    public static long getPageLoadEnd(SystemPostActivity shareActivity) {
        return shareActivity.lastPostTime;
    }

    public static String setContentId(SystemPostActivity shareActivity, String threadId) {
        shareActivity.threadId = threadId;
        return threadId;
    }

    public static int getLikeCount(SystemPostActivity shareActivity) {
        return shareActivity.hideFlag;
    }

    public static long setPageLoadEnd(SystemPostActivity shareActivity, long lastPostTime) {
        shareActivity.lastPostTime = lastPostTime;
        return lastPostTime;
    }

    public static void setupWebview(SystemPostActivity shareActivity) {
        shareActivity.initWebview();
    }

    public static void refreshPage(SystemPostActivity shareActivity) {
        shareActivity.injectPageScripts();
    }

    public static int setLikeCount(SystemPostActivity shareActivity, int hideFlag) {
        shareActivity.hideFlag = hideFlag;
        return hideFlag;
    }

    public static boolean setCommentVisible(SystemPostActivity shareActivity, boolean commentVisible) {
        shareActivity.commentVisible = commentVisible;
        return commentVisible;
    }

    public static boolean onShowX5FileChooser(SystemPostActivity webViewClientX5, com.tencent.smtt.sdk.ValueCallback valueCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        return webViewClientX5.showX5FileChooser(valueCallback, fileChooserParams);
    }

    public static String getShareSummary(SystemPostActivity shareActivity) {
        return shareActivity.pageKey;
    }

    public static String getShareCoverImage(SystemPostActivity shareActivity) {
        return shareActivity.shareAppLink;
    }

    /**
     * Returns the isLoadingError flag as it is.
     */
    public static boolean isWebviewLoaded(SystemPostActivity shareActivity) {
        return shareActivity.isLoadingError;
    }

    private IWebView getIWebview() {
        return getWebviewStrategy().getWebview();
    }

    /**
     * 按需创建webview，开启X5内核时使用X5版本
     */
    private PageJumpDialog getWebviewStrategy() {


        // The holder is rebuilt when it is missing or its webview has been released. The X5
        // setting is read only at creation, so changing it later has no effect until the holder is
        // rebuilt.
        if (iWebviewHolder == null || iWebviewHolder.getWebview() == null) {
            IWebView iWebView;
            if (AppSettings.getInstance().isX5CoreEnabled()) {
                iWebView = new CustomWebviewX5(this);

            } else {
                iWebView = new CustomWebview(this);

            }
            iWebviewHolder = new PageJumpDialog(iWebView);
        }
        return iWebviewHolder;
    }

    public static JumpPageDialog getPageJumpDialog(SystemPostActivity shareActivity) {
        return shareActivity.dialogHelper;
    }

    public static String setShareSummary(SystemPostActivity shareActivity, String pageKey) {
        shareActivity.pageKey = pageKey;
        return pageKey;
    }

    public static String setShareCoverImage(SystemPostActivity shareActivity, String shareAppLink) {
        shareActivity.shareAppLink = shareAppLink;
        return shareAppLink;
    }

    public static boolean setWebviewLoaded(SystemPostActivity shareActivity, boolean isLoadingError) {
        shareActivity.isLoadingError = isLoadingError;
        return isLoadingError;
    }

    public static Context getDetailContext(SystemPostActivity shareActivity) {
        return shareActivity.mContext;
    }

    public static ImageSaver getShareHelper(SystemPostActivity shareActivity) {
        return shareActivity.pageHelper;
    }

    public static String setCurrentUrl(SystemPostActivity shareActivity, String authorName) {
        shareActivity.authorName = authorName;
        return authorName;
    }

    public static int getPageProgress(SystemPostActivity shareActivity) {
        return shareActivity.pageProgress;
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing is done unless the input method is active. A focused view without a window token
        // is also skipped.
        if (inputMethodManager.isActive()) {
            if (SystemPostActivity.this.getCurrentFocus() != null) {
                if (SystemPostActivity.this.getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(
                            SystemPostActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                // When nothing in the activity has focus, the keyboard is assumed to belong to the
                // page jump dialog's edit box, so its window token is used. This path needs the
                // page jump dialog to exist.
                inputMethodManager.hideSoftInputFromWindow(dialogHelper.getPageEdit().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Both the comment bar and its icon open the same comment writer. The like helper and the page
     * jump buttons are attached here, so dialogHelper must already exist when this runs.
     */
    private void initListener() {

        llWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWriteCommentClick(SystemPostActivity.this);
            }
        });
        imgWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWriteCommentClick(SystemPostActivity.this);
            }
        });
        dialogHelper2 = new LikeButtonHelper();
        dialogHelper2.attach(rl_forum_detail_like, new LikeButtonHelper.OnLikeClickListener() {
            @Override
            public void onClick() {
                setFullScreen(SystemPostActivity.this, false);
                // Leaving full screen comes first. A guest is sent to login and no like request or
                // animation starts.
                if (!UserManager.getInstance().isLogin()) {
                    //去登录
                    Intent intent = new Intent(getPosterContext2(SystemPostActivity.this), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Liking is blocked until the post has loaded, using the same 0 check as
                    // sharing.
                    if (getVideoPosition(SystemPostActivity.this) == 0) {
                        Toast.makeText(getFileChooserContext(SystemPostActivity.this), "加载中，请稍后操作...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // State 0 sends mode 2 and any other state sends mode 3, so the same button
                    // both likes and unlikes.
                    if (getVideoState(SystemPostActivity.this) == 0) {
                        getLikePresenter(SystemPostActivity.this).setLikeMode(2);
                    } else {
                        getLikePresenter(SystemPostActivity.this).setLikeMode(3);
                    }
                    AnimatorSet like = (AnimatorSet) AnimatorInflater.loadAnimator(getShareContext2(SystemPostActivity.this), R.animator.btn_like_click);
                    like.setTarget(imgHeader);
                    like.start();
                    like.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The icon swap runs only after the click animation ends. Any failure
                            // there, for example a missing drawable, is printed and swallowed so
                            // the like flow is not interrupted.
                            try {
                                //点赞
                                if (getVideoState(SystemPostActivity.this) == 0) {
                                    imgHeader.setImageDrawable(
                                            DrawableTinter.tint(ContextCompat.getDrawable(getPhotoContext(SystemPostActivity.this),
                                                    R.mipmap.ic_forum_like_selected), ConfigHelper.getColorMainInt(getShareDialogContext(SystemPostActivity.this))));
                                } else {
                                    //取消点赞
                                    imvLike.setImageResource(R.mipmap.ic_forum_like_unselected);
                                }


                                // Passing null lets the share web step run with no extra payload
                                // once the icon is updated.
                                showShareWeb(SystemPostActivity.this, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        });

        dialogHelper.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pageText = getPageJumpDialog(SystemPostActivity.this).getPageEdit().getText().toString();
                // Whitespace-only input counts as empty and gets its own prompt before parsing is
                // tried.
                if (StringUtils2.isEmpty(pageText.trim())) {
                    Toast.makeText(SystemPostActivity.this, "请输入需要跳转的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                int page = 0;
                try {
                    page = Integer.valueOf(pageText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // A parse failure leaves page at 0, so non-numeric, overflowing or space-padded
                // input such as " 3" falls into this range error. The valid range is 1 to maxPage
                // inclusive; with maxPage 5, only 1 through 5 pass.
                if (page < 1 || page > getMaxPage(SystemPostActivity.this)) {
                    Toast.makeText(SystemPostActivity.this, "请输入正确的页数", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The target page is stored before the dialog closes and the reload starts, so the
                // reload reads the new page. The keyboard is hidden while the dialog's edit box
                // still holds focus.
                setTargetPage(SystemPostActivity.this, page);
                hideKeyboardFor(SystemPostActivity.this);
                getPageJumpDialog(SystemPostActivity.this).dismiss();
                retryLoadSettings(SystemPostActivity.this);
            }
        });
        dialogHelper.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboardFor(SystemPostActivity.this);
                getPageJumpDialog(SystemPostActivity.this).dismiss();
            }
        });


    }

}
