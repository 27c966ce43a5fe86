package app.util

import android.content.Context
import com.qianfanyun.base.wedgit.dialog.NotificationCloseDialog
import app.util2.DeviceUtils
import app.util2.Logger
import app.util2.SettingsLauncher
import app.util2.StringUtils2
import app.util2.cache.CacheManager
import app.util2.log.LogFileHelper

/**
 * 通知权限开关
 */
object NotificationHelper {
    @JvmStatic
    var isDialogShown = false

    /**
     * Returns true when the date stored under [key] is today or later.
     */
    @JvmStatic
    fun shouldShowToday(key:String?):Boolean {
        // A missing or empty stored date returns false, so the dialog is not suppressed.
        val lastOpenTime = CacheManager.getInstance().getString(key, "")
        if (StringUtils2.isEmpty(lastOpenTime)) {
            return false
        }

        val currentTime = LogFileHelper.formatCurrentDate("yyyy-MM-dd")
        Logger.d("上次打开的时间：$lastOpenTime 当前时间：$currentTime")
        // Zero-padded yyyy-MM-dd strings compare in calendar order, so plain string comparison is
        // enough.
        return currentTime <= lastOpenTime
    }

    fun showCloseGuide(context:Context) {
        val launcher = SettingsLauncher(context)
        launcher.openNotificationSettings()
    }

    /**
     * Shows nothing when notifications are enabled, a dialog is already marked shown, or the stored
     * open date is today or later.
     */
    fun showNotificationDialog(context:Context, branch:Int, vararg isMain:Boolean) {
        if (DeviceUtils.isNotificationEnabled(context) ||
            isDialogShown ||
            shouldShowToday("notification_dialog_open_date")) {
            return
        }

        val currentTime = System.currentTimeMillis()
        val notificationDialog = NotificationCloseDialog(context, branch)
        // The time is recorded only when exactly one flag is passed and it is true.
        if (isMain.size == 1 && isMain[0]) {
            CacheManager.getInstance().putLong("notificationTime", currentTime)
        }

        notificationDialog.show()
    }
}
