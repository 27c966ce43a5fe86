/*
 * Exposes two static chat-notification hooks. isQuietMode builds a new EaseHXSDKModel on the
 * application context on every call and negates its notification flag. setBadge stores the count
 * in badgeCount and ignores the context.
 */
package app.forum.core.chat

import android.content.Context
import app.util2.AppContext
import com.belrivel.forum.easemob.EaseHXSDKModel

/**
 * Chat notification settings read by NotificationHelper. Quiet mode is the IM settings'
 * notification switch turned off; the launcher badge is a device feature with no API here,
 * so setBadge only keeps the last count (device stand-in).
 */
object NotifySettings {

    const val BADGE_OFFSET = 0

    /**
     * Readable from anywhere but written only by setBadge; it reads 0 until the first call.
     */
    var badgeCount = 0
        private set

    @JvmStatic
    fun isQuietMode(): Boolean = !EaseHXSDKModel(AppContext.application()).isNotificationEnabled

    @JvmStatic
    fun setBadge(context: Context, count: Int) {
        badgeCount = count
    }
}
