/*
 * Manages the downloaded installer package kept in AppConfig.APK_DIR, and opens links.
 * deleteOldApks clears that directory. apkVersion and getApkPath both look only at the first entry
 * that listFiles returns, and treat a name ending in ".apk.1" as no usable package.
 * isDifferentVersion compares against apkVersion, so it reads the directory again on each call.
 */
package app.chat.notify

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.runtime.AppConfig
import app.util2.Logger
import java.io.File

object ApkFileUtil {

    /**
     * 删除旧的安装包
     */
    fun deleteOldApks() {
        try {
            val dir = File(AppConfig.APK_DIR)
            if (!dir.exists()) {
                return
            }

            // A null listing, which comes from an unreadable directory, returns early; each file
            // is deleted on its own, and a failed delete is ignored.
            val files = dir.listFiles() ?: return

            if (files != null && files.isNotEmpty()) {
                for (i in files.indices) {
                    files[i].delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取当前版本
     *
     * @return
     */
    val apkVersion: String?
        get() {
            try {
                val dir = File(AppConfig.APK_DIR)
                if (!dir.exists()) {
                    return null
                }

                val files = dir.listFiles()

                if (files == null || files.isEmpty()) {
                    return null
                }

                val loaclAppPath = files[0].path

                if (loaclAppPath.endsWith(".apk.1")) {
                    dir.delete()
                    return null
                }
                Logger.d("loaclAppPath:" + loaclAppPath)
                val fileName = files[0].name
                // Takes the text between the first underscore and ".apk": "app_1.2.3.apk" gives
                // "1.2.3". A name without an underscore throws here, and the catch turns that into
                // null.
                return fileName.split("_".toRegex()).toTypedArray()[1].split(".apk".toRegex()).toTypedArray()[0]
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

        }


    /**
     * Returns the full path of the first listed file, or an empty string when the directory is
     * missing, empty or unreadable, or its first entry ends in ".apk.1".
     */
    fun getApkPath(): String {
        try {
            val dir = File(AppConfig.APK_DIR)
            if (!dir.exists()) {
                return ""
            }
            val files = dir.listFiles()
            if (files == null || files.isEmpty()) {
                return ""
            }
            val loaclAppPath = files[0].path

            if (loaclAppPath.endsWith(".apk.1")) {
                dir.delete()
                return ""
            } else {
                return loaclAppPath
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }


    /**
     * 根据fileName判断是否是最终的安装文件
     * @param fileName
     * @return
     */
    fun isApkName(fileName: String?): Boolean {
        return (fileName != null && fileName.isNotEmpty() && fileName.contains(".apk"))
    }

    /**
     * 判断是否是不同的版本
     *
     * @param fileName
     * @return
     */
    fun isDifferentVersion(fileName: String?): Boolean {
        // When no package is stored, apkVersion is null, so a null argument counts as the same
        // version.
        return fileName != apkVersion
    }

    fun openLink(context: Context?, strHref: String?) {
        val uri = Uri.parse("" + strHref)
        val it = Intent(Intent.ACTION_VIEW, uri)
        if (context == null) {
            return
        }
        // Starts the view intent only if some installed activity can handle it, which keeps
        // startActivity from throwing.
        if (it.resolveActivity(context.packageManager) != null) {
            context.startActivity(it)
        }
    }

    /** The forms Java callers use for this object. */
    @JvmField
    val instance: ApkFileUtil = this

    @JvmField
    val Companion: ApkFileUtil = this
}
