/*
 * Answers configuration questions for screens by reading AppConfig values, the forbid-video
 * settings in AppSettings and the skin Module config. Each method is a stateless check; the
 * bar-colour check falls back to ConfigHelper's main colour when a module defines no bar colours.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import com.qianfanyun.base.business.photo.CameraConfig;
import com.qianfanyun.base.entity.InitIndexEntity;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.runtime.AppConfig;
import app.setting.base.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class ModuleUtils {
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    public static String getApiHost() {
        return AppConfig.buildChannel;
    }

    public static String getWebHost() {
        return AppConfig.host;
    }

    public static boolean hasChatEntrance(Module module) {
        String host = Uri.parse(module.getLeft().getLeft_entrance().getDirect()).getHost();
        if (module.getLeft().getLeft_option() == 3 && "chathome".equals(host)) {
            return true;
        }
        for (int a = 0; a < module.getRight().getFlat_entrances().size(); a++) {
            if (module.getRight().getFlat_entrances().get(a).getDirect().contains("chathome")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据视频拍摄限制配置判断
     */
    public static boolean isCameraForbidden(CameraConfig.CAMERA_USE_MODE camera_use_mode) {
        boolean flag = false;
        InitIndexEntity.ForbidVideoBean forbidVideo = AppSettings.getInstance().getForbidVideo();
        // No forbid-video config means no restriction.
        if (forbidVideo == null) {
            return false;
        }
        // A mode is forbidden when its setting equals MODE_ZERO (0). PHOTO and CLASSIFY are never
        // forbidden here, and any other mode is forbidden by default.
        switch (camera_use_mode) {
            case PAI:
                if (forbidVideo.getSide() == MODE_ZERO) {
                    flag = true;
                }
                break;
            case FORUM:
                if (forbidVideo.getBbs() == MODE_ZERO) {
                    flag = true;
                }
                break;
            case FRIEND:
                if (forbidVideo.getFriend() == MODE_ZERO) {
                    flag = true;
                }
                break;
            case PHOTO:
                break;
            case CLASSIFY:
                break;
            default:
                flag = true;
        }
        return flag;
    }

    public static boolean isWhiteBarColor(Module module, Context context) {
        if (module != null) {
            String[] barColor = module.getBar_color();
            List<String> barList = new ArrayList<>();
            // Empty entries are dropped before parsing. Color.parseColor throws
            // IllegalArgumentException on a malformed value, and that is not caught here.
            if (barColor != null) {
                for (int a = 0; a < barColor.length; a++) {
                    if (!TextUtils.isEmpty(barColor[a])) {
                        barList.add(barColor[a]);
                    }
                }
            }
            int[] colorArray = new int[barList.size()];
            for (int a = 0; a < barList.size(); a++) {
                colorArray[a] = Color.parseColor(barList.get(a));
            }
            // Two or more colours are never reported as white, even ["#FFFFFF", "#FFFFFF"].
            if (colorArray.length > 1) {
                return false;
            }
            if (colorArray.length == 1) {
                // Exact match against opaque white 0xFFFFFFFF, so "#FFFFFF" passes but "#80FFFFFF"
                // fails on its alpha.
                return colorArray[MODE_ZERO] == Color.WHITE;
            } else {
                // With no usable colours, the theme's main colour from ConfigHelper decides.
                if (ConfigHelper.getColorMainInt(context) == Color.WHITE) {
                    return true;
                }
            }
        }
        return false;
    }
}
