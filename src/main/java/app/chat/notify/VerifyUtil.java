/*
 * Helpers for Umeng one-click phone login: configuring the verify helper, describing SIM state,
 * and writing failure reports to the log file. getSimInfo labels the number of active
 * subscriptions found by getSubscriptionSlots, which needs READ_PHONE_STATE. reportOneClickError
 * embeds that label in each report, along with device, OS, SDK, network and carrier details.
 */
package app.chat.notify;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.belrivel.forum.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

import app.util.DeviceInfo;
import app.util.LogFileManager;
import app.util2.ResourceUtils;
import app.util2.device.DeviceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VerifyUtil {
    /**
     * Subscription counts that getSimInfo maps to single-card and dual-card labels; any other
     * count, zero included, reads as no card.
     */
    private static final int SINGLE_SIM = 1;
    private static final int DUAL_SIM = 2;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void reportOneClickError(Context context, String sdkVersion, String carrierName,
                                               String code, String message) {
        try {
            // Two codes are excluded from reporting; every other code produces a report.
            if (!"700000".equals(code) && !"600008".equals(code)) {
                // The report time uses the default locale, and the trailing blank lines keep
                // consecutive reports apart in the log.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());// 获取当前系统时间

                String s = "====================================" + "一键登录" + "=========================" + "\n";
                String deviceModel = "device-->" + DeviceInfo.getDeviceModel() + "\n";
                String osVersion = "android_version-->" + android.os.Build.VERSION.SDK_INT + "\n";
                String uVersion = "uverify_sdkVersion-->" + sdkVersion + "\n";
                // Calls getSimInfo, whose result depends on the phone-state permission at report
                // time.
                String simState = "sim_info-->" + VerifyUtil.getSimInfo(context) + "\n";
                String network = "network-->" + DeviceUtil.getNetworkType(context) + "\n";
                String simVender = "carrierName-->" + carrierName + "\n";
                String curDateStr = "time-->" + sdf.format(curDate) + "\n";
                String errorCode = "code-->" + code + "\n";
                String errorMsg = "msg-->" + message + "\n\n\n\n";
                String info = s + deviceModel + osVersion + uVersion + simState + network + simVender + curDateStr + errorCode + errorMsg;

                SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
                String time = fmt.format(new Date());
                String fileName = "bug_" + time + ".txt";
                // Written through LogFileManager; any exception while building or writing is
                // caught, so the caller never sees a failure.
                LogFileManager.getInstance().writeLog(info);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取已激活SIM卡的订阅ID与卡槽的对应关系
     * >=android 5.1 Android API 22
     *
     * @param context ContextWrapper
     * @return 没有权限或没有卡时返回null
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private static SparseIntArray getSubscriptionSlots(Context context) {
        try {
            // Without READ_PHONE_STATE this returns null, which getSimInfo reports the same as no
            // card.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            final List<SubscriptionInfo> subscriptionInfos = SubscriptionManager.from(context).getActiveSubscriptionInfoList();
            final SparseIntArray subscriptionSlots = new SparseIntArray();
            // The active list can be null when no SIM is active; null entries inside it are
            // skipped.
            if (subscriptionInfos != null) {
                for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
                    if (subscriptionInfo == null) {
                        continue;
                    }
                    // Keyed by subscription id, so a repeated id keeps only the last slot and
                    // counts once.
                    subscriptionSlots.put(subscriptionInfo.getSubscriptionId(), subscriptionInfo.getSimSlotIndex());
                }
            }
            // An empty map becomes null, so callers see null both without permission and without
            // any card.
            return subscriptionSlots.size()>0?subscriptionSlots:null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimInfo(Context context) {
        try {
            // Uses the application context; for example, two active subscriptions give size 2 and
            // the dual-card label.
            SparseIntArray subscriptionSlots = getSubscriptionSlots(context.getApplicationContext());
            final int size = subscriptionSlots != null ? subscriptionSlots.size() : 0;
            if (size == SINGLE_SIM) {
                return "单卡";
            } else if (size == DUAL_SIM) {
                return "双卡";
            } else {
                return "无卡";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "无卡";
    }

    /**
     * 初始化一键登录
     *
     * @return UMVerifyHelper
     */
    public static UMVerifyHelper createVerifyHelper(Context context, UMTokenResultListener mTokenBack, UMPreLoginResultListener mPreLogin, UMAuthUIControlClickListener mUIClickBack) {
        // 初始化一键登录组件
        UMVerifyHelper umVerifyHelper = UMVerifyHelper.getInstance(context, mTokenBack);
        // Falls back to an empty secret if the resource lookup throws.
        String secret = "";
        try {
            secret = context.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        umVerifyHelper.setAuthSDKInfo(secret + "");
        // 检查当前网络环境是否支持
        umVerifyHelper.checkEnvAvailable(2);
        // 设置监听器
        umVerifyHelper.setAuthListener(mTokenBack);
        // 是否打印日志：上线时建议关闭日志打印
        umVerifyHelper.setLoggerEnable(ResourceUtils.getBoolean(R.string.debug));

        // Preloads the login page with a timeout value of 5000 and reports the outcome to
        // mPreLogin.
        umVerifyHelper.accelerateLoginPage(5000, mPreLogin);
        // 设置点击流监听器
        umVerifyHelper.setUIClickListener(mUIClickBack);
        return umVerifyHelper;
    }
}
