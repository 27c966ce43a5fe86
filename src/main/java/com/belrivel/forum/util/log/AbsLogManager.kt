/*
 * Writes log text to one file per day under a subclass-chosen directory, named from the subclass
 * prefix and the current date. Each log or logWithTag call builds the text on the caller's thread,
 * then appends it on an IO coroutine after prepareLogFile resolves today's file. The call that
 * first creates a day's file writes a header of device and build details into it and prunes older
 * files with the same prefix against getMaxLogFiles.
 */
package com.belrivel.forum.util.log

import android.text.TextUtils
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import app.util.UmidHelper
import app.util2.DeviceUtils
import app.util2.ResourceUtils
import app.util2.log.LogFileHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Subclasses supply only the directory, the file cap and the prefix; all file handling is shared
 * here.
 */
abstract class AbsLogManager {

    abstract fun getLogDir(): String

    /**
     * 最多保存的文件个数
     */
    abstract fun getMaxLogFiles(): Int

    /**
     * getLogPrefix()-date.txt
     */
    abstract fun getLogPrefix(): String

    /**
     * Returns today's log path, or an empty string when the new file cannot be created; only the
     * call that creates the file writes the header and prunes old files.
     */
    private fun prepareLogFile(): String {
        // 当前目录
        var dir = File(getLogDir())
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // 当前文件path
        var currentLogFileName = ("${getLogPrefix()}-"
                + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date()) + ".txt")

        // With prefix app the name is app- followed by the local date and .txt, so every call on
        // the same day shares one file.
        var logFile = File(dir, currentLogFileName)

        if (logFile.exists()) {
            return logFile.absolutePath
        }

        // 文件不存在，create file
        try {
            logFile.createNewFile()

            //首行就是信息
            val baseInfo = StringBuilder().apply {
                append("====================================基础配置====================================\n")
                append(
                    "创建时间    " + SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.CHINA
                    ).format(Date()) + "\n"
                )
                append("设备信息    " + DeviceUtils.getBrand() + " " + DeviceUtils.getModel() + "\n")
                append("UmengDeviceToken    " + UmidHelper.getUmid() + "\n")
                append("UmengID    " + MyApplication.getUmid() + "\n")
                append("App内部版本号    " + ResourceUtils.getString(R.string.inner_version) + "\n")
                append("App版本号    " + ResourceUtils.getString(R.string.versionName) + "\n")
                append("App打包分支    " + ResourceUtils.getString(R.string.branch) + "\n")
                append("App打包CommitId    " + ResourceUtils.getString(R.string.commtid) + "\n")
                append("====================================基础配置====================================\n\n")
            }

            // the file exists now, so this returns its path
            var fos: FileOutputStream? = null
            try {
                // Re-entering prepareLogFile here finds the file and returns its path at once;
                // append false makes the header replace the empty file's content.
                fos = FileOutputStream(prepareLogFile(), false)
                fos.write(baseInfo.toString().toByteArray())
                fos.write("\r\n".toByteArray())
            } catch (ex: IOException) {
                ex.printStackTrace()
            } finally {
                try {
                    fos?.flush()
                    fos?.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            return ""
        }

        // 当前目录下的所有文件，只保留规定数量的日志文件，
        val files: Array<File> = dir.listFiles { pathname ->
            pathname.name.startsWith(getLogPrefix())
        }!!.apply {
            // A newer f2 yields 1, so the array ends up sorted newest first.
            sortWith { f1, f2 -> // 按修改日期排序
                if (f2.lastModified() - f1.lastModified() > 0) 1
                else if (f2.lastModified() - f1.lastModified() == 0L) 0
                else -1
            }
        }

        // 文件数量过多，删除旧日志
        if (files.size >= getMaxLogFiles()) {
            // In newest-first order this deletes only the entry at index cap minus one; with a cap
            // of 7 and 7 matching files, today's included, the oldest goes and 6 remain.
            files[getMaxLogFiles() - 1].delete()
        }


        return logFile.absolutePath
    }

    fun log(text: String) {
        logWithTag(text, "")
    }

    /**
     * An empty tag writes the text unchanged; otherwise the text is framed with the tag in the top
     * rule, a time line, and a bar in front of each text line.
     */
    fun logWithTag(text: String, tag: String) {
        StringBuilder().apply {
            if (TextUtils.isEmpty(tag)) {

                append(text)
            } else {
                append("┌")
                run {
                    var i = 1
                    while (i <= 30) {
                        append("──")
                        i++
                    }
                }
                append(tag)
                run {
                    var i = 1
                    while (i <= 30) {
                        append("──")
                        i++
                    }
                }
                append("\n")
                append("| 时间：" + LogFileHelper.getCurrentDateTime() + "\n")
                append("| " + text.replace("\n", "\n| "))
                append("\n" + "└")
                run {
                    var i = 1
                    // The bottom rule repeats the pair 59 plus tag-length times; a 3-character tag
                    // gives 62 pairs, against 60 pairs plus the tag on top.
                    while (i <= 29 + 30 + tag.length) {
                        append("──")
                        i++
                    }
                }
            }
        }.apply {
            // Each call starts its own coroutine on the IO pool, so writes from separate calls
            // have no guaranteed order, and the caller returns before the write.
            GlobalScope.launch(Dispatchers.IO) {

                var fos: FileOutputStream? = null
                try {
                    // Append mode keeps earlier entries; an empty path from prepareLogFile makes
                    // the constructor throw, which the catch below prints.
                    fos = FileOutputStream(prepareLogFile(), true)
                    fos.write(this@apply.toString().toByteArray())
                    fos.write("\r\n".toByteArray())
                } catch (ex: IOException) {
                    ex.printStackTrace()
                } finally {
                    try {
                        fos?.flush()
                        fos?.close()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }
}
