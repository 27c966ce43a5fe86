package com.belrivel.forum;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.belrivel.forum.activity.Chat.ChatFriendActivity;
import com.belrivel.forum.activity.Chat.MessageAtActivity;
import com.belrivel.forum.activity.Chat.MessageCommentNoticeActivity;
import com.belrivel.forum.activity.Chat.MessageLikeActivity;
import com.belrivel.forum.activity.Chat.RadarActivity;
import com.belrivel.forum.activity.Forum.SystemPostActivity;
import com.belrivel.forum.activity.HomeSpecialTopicActivity;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.Pai.PaiDetailActivity;
import com.belrivel.forum.activity.Pai.PaiFriendActivity;
import com.belrivel.forum.activity.Pai.PaiNearActivity;
import com.belrivel.forum.activity.Pai.PaiTagActivity;
import com.belrivel.forum.activity.StartActivity;
import com.belrivel.forum.activity.photo.CaptureActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.base.BaseHomeFragment;
import com.belrivel.forum.entity.CheckVersionEntity;
import com.belrivel.forum.entity.TabEntity;
import com.belrivel.forum.entity.pai.PaiPublishPageData;
import com.belrivel.forum.fragment.ChatFragment;
import com.belrivel.forum.fragment.HomeFragment;
import com.belrivel.forum.fragment.channel.ChannelFragment;
import com.belrivel.forum.fragment.circle.DangZhiBuFragment;
import com.belrivel.forum.fragment.pangolin.BottomNovelOrVideoFragment;
import com.belrivel.forum.fragment.pangolin.TopNovelOrVideoFragment;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.newforum.entity.NewAddImgTextEntity;
import com.belrivel.forum.newforum.entity.OldPublishForumPageData;
import com.belrivel.forum.webviewlibrary.SystemWebViewFragment;
import com.belrivel.forum.wedgit.dialog.PublishListDialog;
import com.belrivel.forum.wedgit.dialog.UmengDialog;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.event.chat.DismissUnreadLableEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Entrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.bean.config.Publish;
import com.qianfanyun.skinlibrary.bean.config.Tab;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.samluys.tablib.QFBottomTabLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.im.chat.ImChatManager;
import app.runtime.AppConfig;
import app.base.common.AppState;
import app.net.callback.ApiCallback;
import app.base.common.callback.StringCallback;
import app.draft.DraftDao;
import app.novel.provider.NovelProviderRegistry;
import app.video.provider.VideoCardProviderHolder;
import app.stat.StatProviderHolder;
import app.util.AdLoader;
import app.util.DeviceInfo;
import app.util.DisplayScaleHelper;
import app.util.DownloadHelper;
import app.util.LogFileManager;
import app.util.ModuleUtils;
import app.util.NotificationHelper;
import app.util.UmengEventTracker;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.dialog.ProgressDialogs;
import app.dialog.SingleButtonDialog;
import app.dialog.TitledDialog;
import app.ui.statusbar.ActivityThemeUtil;
import app.ui.tab.TabItem;
import app.ui.tab.TabSelectListener;
import app.network.ApiClient;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.util2.ApkInstaller;
import app.util2.AppContext;
import app.util2.ClickFilter;
import app.util2.Logger;
import app.util2.DeviceUtils;
import app.util2.ResourceUtils;
import app.core.util.RootChecker;
import app.util2.ScreenUtils2;
import app.util2.StringUtils2;
import app.util2.cache.CacheManager;
import app.util2.device.DeviceUtil;
import app.core.util.time.TimeUtil;
import app.easemob.ImManager;
import app.api2.MiscApi;
import app.chat.core.manager.BlackListManager;
import app.chat.message2.ChatMessageSender;
import app.forum.base.event.BackPressEvent;
import app.event.NightModeEvent;
import app.event.PaiRefreshEvent;
import app.forum.base.event.PushMessageEvent;
import app.event.ShowTabInfo;
import app.forum.base.event.WifiStateEvent;
import app.forum.base.event.activity.FinishAllEvent;
import app.channel.tag.EmptyHolder;
import app.notify.ChatSyncManager;
import app.forum.publish2.FileUploader;
import app.forum.publish2.UploadManager2;
import app.forum.publish2.UploadTaskGroup;
import app.chat.notify.AccountManager;
import app.chat.notify.ActivityStack;
import app.chat.notify.ApkFileUtil;
import app.chat.notify.ChatNotifier;
import app.chat.notify.Navigator;
import app.chat.notify.PreviewTimer;
import app.chat.notify.PushHelper;
import app.chat.notify.UrlRouter;
import app.chat.notify.WebConfig;
import app.forum.base.widget.TabFragmentFactory;
import app.dialog2.DownloadDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class MainTabActivity extends BaseActivity {
    private static final String TAG = MainTabActivity.class.getSimpleName();
    /**
     * 记录上次打开检测更新弹窗的时间
     */
    private static final String LATEST_OPEN_KEY = "key_time_latest_open";
    private SingleButtonDialog offlineDialog;
    // 最近一次返回按钮点击的时间戳
    private long lastBackPressTime;
    // 短时间内两次点击返回按钮的退出间隔（单位皆为毫秒）
    private static final long BACK_PRESS_INTERVAL = 2000;

    private QFBottomTabLayout bottomTabLayout;
    private RelativeLayout loginGuideLayout;
    private TextView loginGuideText;
    private TextView loginButton;
    private int updateStatus = 0; // 是否需要升级，0：没有升级，1，建议升级，非强制，2，强制升级
    private DownloadDialog updateDialog; // 新版本升级弹窗
    private String downloadUrl = "";
    private String updateContent = ""; // 升级内容提示
    private String forceUpgradeReminder; // 强制升级提示
    private String versionName;
    private int reminderFrequency;
    private String downloadPath;
    private retrofit2.Call downloadCall;
    private UmengDialog umengDialog;
    private boolean apkMissing = false;
    private boolean accountRemovedShowing = false; // 是否正在显示“您的帐号已被删除”
    private TitledDialog accountRemovedDialog;


    private boolean conflictDialogShown; // 是否已经在显示有下线通知

    public boolean isConflict = false; // 是否已经显示下线通知

    private PushAliasHandler handler = new PushAliasHandler(this);

    private UMessage pendingPushMessage;

    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    public long lastClickTime = 0;

    public ImChatManager.ImMessageListener imMessageListener = new ImChatManager.ImMessageListener() {
        @Override
        public void onMessageSent(@NonNull QfMessage message) {
        }

        @Override
        public void onMessageReceived(@NonNull QfMessage message) {
            refreshUi();

        }

        @Override
        public void onMessageUpdated(@NonNull QfMessage message) {
            if (UserManager.getInstance().isLogin() && message.getChat_type() == 1) {
                ChatNotifier.handleIncomingMessage(message, mContext);
            }
            refreshUi();
        }

        @Override
        public void onMessageDeleted(@NonNull QfMessage message) {
            refreshUi();
        }
    };

    public static class PushAliasHandler extends Handler {
        private WeakReference<MainTabActivity> activityRef;

        public PushAliasHandler(MainTabActivity activity) {
            activityRef = new WeakReference<MainTabActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final MainTabActivity content = activityRef.get();
            if (content != null) {
                switch (msg.what) {
                    case 1578:
                        //设置分组alias
                        try {
                            String sdkMac = "" + Math.abs(DeviceInfo.getDeviceIdHash() % 10);
                            PushHelper.getPushAgent(AppContext.getContext()).addAlias(sdkMac, "groupid", new UTrack.ICallBack() {
                                @Override
                                public void onMessage(boolean isSuccess, String message) {
                                    if (!isSuccess && message != null) {
                                        String log = "addAlias--->" + message;
                                    }
                                }
                            });
                            Logger.e("绑定分组alias==》", "Imei余数为=》" + sdkMac);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1577:
                        // 设置用户alias
                        try {
                            if (UserManager.getInstance().isLogin()) {
                                PushHelper.getPushAgent(AppContext.getContext()).addAlias("" + UserManager.getInstance().getUid(), "kUMessageAliasTypeUserId", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean isSuccess, String message) {
                                        if (!isSuccess && message != null) {
                                            String log = "addAlias--->" + message;
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    private void refreshUi() {
        Logger.e("refreshUI", "refreshUI");
        if (UserManager.getInstance().isLogin()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateUnreadLabel();
                }
            });
        }
    }

    public EMMessageListener emMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            refreshUi();
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                String action = cmdMsgBody.action();
                if (action.equals("updateFriendName")) {
                    ImManager.updateFriendNameInConversations(message);
                }
            }
            refreshUi();
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            refreshUi();
        }
    };

    /**
     * 注册基础配置的回调，配置返回后检查登录状态、关站提示、搜索和快捷方式
     */
    private void registerSettingsListener() {
        BaseSettingListener baseSettingListener = new BaseSettingListener() {
            @Override
            public void onBaseSettingReceived(boolean isDefault) {
                if (isDefault) {
                    checkLoginStatus(AppSettings.getInstance().getLoginStatus());
                    showAccountFrozenDialog();
                    updateSearchState();
                    handleShortcutIntent();
                }
            }
        };

        AppSettings.getInstance().requestSettings(baseSettingListener);
    }

    private void reloadSettings() {
        registerSettingsListener();
    }

    private void updateSearchState() {
        if (!StringUtils2.isEmpty(AppSettings.getInstance().getSearchUrl())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CacheManager.getInstance().putBoolean("is_open_search", true);
                    MyApplication.setIsHasSearch(1);
                }
            }, 2500);
        } else {
            MyApplication.setIsHasSearch(0);
            CacheManager.getInstance().putBoolean("is_open_search", false);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        isBackgrounded = true;
        if (savedInstanceState != null && savedInstanceState.getBoolean("account_removed", false)) {
            ImManager.getInstance().logout2(true, null);
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        if (savedInstanceState != null) {
            Intent intent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            Logger.i("应用在后台时被清，重新启动");
            return;
        }


        Logger.i("应用正常启动");


        MyApplication.getBus()
                .register(this);
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_maintab);
        if (AppState.getScreenHeight() <= 0) {
            AppState.setScreenHeight(ScreenUtils2.getScreenHeight(getWindowManager()));
        }
        applyStatusBarIconColor(0);
        Logger.i("MainTabInit initViews" + System.currentTimeMillis());

        initLoginGuide(); // 初始化登录引导

        initBottomTabs();// 初始化底部tab标签

        handleIntentExtras();

        registerSettingsListener();

        postInitialRefresh();
        checkAppVersion();

        handler.postDelayed(() -> {
            checkNotificationPermission();//弹开通知提示
            LogFileManager.getInstance().createLogFile();

            uploadPendingDrafts();
            PreviewTimer.getInstance().uploadPreviews();
            BuryPointManager.getInstance().upload();
        }, 2000);

        setupShortcuts();
        UmengEventTracker.trackAppOpen(this);

        AdLoader.mainPageStarted = true;
        checkImAccountLogin();

        String pushMsg = getIntent().getStringExtra("pushMsg");
        if (!TextUtils.isEmpty(pushMsg)) {
            goActivity(pushMsg);
        }

        if (RootChecker.isRooted()) {
            if (!MMKV.defaultMMKV().getBoolean("is_root_hint", false)) {
                Toast.makeText(mContext, "您当前设备已经root，存在数据泄露风险。", Toast.LENGTH_SHORT).show();
                MMKV.defaultMMKV().putBoolean("is_root_hint", true);
            }
        }

    }

    private void checkImAccountLogin() {
        if (UserManager.getInstance().isLogin() && TextUtils.isEmpty(UserManager.getInstance().getImUsername())) {
            LoginActivity.getImAccount(true, -1);
        }
    }

    private void loginImAccount(boolean needRetry) {
        LoginActivity.getImAccount(needRetry, -1);
    }

    public void goActivity(String pushMsg) {
        switch (pushMsg) {
            case "comment":
                startActivity(new Intent(MainTabActivity.this, MessageCommentNoticeActivity.class));
                break;
            case "like":
                startActivity(new Intent(MainTabActivity.this, MessageLikeActivity.class));
                break;
            case "quadalio_at":
                startActivity(new Intent(MainTabActivity.this, MessageAtActivity.class));
                break;
            case "quadalio_wallet_notice":
                Navigator.openClearWalletNotice(this);
                break;
            case "quadalio_make_friend":
                startActivity(new Intent(MainTabActivity.this, ChatFriendActivity.class));
                break;
            default:
                setCurrentTabByType("message");
                break;
        }
    }

    private void initLoginGuide() {
        loginGuideLayout = (RelativeLayout) findViewById(R.id.rl_guide_login);
        loginGuideText = (TextView) findViewById(R.id.tv_guide_text);
        loginButton = (TextView) findViewById(R.id.tv_login);
        String appName = mContext.getString(R.string.app_name);
        String text = "登录" + appName + "体验更多精彩内容";
        loginGuideText.setText(text);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrlNoExtras(mContext, "", true);
            }
        });
        if (UserManager.getInstance().isLogin()) {
            loginGuideLayout.setVisibility(View.GONE);
        } else {
            loginGuideLayout.setVisibility(View.VISIBLE);
        }
    }


    public void onEvent(PaiRefreshEvent event) {
        if (event.isSuccess()) {
            if (app.chat.message.AppConfig.mode == 1) {
                connectChatServer(true);
            } else {
                handleNotLoggedIn();
            }
        }
        loginGuideLayout.setVisibility(View.GONE);
        WebConfig.syncLoginState(getApplicationContext(), false);
    }

    public void onEventMainThread(PaiRefreshEvent event) {
        List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        int allowsDiscover = -1;
        for (int i = 0; i < modules.size(); i++) {
            if ("tribe".equals(modules.get(i).getType())) {
                allowsDiscover = i;
                break;
            }
        }
        // The tribe tab's page in fragments, which holds no page for the tabs without one (the publish button).
        int page = -1;
        for (int i = 0; i < fragments.size(); i++) {
            page = fragments.get(i) instanceof DangZhiBuFragment ? i : page;
        }
        if (allowsDiscover != -1) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragments.get(page)).commit();
            fragments.remove(page);
            BaseHomeFragment homeFragment = TabFragmentFactory.create(mContext, allowsDiscover);
            fragments.add(page, homeFragment);
            if (bottomTabLayout.getCurrentTab() == allowsDiscover) {
                bottomTabLayout.setCurrentTab(allowsDiscover);
            }
        }
        loginGuideLayout.setVisibility(View.GONE);

    }

    public void askForPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 111);
    }

    public void checkLoginStatus(int loginStatus) {
        if (loginStatus == 0) {
            //登出之前先判断是否已经登录
            if (UserManager.getInstance().isLogin()) {
                AppSettings.getInstance().clearUserInfo();
                SystemCookieUtil.removeCookie();
                handleTokenConflict();
            }
        } else {
            if (app.chat.message.AppConfig.mode == 1) {
                connectChatServer(true);
            } else {
                handleNotLoggedIn();
            }

        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    private void showAccountFrozenDialog() {
        int openSite = AppSettings.getInstance().getOpenSite();
        String closeTip = AppSettings.getInstance().getCloseSiteTip();
        if (openSite == 0) {
            if (offlineDialog == null) {
                offlineDialog = new SingleButtonDialog(this);
            }
            offlineDialog.showTitledMessage("", closeTip, "知道了");
            offlineDialog.setCancelable(false);
            offlineDialog.show();
            offlineDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (Activity activity : AppContext.getActivityList()) {
                        activity.finish();
                    }
                }
            });
        }
    }

    /**
     * 检查版本更新
     */
    private void checkAppVersion() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // 删除比当前最新的apk版本号还小的安装包
                String version = ApkFileUtil.instance.getApkVersion();
                if (version == null || mContext.getString(R.string.versionName).compareTo(version) > -1) {
                    ApkFileUtil.instance.deleteOldApks();
                }
            }
        });
        String currentVersionName = ResourceUtils.getString(R.string.versionName);
        int screenWidth = ScreenUtils2.getScreenWidth();

        ApiClient.getInstance().create(MiscApi.class)
                .checkVersion(currentVersionName, screenWidth)
                .enqueue(new ApiCallback<BaseEntity<CheckVersionEntity.VersionInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CheckVersionEntity.VersionInfoEntity> response) {
                        if (response != null) {
                            downloadUrl = "" + response.getData().getUrl();
                            updateContent = response.getData().getContent() == null ? "" : "" + response.getData().getContent();
                            versionName = "" + response.getData().getVersion_name();
                            reminderFrequency = response.getData().getReminder_frequency();
                            forceUpgradeReminder = response.getData().getForce_upgrade_reminder() == null ? "" : "" + response.getData().getForce_upgrade_reminder();

                            boolean isDownloadFinish = false;
                            if (!TextUtils.isEmpty(downloadUrl) && downloadUrl.contains(".apk")) {
                                ApkFileUtil apkFileUtil = ApkFileUtil.instance;
                                //存在新版本
                                boolean isNewVersion = apkFileUtil.isDifferentVersion(versionName);
                                if (isNewVersion) {
                                    if (DeviceUtil.isWifi(mContext)) {
                                        // wifi的情况下直接下载，不弹出提示框
                                        //删除旧版本的apk
                                        apkFileUtil.deleteOldApks();
                                        CacheManager.getInstance().putBoolean("downloadFinish", false);
                                        downloadUpdateApk(true);
                                        isDownloadFinish = true;
                                    }
                                }
                            }

                            if (!TextUtils.isEmpty(forceUpgradeReminder)) { // 强制升级
                                updateStatus = 2;
                                showUpdateDialog(isDownloadFinish);
                            } else if (!TextUtils.isEmpty(updateContent)) {
                                updateStatus = 1;
                                if (shouldShowUpdatePrompt(reminderFrequency)) {
                                    showUpdateDialog(isDownloadFinish);
                                }
                            } else {
                                updateStatus = 0;
                                Logger.e(TAG, "无需升级的版本");
                            }
                        }
                    }

                    @Override
                    public void onAfter() {
                        Logger.e("MainTabActivity", "after");
                    }

                    @Override
                    public void onFail(retrofit2.Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> call, Throwable exception, int id) {
                        Logger.e("MainTabActivity", "fail");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CheckVersionEntity.VersionInfoEntity> response, int id) {
                        if (response != null) {
                            if (response.getRet() == 1001) {
                                updateStatus = 0;
                                Logger.e(TAG, response.getText());
                            } else {
                                Logger.e(TAG, "其他信息：" + response.getText());
                            }
                        }

                    }
                });

    }

    /**
     * 显示更新升级提示弹窗
     *
     * @param isDownloadFinish 已在wifi下自动开始下载时不弹窗
     */
    private void showUpdateDialog(boolean isDownloadFinish) {
        if (isDownloadFinish) {
            return;
        }
        CacheManager.getInstance().putString(LATEST_OPEN_KEY, TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        apkMissing = !ApkFileUtil.instance.isDifferentVersion(versionName);

        if (updateDialog == null) {
            updateDialog = new DownloadDialog(mContext);
        } else if (updateDialog.isShowing()) {
            updateDialog.dismiss();
        }

        if (ApkFileUtil.instance.isApkName(downloadUrl)) {
            if (apkMissing) {
                // 存在最新版本的安装包
                downloadPath = ApkFileUtil.instance.getApkPath();
                if (!StringUtils2.isEmpty(downloadPath)) {
                    //显示安装
                    updateDialog.showInstall(updateContent, downloadPath);
                } else {
                    // 显示立即更新
                    updateDialog.showDownload(updateContent, downloadUrl);
                }
            } else {
                // 显示立即更新
                updateDialog.showDownload(updateContent, downloadUrl);
            }
        } else {
            // 显示立即更新
            updateDialog.showDownload(updateContent, downloadUrl);
        }

        if (updateStatus == 2) { // 强制升级
            updateDialog.showLowVersion(forceUpgradeReminder);
            updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        updateDialog.dismiss();
                        finish();
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                        updateDialog.dismiss();
                        finish();
                        return true;
                    }
                    return false;
                }
            });
        }

        updateDialog.setActionListener(new DownloadDialog.DownloadActionListener() {
            @Override
            public void onOpenClick() {
                if (updateStatus == 1) {
                    updateDialog.dismiss();
                }
            }

            @Override
            public void onDownloaded() {

                downloadUpdateApk(false);
                updateDialog.setButtonText("下载中...");
            }
        });

    }

    /**
     * 根据提醒频率判断是否应该显示更新提示
     *
     * @return true：满足规则，应该显示更新提示；false:不应显示更新提示。
     */
    private boolean shouldShowUpdatePrompt(int frequency) {
        String lastOpen = CacheManager.getInstance().getString(LATEST_OPEN_KEY, "");
        String currentDate = TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");

        if (TextUtils.isEmpty(lastOpen)) {
            CacheManager.getInstance().putString(LATEST_OPEN_KEY, currentDate);
            return true;
        } else {
            if (frequency == 0) {
                return true;
            } else {
                long timeSpan = TimeUtil.getTimeSpan(currentDate, lastOpen);
                return timeSpan >= frequency;
            }
        }
    }

    /**
     * 显示“您的帐号已被删除”的对话框
     */
    private void showAccountRemovedDialog() {
        Logger.e("showAccountRemovedDialog", "执行了showAccountRemovedDialog");
        AccountManager.setAccountRemoved(true);

        if (accountRemovedShowing) {
            return;
        } else {
            accountRemovedShowing = true;
        }

        String st5 = getResources().getString(R.string.Remove_the_notification);
        if (!isFinishing()) {

            try {
                if (accountRemovedDialog == null) {
                    accountRemovedDialog = new TitledDialog(mContext);
                    accountRemovedDialog.setCanceledOnTouchOutside(false);
                }
                String account_removed_str = getIntent().getStringExtra("account_removed_str");
                if (TextUtils.isEmpty(account_removed_str)) {
                    account_removed_str = getResources().getString(R.string.em_user_remove);
                }
                accountRemovedDialog.showAll(st5, account_removed_str, "去登录", "知道了");

                accountRemovedDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        accountRemovedDialog.dismiss();
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                });

                accountRemovedDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        accountRemovedDialog.dismiss();
                    }
                });

                updateUnreadLabel();
                accountRemovedShowing = false;

            } catch (Exception e) {
                EMLog.e(TAG, "---------color userRemovedBuilder error" + e.getMessage());
            }
        }
    }

    private void showPublishList(List<Entrance> entranceList) {
        if (ClickFilter.isFastClick(300)){
            return;
        }

        if(publishListDialog ==null){
            publishListDialog = new PublishListDialog();
        }
        publishListDialog.loadEntrances(entranceList);
        publishListDialog.showDialog(getSupportFragmentManager(),this);

    }

    public PublishListDialog publishListDialog;


    private void updateTabBadge(int i) {


        List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        if (!ModuleUtils.hasChatEntrance(modules.get(0))) {
            for (int j = 0; j < modules.size(); j++) {
                if (ModuleUtils.hasChatEntrance(modules.get(j))) {
                    if (i == 0) {
                        bottomTabLayout.q(j);
                    } else {
                        bottomTabLayout.A(j, i);
                    }

                    break;
                }
            }
        } else {
            for (int j = 0; j < modules.size(); j++) {
                bottomTabLayout.q(j);
            }
        }


        for (int k = 0; k < modules.size(); k++) {
            if ("message".equals(modules.get(k).getType())) {
                if (i == 0) {
                    bottomTabLayout.q(k);
                } else {
                    bottomTabLayout.A(k, i);
                }

            }
        }
    }

    private void clearAllUnreadBadges() {
        List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        for (int j = 0; j < modules.size(); j++) {
            bottomTabLayout.q(j);
        }
    }

    public void updateUnreadLabel() {
        Logger.e(TAG, "执行了updateUnreadLabel");
        int counted = 0;
        try {
            if (UserManager.getInstance().isLogin() && (app.chat.message.AppConfig.mode != 1 || EMClient.getInstance().isLoggedInBefore())) {
                if (AppSettings.getInstance().getInReview() == 0) {
                    counted = ChatNotifier.getUnreadMessageCount2();
                } else {
                    counted = ChatNotifier.getUnreadMessageCount2() - ChatNotifier.getUnreadCount("quadalio_wallet_notice");
                }
                updateTabBadge(counted);
                MyApplication.getBus().post(new UpdateUnreadEvent(counted));
            } else {
                if (ChatNotifier.getUnreadTotal() == 0) {
                    clearAllUnreadBadges();
                    MyApplication.getBus().post(new DismissUnreadLableEvent());
                } else {
                    updateTabBadge(ChatNotifier.getUnreadTotal());
                    MyApplication.getBus().post(new UpdateUnreadEvent(ChatNotifier.getUnreadTotal()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 连接聊天服务器
     */
    private void connectChatServer(boolean needRetry) {
        if (UserManager.getInstance().isLogin()) {

            if (!ChatMessageSender.isNetworkAvailable(this)) {
                return;
            }

            String uid = "" + UserManager.getInstance().getImUsername();
            String password = "" + UserManager.getInstance().getImPassword();
            Logger.e(TAG, "uid==>" + uid);

            if (TextUtils.isEmpty(uid)) {
                Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(password)) {
                Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
                return;
            }


            try {
                if (EMClient.getInstance().getContext() != null && !EMClient.getInstance().isLoggedInBefore()) {
                    EMClient.getInstance().login(uid, password, new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            Logger.e(TAG, "环信登录成功");
                            try {
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                EMClient.getInstance().pushManager().getPushConfigsFromServer();
                                BlackListManager.getInstance().setNoPushGroups(EMClient.getInstance().pushManager().getNoPushGroups());
                                onImLoginSuccess();

                                // 分组alias设置
                                handler.sendEmptyMessage(1578);
                                // 用户alias设置
                                handler.sendEmptyMessage(1577);
                                boolean updateNickNameSuccess = EMClient.getInstance().pushManager().updatePushNickname("" + UserManager.getInstance().getUserName());
                                if (!updateNickNameSuccess) {
                                    Logger.e(TAG, "update current user nick fail==>username=>" + UserManager.getInstance().getUserName());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            final int unreadCount = ChatNotifier.getUnreadMessageCount2();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateTabBadge(unreadCount);
                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(final int code, final String error) {
                            Logger.e(TAG, "环信onError" + error);
                            if (code == 204 && needRetry) {
                                loginImAccount(true);
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mContext != null) {
                                            Toast.makeText(mContext, "连接聊天服务器失败……", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            String timeText = formatter.format(curDate);

                            StringBuilder sb = new StringBuilder();
                            sb.append(timeText);
                            sb.append("\n");
                            sb.append("用户名：");
                            sb.append(UserManager.getInstance().getUserName());
                            sb.append("\n");
                            sb.append("环信uid：");
                            sb.append(uid);
                            sb.append("\n");
                            sb.append("环信code：");
                            sb.append(code);
                            sb.append("\n");
                            sb.append("环信登录失败：");
                            sb.append("\n");
                            sb.append(error);
                            LogFileManager.getInstance().writeLog(sb.toString());
                        }
                    });
                } else {
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                try {
                                    EMClient.getInstance().pushManager().getPushConfigsFromServer();
                                    BlackListManager.getInstance().setNoPushGroups(EMClient.getInstance().pushManager().getNoPushGroups());
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                } catch (HyphenateException exception) {
                                    exception.printStackTrace();
                                }
                                // 分组alias设置
                                handler.sendEmptyMessage(1578);
                                // 用户alias设置
                                handler.sendEmptyMessage(1577);
                                final int unreadCount = ChatNotifier.getUnreadMessageCount2();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            updateTabBadge(unreadCount);
                                        } catch (Exception e2) {
                                            e2.printStackTrace();
                                        }

                                    }
                                });
                                EMClient.getInstance().pushManager().updatePushNickname("" + UserManager.getInstance().getUserName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (IllegalArgumentException ie) {
                ie.printStackTrace();
            }

        } else {
            Logger.e(TAG, "未登录，暂不连接聊天服务器");
        }
    }

    private void handleNotLoggedIn() {
        ChatSyncManager.INSTANCE.setSyncCompleted(true);
        ChatSyncManager.INSTANCE.startSync();
    }

    public void onEvent(NightModeEvent event) {
        setNightFrame();
    }

    /**
     * 显示友盟推送对话框
     */
    private void showUmengPushDialog() {
        if (pendingPushMessage != null) {
            UMessage msg = pendingPushMessage;
            String title = msg.title;
            String text = msg.text;
            // 获取 额外参数 键值对
            String id = null;
            String type = null;
            String tagname = null;
            for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key.equals("type") || key.equals("TYPE")) {
                    type = value;
                } else if (key.equals("id") || key.equals("ID")) {
                    id = value;
                } else if (key.equals("tagname") || key.equals("TAGNAME")) {
                    tagname = value;
                }
            }

            pendingPushMessage = null;

            if (umengDialog == null) {
                umengDialog = new UmengDialog(mContext);
            }
            umengDialog.setTitleAndContent(title, text);

            final String type1 = type;
            final String id1 = id;
            final String tagname1 = tagname;
            umengDialog.setButtons("查看", "取消", new UmengDialog.Callback() {
                @Override
                public void onSure(View view) {
                    try {
                        openPushTarget(type1, id1, tagname1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel(View view) {
                }
            });

            if (!umengDialog.isShowing()) {
                umengDialog.show();
            }

        }
    }

    @Override
    public void onResume() {
        showUmengPushDialog();
        updateUnreadLabel();

        ImManager.getInstance().onActivityResumed(this);
        if (app.chat.message.AppConfig.mode == 1 && ImManager.getInstance().getMessageHandler() != null) {
            ImManager.getInstance().getMessageHandler().clear();
        }
        try {
            EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
            ImChatManager.INSTANCE.addMessageListener(imMessageListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();

    }

    public void onEvent(PushMessageEvent event) {
        // 记录新广播的推送（方便onResume的时候显示）
        if (pendingPushMessage == null && event.getMessage() != null && event.getMessage().extra != null
                && (!TextUtils.isEmpty(event.getMessage().title) || !TextUtils.isEmpty(event.getMessage().text))) {
            pendingPushMessage = event.getMessage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        try {
            EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
            ImChatManager.INSTANCE.removeMessageListener(imMessageListener);
            ImManager.getInstance().onActivityPaused(this);
        } catch (Exception e) {
            e.printStackTrace();
        }



        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            MyApplication.getBus().unregister(this);
        } catch (Exception e) {
            finish();
        }
        super.onDestroy();
        if (offlineDialog != null) {
            offlineDialog.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        VideoCardProviderHolder.getProvider().release();
        NovelProviderRegistry.getProvider().release();
    }

    private void postInitialRefresh() {
        // 1578：设置分组alias；1577：设置用户alias
        handler.sendEmptyMessage(1578);
        handler.sendEmptyMessage(1577);
    }

    private void checkNotificationPermission() {
        if (CacheManager.getInstance().getBoolean("is_first_install_for_push", true)) {
            CacheManager.getInstance().putBoolean("is_first_install_for_push", false);
            return;
        }
        if (!DeviceUtils.isNotificationEnabled(mContext)) {
            long lastTime = CacheManager.getInstance().getLong("notificationTime", 0L);
            // 未开启通知时，距上次提示满14天才再次提示
            if (lastTime == 0L || System.currentTimeMillis() - 1209600000L >= lastTime) {
                NotificationHelper.INSTANCE.showNotificationDialog(mContext, 0, true);
            }
        } else {
            CacheManager.getInstance().putLong("notificationTime", 0L);
        }
    }

    /**
     * 把发布中断的草稿的首个文件放入上传队列，并标记草稿状态
     */
    private void uploadPendingDrafts() {
        if (UserManager.getInstance().isLogin()) {
            List drafts = DraftDao.getDraftsByState(1);
            if (drafts.size() > 0) {
                UploadManager2.getInstance().addTask(new UploadTaskGroup() {
                    @Override
                    public List<FileUploader> getFileUploadTasks() {
                        List<FileUploader> tasks = new ArrayList<>();
                        NewDraftEntity draft = (NewDraftEntity) drafts.get(0);
                        if (draft.getPublishEnter() == 0) {
                            for (NewAddImgTextEntity item : JSON.parseObject(draft.getPublishJson(),
                                    OldPublishForumPageData.class).mAddList) {
                                if (item.getImagePath().size() > 0) {
                                    FileEntity file = item.getImagePath().get(0);
                                    tasks.add(new FileUploader(file, true));
                                    break;
                                }
                            }
                        }
                        if (draft.getPublishEnter() == 1) {
                            PublishForumPageData data = JSON.parseObject(draft.getPublishJson(),
                                    PublishForumPageData.class);
                            if (data.uploadFiles.size() > 0) {
                                FileEntity file = data.uploadFiles.get(0);
                                tasks.add(new FileUploader(file, true));
                            }
                        }
                        if (draft.getPublishEnter() == 3) {
                            PaiPublishPageData data = JSON.parseObject(draft.getPublishJson(),
                                    PaiPublishPageData.class);
                            if (data.fileEntityList.size() > 0) {
                                FileEntity file = data.fileEntityList.get(0);
                                tasks.add(new FileUploader(file, false));
                            }
                        }
                        return tasks;
                    }

                    @Override
                    public void addEveryUploadFileTask(FileEntity entity) {
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public List<FileEntity> getAllFile() {
                        return null;
                    }

                    @Override
                    public double getCurrentProgress() {
                        return 0.0;
                    }

                    @Override
                    public String getTaskId() {
                        return "";
                    }

                    @Override
                    public int getTaskState() {
                        return 3;
                    }

                    @Override
                    public double getTotalProgress() {
                        return 100.0;
                    }

                    @Override
                    public void restartTask(FileEntity entity) {
                    }
                });
                for (NewDraftEntity draft : (List<NewDraftEntity>) drafts) {
                    draft.setState(3);
                    DraftDao.updateDraft(draft);
                }
            }
        }
    }

    private void handleIntentExtras() {
        if (getIntent() != null) {
            int targetIndex = -1;
            String ps = getIntent().getAction();
            if (!TextUtils.isEmpty(ps) && Intent.ACTION_VIEW.equals(ps)) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    if (!StringUtils2.isEmpty(uri.getQueryParameter("tabindex"))) {
                        targetIndex = Integer.parseInt(uri.getQueryParameter("tabindex"));
                    }
                }
            }

            String direct = getIntent().getStringExtra("direct");
            boolean needLogin = getIntent().getBooleanExtra("need_login", false);
            if (!TextUtils.isEmpty(direct)) {
                UrlRouter.openUrlNoExtras(MainTabActivity.this, direct, needLogin);
            } else {


                boolean shouldChat = getIntent().getBooleanExtra("should_chat", false);
                if (shouldChat) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setCurrentTabByType("message");
                        }
                    }, 1500);
                } else {
                    boolean accountFreeze = getIntent().getBooleanExtra("account_freeze", false);
                    if (accountFreeze) {
                        Intent intent = new Intent(MainTabActivity.this, LoginActivity.class);
                        intent.putExtra("account_freeze", true);
                        intent.putExtra("account_freeze_reason", getIntent().getStringExtra("account_freeze_reason"));
                        startActivity(intent);
                        return;
                    } else {
                        if (targetIndex >= 0) {
                            bottomTabLayout.setCurrentTab(targetIndex);
                        }
                    }
                }
            }

            boolean shouldShowDialog = AppState.isConflict() && !conflictDialogShown;
            if (shouldShowDialog) {
                showConflictDialog(0);
            } else {
                boolean isRemoved = getIntent().getBooleanExtra("account_removed", false);
                if (isRemoved) {
                    if (accountRemovedDialog == null || (accountRemovedDialog != null && !accountRemovedDialog.isShowing())) {
                        showAccountRemovedDialog();
                    }
                } else {
                    boolean unknownConflict = getIntent().getBooleanExtra("conflict_unknown_reason", false);
                    if (unknownConflict && !conflictDialogShown) {
                        Logger.e("onNewIntent", "执行了账号在异地登录");
                        showConflictDialog(1);
                    }
                }
            }
        }
    }

    private void setupShortcuts() {
        // 长按app图标出现的“发布”等快捷操作设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            int shortcutStyle = getResources().getInteger(R.integer.shortcuts);
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if (shortcutStyle == 1) { // 用户配置开启快捷菜单
                Intent intentFour = new Intent("publishForum", Uri.EMPTY, this, MainTabActivity.class);
                intentFour.putExtra("shortcuts", 0);
                ShortcutInfo shortcutFour = new ShortcutInfo.Builder(this, "forumPublish")
                        .setShortLabel("发布爆料")
                        .setIcon(Icon.createWithResource(this, R.mipmap.icon_shortcut_post))
                        .setIntents(new Intent[]{intentFour}).build();
                Intent intentPai = new Intent("publishPai", Uri.EMPTY, this, MainTabActivity.class);
                intentPai.putExtra("shortcuts", 1);
                ShortcutInfo shortcutPai = new ShortcutInfo.Builder(this, "publishPai")
                        .setShortLabel("发个自拍")
                        .setIcon(Icon.createWithResource(this, R.mipmap.icon_shortcut_pai))
                        .setIntents(new Intent[]{intentPai}).build();
                Intent intentTwo;
                //如果没有打开嘿聊功能，则跳转到查看附近页面，否则跳转到雷达功能
                if (AppSettings.getInstance().getOpenRadar() == 1) {
                    intentTwo = new Intent("nearby", Uri.EMPTY, this, MainTabActivity.class);
                    intentTwo.putExtra("shortcuts", 2);
                } else {
                    intentTwo = new Intent("nearby", Uri.EMPTY, this, MainTabActivity.class);
                    intentTwo.putExtra("shortcuts", 3);
                }

                ShortcutInfo shortcutTwo = new ShortcutInfo.Builder(this, "nearby")
                        .setShortLabel("查看附近")
                        .setIcon(Icon.createWithResource(this, R.mipmap.icon_shortcut_nearby))
                        .setIntents(new Intent[]{intentTwo}).build();
                Intent intentThree = new Intent("QrCode", Uri.EMPTY, this, MainTabActivity.class);
                intentThree.putExtra("shortcuts", 4);
                ShortcutInfo shortcutThree = new ShortcutInfo.Builder(this, "QrCode")
                        .setShortLabel("扫一扫")
                        .setIcon(Icon.createWithResource(this, R.mipmap.icon_shortcut_scan))
                        .setIntents(new Intent[]{intentThree}).build();

                List<ShortcutInfo> shortcutInfoList = new ArrayList<>();
                shortcutInfoList.add(shortcutFour);
                shortcutInfoList.add(shortcutPai);
                shortcutInfoList.add(shortcutTwo);
                shortcutInfoList.add(shortcutThree);

                if (shortcutManager != null) {
                    shortcutManager.setDynamicShortcuts(shortcutInfoList);
                }
            } else { // 用户取消了快捷菜单
                if (shortcutManager != null) {
                    shortcutManager.setDynamicShortcuts(new ArrayList<ShortcutInfo>());
                }
            }
        }

    }

    private void handleShortcutIntent() {
        switch (getIntent().getIntExtra("shortcuts", -1)) {
            case 0: // 发布帖子
                if (!UserManager.getInstance().isLogin()) {
                    // 需要登录状态
                    Navigator.openLogin(this);
                } else {
                    UrlRouter.navToPublish(mContext);
                }
                break;
            case 1: // 拍图
                Navigator.openPaiPublish(this);
                break;
            case 2: // 雷达
                startActivity(new Intent(this, RadarActivity.class));
                break;
            case 3: // 查看附近
                startActivity(new Intent(this, PaiNearActivity.class));
                break;
            case 4: // 扫一扫
                startActivity(new Intent(this, CaptureActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 切换到指定类型的tab，找不到时切到第一个
     *
     * @param type
     */
    private void setCurrentTabByType(String type) {
        List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        int targetIndex = 0;
        for (int i = 0; i < modules.size(); i++) {
            if (type.equals(modules.get(i).getType())) {
                targetIndex = i;
                break;
            }
        }
        bottomTabLayout.setCurrentTab(targetIndex);
    }

    /**
     * 处理友盟推送逻辑
     */
    private void openPushTarget(String type, String id, String tagname) {

        if (type.equals("10")) {  // 跳转帖子页面
            Intent intent = new Intent(mContext, SystemPostActivity.class);
            intent.putExtra("tid", "" + id);
            startActivity(intent);
        } else if (type.equals("20")) { // 启动app

            Intent intent = new Intent(mContext, StartActivity.class);
            startActivity(intent);

        } else if (type.equals("30")) { // 跳转拍图详情页面

            Bundle bundle = new Bundle();
            bundle.putString("id", "" + id);
            Intent intent = new Intent(mContext, PaiDetailActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);


        } else if (type.equals("40")) { // 拍图标签页面
            Bundle bundle = new Bundle();
            bundle.putString("tag_id", "" + id);
            bundle.putString("tag_name", "" + tagname);
            Intent intent = new Intent(mContext, PaiTagActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (type.equals("50")) { // 跳转H5页面
            Intent intent = UrlRouter.parseUriToIntent(mContext, "" + id, null);
            if (intent != null) {
                startActivity(intent);
            }
        } else if (type.equals("70")) { // 跳转消息页面

            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.putExtra("should_chat", true);
            startActivity(intent);
        } else if (type.equals("80")) { // 跳转好友页面
            Intent intent = new Intent(mContext, PaiFriendActivity.class);
            startActivity(intent);

        } else if (type.equals("90")) { // 跳转专题页面
            Intent intent = new Intent(mContext, HomeSpecialTopicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("sid", Integer.parseInt(id));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 登录凭证失效时退出登录并提示
     */
    private void handleTokenConflict() {

        try {
            /*走退出登录流程*/
            AppSettings.getInstance().clearUserInfo();
            SystemCookieUtil.removeCookie();
            MyApplication.getParentForumsList().clear();
            ImManager.getInstance().logout2(true, null);
            ImChatManager.INSTANCE.logout();
            //如果存在登录账号
            if (LocalDatabase.getInstance().getLoginUsers().size() > 0) {
                AccountManager.deleteAccount(UserManager.getInstance().getUid());
                UserManager.getInstance().clearUser();

                MyApplication.getParentForumsList().clear();

            }
            MyApplication.getBus().post(new LoginOutEvent());
            String st3 = getResources().getString(R.string.token_notification);
            if (!isFinishing()) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DisplayScaleHelper.createDensityContext(this));
                    builder.setTitle(st3);
                    builder.setMessage(R.string.token_conflict);
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SystemCookieUtil.removeCookie();
                            updateUnreadLabel();
                            dialog.dismiss();
                        }
                    });
                    builder.setCancelable(false);
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 环信界面下线弹窗
     */
    private void showConflictDialog(final int errorCode) {

        AppState.setConflict(false);

        Logger.e("showConflictDialog", "执行了showConflictDialog");

        final int uid = UserManager.getInstance().getUid();

        AccountManager.setAccountRemoved(false);
        if (conflictDialogShown) {
            return;
        } else {
            conflictDialogShown = true;
        }
        if (!isFinishing()) {
            try {
                final TitledDialog dialog = new TitledDialog(mContext);
                if (errorCode == 1) {
                    dialog.showAll("下线通知", "无法验证您的账号登录状态，需要麻烦您重新登录一下下(╯﹏╰）", "重新登录", "取消");
                } else {
                    dialog.showAll("下线通知", "您的账号于" + TimeUtil.getCurrentTime("HH:mm") + "在另一台设备登录。如非本人操作，则密码可能泄露，建议修改密码", "重新登录", "取消");
                }

                dialog.getContentText().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                dialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));

                /*跳转登录页面*/
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        updateUnreadLabel();
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                });

                final ProgressDialog loadingDialog = ProgressDialogs.createProgressDialog(mContext);
                loadingDialog.setMessage("登录中...");
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

                dialog.getOkButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserLoginEntity user = AccountManager.findAccountByUid(uid);
                        if (user != null) {
                            loadingDialog.show();
                            AccountManager.loginAccount(mContext, user, new AccountManager.LoginCallback() {
                                @Override
                                public void onSuccess() {
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onFailure(String message) {
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onSmsLogin() {
                                    loadingDialog.dismiss();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext, "自动登录失败,请重新登录", Toast.LENGTH_SHORT).show();
                                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            });
                        }
                        dialog.dismiss();
                    }
                });

                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        conflictDialogShown = false;
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
                isConflict = true;
            } catch (Exception e) {
                EMLog.e(TAG, "---------color conflictBuilder error" + e.getMessage());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", accountRemovedShowing);
        super.onSaveInstanceState(outState);
    }

    public void onEventMainThread(LoginOutEvent event) {
        List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
        int allowsDiscover = -1;
        for (int i = 0; i < modules.size(); i++) {
            if ("tribe".equals(modules.get(i).getType())) {
                allowsDiscover = i;
                break;
            }
        }
        // The tribe tab's page in fragments, which holds no page for the tabs without one (the publish button).
        int page = -1;
        for (int i = 0; i < fragments.size(); i++) {
            page = fragments.get(i) instanceof DangZhiBuFragment ? i : page;
        }
        if (allowsDiscover != -1) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragments.get(page)).commit();
            fragments.remove(page);
            BaseHomeFragment homeFragment = TabFragmentFactory.create(mContext, allowsDiscover);
            fragments.add(page, homeFragment);
            if (bottomTabLayout.getCurrentTab() == allowsDiscover) {
                bottomTabLayout.setCurrentTab(allowsDiscover);
            }
        }
        loginGuideLayout.setVisibility(View.VISIBLE);

    }

    public boolean isFastDoubleClick() {
        long currentClickTime = System.currentTimeMillis();
        long timeInterval = currentClickTime - lastClickTime;
        lastClickTime = currentClickTime;
        return timeInterval <= 1000;
    }


    public void onEvent(FinishAllEvent event) {
        ActivityStack.getShared().finishAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e(TAG, "onActivityResult requestCode==>" + requestCode + "\nresultCode==>" + resultCode);
        if (requestCode == 100 && data != null) {
            String errInfo = data.getStringExtra("errInfo");
            String errCode = data.getStringExtra("errCode");
            if (!TextUtils.isEmpty(errInfo)) {
                errCode.equals("0000");
                Toast.makeText(this, errInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        try {
            int targetIndex = -1;
            Uri uri = intent.getData();
            if (uri != null && uri.getHost() != null && uri.getHost().equals("main")
                    && !StringUtils2.isEmpty(uri.getQueryParameter("tabindex"))) {
                targetIndex = Integer.parseInt(uri.getQueryParameter("tabindex"));
            }
            Logger.e(TAG, "执行了onNewIntent");
            if (AppState.isConflict() && !conflictDialogShown) {
                Logger.e("onNewIntent", "执行了账号在异地登录");
                showConflictDialog(0);
            } else if (intent.getBooleanExtra("account_removed", false)) {
                if (accountRemovedDialog == null || (accountRemovedDialog != null && !accountRemovedDialog.isShowing())) {
                    showAccountRemovedDialog();
                }
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        bottomTabLayout.setCurrentTab(0);
                    }
                });
            } else if (intent.getBooleanExtra("login_state", false)) {
                reloadSettings();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        bottomTabLayout.setCurrentTab(0);
                    }
                });
            } else if (intent.getBooleanExtra("conflict_unknown_reason", false) && !conflictDialogShown) {
                Logger.e("onNewIntent", "执行了账号在异地登录");
                showConflictDialog(1);
            } else if (intent.getBooleanExtra("account_freeze", false)) {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                loginIntent.putExtra("account_freeze", true);
                loginIntent.putExtra("account_freeze_reason", intent.getStringExtra("account_freeze_reason"));
                startActivity(loginIntent);
                return;
            }
            if (intent.getBooleanExtra("should_login", false)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent loginIntent = new Intent(MainTabActivity.this, LoginActivity.class);
                        mContext.startActivity(loginIntent);
                    }
                }, 600);
            }
            if (intent.getBooleanExtra("toggle_pai", false)) {
                Logger.e("onNewIntent", "toggle_pai");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentTabByType("quanzi");
                    }
                }, 500);
                return;
            }
            if (intent.getBooleanExtra("should_chat", false)) {
                Logger.e("onNewIntent", "should_chat");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCurrentTabByType("message");
                    }
                }, 1500);
            } else if (targetIndex >= 0) {
                bottomTabLayout.setCurrentTab(targetIndex);
            } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        bottomTabLayout.setCurrentTab(0);
                    }
                });
            }
            if (intent.getBooleanExtra("restart", false)) {
                Intent restartIntent = getIntent();
                finish();
                startActivity(restartIntent);
            }
            handleShortcutIntent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 124 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "没有定位权限无法进行操作哦", Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (bottomTabLayout.getCurrentFragment() instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) bottomTabLayout.getCurrentFragment();
                if (homeFragment != null && homeFragment.isInSinglePost()) {
                    MyApplication.getBus().post(new BackPressEvent("click_back"));
                    return true;
                }

                if (homeFragment != null && homeFragment.getCurrentChildFragment() instanceof SystemWebViewFragment) {
                    SystemWebViewFragment webFragment = (SystemWebViewFragment) homeFragment.getCurrentChildFragment();
                    if (webFragment != null && webFragment.handleBackPressed()) {
                        return true;
                    }
                }
                if (homeFragment != null && homeFragment.getCurrentChildFragment() instanceof TopNovelOrVideoFragment) {
                    TopNovelOrVideoFragment topNovelOrVideoFragment = (TopNovelOrVideoFragment) homeFragment.getCurrentChildFragment();
                    SystemWebViewFragment webFragment = (SystemWebViewFragment) topNovelOrVideoFragment.getCurrentFragment();
                    if (webFragment != null && webFragment.handleBackPressed()) {
                        return true;
                    }
                }
            }

            if (bottomTabLayout.getCurrentFragment() != null && bottomTabLayout.getCurrentFragment() instanceof ChannelFragment) {
                ChannelFragment channelFragment = (ChannelFragment) bottomTabLayout.getCurrentFragment();
                if (channelFragment.getCurrentFragment() != null && channelFragment.getCurrentFragment() instanceof SystemWebViewFragment) {
                    SystemWebViewFragment webFragment = (SystemWebViewFragment) channelFragment.getCurrentFragment();
                    if (webFragment.handleBackPressed()) {
                        return true;
                    }
                }
            }

            if (bottomTabLayout.getCurrentFragment() != null && bottomTabLayout.getCurrentFragment() instanceof SystemWebViewFragment) {
                SystemWebViewFragment webFragment = (SystemWebViewFragment) bottomTabLayout.getCurrentFragment();
                if (webFragment != null && webFragment.handleBackPressed()) {
                    return true;
                }
            }

            if (bottomTabLayout.getCurrentFragment() != null && (bottomTabLayout.getCurrentFragment() instanceof BottomNovelOrVideoFragment) && BottomNovelOrVideoFragment.webLoaded) {
                BottomNovelOrVideoFragment bottomNovelOrVideoFragment = (BottomNovelOrVideoFragment) bottomTabLayout.getCurrentFragment();
                SystemWebViewFragment webFragment = (SystemWebViewFragment) bottomNovelOrVideoFragment.getWebFragment();
                if (webFragment != null && webFragment.handleBackPressed()) {
                    return true;
                }
            }

            if (bottomTabLayout.getCurrentFragment() != null && bottomTabLayout.getCurrentFragment() instanceof ChatFragment && ((ChatFragment) bottomTabLayout.getCurrentFragment()).isEditMode()) {
                ChatFragment chatFragment = (ChatFragment) bottomTabLayout.getCurrentFragment();
                if (chatFragment != null && chatFragment.isEditMode()) {
                    chatFragment.exitEditMode();
                }
            } else if (updateDialog != null && updateDialog.isShowing()) {
                if (updateStatus == 1) {
                    updateDialog.dismiss();
                }
            } else {
                //退出App
                if ((System.currentTimeMillis() - lastBackPressTime) > BACK_PRESS_INTERVAL) {
                    lastBackPressTime = System.currentTimeMillis();
                    Toast.makeText(this, R.string.back_again, Toast.LENGTH_SHORT).show();
                } else {
                    MyApplication.showHackHint = false;
                    StatProviderHolder.getProvider().onExit();
                    MobclickAgent.onKillProcess(mContext);
                    finish();
                }
            }

            if (bottomTabLayout.getCurrentFragment() != null && bottomTabLayout.getCurrentFragment() instanceof ChannelFragment) {
                ChannelFragment channelFragment = (ChannelFragment) bottomTabLayout.getCurrentFragment();
                if (channelFragment != null) {
                    MyApplication.getBus().post(new EmptyHolder());
                }
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            ActivityThemeUtil.setTranslucentStatus(MainTabActivity.this);
        }
    }


    private void initBottomTabs() {
        try {
            ArrayList<TabItem> tabEntities = new ArrayList<>();
            List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
            for (int i = 0; i < modules.size(); i++) {
                Module module = modules.get(i);
                BaseHomeFragment home = TabFragmentFactory.create(mContext, i);
                if (home != null) {
                    fragments.add(home);
                }

                if ("publish".equals(module.getType())) {
                    tabEntities.add(new TabEntity("",
                            ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getPublish().getIcon()), ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getPublish().getIcon()),
                            null, true));
                } else {
                    if ("define".equals(module.getType()) && module.getDefine_direct_type() == 2) {
                        tabEntities.add(new TabEntity(module.getTab_name(), ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getTab_icon().getSelect()),
                                ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getTab_icon().getUnselect()),
                                module.isShow_publish() == 1 ? ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getPublish_icon()) : null, false, true));
                    } else {
                        tabEntities.add(new TabEntity(module.getTab_name(), ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getTab_icon().getSelect()),
                                ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getTab_icon().getUnselect()),
                                module.isShow_publish() == 1 ? ResourcesHelper.getDrawableByResEntry(mContext, "mipmap", module.getPublish_icon()) : null, false));
                    }
                }
            }
            bottomTabLayout = (QFBottomTabLayout) findViewById(R.id.bottomTabLayout);
            Tab tab = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getTab();
            switch (tab.getStyle()) {
                case 1:
                    bottomTabLayout.setTextVisible(true);
                    bottomTabLayout.setIconVisible(true);
                    break;
                case 2:
                    bottomTabLayout.setTextVisible(false);
                    bottomTabLayout.setIconVisible(true);
                    break;
                case 3:
                    bottomTabLayout.setTextVisible(true);
                    bottomTabLayout.setIconVisible(false);
                    bottomTabLayout.setTextsize(18.0f);
                    break;
                default:
                    break;
            }

            bottomTabLayout.setBackgroundColor(Color.parseColor(tab.getColor_bottom_bg()));
            bottomTabLayout.setTextSelectColor(Color.parseColor(tab.getColor_bottom_item_selected()));
            bottomTabLayout.setTextUnselectColor(Color.parseColor(tab.getColor_bottom_item_unselected()));
            bottomTabLayout.x(tabEntities, this, R.id.fl_maintab, fragments);
            bottomTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MyApplication.getQueryDotState() == 1) {
                        MyApplication.getBus().post(new ShowTabInfo(1, 0));
                    }
                }
            }, 1000);
            bottomTabLayout.setOnTabSelectListener(new TabSelectListener() {
                @Override
                public void onTabReselect(int position) {
                    if (modules.get(position).isShow_publish() == 0) {
                        ((BaseHomeFragment) bottomTabLayout.getCurrentFragment()).refresh();
                    }
                }

                @Override
                public void onTabSelect(int position) {
                    applyStatusBarIconColor(position);
                    Module module = modules.get(position);
                    MyApplication.getBus().post(new EmptyHolder());
                    //显示红点
                    if (("dynamic".equals(module.getType()) || "channel".equals(module.getType()))
                            && MyApplication.getQueryDotState() == 1) {
                        MyApplication.getBus().post(new ShowTabInfo(1, 0));
                    }

                }

                @Override
                public void onPublishClick(int position) {
                    Module currentModule = modules.get(position);
                    String type = currentModule.getType();
                    switch (type) {
                        case "quanzi":
                            UrlRouter.openUrlNoExtras(mContext, Navigator.getPinyinNameWith("://paipublishvideo"), true);
                            break;
                        case "community":
                            UrlRouter.openUrlNoExtras(mContext, Navigator.getPinyinNameWith("://forumpublish"), true);
                            break;
                        case "tiny_video":
                            UrlRouter.openUrlNoExtras(mContext, Navigator.getPinyinNameWith("://paipublishvideo?photo_first=false"), true);
                            break;
                        case "category_message":
                            UrlRouter.openUrlNoExtras(mContext, Navigator.getPinyinNameWith("://publishclassify"), true);
                            break;
                        case "publish":
                            Publish publish = currentModule.getPublish();
                            if (publish.getType() == 1) {
                                List<Entrance> entranceList = publish.getPublish_list();
                                showPublishList(entranceList);
                            } else {
                                UrlRouter.openUrlNoExtras(mContext, publish.getDirect(), true);
                            }
                            break;
                    }

                }

                @Override
                public void onTabUnselect(int position) {

                }

                @Override
                public boolean interceptClick(int position) {
                    return false;
                }

                @Override
                public void onDefineClick(int position) {
                    Module currentModule = modules.get(position);
                    UrlRouter.openUrlNoExtras(mContext, currentModule.getDefine_direct_url(), false);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 根据tab配置设置状态栏图标颜色
     *
     * @param position
     */
    private void applyStatusBarIconColor(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            List<Module> modules = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules();
            if (position < modules.size()) {
                String statusbarIconColor = modules.get(position).getStatusbar_icon_color();
                if ("black".equals(statusbarIconColor)) {
                    ActivityThemeUtil.setStatusBarDarkIcons(MainTabActivity.this);
                } else {
                    ActivityThemeUtil.setStatusBarLightIcons(MainTabActivity.this);
                }

            }
        }
    }

    public void onEvent(UpdateUnreadLabelEvent event) {
        updateUnreadLabel();
    }

    public void onEvent(WifiStateEvent event) {
        if (event.isConnected()) {
            Logger.d("wifi连上了");
            if (downloadCall != null) {
                downloadCall.cancel();
            }
        } else {
            Logger.d("wifi断开了");

            if (downloadCall != null) {
                downloadCall.cancel();
                Logger.d("请求取消");
            }


            if (!CacheManager.getInstance().getBoolean("downloadFinish", false)) { // 文件未下载完成
                ApkFileUtil.instance.deleteOldApks();
            }
        }
    }

    /**
     * 下载升级Apk
     *
     * @param isWifi
     */
    private void downloadUpdateApk(boolean isWifi) { // 启动下载
        if (!TextUtils.isEmpty(downloadUrl)) {
            downloadCall = DownloadHelper.downloadWithPermission(mContext, false, downloadUrl, isWifi ? 3 : 2, AppConfig.apkDir, new StringCallback<String>() {
                @Override
                public void onSuc(String response) {
                    try {
                        Logger.d("response : " + response);
                        if (!StringUtils2.isEmpty(response)) {
                            if (response.endsWith(".apk.1")) {
                                File downloaded = new File(response);
                                response = response.replace(".apk.1", ".apk");

                                File f = new File(AppConfig.apkDir);
                                if (f.exists()) {
                                    File[] apkFiles = f.listFiles();
                                    if (apkFiles.length > 0) {
                                        downloaded.renameTo(new File(response));
                                    }
                                }
                            }
                        }
                        downloadPath = response;
                        CacheManager.getInstance().putBoolean("downloadFinish", true);
                        if (isWifi) {
                            // 显示立即安装
                            if (updateDialog == null) {
                                updateDialog = new DownloadDialog(mContext);
                                updateDialog.showInstall(updateContent, response);
                            } else if (updateDialog.isShowing()) {
                                updateDialog.dismiss();
                                updateDialog.showInstall(updateContent, response);
                            }
                        } else {
                            try {
                                if (!TextUtils.isEmpty(downloadPath)) {
                                    ApkInstaller.install(mContext, new File(downloadPath));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFail(okhttp3.Request request, Exception e, int id) {
                    ApkFileUtil.instance.deleteOldApks();
                }
            }, getString(R.string.app_name_pinyin), versionName);
        } else {
            Logger.e(TAG, "下载地址为空");
        }
    }

    private void onImLoginSuccess(){

    }

    /** Set when the screen is created. */
    private boolean isBackgrounded;
}
