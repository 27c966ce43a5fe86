/*
 * Runs a one-time local message sync behind a loading dialog before IM login, or logs in directly
 * when no sync is needed. startSync checks the login state, the syncing flag and the connector
 * state, then reads the persisted is_sync_message flag. SyncCallback finishes the sync by storing
 * that flag on success, logging in, closing the dialog, posting RefreshChatEvent and clearing
 * syncing.
 */
package app.notify

import app.database.user.UserManager
import app.util2.AppContext
import app.util2.Logger
import app.chat.log.ChatLogManager
import app.push.em.SyncStateListener
import app.dialog2.LoadingDialog
import app.im.chat.ConversationManager
import app.im.chat.ImChatManager
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.qfim.sync.SyncHxManager
import com.quadalio.qfim.core.ImWebSocketConnector
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent
import com.tencent.mmkv.MMKV

/**
 * 聊天消息同步管理器
 *
 * 负责消息同步与 IM 登录流程。
 */
object ChatSyncManager {

    /** 是否正在同步消息（防重入） */
    private var syncing: Boolean = false

    /** 消息是否已完成同步 */
    private var syncCompleted: Boolean = false

    /**
     * 启动消息同步或登录 IM。
     *
     * 条件：用户已登录 && 未在同步中 && 连接状态为 1。
     * 若 im 配置为 2 且本地标记 (is_sync_message) 为 false，则先同步消息；否则直接登录。
     */
    fun startSync() {
        // A call made while a sync is running returns here, so overlapping syncs or logins are not
        // started.
        if (!UserManager.getInstance().isLoggedIn() || syncing) {
            return
        }

        val activity = AppContext.currentActivity()
        val imType = activity.resources.getInteger(R.integer.im)

        // Only connector state 1 goes on; any other state logs and returns without syncing or
        // logging in.
        if (ImWebSocketConnector.connectionState() != 1) {
            ChatLogManager.logWithTag("当前聊天已连接，不再执行登录", "已登录不调用登录")
            return
        }

        val mmkv = MMKV.defaultMMKV()
        // decodeBool gives false when the key was never written; syncedFlag is null only when
        // defaultMMKV returns null, and then the code logs in without syncing.
        val syncedFlag = mmkv?.decodeBool("is_sync_message", false)

        val needSyncMessage = (imType == 2) &&
                (syncedFlag != null) &&
                (syncedFlag == false)

        if (needSyncMessage) {
            // Set before the asynchronous sync starts and cleared only in SyncCallback, so
            // startSync calls made in between return at the first check.
            syncing = true
            val startTime = System.currentTimeMillis()

            val loadingDialog = LoadingDialog(activity)

            Logger.info("开始同步消息")
            loadingDialog.setMessage("消息同步中")
            loadingDialog.show()

            SyncHxManager.syncHxDB(
                activity,
                SyncCallback(loadingDialog, startTime)
            )
        } else {
            ConversationManager.setResendEnabled(true)
            ImChatManager.login()
        }
    }

    /**
     * 判断同步任务是否正在进行中。
     * @return true 表示正在同步
     */
    fun isSyncing(): Boolean = syncing

    /**
     * 判断消息是否已完成过同步。
     * @return true 表示已同步完成
     */
    fun isSyncCompleted(): Boolean = syncCompleted

    /** 设置同步进行中的标记 */
    fun setSyncing(value: Boolean) {
        syncing = value
    }

    /** 设置消息同步完成的标记 */
    fun setSyncCompleted(completed: Boolean) {
        syncCompleted = completed
    }

    // ======================= Internal Callback =======================

    private class SyncCallback(
        private val loadingDialog: LoadingDialog,
        private val startTime: Long
    ) : SyncStateListener {

        /**
         * Login runs whether or not the sync succeeded; the flag is stored only on success, so
         * after a failure the next startSync syncs again.
         */
        override fun onStateChanged(success: Boolean) {
            if (success) {
                val mmkv = MMKV.defaultMMKV()
                mmkv?.encode("is_sync_message", true)
            }

            ImChatManager.login()

            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            MyApplication.getBus().post(RefreshChatEvent())

            // Whole seconds by integer division, e.g. 2500 ms elapsed gives 2.
            val spendTime = (System.currentTimeMillis() - startTime) / 1000
            ChatSyncManager.setSyncing(false)

            Logger.info("同步1000条消息花费时间：$spendTime")
        }
    }
}
