/*
 * Helpers for entrance items: look up a mipmap drawable by its entry name, optionally tint it with
 * a color string, and tell whether a link opens the share dialog. TakeUpPopup uses the tinted
 * lookup for rows without an icon URL and the share check to route taps.
 */
package app.entrance;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import app.net.url.media.DrawableTinter;

public class EntranceUtils {

    public static Drawable getMipmapDrawable(Context context, String icon) {
        return ResourcesHelper.getMipmapDrawableByEntryName(context, icon);
    }

    public static Drawable getTintedDrawable(Context context, String icon, String tintColor) {
        Drawable originDrawable = getMipmapDrawable(context, icon);
        Drawable tintedDrawable;
        // Tinting happens only with a non-empty color and a found drawable; otherwise the untinted
        // drawable, possibly null, is returned.
        if (!TextUtils.isEmpty(tintColor) && originDrawable != null) {
            tintedDrawable = DrawableTinter.tint(originDrawable, Color.parseColor(tintColor));
        } else {
            tintedDrawable = originDrawable;
        }
        return tintedDrawable;
    }

    public static boolean isShareLink(String directLink) {

        // True only for a non-empty link whose parsed URI authority is exactly showsharedialog;
        // the scheme, path and query are ignored.
        return !TextUtils.isEmpty(directLink) && "showsharedialog".equals(Uri.parse(directLink).getAuthority());
    }
}
