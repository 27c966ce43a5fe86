/*
 * Every method is static and keeps no state of its own, reading afresh on each call. A skin loaded
 * later by ResourcesHelper.loadResource therefore shows up on the next call. The pictures come
 * through ResourcesHelper's mipmap lookup, which tries the skin package before the app. The words
 * all pass through one private path into the copywriting of the config that ConfigProvider holds.
 */
package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.belrivel.forum.R;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

/**
 * What the screens take from the skin: the main colour (the app's qf_skin_color_main), the site's words
 * for its features (the config's copywriting) and the skin's pictures for empty and signed-out states.
 */
public class ConfigHelper {

    public static int getColorMainInt(Context context) {
        return ContextCompat.getColor(context, R.color.qf_skin_color_main);
    }

    /** The main colour as "#RRGGBB". */
    public static String getColorMain(Context context) {
        // Masks off the alpha byte and pads the result to six hex digits. For example, 0xFF3F51B5
        // gives "#3F51B5", and 0xFF00001A gives "#00001A" rather than "#1A".
        return String.format("#%06X", 0xFFFFFF & getColorMainInt(context));
    }

    /** A white main colour asks for dark status-bar icons on the login screens. */
    public static boolean isLoginStatusWhite(Context context) {
        // Only the red, green and blue bytes are compared, so a white with any alpha, such as
        // 0x80FFFFFF, still counts as white.
        return (getColorMainInt(context) & 0xFFFFFF) == (Color.WHITE & 0xFFFFFF);
    }

    /** The site's name for its local-circle posts ("pai"). */
    public static String getPaiName(Context context) {
        return copywriting(context).getPai_name();
    }

    public static String getTodayHotName(Context context) {
        return copywriting(context).getToday_hot_name();
    }

    public static String getAnonymous(Context context) {
        return copywriting(context).getAnonymous();
    }

    /**
     * This and each picture getter below return null when neither the skin package nor the app has
     * a mipmap of that name.
     */
    public static Drawable getEmptyDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_empty");
    }

    public static Drawable getGoLoginDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "image_no_login");
    }

    public static Drawable getChatTodayHotDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_today_hot");
    }

    public static Drawable getChatWalletDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_wallet");
    }

    public static Drawable getChatAtDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_at");
    }

    public static Drawable getChatCommentDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_comment");
    }

    public static Drawable getChatLikeDrawable(Context context) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, "icon_chat_like");
    }

    /**
     * Called on every access with no null checks along the chain. A config in force without
     * other_setting or copywriting makes the calling getter throw NullPointerException.
     */
    private static Config.Copywriting copywriting(Context context) {
        return ConfigProvider.getInstance(context).getConfig().getOther_setting().getCopywriting();
    }
}
