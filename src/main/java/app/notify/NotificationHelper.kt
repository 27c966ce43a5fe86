package app.notify

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.util2.AppContext
import app.util2.Logger
import app.forum.core.chat.NotifySettings
import app.im.chat.ConversationManager
import app.im.chat.ImChatManager
import app.runtime.AppConfig
import com.belrivel.forum.R
import com.wangjing.dbhelper.model.im.QfMessage

object NotificationHelper {

    private val context = AppContext.application()
    private val vibrator: Vibrator =
        AppContext.application().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val notificationManager: NotificationManager =
        AppContext.application().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private var ringtone: Ringtone? = null
    private var lastNotifyTime = 0L
    private const val NOTIFY_INTERVAL_MS = 1000

    private var notificationIds: MutableList<Int> = ArrayList()

    private val audioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_ALARM)
        .build()

    /** 当前正在查看的会话ID，为空表示不在会话页 */
    var currentConversationId: String = ""

    // ======================= Public API =======================

    /**
     * 接收到新消息时调用：更新角标、弹出通知、震动与响铃。
     *
     * @see QfMessage
     */
    fun onNewMessage(message: QfMessage) {
        Logger.debug("notice test", "handleNewMessage ConversationId-->${message.imConversationId}")

        val conversationId = message.imConversationId
        // Returns before the badge update, so messages for a joined group leave the badge as it
        // is.
        if (ImChatManager.isGroupJoined(conversationId)) {
            return
        }

        // 更新未读消息角标
        updateBadge()

        if (shouldIgnore(message)) {
            return
        }

        // 指定 appkey 下不弹出通知
        val isTrackTestApp = "YOUR_EASEMOB_APPKEY" ==
                AppContext.application().getString(R.string.easemob_appkey)
        if (!AppContext.isBackground() && !isTrackTestApp) {
            showNotification(message)
        }

        // 防抖：上次通知与本次通知间隔超过 1 秒时才触发震动/铃声
        val currentTime = System.currentTimeMillis()
        // Only messages more than one second after the previous one vibrate or ring;
        // lastNotifyTime is updated on every call that gets this far, so a steady stream under one
        // second apart stays silent.
        if (currentTime - lastNotifyTime > NOTIFY_INTERVAL_MS) {
            vibrate()
            // 不在当前聊天页时才响铃
            if (message.imConversationId != currentConversationId) {
                Logger.debug("notice test", "不在聊天详情页中，进行响铃")
                playRingtone()
            }
        }
        lastNotifyTime = System.currentTimeMillis()
    }

    /**
     * 判断是否应忽略此消息。
     * 免打扰模式、自定义扩展字段 em_ignore_notification 均会导致忽略。
     */
    fun shouldIgnore(message: QfMessage): Boolean {
        val ignoredByExt = message.containsKey("em_ignore_notification") &&
                message.getBoolExt("em_ignore_notification")
        // Quiet mode always ignores; otherwise the em_ignore_notification ext flag decides.
        return if (!NotifySettings.isQuietMode()) ignoredByExt else true
    }

    /** 取消所有已创建的通知 */
    fun cancelAll() {
        // Only ids recorded by showNotification are cancelled; the list is cleared afterwards so
        // each id is cancelled once.
        for (id in notificationIds) {
            notificationManager.cancel(id)
        }
        notificationIds.clear()
    }

    /** 更新未读消息角标 */
    fun updateBadge() {
        val unreadCount = ConversationManager.getTotalUnreadCount().toInt()
        // BADGE_OFFSET is added to the unread total, e.g. 5 unread gives 5 + BADGE_OFFSET.
        NotifySettings.setBadge(context, unreadCount + NotifySettings.BADGE_OFFSET)
    }

    // ======================= Private Helpers =======================

    private fun showNotification(message: QfMessage) {
        val notificationTitle = resolveTitle(message)
        val notificationContent = buildContentText(message)

        val intent = IntentRouter.createIntent(context, message)
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(intent)
        // Request code 0 with FLAG_UPDATE_CURRENT means later notifications update the extras of
        // the same PendingIntent.
        val pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setSmallIcon(R.mipmap.ic_notification)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(notificationTitle)
            .setContentIntent(pendingIntent)
            .setContentText(notificationContent)
            .setAutoCancel(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(AppConfig.CHAT_CHANNEL_ID)
        }

        // 1111 is kept when parsing throws, for example when the from_uid ext is missing.
        var notificationId = 1111
        try {
            notificationId = if (message.chat_type == 1) {
                val fromUid = message.getStringExt("from_uid")
                // Single chats are keyed by sender uid and groups by the negated group id, so one
                // notification per conversation replaces the earlier one and the two kinds do not
                // collide.
                parseId(fromUid)
            } else {
                -parseId(message.to)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.info("notificationId-->$notificationId   notificationTitle--->$notificationTitle   notificationContent-->$notificationContent")
        notificationManager.notify(notificationId, builder.build())
        notificationIds.add(notificationId)
    }

    private fun resolveTitle(message: QfMessage): String {
        // The app label is the default title; group chats replace it with the group_name ext.
        var title = context.packageManager.getApplicationLabel(context.applicationInfo) as String
        if (message.chat_type != 1) {
            title = message.getStringExt("group_name")
        }
        return title
    }

    private fun buildContentText(message: QfMessage): String {
        // 消息类型：1 文本、2 图片、3 语音、4 视频、5 位置
        val body = when (message.type) {
            1 -> {
                // Bracketed tokens of 2 or 3 characters, e.g. "[ok]", are shown as the emoji
                // placeholder.
                message.content.replace("\\[.{2,3}\\]".toRegex(), "[表情]")
            }
            2 -> context.getString(R.string.picture)
            3 -> context.getString(R.string.voice)
            4 -> context.getString(R.string.video)
            5 -> {
                if (message.direct == 1) {
                    context.getString(R.string.location_prefix)
                } else {
                    context.getString(R.string.location_recv)
                }
            }
            else -> ""
        }
        return message.getStringExt("from_nickname") + ":" + body
    }

    private fun parseId(idStr: String): Int {
        var id = 0
        for (c in idStr) {
            // Digit-by-digit parsing with no check: non-digit characters give wrong values, long
            // ids overflow Int silently, and "" gives 0. For example, "123" gives 123.
            id = id * 10 + (c - '0')
        }
        return id
    }

    private fun playRingtone() {
        if (ringtone == null) {
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // If the system has no default ringtone, nothing is cached, so the lookup is retried
            // on the next call.
            ringtone = RingtoneManager.getRingtone(context, notification) ?: return
        }
        // Skips play while the ringtone is already sounding, so a second message does not restart
        // it.
        if (!ringtone!!.isPlaying) {
            ringtone?.play()
        }
    }

    private fun vibrate() {
        // Waits 0 ms, vibrates 180 ms, pauses 80 ms, then vibrates 120 ms; the repeat index -1
        // plays the pattern once.
        val pattern = longArrayOf(0, 180, 80, 120)
        vibrator.vibrate(pattern, -1, audioAttributes)
    }
}
