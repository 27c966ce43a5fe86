package app.chat.log

import app.runtime.AppConfig
import com.belrivel.forum.util.log.AbsLogManager

/**
 * 聊天模块日志管理器：日志类型 15，标签 "chat"。
 */
object ChatLogManager : AbsLogManager() {

    /**
     * Type 15 and tag "chat" set this module's logs apart from other AbsLogManager subclasses.
     */
    override fun getLogText(): String = AppConfig.LOG_TEXT

    override fun getLogType(): Int = 15

    override fun getLogTag(): String = "chat"
}
