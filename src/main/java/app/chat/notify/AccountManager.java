/*
 * Keeps the device's list of remembered sign-in accounts and switches the app between them. Each
 * successful sign-in is saved as one row per user id, with a login type of 0 (username), 1
 * (password), 2 (SMS) or 3 (third party). Re-signing into a stored row goes through loginAccount,
 * which replays the stored credentials to the server. On success it always runs logout first, then
 * saveAccount and finishLogin, so the previous user's session state is cleared before the new
 * user's data is written. Logout records a logout time on the stored row, and isLogoutExpired
 * later compares that time against EXPIRE_DAYS to refuse stale replays.
 */
package app.chat.notify;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.greendao.UserLoginEntityDao;
import com.belrivel.forum.MyApplication;
import com.belrivel.forum.activity.LoginActivity;
import com.belrivel.forum.activity.login.LoginSmsActivity;
import com.belrivel.forum.js.system.SystemCookieUtil;
import com.quadalio.baidu.R;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UTrack;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import app.api.UserApi;
import app.database.LocalDatabase;
import app.database.user.UserManager;
import app.dialog.ProgressDialogs;
import app.dialog2.SingleButtonDialog;
import app.device.DeviceInfoStore;
import app.draft.DraftDao;
import app.event.LogoutEvent;
import app.event.UserChangedEvent;
import app.network.ApiClient;
import app.net.callback.ApiCallback;
import app.rx.BaseObserver;
import app.rx.ResultTransformers;
import app.rx.SchedulerTransformers;
import app.setting.base.AppSettings;
import app.stat.StatProviderHolder;
import app.util.LogFileManager;
import app.util.UmengEventTracker;
import app.util.UmidHelper;
import app.util.UserStateRefresher;
import app.util2.AppContext;
import app.util2.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountManager {
    /**
     * Age limit for replaying a stored credential; isLogoutExpired compares the time since the
     * row's last logout against this many days.
     */
    public static final int EXPIRE_DAYS = 90;
    /**
     * Upper bound on rows in the stored-account table; isAccountLimitReached treats a count equal
     * to this value as full, so at most this many accounts fit.
     */
    public static final int MAX_BOUND_ACCOUNTS = 300;

    /**
     * Reports the outcome of loginAccount. onSmsLogin is raised instead of a result for SMS rows,
     * because those cannot be replayed and the user is sent to the SMS screen.
     */
    public interface LoginCallback {
        void onSuccess();

        void onFailure(String message);

        void onSmsLogin();
    }

    /**
     * Progress of logoutInternal. onStart fires only after the server accepts the logout, so a
     * network or server rejection produces onFailure without any onStart.
     */
    public interface LogoutCallback {
        void onStart();

        void onSuccess();

        void onFailure(String message);
    }

    /**
     * Builds a type-1 row from the server's user data plus the plain password the user typed, then
     * upserts it by uid through saveAccount. The password is stored as given, so it can be
     * replayed later by requestPasswordLogin.
     */
    public static void savePasswordAccount(UserDataEntity userData, String decodePassword) {
        UserLoginEntity loginEntity = new UserLoginEntity();
        loginEntity.setLoginType(1);
        loginEntity.setUserName(userData.getUsername());
        loginEntity.setUserPassword(decodePassword);
        loginEntity.setLoginTime(System.currentTimeMillis());
        loginEntity.setPhone(userData.getPhone());
        loginEntity.setAvatar(userData.getAvatar());
        loginEntity.setUid(userData.getUser_id());
        // A freshly built entity starts unflagged; loginWithPassword refuses to replay rows whose
        // flag is set.
        loginEntity.setIsWrong(false);
        saveAccount(loginEntity);
    }

    public static void saveSmsAccount(UserDataEntity userData, String phone) {
        UserLoginEntity loginEntity = new UserLoginEntity();
        // SMS rows keep an empty password, since an SMS code is single-use and loginAccount never
        // replays them.
        loginEntity.setLoginType(2);
        loginEntity.setUserPassword("");
        loginEntity.setUserName(userData.getUsername());
        loginEntity.setLoginTime(System.currentTimeMillis());
        loginEntity.setAvatar(userData.getAvatar());
        loginEntity.setPhone(phone);
        loginEntity.setUid(userData.getUser_id());
        // Drops every row with this phone before the upsert. Example: if uid 7 is stored with this
        // phone, its row is deleted here, so saveAccount finds nothing for uid 7 and inserts a new
        // row instead of updating the old one.
        LocalDatabase.getUserLoginDao().deleteList(findAccountsByPhone(phone));
        saveAccount(loginEntity);
    }

    public static void saveThirdPartyAccount(UserDataEntity userData, String thirdPartyType, String openId, String unionId) {
        UserLoginEntity loginEntity = new UserLoginEntity();
        loginEntity.setUserName(userData.getUsername());
        loginEntity.setLoginTime(System.currentTimeMillis());
        loginEntity.setUserPassword("");
        loginEntity.setLoginType(3);
        loginEntity.setOpenId(openId);
        loginEntity.setUnionId(unionId);
        loginEntity.setThirdLoginType(thirdPartyType);
        loginEntity.setAvatar(userData.getAvatar());
        loginEntity.setPhone(userData.getPhone());
        loginEntity.setUid(userData.getUser_id());
        // Removes rows matching the same open id, union id and provider before the upsert, so one
        // third-party identity maps to at most the row written next.
        LocalDatabase.getUserLoginDao().deleteList(findAccountsByThirdParty(openId, unionId, thirdPartyType));
        saveAccount(loginEntity);
    }

    /**
     * Shows a two-button prompt with the given title. Both buttons dismiss it and call logout,
     * showing a spinner while the logout runs. Only the positive button then reopens
     * LoginActivity, prefilled with the name of the user who was signed in.
     */
    public static void showLogoutDialog(Context context, final String title) {
        // Read before any logout runs, because logoutInternal clears UserManager and the name
        // would be lost afterwards.
        final String lastUsername = UserManager.getInstance().getUserName();
        // Created on the calling thread, so this method must run on a thread with a Looper,
        // normally the UI thread; the delayed dismissals are posted back to it.
        final Handler handler = new Handler();
        final ProgressDialog progressDialog = ProgressDialogs.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("登出中...");
        final Custom2btnDialog confirmDialog = new Custom2btnDialog(context);
        confirmDialog.showInfo(title, "取消", "去登录");
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.getContentView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content));
        confirmDialog.getNegativeButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
        confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                // The negative button still signs the user out but does not navigate; the spinner
                // is dismissed one second after either result.
                AccountManager.logout(new LogoutCallback() {
                    @Override
                    public void onStart() {
                        // Invoked only once the server has accepted the logout, so a request that
                        // fails outright never shows the spinner.
                        progressDialog.show();
                    }

                    @Override
                    public void onSuccess() {
                        // The 1000 ms delay keeps the spinner on screen for a moment after the
                        // result instead of flashing it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(String message) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        }, 1000);
                    }
                });
            }
        });
        confirmDialog.getPositiveButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
        confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                AccountManager.logout(new LogoutCallback() {
                    @Override
                    public void onStart() {
                        progressDialog.show();
                    }

                    @Override
                    public void onSuccess() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                // The "check_login" extra is false here and in every other
                                // LoginActivity launch in this class; "username" carries the
                                // captured previous name.
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("username", lastUsername);
                                intent.putExtra("check_login", false);
                                context.startActivity(intent);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(String message) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.putExtra("username", lastUsername);
                                intent.putExtra("check_login", false);
                                context.startActivity(intent);
                            }
                        }, 1000);
                    }
                });
            }
        });
    }

    /**
     * Replays a stored third-party identity to the server. Return code 0 means success. In that
     * case the current session is logged out first, and the new account is then saved and
     * activated whether or not that logout succeeded. Other codes are mapped to dialogs or a
     * failure callback.
     */
    private static void checkThirdPartyLogin(String thirdLoginType, final String openId, String unionId, String username, final Context context, final UserLoginEntity loginEntity, final LoginCallback loginCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdLoginType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", username);
        ApiClient.getInstance().createService(app.api2.UserApi.class).thirdLogin(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> userDataEntityBaseEntity) {
                if (userDataEntityBaseEntity.getRet() == 0) {
                    UserDataEntity userData = userDataEntityBaseEntity.getData();
                    UmengEventTracker.trackLogin(context, userData, thirdLoginType);
                    StatProviderHolder.getProvider().setUserId(String.valueOf(userData.getUser_id()));
                    // The logout deletes drafts, because logout passes true to logoutInternal.
                    // Both of its branches run the same activation sequence, so a failed logout
                    // does not block switching to the new account.
                    AccountManager.logout(new LogoutCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess() {
                            // The ids come from the stored entity rather than from the request
                            // parameters, so the saved row keeps the identity that was replayed.
                            AccountManager.saveThirdPartyAccount(userData, thirdLoginType, loginEntity.getOpenId(), loginEntity.getUnionId());
                            AccountManager.finishLogin(userData);
                            // The IM account is fetched only after finishLogin has written the new
                            // user data.
                            LoginActivity.getImAccount(false, userData.getUser_id());
                            if (loginCallback != null) {
                                loginCallback.onSuccess();
                            }
                            // Analytics sign-in is reported last, after the caller has already
                            // been told of success.
                            AccountManager.reportProfileSignIn(thirdLoginType, userData.getUser_id());
                        }

                        @Override
                        public void onFailure(String message) {
                            AccountManager.saveThirdPartyAccount(userData, thirdLoginType, loginEntity.getOpenId(), loginEntity.getUnionId());
                            AccountManager.finishLogin(userData);
                            LoginActivity.getImAccount(false, userData.getUser_id());
                            if (loginCallback != null) {
                                loginCallback.onSuccess();
                            }
                            AccountManager.reportProfileSignIn(thirdLoginType, userData.getUser_id());
                        }
                    });
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                if (loginCallback != null) {
                    // Transport failures are reported to the caller as a generic network-error
                    // message.
                    loginCallback.onFailure("网络出错");
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> userDataEntityBaseEntity, int ret) {
                // Return code 2 marks the stored entity as wrong in memory, shows a dialog, and
                // sends the user to an empty login form. The entity is not saved here, so the flag
                // lasts only as long as this object.
                if (userDataEntityBaseEntity.getRet() == 2) {
                    loginEntity.setIsWrong(true);
                    final SingleButtonDialog confirmDialog = SingleButtonDialog.create(context);
                    confirmDialog.setTitleText("安全提示").setContentText("密码错误，请重新登录").setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content)).setOkText("确定").setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                    confirmDialog.show();
                    confirmDialog.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (confirmDialog != null && confirmDialog.isShowing()) {
                                confirmDialog.dismiss();
                            }
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("username", "");
                            intent.putExtra("check_login", false);
                            context.startActivity(intent);
                        }
                    });
                    if (loginCallback != null) {
                        loginCallback.onFailure("");
                    }
                } else if (userDataEntityBaseEntity.getRet() == 4) {
                    if (loginCallback != null) {
                        loginCallback.onFailure("");
                    }

                } else if (userDataEntityBaseEntity.getRet() == 5) {
                    if (loginCallback != null) {
                        loginCallback.onFailure("");
                    }
                } else {
                    if (loginCallback != null) {
                        // Any other non-zero code passes the server's own text through to the
                        // caller.
                        loginCallback.onFailure(userDataEntityBaseEntity.getText());
                    }
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Activates a newly signed-in user. Stored settings, cookies, the cached forum list and the
     * UserManager session are all cleared before the new user's data is saved. This order matters:
     * doing it the other way round would let the clear wipe the fresh session.
     */
    public static void finishLogin(UserDataEntity userData) {
        AppSettings.getInstance().clearUserInfo();
        SystemCookieUtil.removeCookie();
        MyApplication.getParentForumsList().clear();
        UserManager.getInstance().clear();
        LocalDatabase.getUserDataDao().save(userData);
        UserStateRefresher.instance.refresh();
        // Runs asynchronously; the user-info cache in AppSettings is filled only when the request
        // succeeds, some time after this method returns.
        AccountManager.loadUserInfo();
        BuryPointManager.getInstance().setUid(userData.getUser_id() + "");
    }

    /**
     * Copies the signed-in user's current avatar into their stored account row and announces the
     * change. It does nothing when nobody is signed in or when the user has no stored row.
     */
    public static void refreshCurrentUser() {
        if (UserManager.getInstance().isLogin()) {
            UserLoginEntity loginEntity = AccountManager.findAccountByUid(UserManager.getInstance().getUid());
            if (loginEntity != null) {
                loginEntity.setAvatar(UserManager.getInstance().getAvatar());
                LocalDatabase.getUserLoginDao().save(loginEntity);

                UserChangedEvent userChangedEvent = new UserChangedEvent();
                userChangedEvent.setUid(UserManager.getInstance().getUid());
                // Two events are posted: one carries the uid for listeners tracking a specific
                // account, the other is a general profile refresh.
                MyApplication.getBus().post(userChangedEvent);

                MyApplication.getBus().post(new UpdateUserInfoEvent());
            }
        }
    }

    /**
     * Drops only local credentials, the third-party token and cookies, and broadcasts a
     * LogoutEvent. Unlike logoutInternal it makes no server call and leaves UserManager and the
     * stored rows untouched.
     */
    public static void clearLocalLoginState() {
        AppSettings.getInstance().setThirdAppToken("");
        SystemCookieUtil.removeCookie();

        MyApplication.getBus().post(new LogoutEvent());
    }

    /**
     * Fetches the profile for the current session, passing the stored device identifier, and
     * caches it in AppSettings. Failures and non-zero return codes are ignored, so the cache keeps
     * its previous contents.
     */
    public static void loadUserInfo() {
        ApiClient.getInstance().createRxService(UserApi.class)
                .getUserInfo(UmidHelper.INSTANCE.loadUmid())
                .compose(SchedulerTransformers.<BaseEntity<UserInfoEntity>>applySchedulers())
                .compose(ResultTransformers.<UserInfoEntity>transformResult())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        AppSettings.getInstance().setUserInfo(userInfoEntity);
                    }

                    @Override
                    public void onFail(Throwable e, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity t, int ret) {

                    }
                });
    }

    /**
     * Returns true, after showing a one-button dialog that states the limit, when the
     * stored-account table is full. It returns false without any UI otherwise.
     */
    public static boolean checkAccountLimit(Context context) {
        if (isAccountLimitReached()) {
            final SingleButtonDialog confirmDialog = SingleButtonDialog.create(context);
            confirmDialog.setTitleText("账号上限提示").setContentText("每台设备最多可同时绑定" + MAX_BOUND_ACCOUNTS + "个账号").setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content)).setOkText("确定").setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            confirmDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                }
            });
            confirmDialog.show();
            return true;
        }
        return false;
    }

    /**
     * A uid with no stored row counts as expired, as does a row whose last logout is older than
     * EXPIRE_DAYS.
     */
    public static boolean isAccountExpired(int uid) {
        UserLoginEntity entity = findAccountByUid(uid);
        return entity == null || isLogoutExpired(entity.getLogoutTime());
    }

    private static boolean isLogoutExpired(long logoutTime) {
        // The elapsed time and the day limit both go through TimeUtils before being compared. A
        // row never logged out keeps whatever logout time it was created with, and that value
        // feeds this subtraction.
        return (int) TimeUtils.convertMillis(System.currentTimeMillis() - logoutTime) > TimeUtils.convertDays(EXPIRE_DAYS);
    }

    /**
     * Looks up rows with the exact username and writes any it finds to the log file as a
     * diagnostic. checkAccountLimit, and thus its dialog, runs only when no row matched, because
     * of short-circuit evaluation. Any database exception yields false.
     */
    public static boolean canAddUsername(Context context, String username) {
        try {
            List<UserLoginEntity> accounts = LocalDatabase.getUserLoginDao().queryBuilder().where(UserLoginEntityDao.Properties.UserName.eq(username)).list();
            if (accounts != null && accounts.size() > 0) {
                String tem = "数据库中相同用户 " + username + " 个数：" + accounts.size();
                for (UserLoginEntity user : accounts) {
                    Logger.debug("====", user + "");
                    tem += "\n" + user;
                }
                LogFileManager.getInstance().writeLog(tem + "\n");
            }

            // Evaluation order matters: the limit dialog can appear only after the duplicate check
            // passes.
            return (accounts == null || accounts.size() == 0) && checkAccountLimit(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same combination as canAddUsername, keyed on phone and without the logging or exception
     * guard.
     */
    public static boolean canAddPhone(Context context, String phone) {
        List<UserLoginEntity> accounts = findAccountsByPhone(phone);
        return (accounts == null || accounts.size() == 0) && checkAccountLimit(context);
    }

    /**
     * Same combination, keyed on the full third-party identity; a null union id matches rows
     * stored with an empty one.
     */
    public static boolean canAddThirdParty(Context context, String openId, String unionId, String thirdLoginType) {
        List<UserLoginEntity> accounts = findAccountsByThirdParty(openId, unionId, thirdLoginType);
        return (accounts == null || accounts.size() == 0) && checkAccountLimit(context);
    }

    /**
     * A missing uid is a no-op.
     */
    public static void deleteAccount(int uid) {
        UserLoginEntity userLoginEntity = findAccountByUid(uid);
        if (userLoginEntity != null) {
            LocalDatabase.getUserLoginDao().delete(userLoginEntity);
        }
    }

    /**
     * Newest sign-in first. A query exception returns an empty list, which isAccountLimitReached
     * treats as zero accounts.
     */
    public static List<UserLoginEntity> loadAccountsByLoginTime() {
        try {
            return LocalDatabase.getUserLoginDao().queryBuilder().orderDesc(UserLoginEntityDao.Properties.LoginTime).list();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static UserLoginEntity findAccountByUid(int uid) {
        // Expects at most one row per uid; saveAccount upserts by uid to keep it that way.
        return LocalDatabase.getUserLoginDao().queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
    }

    /**
     * SMS-type rows only, newest first.
     */
    public static List<UserLoginEntity> loadSmsAccounts() {
        return LocalDatabase.getUserLoginDao().queryBuilder().where(UserLoginEntityDao.Properties.LoginType.eq(2)).orderDesc(UserLoginEntityDao.Properties.LoginTime).list();
    }

    private static List<UserLoginEntity> findAccountsByPhone(String phone) {
        return LocalDatabase.getUserLoginDao().queryBuilder().where(UserLoginEntityDao.Properties.Phone.eq(phone)).list();
    }

    private static List<UserLoginEntity> findAccountsByThirdParty(String openId, String unionId, String thirdType) {
        // Normalised so a provider that supplies no union id still matches rows saved with an
        // empty string.
        unionId = unionId == null ? "" : unionId;
        Logger.info("getSameThirdAccount", "openid==>" + openId + "\nunionid==>" + unionId + "\nthirdType==>" + thirdType);
        return LocalDatabase.getUserLoginDao().queryBuilder().where(UserLoginEntityDao.Properties.OpenId.eq(openId)).where(UserLoginEntityDao.Properties.UnionId.eq(unionId)).where(UserLoginEntityDao.Properties.ThirdLoginType.eq(thirdType)).list();

    }

    /**
     * Field-by-field copy of the listed profile, token and cookie fields into a new entity. Any
     * field not listed here is left at its default in the copy.
     */
    public static UserDataEntity copyUserData(UserDataEntity userDataEntity) {
        UserDataEntity userData = new UserDataEntity();
        userData.setUser_id(userDataEntity.getUser_id());
        userData.setUsername(userDataEntity.getUsername());
        userData.setAvatar(userDataEntity.getAvatar());
        userData.setGender(userDataEntity.getGender());
        userData.setPhone(userDataEntity.getPhone());
        userData.setSign(userDataEntity.getSign());
        userData.setBirthday(userDataEntity.getBirthday());
        userData.setEmail(userDataEntity.getEmail());
        userData.setBearerToken(userDataEntity.getBearerToken());
        userData.setEasemob(userDataEntity.getEasemob());
        userData.setBbsCookieName(userDataEntity.getBbsCookieName());
        userData.setBbsCookieValue(userDataEntity.getBbsCookieValue());
        userData.setRename_card(userDataEntity.getRename_card());
        userData.setCountry(userDataEntity.getCountry());
        userData.setIntelcode(userDataEntity.getIntelcode());
        return userData;
    }

    private static boolean isAccountLimitReached() {
        // Counts rows by loading the full list, so an unreadable table counts as empty and never
        // blocks adding an account.
        return loadAccountsByLoginTime().size() >= MAX_BOUND_ACCOUNTS;
    }

    public static void loginAccount(final Context context, final UserLoginEntity loginEntity, @Nullable final LoginCallback loginCallback) {
        // login types: 0 username, 1 password, 2 SMS, 3 third party
        switch (loginEntity.getLoginType()) {
            // Type 0 rows hold no credential, so the caller is failed and the user is sent to the
            // login screen.
            case 0:
                if (loginCallback != null) {
                    loginCallback.onFailure("");
                }
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("check_login", false);
                context.startActivity(intent);
                break;
            case 1:
                loginWithPassword(context, loginEntity, loginCallback);
                break;
            // onSmsLogin is raised before the prompt, so the caller learns the outcome
            // synchronously, while the user is still deciding.
            case 2:
                if (loginCallback != null) {
                    loginCallback.onSmsLogin();
                }
                promptSmsLogin(context, loginEntity.getPhone());
                break;
            case 3:
                loginWithThirdParty(context, loginEntity, loginCallback);
                break;
            // Any type outside 0–3 is logged and reported with an unsupported-type message.
            default:
                Logger.error("不支持的登录类型");
                if (loginCallback != null) {
                    loginCallback.onFailure("不支持的登录类型");
                }
                break;
        }
    }

    /**
     * Three outcomes are possible. Expired rows fail and prompt a fresh login. Rows flagged wrong
     * fail with a prompt. Otherwise the stored password is replayed together with the device info
     * string.
     */
    private static void loginWithPassword(final Context context, final UserLoginEntity loginEntity, @Nullable final LoginCallback loginCallback) {
        if (AccountManager.isLogoutExpired(loginEntity.getLogoutTime())) {
            if (loginCallback != null) {
                // Unlike the wrong-password branch, the callback fires before the dialog is built.
                loginCallback.onFailure("");
            }
            final SingleButtonDialog confirmDialog = SingleButtonDialog.create(context);
            confirmDialog.setTitleText("安全提示").setContentText("账号信息已失效，请重新登录").setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content)).setOkText("确定").setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            confirmDialog.show();
            confirmDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("username", loginEntity.getUserName());
                    intent.putExtra("check_login", false);
                    context.startActivity(intent);
                }
            });
        } else if (!loginEntity.getIsWrong()) {
            // Collected on each attempt and sent as the black_box field of the login request.
            String blackBox = DeviceInfoStore.getDeviceInfo(context);
            requestPasswordLogin(loginEntity.getUserName(), loginEntity.getDecodeUserPassword(), blackBox, context, loginEntity, loginCallback);
        } else {
            final SingleButtonDialog confirmDialog = SingleButtonDialog.create(context);
            confirmDialog.setTitleText("安全提示").setContentText("账号或密码错误，请重新登录").setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content)).setOkText("确定").setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            confirmDialog.show();
            confirmDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("username", loginEntity.getUserName());
                    intent.putExtra("check_login", false);
                    context.startActivity(intent);
                }
            });
            if (loginCallback != null) {
                loginCallback.onFailure("");
            }
        }
    }

    /**
     * Informs the user that SMS accounts need a new code. Confirming opens the SMS login screen
     * with the phone prefilled, and the dialog is dismissed after that screen is launched.
     */
    private static void promptSmsLogin(final Context context, final String phone) {
        final SingleButtonDialog confirmDialog = SingleButtonDialog.create(context);
        confirmDialog.setTitleText("安全提示").setContentText("此账号为短信快捷登录，为保护信息安全，请重新登录").setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content)).setOkText("确定").setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
        confirmDialog.show();
        confirmDialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LoginSmsActivity.class);
                intent.putExtra("phone", phone);
                context.startActivity(intent);
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }
        });
    }

    /**
     * Mirrors loginWithPassword's expiry check but has no wrong flag check: every unexpired
     * third-party row is sent to the server.
     */
    private static void loginWithThirdParty(final Context context, final UserLoginEntity loginEntity, LoginCallback loginCallback) {
        if (AccountManager.isLogoutExpired(loginEntity.getLogoutTime())) {
            if (loginCallback != null) {
                loginCallback.onFailure("");
            }
            final SingleButtonDialog confirmDialog = SingleButtonDialog.create(context);
            confirmDialog.setTitleText("安全提示").setContentText("账号信息已失效，请重新登录").setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content)).setOkText("确定").setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            confirmDialog.show();
            confirmDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("username", loginEntity.getUserName());
                    intent.putExtra("check_login", false);
                    context.startActivity(intent);
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                }
            });
        } else {
            String openId = loginEntity.getOpenId();
            checkThirdPartyLogin(loginEntity.getThirdLoginType(), openId, loginEntity.getUnionId(), loginEntity.getUserName(), context, loginEntity, loginCallback);
        }
    }

    /**
     * Posts the stored username and password to the login endpoint. The password is Base64-encoded
     * from the default-charset bytes, with encode=1 sent alongside. Success switches accounts the
     * same way checkThirdPartyLogin does; failures map return codes 2, 4 and 5 the same way as
     * well.
     */
    private static void requestPasswordLogin(String username, String decodePassword, String blackBox, final Context context, final UserLoginEntity loginEntity, @Nullable final LoginCallback loginCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", Base64.encodeToString(decodePassword.getBytes(), Base64.DEFAULT));
        params.put("black_box", blackBox);
        params.put("encode", 1);
        ApiClient.getInstance().createService(app.api2.UserApi.class).login(params).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> response) {
                if (response.getRet() == 0) {
                    final UserDataEntity userData = response.getData();
                    UmengEventTracker.trackLogin(context, userData, "password");
                    // The statistics user id is read from UserManager here, before the logout and
                    // finishLogin below replace the session.
                    StatProviderHolder.getProvider().setUserId(String.valueOf(UserManager.getInstance().getUid()));
                    logout(new LogoutCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess() {
                            AccountManager.savePasswordAccount(userData, loginEntity.getDecodeUserPassword());
                            AccountManager.finishLogin(userData);
                            LoginActivity.getImAccount(false, userData.getUser_id());
                            if (loginCallback != null) {
                                loginCallback.onSuccess();
                            }
                            // A null type makes reportProfileSignIn use the single-argument
                            // sign-in form.
                            AccountManager.reportProfileSignIn(null, userData.getUser_id());
                        }

                        @Override
                        public void onFailure(String message) {
                            AccountManager.savePasswordAccount(userData, loginEntity.getDecodeUserPassword());
                            AccountManager.finishLogin(userData);
                            LoginActivity.getImAccount(false, userData.getUser_id());
                            if (loginCallback != null) {
                                loginCallback.onSuccess();
                            }
                            AccountManager.reportProfileSignIn(null, userData.getUser_id());
                        }
                    });
                }
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                if (loginCallback != null) {
                    loginCallback.onFailure("网络出错");
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> userDataEntityBaseEntity, int ret) {
                if (userDataEntityBaseEntity.getRet() == 2) {
                    // Flags the row in memory so a later loginWithPassword on this same object
                    // shows the wrong-password dialog without contacting the server.
                    loginEntity.setIsWrong(true);
                    final SingleButtonDialog confirmDialog = SingleButtonDialog.create(context);
                    confirmDialog.setTitleText("安全提示").setContentText("账号或密码错误，请重新登录").setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content)).setOkText("确定").setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                    confirmDialog.show();
                    confirmDialog.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (confirmDialog != null && confirmDialog.isShowing()) {
                                confirmDialog.dismiss();
                            }
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("username", loginEntity.getUserName());
                            intent.putExtra("check_login", false);
                            context.startActivity(intent);
                        }
                    });
                    if (loginCallback != null) {
                        loginCallback.onFailure("");
                    }
                } else if (userDataEntityBaseEntity.getRet() == 4) {
                    if (loginCallback != null) {
                        loginCallback.onFailure("");
                    }

                } else if (userDataEntityBaseEntity.getRet() == 5) {
                    if (loginCallback != null) {
                        loginCallback.onFailure("");
                    }
                } else {
                    if (loginCallback != null) {
                        loginCallback.onFailure(userDataEntityBaseEntity.getText());
                    }
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * The user-initiated logout always deletes drafts.
     */
    public static void logout(LogoutCallback logoutCallback) {
        logoutInternal(true, logoutCallback);
    }

    /**
     * Logs out with no callback, leaving the draft decision to the caller.
     */
    public static void logoutSilently(boolean deleteDrafts) {
        logoutInternal(deleteDrafts, null);
    }

    /**
     * Tells the server first, then marks all chat notifications read. Only after both succeed is
     * local state torn down. A failure in either step reports onFailure and leaves local state as
     * it was.
     */
    public static void logoutInternal(final boolean deleteDrafts, final LogoutCallback logoutCallback) {
        ApiClient.getInstance().createService(UserApi.class).logout().enqueue(new ApiCallback<BaseEntity<BaseEntity<Void>>>() {
            @Override
            public void onSuc(BaseEntity<BaseEntity<Void>> baseEntityBaseEntity) {
                if (logoutCallback != null) {
                    logoutCallback.onStart();
                }
                ChatNotifier.markAllRead(true, new ChatNotifier.ResultCallback() {
                    @Override
                    public void onSuccess() {
                        try {
                            SystemCookieUtil.removeCookie();
                            try {
                                // The push alias is removed using the uid while UserManager still
                                // holds it. Errors are caught here so that a push SDK problem
                                // cannot stop the rest of the teardown.
                                PushHelper.getPushAgent(AppContext.getContext()).deleteAlias(UserManager.getInstance().getUid() + "", "kUMessageAliasTypeUserId", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean isSuccess, String message) {

                                        if (!isSuccess && message != null) {
                                            message = "removeAlias--->" + message;
                                        }

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (deleteDrafts) {
                                DraftDao.onLogout();
                            }
                            // Must precede UserManager.clear, since it reads the uid that clear
                            // discards; the stored time is what isLogoutExpired later measures
                            // against.
                            markLogoutTime(UserManager.getInstance().getUid());
                            UserManager.getInstance().clear();
                            MobclickAgent.onProfileSignOff();
                            AppSettings.getInstance().clearUserInfo();
                            SystemCookieUtil.removeCookie();
                            MyApplication.getParentForumsList().clear();
                            MyApplication.setContactsDataEntity(null);
                            MyApplication.setGroupEntityList(null);
                            MyApplication.getBus().post(new LoginOutEvent());
                            MyApplication.mTags.clear();
                            PushHelper.refreshPushState(AppContext.getContext(), true);
                            // Runs after UserManager.clear, so it passes whatever uid the cleared
                            // session reports.
                            BuryPointManager.getInstance().setUid(UserManager.getInstance().getUid() + "");
                            if (logoutCallback != null) {
                                logoutCallback.onSuccess();
                            }
                        } catch (Exception e) {
                            // An exception partway through still reports success, so the caller
                            // proceeds as if logged out even if some steps were skipped.
                            e.printStackTrace();
                            if (logoutCallback != null) {
                                logoutCallback.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (logoutCallback != null) {
                            logoutCallback.onFailure(message);
                        }
                    }
                });
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<BaseEntity<Void>>> call, Throwable t, int code) {
                if (logoutCallback != null) {
                    // The code from the transport layer is appended to the failure message.
                    logoutCallback.onFailure("网络请求失败" + code);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<BaseEntity<Void>> baseEntityBaseEntity, int ret) {
                if (logoutCallback != null) {
                    logoutCallback.onFailure(baseEntityBaseEntity.getText());
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Stamps the current time on the uid's stored row; a uid with no row is left alone.
     */
    public static void markLogoutTime(int uid) {
        UserLoginEntity account = findAccountByUid(uid);
        if (account != null) {
            account.setLogoutTime(System.currentTimeMillis());
            LocalDatabase.getUserLoginDao().save(account);
        }
    }

    /**
     * Maps a provider name to the analytics provider label; an empty or null type uses the default
     * form. Example: "qq" gives "QQ" and "wechat" gives "WeChat". Any unlisted non-empty value,
     * "password" included, is reported as "Mobile".
     */
    public static void reportProfileSignIn(final String thirdType, final int uid) {
        if (TextUtils.isEmpty(thirdType)) {
            MobclickAgent.onProfileSignIn(uid + "");
        } else if ("qq".equals(thirdType)) {
            MobclickAgent.onProfileSignIn("QQ", uid + "");
        } else if ("wechat".equals(thirdType)) {
            MobclickAgent.onProfileSignIn("WeChat", uid + "");

        } else if ("sinaweibo".equals(thirdType)) {
            MobclickAgent.onProfileSignIn("WeiBo", uid + "");
        } else if ("SMS".equals(thirdType)) {
            MobclickAgent.onProfileSignIn("SMS", uid + "");
        } else {
            MobclickAgent.onProfileSignIn("Mobile", uid + "");
        }
    }

    /**
     * Upsert keyed on uid. An existing row takes the new type, name, time, avatar and phone, and
     * then the credential fields belonging to that type. A uid with no row saves the given entity
     * as a new row.
     */
    private static void saveAccount(UserLoginEntity loginEntity) {
        UserLoginEntity localLoginEntity = LocalDatabase.getUserLoginDao().queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(loginEntity.getUid())).unique();
        if (localLoginEntity != null) {
            localLoginEntity.setLoginType(loginEntity.getLoginType());
            localLoginEntity.setUserName(loginEntity.getUserName());
            localLoginEntity.setLoginTime(loginEntity.getLoginTime());
            localLoginEntity.setAvatar(loginEntity.getAvatar());
            localLoginEntity.setPhone(loginEntity.getPhone());

            switch (loginEntity.getLoginType()) {
                case 1:
                    // The password is read through the decode accessor, so the value written is in
                    // the same form the caller supplied to savePasswordAccount.
                    localLoginEntity.setUserPassword(loginEntity.getDecodeUserPassword());
                    break;
                case 2:
                    localLoginEntity.setPhone(loginEntity.getPhone());
                    localLoginEntity.setUserPassword(loginEntity.getDecodeUserPassword());
                    break;
                case 3:
                    // Overwrites the whole stored identity, so switching providers for one uid
                    // keeps only the latest.
                    localLoginEntity.setThirdLoginType(loginEntity.getThirdLoginType());
                    localLoginEntity.setOpenId(loginEntity.getOpenId());
                    localLoginEntity.setUnionId(loginEntity.getUnionId());
                    localLoginEntity.setUserPassword(loginEntity.getDecodeUserPassword());
                    break;
                default:
                    // Type 0 rows, saved by saveUsernameAccount, land here, so their other fields
                    // are updated while no credential is touched.
                    Logger.warn("未设置登录类型");
                    break;
            }
            LocalDatabase.getUserLoginDao().save(localLoginEntity);
        } else {
            LocalDatabase.getUserLoginDao().save(loginEntity);
        }
    }

    /**
     * Stores an account with no credential, type 0. loginAccount cannot replay these rows and
     * sends them to the login screen instead.
     */
    public static void saveUsernameAccount(UserDataEntity userData) {
        UserLoginEntity loginEntity = new UserLoginEntity();
        loginEntity.setLoginType(0);
        loginEntity.setUserName(userData.getUsername());
        loginEntity.setLoginTime(System.currentTimeMillis());
        loginEntity.setPhone(userData.getPhone());
        loginEntity.setAvatar(userData.getAvatar());
        loginEntity.setUid(userData.getUser_id());
        loginEntity.setIsWrong(false);
        AccountManager.saveAccount(loginEntity);
    }

    /** Whether the backend removed the signed-in account (the main screen sets it when it says so). */
    private static boolean accountRemoved;

    public static void setAccountRemoved(boolean removed) {
        // Only the field is written; no code in this class reads it.
        accountRemoved = removed;
    }

    /**
     * A third-party sign-in of an account stored on this device signs in to that account directly
     * (loginAccount); returns whether it did.
     */
    public static boolean tryAutoLogin(Context context, String openId, String unionId, String thirdLoginType) {
        // The identity must match exactly on open id, normalised union id and provider.
        List<UserLoginEntity> accounts = findAccountsByThirdParty(openId, unionId, thirdLoginType);
        if (accounts == null || accounts.isEmpty()) {
            return false;
        }
        // Uses the first match with no callback, so the result of the sign-in is never reported
        // back. The true return means only that a stored row was found and the asynchronous login
        // was started.
        loginAccount(context, accounts.get(0), null);
        return true;
    }
}
