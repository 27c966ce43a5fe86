/*
 * Classifies the active connection into one of four int codes and names it, and separately caches
 * the status bar height in pixels. getNetworkType reads the active NetworkInfo from
 * ConnectivityManager. getNetworkName and isMobileNetwork rely on the codes being ordered so that
 * any value above NETWORK_WIFI means mobile. The status bar height is computed on the first
 * getStatusBarHeight call and then kept in a static field.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.rom.RomUtil;
import app.util2.AppContext;
import app.util2.ScreenUtils2;
import app.util2.device.DeviceUtil;

import java.lang.reflect.Field;

import me.jessyan.autosize.AutoSizeConfig;

public class NetworkStatusUtil {
    /**
     * Fallback status bar height in dp; it is also the threshold above which a hidden status bar
     * counts as zero.
     */
    private static final int DEFAULT_HEIGHT_DP = 25;

    /**
     * 无网络
     */
    public static final int NETWORK_NONE = 0;
    /**
     * wifi
     */
    public static final int NETWORK_WIFI = 1;
    /**
     * 移动网络
     */
    public static final int NETWORK_MOBILE = 2;
    /**
     * 高速移动网络
     */
    public static final int NETWORK_MOBILE_HIGH_SPEED = 3;

    /**
     * 获取网络名
     */
    public static String getNetworkName() {
        // Stays empty when there is no connection or when the type lookup throws.
        String result = "";
        try {
            int netType = NetworkStatusUtil.getNetworkType();
            if (netType == NetworkStatusUtil.NETWORK_WIFI) { //wifi
                result = "WIFI";
            } else if (netType > NetworkStatusUtil.NETWORK_WIFI) {
                result = "移动网络";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取网络类型
     *
     * @return 网络类型
     * NETWORK_NONE , 无网络
     * NETWORK_WIFI , wifi
     * NETWORK_MOBILE , 移动网络
     * NETWORK_MOBILE_HIGH_SPEED , 高速移动网络
     */
    public static int getNetworkType() {
        ConnectivityManager conMan = (ConnectivityManager) AppContext.getContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conMan.getActiveNetworkInfo();

        // A network that is present but not connected, or any type name other than WIFI or MOBILE
        // (such as ETHERNET), falls through to NETWORK_NONE.
        if (info != null && info.isConnected()) {
            String typeName = info.getTypeName();
            if (typeName.equalsIgnoreCase("WIFI")) { //wifi
                return NETWORK_WIFI;
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                // DeviceUtil decides which mobile technologies count as fast.
                if (DeviceUtil.isFastMobileNetwork(AppContext.getContext()))
                    return NETWORK_MOBILE_HIGH_SPEED;
                else
                    return NETWORK_MOBILE;
            }
        }
        return NETWORK_NONE;
    }


    /**
     * -1 means not yet computed; once init sets any other value, including 0, it is not
     * recomputed.
     */
    private static int statusBarHeight = -1;
    /**
     * Once changed from -1, this scale replaces dp2px in the fallback, rounded to the nearest
     * pixel: scale 3 gives 25*3+0.5 truncated to 75 pixels.
     */
    public static float statusBarScale = -1f;

    /**
     * The Activity passed on the first call supplies the resources for the cached value, and later
     * calls ignore their argument.
     */
    public static int getStatusBarHeight(Activity activity) {
        if (statusBarHeight == -1) {
            initStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    public static int getSystemStatusBarHeight(Context activity) {
        int result = 0;
        Resources res = activity.getResources();
        // getIdentifier returns 0 when the resource is not found, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        result = res.getDimensionPixelSize(resourceId);
        return result;
    }

    private static void initStatusBarHeight(Context context) {
        Class<?> c = null;
        Object dimen = null;
        Field field = null;
        try {
            // Reads the platform's internal dimen id by reflection; any failure leaves field or
            // dimen null, and the fallback below takes over.
            c = Class.forName("com.android.internal.R$dimen");
            dimen = c.newInstance();
            // On ROMs that RomUtil reports as having a large status bar, the large dimen is tried
            // first, with status_bar_height as the backup.
            if (RomUtil.hasLargeStatusBar()) {
                try {
                    field = c.getField("status_bar_height_large");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (field == null) {
                field = c.getField("status_bar_height");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (field != null && dimen != null) {
            try {
                // The static field holds the resource id, read here through its string form.
                int x = Integer.parseInt(field.get(dimen).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
                float systemDensity = AutoSizeConfig.getInstance().getInitDensity();
                float currentDensity = context.getResources().getDisplayMetrics().density;
                // Rescales the pixel size from the current density to the AutoSizeConfig initial
                // density, e.g. 72 px with initial density 3 and current density 2 becomes 108.
                statusBarHeight = (int) (statusBarHeight * (systemDensity / currentDensity));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // A ROM that hides the status bar gets 0, but only when the measured height exceeds 25 dp;
        // a failed or non-positive reading gets the 25 dp fallback instead.
        if (RomUtil.shouldHideStatusBar(context) && statusBarHeight > ScreenUtils2.dp2px(context, DEFAULT_HEIGHT_DP))
            statusBarHeight = 0;
        else if (statusBarHeight <= 0) {
            if (statusBarScale==-1f) {
                statusBarHeight = ScreenUtils2.dp2px(context, DEFAULT_HEIGHT_DP);
            }else {
                statusBarHeight = (int) (DEFAULT_HEIGHT_DP * statusBarScale + 0.5F);
            }
        }
    }

    /**
     * 是否为移动网络
     */
    public static boolean isMobileNetwork() {
        int type = getNetworkType();
        return type > NETWORK_WIFI;
    }
}
