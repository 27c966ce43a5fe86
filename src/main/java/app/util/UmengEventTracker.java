/*
 * Content, ad-click and module-click events go to BuryPointManager, with their arguments turned
 * into strings. Register, login, logout, ad-view and app-open events are instead built as a
 * key/value map. Each map passes through fillEmptyValues, which swaps empty values for placeholder
 * text, and is then sent with MobclickAgent.onEventObject.
 */
package app.util;

import android.content.Context;

import com.qianfanyidong.bury_point.BuryPointManager;
import com.qianfanyun.base.entity.umeng.event.UmengContentDetailEntity;
import com.qianfanyun.base.entity.umeng.event.UmengPublishEventEntity;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.database.user.UserManager;
import app.report.ReportHelper;
import app.util2.AppContext;
import app.util2.Logger;
import app.util2.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports analytics events to BuryPointManager or MobclickAgent. Every method except reportError does
 * nothing when the "not_save_read_history" switch is on.
 */
public class UmengEventTracker {
    /**
     * Used as the log tag in trackRegister and trackLogin.
     */
    private static String TAG = "UmengAnalyticsUtils";


    public static void trackContentView(Context context, UmengContentDetailEntity umengContentDetailEntity) {
        if (isTrackingDisabled()) {
            return;
        }
        // The entity supplies id, type and category; a fixed 0 is passed as the fourth argument.
        BuryPointManager.getInstance().contentView(umengContentDetailEntity.getUM_Key_Content_id(), umengContentDetailEntity.getUM_Key_Content_Type(), umengContentDetailEntity.getUM_Key_Content_category(), 0);
    }

    public static void trackContentPost(Context context, UmengPublishEventEntity umengPublishEventEntity) {
        if (isTrackingDisabled()) {
            return;
        }
        BuryPointManager.getInstance().contentPost(umengPublishEventEntity.getUM_Key_Content_ID(), umengPublishEventEntity.getUM_Key_Content_Type(),umengPublishEventEntity.getUM_Key_Content_Forum());
    }

    public static void trackContentShare(String UM_Key_Content_id, String UM_Key_Content_Type, String UM_Key_Content_Location) {
        if (isTrackingDisabled()) {
            return;
        }
        // Concatenating with "" turns a null location into the string "null" instead of passing
        // null.
        BuryPointManager.getInstance().contentShare(UM_Key_Content_id, UM_Key_Content_Type, "" + UM_Key_Content_Location);
    }

    public static void trackContentCollect(String UM_Key_Content_id, String UM_Key_Content_Type, String UM_Key_Content_Location, int score) {
        if (isTrackingDisabled()) {
            return;
        }
        BuryPointManager.getInstance().contentCollect(UM_Key_Content_id, UM_Key_Content_Type, "" + UM_Key_Content_Location, score);
    }

    public static void trackContentRate(String UM_Key_Content_id, String UM_Key_Content_Type, String UM_Key_Content_Location, int score) {
        if (isTrackingDisabled()) {
            return;
        }
        // Here the id is also concatenated with "", so a null id arrives as "null".
        BuryPointManager.getInstance().contentRate("" + UM_Key_Content_id, UM_Key_Content_Type, "" + UM_Key_Content_Location, score);
    }

    public static void trackContentComment(String UM_Key_Content_id, String UM_Key_Content_Type, String UM_Key_Content_Location) {
        if (isTrackingDisabled()) {
            return;
        }
        BuryPointManager.getInstance().contentComment(UM_Key_Content_id, UM_Key_Content_Type, "" + UM_Key_Content_Location);
    }

    public static void trackRegister(Context context, UserDataEntity userDataEntity, String loginType) {
        if (isTrackingDisabled()) {
            return;
        }
        // The uid appears only in the log line; the event map carries the username, gender and
        // login type.
        Logger.log(TAG, "uploadRegisterEvent:uid-->" + userDataEntity.getUser_id() + " registerType-->" + loginType);
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_Username", userDataEntity.getUsername());
        map.put("UM_Key_Gender", userDataEntity.getGender());
        map.put("login_type", loginType);
        fillEmptyValues(map);
        MobclickAgent.onEventObject(context, "UM_Event_Register", map);
    }

    public static void trackLogin(Context context, UserDataEntity userDataEntity, String loginType) {
        if (isTrackingDisabled()) {
            return;
        }
        Logger.log(TAG, "uploadLoginEvent:uid-->" + userDataEntity.getUser_id() + " loginType-->" + loginType);
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_Login_Source", "");
        map.put("UM_Key_Login_Type", loginType);
        // The login level is a fixed 0 both here and in trackLogout.
        map.put("UM_Key_Login_Level", 0);
        map.put("UM_Key_Gender", userDataEntity.getGender());
        fillEmptyValues(map);
        MobclickAgent.onEventObject(context, "UM_Event_Login", map);
    }

    public static void trackLogout(Context context, UserDataEntity userDataEntity) {
        if (isTrackingDisabled()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_Login_Level", 0);
        map.put("UM_Key_Gender", userDataEntity.getGender());
        fillEmptyValues(map);
        MobclickAgent.onEventObject(context, "UM_Event_Logout", map);
    }

    public static void trackAdClick(Object UM_Key_AD_ID, Object UM_Key_AD_Position, Object UM_Key_AD_Title) {
        if (isTrackingDisabled()) {
            return;
        }
        // String.valueOf turns null arguments into "null"; ad clicks go to BuryPointManager, while
        // ad views below go to MobclickAgent.
        BuryPointManager.getInstance().adClick(String.valueOf(UM_Key_AD_ID),String.valueOf(UM_Key_AD_Position), String.valueOf(UM_Key_AD_Title));
    }

    public static void trackAdView(Object UM_Key_AD_ID, Object UM_Key_AD_Position, Object UM_Key_AD_Title) {
        if (isTrackingDisabled()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_AD_ID", String.valueOf(UM_Key_AD_ID));
        map.put("UM_Key_AD_Position", String.valueOf(UM_Key_AD_Position));
        map.put("UM_Key_AD_Title", String.valueOf(UM_Key_AD_Title));
        fillEmptyValues(map);
        // There is no Context parameter here, so the application context from AppContext is used.
        MobclickAgent.onEventObject(AppContext.getContext(), "UM_Event_AD_PV", map);

    }

    public static void trackModuleView(Object UM_Key_Module_Type, Object UM_Key_Module_ID, Object UM_Key_Module_Position, Object UM_Key_Content_ID) {
        if (isTrackingDisabled()) {
            return;
        }
    }

    public static void trackModuleClick(Object UM_Key_Module_Type, Object UM_Key_Module_ID, Object UM_Key_Module_Position, Object UM_Key_Content_ID) {
        if (isTrackingDisabled()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("UM_Key_Module_Type", String.valueOf(UM_Key_Module_Type));
        map.put("UM_Key_Module_ID", String.valueOf(UM_Key_Module_ID));
        map.put("UM_Key_Module_Position", String.valueOf(UM_Key_Module_Position));
        map.put("UM_Key_Content_ID", String.valueOf(UM_Key_Content_ID));
        fillEmptyValues(map);

        // BuryPointManager receives the content id first and the module id second; type and
        // position are not passed to it.
        BuryPointManager.getInstance().moduleClick(String.valueOf(UM_Key_Content_ID),String.valueOf(UM_Key_Module_ID));
    }

    public static void trackContentExposure(Object id, Object type, Object position) {
        if (isTrackingDisabled()) {
            return;
        }
    }

    /**
     * The ad type is not sent: the last argument goes in the id slot, with the position.
     */
    public static void trackAdClickWithSource(Context context, Object adType, String UM_Key_AD_Position, String UM_Key_AD_Title) {
        if (isTrackingDisabled()) {
            return;
        }
        // Example: trackAdClickWithSource(ctx, 1, "top", "abc") calls adClick("abc", "top", "").
        BuryPointManager.getInstance().adClick(String.valueOf(UM_Key_AD_Title),String.valueOf(UM_Key_AD_Position), "");
    }


    public static void trackAppOpen(Context context) {
        if (isTrackingDisabled()) {
            return;
        }
        UserManager userManager = UserManager.getInstance();
        Map<String, Object> map = new HashMap<>();
        // Gender is sent only for a logged-in user and is "" otherwise.
        map.put("UM_Key_Is_Login", userManager.isLogin() ? "yes" : "no");
        map.put("UM_Key_Gender", userManager.isLogin() ? userManager.getGender() : "");
        // Common params are added before fillEmptyValues runs, so their empty values also get the
        // placeholder.
        ReportHelper.addCommonParams(map);
        fillEmptyValues(map);
        MobclickAgent.onEventObject(context, "UM_Event_Open", map);
    }

    public static void reportError(Context context, String error) {
        MobclickAgent.reportError(context, error);
    }

    // 空值参数替换为占位文字
    private static void fillEmptyValues(Map<String, Object> map) {
        // Calling put on a key that already exists replaces the value without changing the
        // HashMap's structure, so the entrySet iteration is not disturbed.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (StringUtils2.isEmpty(String.valueOf(entry.getValue()))) {
                map.put(entry.getKey(), "参数为空");
            }
        }
    }

    private static boolean isTrackingDisabled() {
        // Reads the same MMKV switch that ReadHistoryRecorder checks; it defaults to false, so
        // tracking stays on until the switch is set.
        return MMKV.defaultMMKV().getBoolean("not_save_read_history", false);
    }

    // Other names the callers use for the same events.
    public static void trackContentDetail(Context context, UmengContentDetailEntity entity) {
        trackContentView(context, entity);
    }

    public static void reportAdClick(Object adId, Object position, Object title) {
        // With three Object arguments this resolves to the BuryPointManager overload, not the
        // Context one.
        trackAdClick(adId, position, title);
    }

    public static void trackAdClick(Context context, Object adType, String position, String adId) {
        // The value named adId lands in the title parameter, so trackAdClick(ctx, t, "top", "abc")
        // still sends "abc" as the id with "top" as the position.
        trackAdClickWithSource(context, adType, position, adId);
    }
}
