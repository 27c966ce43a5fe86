/*
 * Holds the app's server-driven configuration in one static BaseSettingDataEntity, which pairs the
 * init/index payload with the current user's info payload. Each field is exposed through a getter
 * that falls back to a fixed default while that part is absent. Callers go through the singleton's
 * requestSettings. It registers a listener and drops the user part on the first call, or when more
 * than three hours have passed since the last clearing. It then either reports success at once,
 * when the data is complete, or fires both network requests and merges their results. After a
 * successful merge with a logged-in user, a follow-up request stores the detailed user record
 * through UserManager.
 */
package app.setting.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadalio.qfim.qiniu.uploadtoken.QiNiuTokenProvider;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.InitIndexEntity;
import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.user.PhoneLimitEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.api.LoginApi;
import app.api.UserApi;
import app.image.ImageLoader;
import app.net.callback.ApiCallback;
import app.rx.BaseObserver;
import app.rx.ResultTransformers;
import app.rx.SchedulerTransformers;
import app.setting.base.impl.BaseSettingDispatcher;
import app.util.UmidHelper;
import app.util2.Logger;
import app.util2.cache.CacheManager;
import app.database.user.UserManager;
import app.network.ApiClient;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;

import retrofit2.Call;

/**
 * Process-wide singleton. The per-instance fields track refresh timing and in-flight state, while
 * the settings payload and the x5 flags are static and shared by every caller.
 */
public class AppSettings {
    /**
     * Three hours: 3 × 60 × 60 × 1000 = 10,800,000 ms, which stays exact in int arithmetic before
     * widening to long. requestSettings compares the elapsed time against it.
     */
    public static final long REFRESH_INTERVAL_MS = 3 * 60 * 60 * 1000;
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed object to
     * threads that skip the lock.
     */
    private static volatile AppSettings instance;
    /**
     * Shared container for both payloads. It stays null until the first setInitIndex, setUserInfo
     * or setSettingData call, so each getter checks it and the part it needs for null before
     * reading.
     */
    private static BaseSettingDataEntity settingData;
    /**
     * Time of the last clearing of user info, in ms since the epoch. Starting at 0 makes the first
     * requestSettings call count as overdue.
     */
    private long lastRefreshTime = 0;
    /**
     * Collects the listeners added by requestSettings and receives the true or false outcome from
     * fetchSettings.
     */
    private BaseSettingDispatcher loadCallback = new BaseSettingDispatcher();
    /**
     * Set from outside this class. isX5CoreEnabled needs both this and x5Initialized to be true,
     * alongside the server flag.
     */
    public static boolean x5Available = false;
    public static boolean x5Initialized = false;

    /**
     * Stops a second zipped request from starting while one is in flight. It is set and checked
     * under the AppSettings.class lock in fetchSettings.
     */
    private boolean loading = false;
    /**
     * Set by requestSettings when user info is cleared. fetchUserData goes to the network only
     * while it is true.
     */
    private boolean userInfoStale = false;

    private AppSettings() {
    }

    /**
     * Double-checked locking. The unlocked null test keeps later calls lock-free, and the second
     * test inside the lock stops two first callers from each creating an instance.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    /**
     * 请求配置
     */
    public void requestSettings(@NonNull BaseSettingListener listener) {
        // The listener is added before any check, so the dispatcher already holds it when
        // setReceived is called on either path of fetchSettings.
        loadCallback.addListener(listener);
        //检测是否需要清空用户配置数据
        boolean overdue = System.currentTimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS;
        // On the first call lastRefreshTime is 0, so the difference is the whole epoch time, far
        // above 10,800,000. After that, a call 3 h 0 m 1 s after the last clearing qualifies, and
        // one at 2 h 59 m does not. Clearing user info makes isFullyLoaded false, which sends
        // fetchSettings to the network.
        if (overdue) {
            clearUserInfo();
            lastRefreshTime = System.currentTimeMillis();
            // Marks the detailed user record for reload. fetchUserData acts on it only after a
            // successful fetch that reports login_status 1.
            userInfoStale = true;
        }
        // Runs whether or not anything was cleared. When nothing was cleared and the data is
        // complete, it reports success without a request.
        fetchSettings();
    }

    /**
     * 拉取用户的详细信息
     */
    private void fetchUserData() {
        // Without the stale flag this is a no-op, so a settings fetch inside the three-hour window
        // keeps the existing user record.
        if (userInfoStale) {
            ApiClient.getInstance().create(UserApi.class).getUserView(0).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                @Override
                public void onSuc(final BaseEntity<UserDataEntity> entity) {
                    UserDataEntity data = entity.getData();
                    // Passes whatever getData returns straight to UserManager.
                    UserManager.getInstance().setUserData(data);
                }

                @Override
                public void onOtherRet(BaseEntity<UserDataEntity> entity, int requestCode) {

                }

                @Override
                public void onAfter() {
                    // The flag is cleared here rather than in onSuc, so reaching onAfter ends the
                    // stale state whatever the reply held.
                    userInfoStale = false;
                }

                @Override
                public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int requestCode) {

                }
            });
        }
    }

    /**
     * Static, so code without the singleton can read the shared payload. It returns null before
     * the first load.
     */
    public static BaseSettingDataEntity getSettingData() {
        return settingData;
    }

    /**
     * Replaces the whole shared container and returns that same object. Passing null makes every
     * getter fall back to its default and makes isFullyLoaded false.
     */
    public static BaseSettingDataEntity setSettingData(BaseSettingDataEntity settingData) {
        AppSettings.settingData = settingData;
        return settingData;
    }

    private void fetchSettings() {
        // The request pair runs only when some required piece is missing or empty; otherwise the
        // else branch reports success straight away.
        if (!isFullyLoaded()) {
            synchronized (AppSettings.class) {
                // Checked inside the lock so two threads calling at once cannot both start the
                // request pair. The flag is cleared when the answer or the failure comes, before the
                // listeners are told, so a request that never completes leaves every later call waiting.
                if (!loading) {
                    loading = true;
                    // Each request unwraps its result and applies the scheduler transform, and the
                    // two are then zipped. The merge therefore waits for both, and an error from
                    // either goes to the failure callbacks. The user request carries the value
                    // loaded by UmidHelper.
                    Flowable.zip(ApiClient.getInstance().createRx(LoginApi.class).getInitIndex()
                                    .compose(ResultTransformers.transformResult()).compose(SchedulerTransformers.applySchedulers()),
                            ApiClient.getInstance().createRx(UserApi.class).getUserInfo(UmidHelper.INSTANCE.loadUmid())
                                    .compose(ResultTransformers.transformResult()).compose(SchedulerTransformers.applySchedulers()),
                            new BiFunction<InitIndexEntity, UserInfoEntity, BaseSettingDataEntity>() {
                        @Override
                        public BaseSettingDataEntity apply(InitIndexEntity indexEntity, UserInfoEntity userInfoEntity) throws Exception {
                            // Wraps the pair in a fresh container. onSuccess copies its parts into
                            // the shared one rather than replacing it, so a null part leaves the
                            // older data in place.
                            BaseSettingDataEntity settingDataEntity = new BaseSettingDataEntity();
                            settingDataEntity.setInitIndexEntity(indexEntity);
                            settingDataEntity.setUserInfoEntity(userInfoEntity);
                            return settingDataEntity;
                        }
                    }).subscribe(new BaseObserver<BaseSettingDataEntity>() {
                        @Override
                        public void onSuccess(BaseSettingDataEntity settingsEntity) {
                            Logger.debug("hihihi-->onSuccess");
                            // Makes sure the shared container exists before the merge writes into
                            // it.
                            if (getSettingData() == null) {
                                setSettingData(new BaseSettingDataEntity());
                            }
                            // Stored before loading is cleared and before the dispatcher is told,
                            // so a listener that reads the getters sees the new values.
                            updateSettings(settingsEntity.getInitIndexEntity(), settingsEntity.getUserInfoEntity());
                            loading = false;
                            getLoadCallback(AppSettings.this).setReceived(true);
                            // Only a login_status of exactly 1 starts the detailed user fetch, and
                            // that fetch still does nothing unless requestSettings marked user
                            // info stale.
                            if (settingsEntity.getUserInfoEntity().getLogin_status() == 1) {
                                triggerUserFetch(AppSettings.this);
                            }
                            // Stores a copy of the search mode under the key last_search_mode in
                            // CacheManager, apart from the in-memory container.
                            CacheManager.getInstance().putInt("last_search_mode", settingsEntity.getInitIndexEntity().getSearch_mode());
                        }

                        @Override
                        public void onAfter() {
                        }

                        @Override
                        public void onFail(Throwable e, int requestCode) {
                            // Both error paths clear loading and pass false, so the next
                            // requestSettings call can start a fresh request pair.
                            loading = false;
                            getLoadCallback(AppSettings.this).setReceived(false);
                        }

                        @Override
                        public void onOtherRet(BaseEntity other, int requestCode) {
                            // A reply with a non-success result takes the same path as a failed
                            // request.
                            loading = false;
                            getLoadCallback(AppSettings.this).setReceived(false);
                        }
                    });
                }
            }
        } else {
            // Complete data means no request, and the dispatcher gets true at once on the caller's
            // thread.
            loadCallback.setReceived(true);
        }
    }

    /**
     * Reaches an instance's dispatcher from inside the anonymous observer, which passes
     * AppSettings.this.
     */
    private static BaseSettingDispatcher getLoadCallback(AppSettings that) {
        return that.loadCallback;
    }

    /**
     * Runs fetchUserData on the given instance; onSuccess calls it with AppSettings.this.
     */
    private static void triggerUserFetch(AppSettings that) {
        that.fetchUserData();
    }

    /**
     * The server value is in seconds, so 120 becomes 120 × 1000 = 120,000 ms. Without data the
     * default is 5 minutes, 300,000 ms.
     */
    public long getSubjectStartAdShowAgainMs() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return (long) (5 * 60 * 1000);
        }
        int time = settingData.getInitIndexEntity().getSubject_start_ad_show_again_time(); //单位：秒
        return time * 1000;
    }

    /**
     * Limits below 1024 are shown as whole MB. From 1024 up they are divided by 1024 and rounded
     * half-up to two decimals: 1536 gives 1.50 GB, and 2000 gives 1.95 GB (from 1.953125). The
     * unloaded default of 1024 gives 1.00 GB.
     */
    public synchronized String getVideoTooLargeMessage() {
        if (getVideoUploadMaxFilesize() < 1024) {
            return "无法发送超过" + getVideoUploadMaxFilesize() + "MB的原视频，请重新选择";
        } else {
            return "无法发送超过" + (new BigDecimal(getVideoUploadMaxFilesize() / 1024f).setScale(2, RoundingMode.HALF_UP).toString()) + "GB的原视频，请重新选择";
        }
    }

    /**
     * Limit in MB; 1024 when the init payload is absent.
     */
    public synchronized int getVideoUploadMaxFilesize() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 1024;
        }
        return settingData.getInitIndexEntity().getVideo_upload_max_filesize();
    }

    /**
     * Returns 0 when not loaded, so the GIF message then reads as a 0.0 MB limit.
     */
    public synchronized float getImgCompressMaxFilesize() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getImg_compress_max_filesize();
    }

    /**
     * The float is concatenated as is, so a limit of 5 shows as 5.0.
     */
    public synchronized String getGifTooLargeMessage() {
        return "无法发送超过" + getImgCompressMaxFilesize() + "MB的Gif图片，请重新选择";
    }


    /**
     * Kept as text; "0.8" until loaded, the same default as getForumCompressRate.
     */
    public synchronized String getSideCompressRate() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "0.8";
        }
        return settingData.getInitIndexEntity().getSide_compress_rate();
    }

    /**
     * 0 until user info is loaded. onSuccess starts the detailed user fetch only when the fetched
     * value is 1.
     */
    public synchronized int getLoginStatus() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return 0;
        }
        return settingData.getUserInfoEntity().getLogin_status();
    }

    public synchronized int getCreateSideNeedTag() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getCreate_side_need_tag();
    }

    public synchronized int getPublishMode() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getPublish_mode();
    }

    public synchronized String getAdminUsername() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }

        return settingData.getInitIndexEntity().getAdmin_username();
    }

    /**
     * The server value is in hours, so 2 becomes 2 × 60 × 60 × 1000 = 7,200,000 ms. The unloaded
     * default is 24 hours, 86,400,000 ms.
     */
    public long getLayerAdShowAgainMs() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return (long) (24 * 60 * 60 * 1000);
        }
        int time = settingData.getInitIndexEntity().getLayer_ad_show_again_time(); //单位：小时
        return time * 60 * 60 * 1000;
    }

    public synchronized int getIsAdmin() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return 0;
        }

        return settingData.getUserInfoEntity().getIs_admin();
    }

    public synchronized int getIsJoinMeet() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return 0;
        }
        return settingData.getUserInfoEntity().getIs_join_meet();
    }

    public synchronized boolean isService() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return false;
        }
        return settingData.getUserInfoEntity().getIs_service();
    }

    public synchronized int getVideoTimeMax() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return 0;
        }
        return settingData.getUserInfoEntity().getVideo_time_max();
    }

    public synchronized int getStartAdShowAgain() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getStart_ad_show_again();
    }

    /**
     * Concatenating onto "" turns the stored value into text; a missing payload yields "".
     */
    public synchronized String getDefaultFname() {
        String result = "";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result += settingData.getInitIndexEntity().getDefault_fname();
        return result;
    }

    /**
     * Defaults to "0" rather than "" when not loaded. Otherwise the stored id is converted to text
     * by concatenation.
     */
    public synchronized String getDefaultFid() {
        String result = "0";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result = "" + settingData.getInitIndexEntity().getDefault_fid();
        return result;
    }

    /**
     * isFullyLoaded requires this token to be non-empty, so an empty value here means the next
     * requestSettings call refetches both payloads.
     */
    public synchronized String getThirdAppToken() {
        String result = "";
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return result;
        }
        result = settingData.getUserInfoEntity().getThird_app_token();
        return result;
    }

    /**
     * No-op when user info is absent, so a token set before the first load is dropped. Setting it
     * to an empty value makes isFullyLoaded false.
     */
    public synchronized void setThirdAppToken(String token) {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return;
        }
        settingData.getUserInfoEntity().setThird_app_token(token);
    }

    public synchronized String getDefaultFidType() {
        String result = "";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result += settingData.getInitIndexEntity().getDefault_fid_type();
        return result;
    }

    public synchronized int getDefaultFidIssort() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getDefault_fid_issort();
    }

    public synchronized String getDefaultFeedbackDirect() {
        String result = "";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result += settingData.getInitIndexEntity().getDefault_feedback_direct();
        return result;
    }

    public synchronized int getSelfSelect() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }

        return settingData.getInitIndexEntity().getSelf_select();
    }

    public synchronized int getInformationIsShowCall() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getInformation_is_show_call();
    }

    public synchronized int getFollowFeedRecommend() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getFollow_feed_recommend();
    }

    public synchronized String getShareWord() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getShare_word();
    }

    public synchronized String getShareHost() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getShare_host();
    }

    public synchronized String getSettingMode() {
        String result = "";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result += settingData.getInitIndexEntity().getSetting_mode();
        return result;
    }

    /**
     * Defaults to 1, where most int getters here default to 0. onSuccess also copies the loaded
     * value to last_search_mode.
     */
    public synchronized int getSearchMode() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 1;
        }

        return settingData.getInitIndexEntity().getSearch_mode();
    }

    public synchronized String getBbsPostTip() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getBbs_post_tip();
    }

    public synchronized int getIsForbid() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return 0;
        }

        return settingData.getUserInfoEntity().getIs_forbid();
    }

    /**
     * Default of 20 until loaded.
     */
    public synchronized int getBbsUploadNum() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 20;
        }
        return settingData.getInitIndexEntity().getBbs_upload_num();
    }

    public synchronized String getRedPackageRankUrl() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }

        return settingData.getInitIndexEntity().getRed_package_rank_url();
    }

    public synchronized String getRetrievePasswordTip() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getRetrieve_password_tip();
    }

    public synchronized String getGuideReplyTip() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getGuide_reply_tip();
    }

    public synchronized String getAdminIcon() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }

        return settingData.getInitIndexEntity().getAdmin_icon();
    }

    /**
     * Returns a new empty PhoneLimitEntity rather than null when user info is absent. Once loaded,
     * it returns the entity's field as stored.
     */
    public synchronized PhoneLimitEntity getPhoneLimit() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return new PhoneLimitEntity();
        }
        return settingData.getUserInfoEntity().getPhone_limit();
    }

    public synchronized String getAdminEasemobAccount() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getAdmin_easemob_account();
    }

    public synchronized int getAdminUid() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getAdmin_uid();
    }

    public synchronized int getPackageShareStatus() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getPackage_share_status();
    }

    /**
     * Defaults to 1 when not loaded, as do getOpenPhoneReg, getAllowSideDelete and
     * getAllowSideReplyDelete.
     */
    public synchronized int getOpenSite() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 1;
        }
        return settingData.getInitIndexEntity().getOpen_site();
    }

    public synchronized String getCloseSiteTip() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getClose_site_tip();
    }

    public synchronized int getOpenNational() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getOpen_national();
    }

    public synchronized String getDefaultNationalPrefix() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getDefault_national_prefix();
    }

    public synchronized String getDefaultNationalCountry() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getDefault_national_country();
    }

    public synchronized int getOpenPay() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }

        return settingData.getInitIndexEntity().getOpen_pay();
    }

    public synchronized int getOpenBuyGold() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getOpen_buy_gold();
    }

    public synchronized int getOpenReward() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getOpen_reward();
    }

    public synchronized int getChatGroupCreate() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getChat_group_create();
    }

    /**
     * Returns null, not an empty list, when not loaded; getHijackHosts, getForbidVideo and
     * getFaceAuthLimit do the same.
     */
    public synchronized List<QfAdEntity> getShareLayerTopAd() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return null;
        }

        return settingData.getInitIndexEntity().getShare_layer_top_ad();
    }

    public synchronized int getOpenPhoneReg() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 1;
        }
        return settingData.getInitIndexEntity().getOpen_phone_reg();
    }

    public synchronized int getAllowSideDelete() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return 1;
        }

        return settingData.getUserInfoEntity().getAllow_side_delete();
    }

    public synchronized int getAllowSideReplyDelete() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return 1;
        }

        return settingData.getUserInfoEntity().getAllow_side_reply_delete();
    }

    public synchronized int getTitleMust() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getTitle_must();
    }

    public synchronized int getTagLimit() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getTag_limit();
    }

    /**
     * Maps 1 to true and any other value to false; false when not loaded.
     */
    public boolean isHidePosterContent() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return false;
        }
        return settingData.getInitIndexEntity().getOpen_hide_poster_content() == 1;
    }

    public boolean isSharePosterOpen() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return false;
        }
        return settingData.getInitIndexEntity().getOpen_share_poster() == 1;
    }

    public synchronized String getSearchUrl() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getSearch_url();
    }

    /**
     * Reads the same field as getSearchUrl, passed through concatenation onto "".
     */
    public synchronized String getSearchUrlString() {
        String result = "";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result += settingData.getInitIndexEntity().getSearch_url();
        return result;
    }

    public synchronized String getRenameCardUrl() {
        String result = "";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result += settingData.getInitIndexEntity().getRename_card_url();
        return result;
    }

    public synchronized InitIndexEntity.ForbidVideoBean getForbidVideo() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return null;
        }

        return settingData.getInitIndexEntity().getForbid_video();
    }

    /**
     * The plain server value with no unit conversion, unlike getSubjectStartAdShowAgainMs; 0 until
     * loaded.
     */
    public synchronized int getStartAdShowAgainTime() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getStart_ad_show_again_time();
    }

    public synchronized String getForumCompressRate() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "0.8";
        }
        return settingData.getInitIndexEntity().getForum_compress_rate();
    }

    public synchronized String getGoldUrl() {
        String result = "";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result += settingData.getInitIndexEntity().getGold_url();
        return result;
    }

    public synchronized String getGoldName() {
        String result = "";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result += settingData.getInitIndexEntity().getGold_name();
        return result;
    }

    public synchronized String getWalletNoticeUrl() {
        String result = "";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result += settingData.getInitIndexEntity().getWallet_notice_url();
        return result;
    }

    public synchronized int getOpenRadar() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getOpen_radar();
    }

    public synchronized String getTodayHotAccount() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return "";
        }
        return settingData.getInitIndexEntity().getToday_hot_account();
    }

    /**
     * Returns an empty list only when white_domain itself is missing. A present white_domain
     * returns its silence list as stored.
     */
    public synchronized List<String> getWhiteDomainSilence() {
        if (settingData == null || settingData.getInitIndexEntity() == null || settingData.getInitIndexEntity().getWhite_domain() == null) {
            return new ArrayList<>();
        }
        return settingData.getInitIndexEntity().getWhite_domain().getSilence();
    }

    public synchronized List<String> getHijackHosts() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return null;
        }
        return settingData.getInitIndexEntity().getHijack_hosts();
    }

    /**
     * Every listed part must be present and both tokens non-empty. clearUserInfo or clearInitIndex
     * makes this false, which sends fetchSettings to the network.
     */
    public synchronized boolean isFullyLoaded() {
        // 配置数据是否完整可用
        return settingData != null &&
                settingData.getInitIndexEntity() != null
                && settingData.getUserInfoEntity() != null
                && !TextUtils.isEmpty(settingData.getUserInfoEntity().getThird_app_token())
                && !TextUtils.isEmpty(settingData.getUserInfoEntity().getWapToken())
                && settingData.getInitIndexEntity().getWhite_domain() != null;
    }

    public synchronized int getInReview() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }

        return settingData.getInitIndexEntity().getIn_review();
    }

    public synchronized int getIsEnterprise() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return 0;
        }
        return settingData.getUserInfoEntity().getIs_enterprise();
    }

    public synchronized String getForbidReason() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return "";
        }
        return settingData.getUserInfoEntity().getForbid_reason();
    }

    public synchronized String getUmengLoginNum() {
        String result = "";
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return result;
        }
        result += settingData.getInitIndexEntity().getUmeng_login_num();
        return result;
    }

    /**
     * True only when the server flag is exactly 1 and both static x5 flags are set; turning off
     * any one of the three turns it off.
     */
    public synchronized boolean isX5CoreEnabled() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return false;
        }
        return 1 == settingData.getInitIndexEntity().getUse_x5_core() && x5Available && x5Initialized;
    }

    /**
     * Writes 1 or 0 into the in-memory init payload only, and the next successful fetch replaces
     * that payload with the server's value. No-op before loading.
     */
    public synchronized void setUseX5Core(boolean x5Core) {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return;
        }
        settingData.getInitIndexEntity().setUse_x5_core(x5Core ? 1 : 0);
    }

    public synchronized UserInfoEntity.FaceAuthLimitEntity getFaceAuthLimit() {
        if (settingData == null || settingData.getUserInfoEntity() == null) {
            return null;
        }

        return settingData.getUserInfoEntity().getFace_auth_limit();
    }

    public synchronized int getIsOpenRename() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getIs_open_rename();
    }

    /**
     * Keeps the container but nulls both parts. Every getter then returns its default, and
     * isFullyLoaded stays false until a new fetch succeeds.
     */
    public synchronized void clearInitIndex() {
        if (settingData != null) {
            settingData.setInitIndexEntity(null);
            settingData.setUserInfoEntity(null);
        }
    }

    /**
     * Drops only the user part, leaving the init payload in place. The upload token provider is
     * cleared whether or not settingData exists.
     */
    public synchronized void clearUserInfo() {
        if (settingData != null) {
            settingData.setUserInfoEntity(null);
        }
        QiNiuTokenProvider.instance.clear();
    }

    /**
     * 更新设置数据
     */
    public void updateSettings(@Nullable InitIndexEntity indexEntity, @Nullable UserInfoEntity userInfoEntity) {
        // setInitIndex and setUserInfo skip null arguments, so passing null for one part updates
        // only the other and leaves the old value in place.
        setInitIndex(indexEntity);
        setUserInfo(userInfoEntity);
        if (indexEntity != null) {
            String img_referer = indexEntity.getImg_referer();
            // An empty or null referer leaves any earlier Referer header in ImageLoader untouched.
            if (!TextUtils.isEmpty(img_referer)) {
                ImageLoader.instance.getHeaders().put("Referer", img_referer);
            }
        }
    }

    /**
     * Creates the container on first use; a null argument changes nothing beyond that.
     */
    public void setInitIndex(InitIndexEntity indexEntity) {
        if (settingData == null) {
            settingData = new BaseSettingDataEntity();
        }
        if (indexEntity != null) {
            settingData.setInitIndexEntity(indexEntity);
        }
    }

    public void setUserInfo(UserInfoEntity userInfoEntity) {
        if (settingData == null) {
            settingData = new BaseSettingDataEntity();
        }

        if (userInfoEntity != null) {
            settingData.setUserInfoEntity(userInfoEntity);
        }
    }


    /**
     * Reads through the static getter, the same shared container the other getters use.
     * isFullyLoaded needs this value to be non-empty.
     */
    public synchronized String getWapToken() {
        if (AppSettings.getSettingData() == null || AppSettings.getSettingData().getUserInfoEntity() == null) {
            return "";
        }

        return AppSettings.getSettingData().getUserInfoEntity().getWapToken();
    }

    /**
     * Returns an empty list when white_domain is missing; otherwise the confirm list as stored.
     */
    public synchronized List<InitIndexEntity.WhiteDomain.Confirm> getWhiteDomainConfirm() {
        if (settingData == null || settingData.getInitIndexEntity() == null || settingData.getInitIndexEntity().getWhite_domain() == null) {
            return new ArrayList<>();
        }
        return settingData.getInitIndexEntity().getWhite_domain().getConfirm();
    }

    /**
     * Silence domains come first, in their stored order, then each confirm domain whose name is in
     * the current user's stored set. Example: silence [a], confirm [b, c] and a stored set {c}
     * give [a, c]. A domain found in both lists appears twice.
     */
    public synchronized List<String> getVisibleDomains() {
        //域名范围包括：无需提示的域名（silence节点），已确认过的域名（confirm节点中用户已确认的）
        List<String> resultList = new ArrayList<>();
        if (settingData != null && settingData.getInitIndexEntity() != null
                && settingData.getInitIndexEntity().getWhite_domain() != null
                && settingData.getInitIndexEntity().getWhite_domain().getSilence() != null) {
            resultList.addAll(settingData.getInitIndexEntity().getWhite_domain().getSilence());
        }
        if (settingData != null && settingData.getInitIndexEntity() != null
                && settingData.getInitIndexEntity().getWhite_domain() != null
                && settingData.getInitIndexEntity().getWhite_domain().getConfirm() != null) {
            // The set is read from MMKV under has_confirm_list_ plus the UserManager uid, so each
            // user has a separate set. A missing key yields the empty HashSet passed as the
            // default.
            Set<String> alreadyHasConfirmDomain = MMKV.defaultMMKV().getStringSet("has_confirm_list_" + UserManager.getInstance().getUid(), new HashSet<String>());
            List<InitIndexEntity.WhiteDomain.Confirm> confirmList = settingData.getInitIndexEntity().getWhite_domain().getConfirm();
            for (InitIndexEntity.WhiteDomain.Confirm confirm : confirmList) {
                if (alreadyHasConfirmDomain.contains(confirm.getDomain())) {
                    resultList.add(confirm.getDomain());
                }
            }
        }
        return resultList;
    }

    /** The register page's image captcha mode (init/index image_verify_mode); 0 while not loaded. */
    public synchronized int getImageVerifyMode() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getImage_verify_mode();
    }

    /** The share dialog's style (init/index share_style); 0 while not loaded. */
    public synchronized int getShareStyle() {
        if (settingData == null || settingData.getInitIndexEntity() == null) {
            return 0;
        }
        return settingData.getInitIndexEntity().getShare_style();
    }
}
