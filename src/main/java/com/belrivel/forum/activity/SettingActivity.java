/*
 * Drives the app's settings screen: once the remote app settings are available, it decides which
 * rows to show, wires each row to a screen or an action, and runs the in-place actions itself.
 * Those actions are clearing caches, clearing chat history, checking for an update and then
 * downloading, installing or opening the package link, logging out, showing the signing public
 * key, and switching night mode with a fading overlay. Cache clearing spans two threads: WebView
 * data is cleared on the UI thread, files are cleared on a worker thread, and a delayed message to
 * messageHandler closes the spinner. The activity registers on the app event bus in init,
 * unregisters in onDestroy, and closes itself when a logout succeeds.
 */
package com.belrivel.forum.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebViewDatabase;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.R;
import com.belrivel.forum.activity.My.PrivateProtectActivity;
import com.belrivel.forum.activity.My.SetPrivateInfoActivity;
import com.belrivel.forum.activity.Setting.ExplainActivity;
import com.belrivel.forum.activity.Setting.ManagerAccountActivity;
import com.belrivel.forum.activity.Setting.SettingAccountActivity;
import com.belrivel.forum.activity.Setting.SettingAppFontSizeActivity;
import com.belrivel.forum.activity.Setting.SettingEMChatActivity;
import com.belrivel.forum.activity.Setting.SettingNotificationActivity;
import com.belrivel.forum.activity.Setting.SettingRewardActivity;
import com.belrivel.forum.activity.Setting.SettingVideoActivity;
import com.belrivel.forum.activity.Setting.help.HelpActivity;
import com.belrivel.forum.base.BaseActivity;
import com.belrivel.forum.entity.CheckVersionEntity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.belrivel.forum.wedgit.ToggleButton;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.tencent.smtt.sdk.QbSdk;

import app.im.chat.ConversationManager;
import app.im.cache.MessageCache;
import app.runtime.AppConfig;
import app.util.DeviceInfo;
import app.setting.base.AppSettings;
import app.setting.base.BaseSettingListener;
import app.net.callback.ApiCallback;
import app.net.callback.ResultCallback;
import app.util.DownloadHelper;
import app.util.UmengEventTracker;
import app.dialog.ProgressDialogs;
import app.api2.MiscApi;
import app.util2.ScreenUtils2;
import app.util2.Logger;
import app.util2.ResourceUtils;
import app.util2.StringUtils2;
import core.common.util.SignatureUtils;
import app.util2.ApkInstaller;
import app.chat.notify.ApkFileUtil;
import app.chat.notify.AccountManager;
import app.chat.notify.UrlRouter;
import app.redpacket.task.RedPacketTaskManager;
import app.event.NightModeEvent;
import app.forum.core.event.LogoutSuccessEvent;
import app.network.ApiClient;
import app.util2.cache.CacheManager;
import app.util2.io.StreamUtil;
import app.database.user.UserManager;
import app.image.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;

/**
 * Implements View.OnClickListener so rows that only open a screen or call one method share the
 * single switch in onClick. Rows that need their own dialogs or toggles get inline listeners in
 * initListener instead.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = SettingActivity.class.getSimpleName();

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.rl_setting_private)
    public RelativeLayout rl_setting_private;
    @BindView(R.id.rl_setting_private_protect)
    public RelativeLayout rl_setting_private_protect;
    @BindView(R.id.rl_manage_account)
    public RelativeLayout rl_manager_account;
    @BindView(R.id.setting_font)
    public RelativeLayout setting_font;
    @BindView(R.id.setting_cache_num)
    public TextView setting_cache_num;
    @BindView(R.id.setting_clear_cache)
    public RelativeLayout setting_clear_cache;
    @BindView(R.id.setting_feed_back)
    public RelativeLayout setting_feed_back;
    @BindView(R.id.setting_read_history)
    public RelativeLayout setting_read_history;
    @BindView(R.id.setting_clear_chat)
    public RelativeLayout setting_clear_chat;
    @BindView(R.id.setting_update)
    public RelativeLayout setting_update;
    private int isJoinMeet;
    @BindView(R.id.setting_app_info)
    public RelativeLayout setting_app_info;
    @BindView(R.id.setting_message)
    public RelativeLayout setting_message;
    @BindView(R.id.tv_setting_login_or_logout)
    public TextView tv_setting_login_or_logout;
    @BindView(R.id.rl_setting_login_or_logout)
    public RelativeLayout rl_setting_login_or_logout;
    @BindView(R.id.setting_notification)
    public RelativeLayout setting_notification;
    @BindView(R.id.tb_night)
    public ToggleButton tb_night;
    @BindView(R.id.rl_setting_reward)
    public RelativeLayout rl_setting_reward;
    @BindView(R.id.rl_setting_help)
    public RelativeLayout rlSettingHelp;
    @BindView(R.id.rl_setting_video)
    public RelativeLayout rl_setting_video;
    @BindView(R.id.tv_setting)
    public TextView tv_setting;
    @BindView(R.id.rl_setting_account)
    public RelativeLayout rl_setting_account;

    /**
     * Rebuilt on every tap of the title text, so it only ever holds the most recent public key
     * dialog.
     */
    public AlertDialog.Builder keyInfoDialogBuilder;

    public RelativeLayout appExplainLayout; // 应用说明

    /**
     * Created once in updateViewVisibility so that clearCache shows the same instance that
     * messageHandler later dismisses.
     */
    private ProgressDialog deleteDialog; // 清除缓存时的等待框
    private static final int MSG_UPDATE_CACHE_SIZE = 0;
    /**
     * MSG_DISMISS_DIALOG is sent by the cache clearing flow one second after the settings reload
     * answers.
     */
    private static final int MSG_DISMISS_DIALOG = 1;
    /**
     * Holds the latest worker started by clearCache; each confirmed clear replaces it with a new
     * thread.
     */
    public Thread cacheThread;

    private android.app.AlertDialog.Builder updateDialogBuilder; // 版本更新Dialog
    private ProgressDialog checkUpdateDialog; // 检查更新时的等待框

    /**
     * ButterKnife binding must come first because every bound field is used below. Row setup waits
     * for the app settings. If they are already loaded it runs at once; otherwise the loading view
     * is shown and updateViewVisibility runs in the callback whatever isSuc is, so a failed
     * request still builds the screen from the values AppSettings holds.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        appExplainLayout = (RelativeLayout) findViewById(R.id.setting_app_explain);

        setSlideBack();
        isJoinMeet = getIntent().getIntExtra("IS_JOIN_MEET", 0);
        // Pairs with the unregister in onDestroy; this registration is what lets
        // onEvent(LogoutSuccessEvent) close this screen.
        MyApplication.getBus().register(this);

        toolbar.setContentInsetsAbsolute(0, 0);

        if (AppSettings.getInstance().isFullyLoaded()) {
            updateViewVisibility();
        } else {
            mLoadingView.showLoading(true);
            AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSuc) {
                    mLoadingView.dismissLoadingView();
                    updateViewVisibility();
                }
            });
        }
    }

    /**
     * Runs once per init after settings are ready. It wires all listeners through initViews,
     * creates the two progress dialogs, and then applies the setting-driven visibility rules.
     */
    private void updateViewVisibility() {

        initViews();

        initPublicKeyClick(); // 公钥点击显示事件

        // 清理缓存Dialog
        deleteDialog = ProgressDialogs.createProgressDialog(this);
        deleteDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        deleteDialog.setMessage("正在删除...");

        // 版本更新Dialog
        checkUpdateDialog = ProgressDialogs.createProgressDialog(this);
        checkUpdateDialog.setMessage(getString(R.string.check_update));

        // 设置我要打赏页面的显示和隐藏
        if (AppSettings.getInstance().getOpenReward() == 1) {
            if ("1".equals(AppSettings.getInstance().getSettingMode())) {
                rl_setting_reward.setVisibility(View.GONE);
            } else {
                rl_setting_reward.setVisibility(View.VISIBLE);
            }
        } else {
            rl_setting_reward.setVisibility(View.GONE);
        }
        if (AppSettings.getInstance().getInReview() != 0) {
            rl_setting_reward.setVisibility(View.GONE);
        }
        // Account management is shown only when a user is logged in at the moment this runs.
        if (UserManager.getInstance().isLogin()) {
            rl_manager_account.setVisibility(View.VISIBLE);
        } else {
            rl_manager_account.setVisibility(View.GONE);
        }
        // Setting mode "1" hides the clear-chat row, the same mode that hides the reward row
        // above.
        if ("1".equals(AppSettings.getInstance().getSettingMode())) {
            setting_clear_chat.setVisibility(View.GONE);
        } else {
            setting_clear_chat.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it is bound to the main looper. This lets the worker thread in clearCache hand UI work
     * back to the main thread.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPDATE_CACHE_SIZE:// 更新显示缓存大小
                    String size = msg.getData().getString("size");
                    setting_cache_num.setText(size);
                    break;
                case MSG_DISMISS_DIALOG:// 清除缓存Dialog消失
                    // Checked first so a message that arrives after the spinner has already closed
                    // does nothing.
                    if (deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * 获取文件夹空间大小
     *
     * @param file File实例
     * @return long 单位为字节
     */
    @SuppressWarnings("resource")
    private long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        FileInputStream fs = new FileInputStream(fileList[i]);
                        size = size + fs.available();
                        fs.close();
                        Logger.info("file", "size:" + size);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Sets up the toolbar, the login or logout label and the night toggle from stored state, then
     * attaches all row listeners through initListener. The cache size text starts hidden.
     */
    private void initViews() {
        rl_setting_login_or_logout.setOnClickListener(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setting_cache_num.setVisibility(View.GONE);
        // The label reflects login state at this moment. onClick checks isLogin again when the row
        // is tapped, so the action follows the current state even if the label is stale.
        if (UserManager.getInstance().isLogin()) {
            tv_setting_login_or_logout.setText("退出当前账号");
        } else {
            tv_setting_login_or_logout.setText("登录");
        }
        // Reads the same "isShowNight" key the toggle listener writes, defaulting to off, so the
        // switch shows the stored choice.
        tb_night.setToggle(CacheManager.getInstance().getBoolean("isShowNight", false));

        setUniversalTitle(tv_setting);

        initListener();
    }

    /**
     * The row branches in onClick that open LoginActivity keep this screen open. This path instead
     * closes the settings screen after starting login.
     */
    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Reports the logout to analytics with the current user's data, then delegates to
     * AccountManager. Only the success path resets red packet tasks, posts LoginOutEvent and
     * closes the screen; failure shows a toast and leaves the user here.
     */
    private void logout() {
        UmengEventTracker.trackLogout(mContext, UserManager.getInstance().getUserDataEntity());

        AccountManager.logout(new AccountManager.LogoutCallback(){
            @Override
            public void onFailure(final String error) {
                // Posted to the UI thread because the toast must be shown from the main thread. An
                // empty error gives the generic failure text; a non-empty one is appended after a
                // comma.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String msg = TextUtils.isEmpty(error) ? "退出登录失败..." : "退出登录失败," + error;
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                RedPacketTaskManager.getInstance().reset();
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }
        });
    }

    // 公钥点击显示事件
    private void initPublicKeyClick() {

        Logger.error("setQfAdapters", "setData了了了了了了");
        Logger.error("setData", "setData了了了了了了");
        // Tapping the title text opens a dialog with the app's signing public key. Nothing happens
        // until DeviceInfo reports that initialization is done, or when the key is empty.
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DeviceInfo.isInitDone()) {
                    return;
                }
                final String key = SignatureUtils.getPublicKey(mContext);
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                keyInfoDialogBuilder = new AlertDialog.Builder(mContext);
                keyInfoDialogBuilder.setTitle("公钥信息");
                keyInfoDialogBuilder.setMessage("" + key);

                //设置Dialog的两个按钮以及点击事件
                keyInfoDialogBuilder.setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Clipboard failures are caught so the dialog still closes in the
                            // statement that follows.
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("SignLabel", "" + key);
                            cm.setPrimaryClip(clip);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
                keyInfoDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // 创建Dialog并设置
                keyInfoDialogBuilder.setCancelable(true);
                keyInfoDialogBuilder.create().show(); // 显示Dialog
            }
        });
    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setting_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SettingAppFontSizeActivity.class);
                startActivity(intent);
            }
        });
        setting_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdate();
            }
        });
        setting_clear_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing chat needs a logged-in user; otherwise toLogin opens the login screen
                // and closes settings.
                if (UserManager.getInstance().isLogin()) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SettingActivity.this);
                    builder.setMessage("将清空所有聊天记录");
                    builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // imType 1 selects the Hyphenate client: each conversation is deleted
                            // by its id, and the true argument also removes its messages. Any
                            // other value clears the app's own conversation and message caches and
                            // resets the conversation list instead.
                            if (app.chat.message.AppConfig.imType == 1) {
                                for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                                    EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                                }
                            } else {
                                MessageCache.instance.clearConversations();
                                MessageCache.instance.clearMessages();
                                ConversationManager.instance.resetConversations();
                            }
                            // Posted after either branch so open chat screens can reload once the
                            // data is gone.
                            MyApplication.getBus().post(new RefreshChatEvent());
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    // Not cancelable, so the dialog closes only through its two buttons.
                    builder.setCancelable(false);
                    android.app.AlertDialog conversationDeleteDialog = builder.create();
                    conversationDeleteDialog.show();
                } else {
                    toLogin();
                }
            }
        });
        // One specific build flavor hides the recent-history row; every other flavor shows it.
        if (AppConfig.flavor == 3774) {
            setting_read_history.setVisibility(View.GONE);
        } else {
            setting_read_history.setVisibility(View.VISIBLE);
        }
        appExplainLayout.setOnClickListener(this);

        setting_app_info.setOnClickListener(this);
        setting_clear_cache.setOnClickListener(this);
        setting_feed_back.setOnClickListener(this);
        setting_read_history.setOnClickListener(this);
        setting_notification.setOnClickListener(this);
        setting_message.setOnClickListener(this);
        rl_setting_reward.setOnClickListener(this);
        rl_setting_video.setOnClickListener(this);
        rl_setting_private.setOnClickListener(this);
        rl_setting_private_protect.setOnClickListener(this);
        rl_setting_account.setOnClickListener(this);
        rl_manager_account.setOnClickListener(this);
        rlSettingHelp.setOnClickListener(this);

        tb_night.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggleChanged(boolean isChecked) {
                // The choice is saved before the overlay animates and before NightModeEvent is
                // posted, so any listener that reads "isShowNight" on the event already sees the
                // new value.
                CacheManager.getInstance().putBoolean("isShowNight", isChecked);

                if (isChecked) {
                    showNightAnimator();
                } else {
                    showDayAnimator();
                }

                MyApplication.getBus().post(new NightModeEvent());
            }
        });
    }

    /**
     * 清除缓存
     */
    private void clearCache() {

        final Custom2btnDialog dialog = new Custom2btnDialog(SettingActivity.this);
        dialog.showInfo("确定要清除缓存？", "确定", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown before any deletion starts. The confirmation dialog itself is dismissed at
                // the end of this click, leaving only the spinner on screen.
                deleteDialog.show();

                //清除webview产生的数据库
                try {
                    // These calls run together in one try block on the main thread, so if one
                    // throws, the rest of this group is skipped but the file cleanup below still
                    // runs.
                    CookieManager.getInstance().removeAllCookies(null);
                    WebStorage.getInstance().deleteAllData();
                    WebViewDatabase.getInstance(mContext).clearUsernamePassword();
                    WebViewDatabase.getInstance(mContext).clearHttpAuthUsernamePassword();
                    WebViewDatabase.getInstance(mContext).clearFormData();
                    WebIconDatabase.getInstance().removeAllIcons();
                    GeolocationPermissions.getInstance().clearAll();
                    // The X5 web core cache is cleared only when that core is enabled in the
                    // settings.
                    if (AppSettings.getInstance().isX5CoreEnabled()) {
                        QbSdk.clearAllWebViewCache(mContext, true);
                    }
                    ImageLoader.get(mContext).clearMemory();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Disk work runs off the main thread. The last step asks for the settings again
                // after clearUserInfo, and its reply is what schedules the spinner's dismissal.
                cacheThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AppSettings.getInstance().clearUserInfo();
                        SystemCookieUtil.removeCookie();
                        DownloadHelper.clearVideoCache(mContext);
                        StreamUtil.deleteDir(new File(AppConfig.videoCoverCacheDir));
                        StreamUtil.deleteDir(new File(AppConfig.videoCoverDir));
                        ImageLoader.get(mContext).clearDiskCache();
                        StreamUtil.deleteDir(mContext.getCacheDir());
                        StreamUtil.deleteDir(mContext.getExternalCacheDir());
                        AppSettings.getInstance().requestSettings(new BaseSettingListener() {
                            @Override
                            public void onBaseSettingReceived(boolean isSuc) {
                                // The one-second delay keeps the spinner visible briefly. Routing
                                // the message through messageHandler puts the dismissal on the
                                // main thread, whichever thread runs this callback.
                                messageHandler.sendEmptyMessageDelayed(MSG_DISMISS_DIALOG, 1000);
                            }
                        });
                    }
                });
                cacheThread.start();

                dialog.dismiss();
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the waiting dialog and sends the version name and screen width to the version check
     * endpoint. On success it builds an update dialog whose single action depends on the link and
     * on any package already downloaded.
     */
    private void checkUpdate() {
        // Normally created by updateViewVisibility; this rebuilds it if that has not happened yet.
        if (checkUpdateDialog == null) {
            checkUpdateDialog = ProgressDialogs.createProgressDialog(SettingActivity.this);
            checkUpdateDialog.setMessage(mContext.getString(R.string.check_update));
        }
        checkUpdateDialog.show();

        String versionName = ResourceUtils.getString(R.string.versionName);
        int screenWidth = ScreenUtils2.getScreenWidth();
        ApiClient.getInstance().create(MiscApi.class)
                .checkVersion(versionName, screenWidth)
                .enqueue(new ApiCallback<BaseEntity<CheckVersionEntity.VersionInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CheckVersionEntity.VersionInfoEntity> ret) {
                        // Every callback closes the waiting dialog under the same showing check,
                        // so closing it more than once has no effect.
                        if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                            checkUpdateDialog.dismiss();
                        }
                        // String concatenation turns a null url or version into the text "null",
                        // while a null content or reminder is mapped to an empty string.
                        final String link = "" + ret.getData().getUrl();
                        final String message = ret.getData().getContent() == null ? "" : "" + ret.getData().getContent();
                        final String version = "" + ret.getData().getVersion_name();
                        final String tips = ret.getData().getForce_upgrade_reminder() == null ? "" : "" + ret.getData().getForce_upgrade_reminder();
                        // No dialog appears when both the content and the forced-upgrade reminder
                        // are empty. For example, content null and reminder "" means the app is
                        // treated as current and only a log line is written.
                        if (TextUtils.isEmpty(tips) && TextUtils.isEmpty(message)) {
                            Logger.info(TAG, "无需升级的版本");
                            return;
                        }

                        updateDialogBuilder = new android.app.AlertDialog.Builder(SettingActivity.this);
                        updateDialogBuilder.setTitle("发现新版本");
                        updateDialogBuilder.setMessage("" + ret.getData().getContent());

                        // A link that ApkFileUtil does not treat as a package name opens in the
                        // browser. A package link leads to download when there is no stored
                        // package path or the stored package is for a different version, and to
                        // install otherwise; for example, a stored package of the same version
                        // gives the install action.
                        String action = "跳转浏览器下载";
                        boolean isApk = ApkFileUtil.instance.isApkName(link);
                        if (isApk) {
                            String filePath = ApkFileUtil.instance.getApkPath();
                            if (StringUtils2.isEmpty(filePath) || ApkFileUtil.instance.isDifferentVersion(version)) {
                                action = "去下载";
                            } else {
                                action = "去安装";
                            }
                        }
                        // The label itself is captured and switched on in the click handler, so
                        // the three case strings must stay identical to the labels assigned above.
                        final String finalAction = action;
                        updateDialogBuilder.setPositiveButton(action, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    switch (finalAction) {
                                        case "去安装":
                                            // Installs the file at the stored path without
                                            // downloading it again.
                                            String filePath = ApkFileUtil.instance.getApkPath();
                                            File file = new File(filePath);
                                            ApkInstaller.install(mContext, file);
                                            break;
                                        case "去下载":
                                            downloadApk(link, version);
                                            break;
                                        case "跳转浏览器下载":
                                            ApkFileUtil.instance.openLink(mContext, link);
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", null);
                        updateDialogBuilder.setCancelable(false);
                        updateDialogBuilder.create().show();

                    }

                    @Override
                    public void onOtherRet(BaseEntity<CheckVersionEntity.VersionInfoEntity> data, int code) {
                        // Return code 10001 shows the server's text as a toast; any other code
                        // only closes the waiting dialog here.
                        if (data.getRet() == 10001) {
                            Toast.makeText(mContext, "" + data.getText(), Toast.LENGTH_SHORT).show();
                        } else {
                            if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                                checkUpdateDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> call, Throwable t, int code) {
                        if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                            checkUpdateDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (checkUpdateDialog != null && checkUpdateDialog.isShowing()) {
                            checkUpdateDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Downloads the package into AppConfig.apkDir through DownloadHelper, passing the app name
     * pinyin and the version name, and installs it when the download succeeds. An empty url only
     * logs an error, and a failed download makes ApkFileUtil delete old packages.
     */
    private void downloadApk(String downloadUrl, final String versionName) {
        if (!StringUtils2.isEmpty(downloadUrl)) {
            DownloadHelper.downloadWithPermission(mContext, false, downloadUrl, 2, AppConfig.apkDir, new ResultCallback<String>() {
                @Override
                public void onSuccess(String path) {
                    try {
                        Logger.debug("response : " + path);

                        // A returned path ending in ".apk.1" is renamed to the same name ending in
                        // ".apk"; for example, "forum.apk.1" becomes "forum.apk". The rename is
                        // attempted only when apkDir exists and lists at least one file, and the
                        // install below uses the ".apk" name.
                        if (!StringUtils2.isEmpty(path) && path.endsWith(".apk.1")) {
                            File downloaded = new File(path);
                            path = path.replace(".apk.1", ".apk");
                            File tmp = new File(AppConfig.apkDir);
                            if (tmp.exists()) {
                                File[] files = tmp.listFiles();
                                if (files.length > 0) {
                                    downloaded.renameTo(new File(path));
                                }
                            }
                        }

                        // Records the finished download under "downloadFinish" before installing,
                        // so the flag is set even if installation throws.
                        CacheManager.getInstance().putBoolean("downloadFinish", true);

                        // 安装APK
                        try {
                            if (!StringUtils2.isEmpty(path)) {
                                File file = new File(path);
                                ApkInstaller.install(mContext, file);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Request request, Exception e, int id) {
                    ApkFileUtil.instance.deleteOldApks();
                }
            }, getString(R.string.app_name_pinyin), versionName);
        } else {
            Logger.error(TAG, "下载地址为空");
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Single dispatcher for the rows registered with this listener. Several branches check login
     * first and open LoginActivity while keeping this screen; the logout row's logged-out branch
     * goes through toLogin, which closes it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.setting_app_info: // 关于我们
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;

            case R.id.setting_app_explain: // 应用说明
                startActivity(new Intent(SettingActivity.this, ExplainActivity.class));
                break;

            case R.id.rl_setting_reward: // 我要打赏
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingRewardActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_setting_video:
                startActivity(new Intent(mContext, SettingVideoActivity.class));
                break;
            case R.id.rl_setting_private: // 个人信息设置
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SetPrivateInfoActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_setting_account: // 账号与设置
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(mContext, SettingAccountActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;

            case R.id.rl_manage_account: // 账号管理
                startActivity(new Intent(mContext, ManagerAccountActivity.class));
                break;
            case R.id.rl_setting_private_protect:
                startActivity(new Intent(mContext, PrivateProtectActivity.class));
                break;
            case R.id.rl_setting_help:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.rl_setting_login_or_logout: // 退出登录或去登录
                // A confirmation dialog guards logout. logout() is called before this dialog is
                // dismissed, and closing the settings screen is left to the logout success path.
                if (UserManager.getInstance().isLogin()) {
                    final Custom2btnDialog logoutDialog = new Custom2btnDialog(this);
                    logoutDialog.showInfo("确定要退出登录吗？", "确定", "取消");
                    logoutDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            logout();
                            logoutDialog.dismiss();
                        }
                    });
                    logoutDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            logoutDialog.dismiss();
                        }
                    });
                } else {
                    toLogin();
                }
                break;
            case R.id.setting_clear_cache:
                clearCache();
                break;
            case R.id.setting_feed_back:
                // Feedback needs both a logged-in user and a configured feedback target. A missing
                // url shows a toast asking for the feedback section to be set; otherwise the url
                // is opened through UrlRouter.
                if (!UserManager.getInstance().isLogin()) {
                    Intent it2 = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(it2);
                    return;
                }
                String url = AppSettings.getInstance().getDefaultFeedbackDirect();
                if (TextUtils.isEmpty(url)) {
                    Toast.makeText(mContext, "请先设置意见反馈板块", Toast.LENGTH_SHORT).show();
                    return;
                }
                UrlRouter.openUrlNoExtras(mContext, url, true);
                break;
            case R.id.setting_read_history: // 最近浏览
                Intent recentIntent = new Intent(SettingActivity.this, ViewHistoryActivity.class);
                startActivity(recentIntent);
                break;
            case R.id.setting_notification: // 应用通知栏设置
                startActivity(new Intent(SettingActivity.this, SettingNotificationActivity.class));
                break;
            case R.id.setting_message:
                if (UserManager.getInstance().isLogin()) {
                    startActivity(new Intent(SettingActivity.this, SettingEMChatActivity.class));
                } else {
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered through the app bus registered in init, so a successful logout reported elsewhere
     * also closes this screen.
     */
    public void onEvent(LogoutSuccessEvent logoutSuccessEvent) {
        Logger.error("===注销成功", "关闭SettingActivity");
        finish();
    }

    /** Night mode on: a dark layer fades in over the screen. */
    private void showNightAnimator() {
        fadeNightLayer(0f, 0.5f);
    }

    /** Night mode off: the dark layer fades out. */
    private void showDayAnimator() {
        fadeNightLayer(0.5f, 0f);
    }

    /**
     * Finds the black overlay on the window's decor view by its "night_layer" tag, and on first
     * use creates it full-size so later toggles reuse one view. It then animates the overlay's
     * alpha over 300 ms: night mode goes from 0 to 0.5 and day mode from 0.5 to 0, so the screen
     * ends half dimmed or clear.
     */
    private void fadeNightLayer(float from, float to) {
        android.view.ViewGroup decor = (android.view.ViewGroup) getWindow().getDecorView();
        View layer = decor.findViewWithTag("night_layer");
        if (layer == null) {
            layer = new View(this);
            layer.setTag("night_layer");
            layer.setBackgroundColor(android.graphics.Color.BLACK);
            decor.addView(layer, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        }
        android.animation.ObjectAnimator.ofFloat(layer, "alpha", from, to).setDuration(300).start();
    }
}
