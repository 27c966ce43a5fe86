package app.chat.log

import app.runtime.AppConfig
import com.belrivel.forum.util.log.AbsLogManager
import java.io.File

/**
 * 聊天模块日志管理器：日志写在 AppConfig.logDir 下的 chat 目录，文件名 chat-日期.txt。
 */
object ChatLogManager : AbsLogManager() {

    override fun getLogDir(): String = AppConfig.logDir + "chat" + File.separator

    /** A week of daily files. */
    override fun getMaxLogFiles(): Int = 7

    override fun getLogPrefix(): String = "chat"
}
