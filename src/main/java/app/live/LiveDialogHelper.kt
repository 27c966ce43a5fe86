/*
 * Holds the UI helpers for starting and running a live broadcast. Starting follows one chain:
 * startLive checks login and the camera and audio permissions, and missing ones go through
 * requestCameraPermission and then requestRecordPermission, where each shows an explanation dialog
 * whose allow button asks the system and moves on when granted. Once both permissions are held,
 * requestLiveStart shows a spinner and calls the live-status API. LiveEnterCallback then dismisses
 * the spinner and either shows an alert or service dialog or launches StartLiveActivity. The other
 * helpers push barrage and leaderboard updates onto the UI thread, show gift banners and scale
 * animations, and post an ongoing notification with id 999 that cancelNotification removes; the
 * only mutable field is the cached settingsDialog.
 */
package app.live

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.TextView
import android.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.belrivel.forum.activity.Chat.ChatActivity
import com.belrivel.forum.activity.LoginActivity
import com.belrivel.forum.activity.adapter.LeaderboardAdapter
import com.belrivel.forum.activity.adapter.LiveBarrageAdapter
import com.belrivel.forum.activity.live.StartLiveActivity
import com.belrivel.forum.entity.live.LiveBarrageEntity
import com.belrivel.forum.entity.live.LiveEntity
import com.belrivel.forum.entity.live.userBean
import com.belrivel.forum.R
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.gift.GiftDisplayEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.qianfanyun.base.wedgit.dialog.permission.CameraPermissionDialog
import com.qianfanyun.base.wedgit.dialog.permission.RecordPermissionDialog
import app.api2.LiveApi
import app.setting.base.AppSettings
import app.gift.ui.GiftDisplayManager
import app.dialog.SingleButtonDialog
import app.database.user.UserManager
import app.util2.AppContext
import app.util2.Logger
import app.chat.notify.UrlRouter
import app.network.ApiClient
import app.permission.PermissionCallback
import app.permission.PermissionRequest2
import app.net.callback.ApiCallback
import kotlin.jvm.internal.Ref
import retrofit2.Call

object LiveDialogHelper {

    /**
     * Builds a non-cancelable dialog from the dialog_normal_3 layout. Status 2 gets blue styling
     * with the permission cancel and confirm texts, status 3 gets green styling with cancel and
     * ok, and any other status keeps the layout's defaults. The check button only dismisses;
     * confirm dismisses and forwards to onServiceDialogClick, but only for status 2 or 3.
     */
    fun showServiceDialog(mContext: Context, msg: String, status: Int, permission: String) {
        val builder = AlertDialog.Builder(mContext)
        val iFaces = builder.create()
        iFaces.setCancelable(false)
        // The dialog is shown before setContentView because AlertDialog installs its own content
        // when it is first shown, and that would overwrite a layout set earlier.
        iFaces.show()
        val window = iFaces.window
        window?.setContentView(R.layout.dialog_normal_3)
        // These views are nullable because the window may be null; every later use is a safe call,
        // so a missing view id just skips that step.
        val mix_title: TextView? = window?.findViewById(R.id.mix_title)
        val mix_check: TextView? = window?.findViewById(R.id.mix_check)
        val mix_confirm: TextView? = window?.findViewById(R.id.mix_confirm)
        val mix_title_color: View? = window?.findViewById(R.id.mix_title_color)
        mix_title?.text = msg

        if (status == 2) {
            mix_title_color?.setBackgroundResource(R.mipmap.dialog_blue)
            mix_check?.setTextColor(mContext.resources.getColor(R.color.dialog_blue))
            mix_confirm?.setTextColor(mContext.resources.getColor(R.color.dialog_blue))
            mix_check?.text = mContext.resources.getString(R.string.live_permission_cancel)
            mix_confirm?.text = mContext.resources.getString(R.string.live_permission_confirm)
        } else if (status == 3) {
            mix_title_color?.setBackgroundResource(R.mipmap.dialog_green)
            mix_check?.setTextColor(mContext.resources.getColor(R.color.dialog_green))
            mix_confirm?.setTextColor(mContext.resources.getColor(R.color.dialog_green))
            mix_check?.text = mContext.resources.getString(R.string.live_cancel)
            mix_confirm?.text = mContext.resources.getString(R.string.live_ok)
        }

        mix_check?.setOnClickListener {
            iFaces.dismiss()
        }

        // Both branches make the same call, so the branch only filters out statuses other than 2
        // and 3, which just dismiss.
        mix_confirm?.setOnClickListener {
            iFaces.dismiss()
            if (status == 2) {
                onServiceDialogClick(mContext, status, permission)
            } else if (status == 3) {
                onServiceDialogClick(mContext, status, permission)
            }

        }
    }

    fun onServiceDialogClick(mContext: Context, status: Int, permission: String) {
        if (status == 2) {
            if (permission.contains("http")){
                val dialog = AlertDialog.Builder(mContext)
                dialog.setCancelable(false)
                dialog.setMessage(mContext.resources.getString(R.string.live_permission_close_ok))
                dialog.setPositiveButton("关闭直播", DismissDialogListener())
                dialog.setNegativeButton("取消直播", null)
                dialog.show()
            }
        } else if (status == 3) {
            val dialog = AlertDialog.Builder(mContext)
            dialog.setCancelable(false)
            dialog.setMessage(mContext.resources.getString(R.string.live_prohibit_start))
            if (permission.contains("http")){
                dialog.setPositiveButton("申请开通", CancelDialogListener())
                dialog.setNegativeButton("取消", null)
            }else{
                dialog.setPositiveButton("好的", CloseDialogListener())
            }

            dialog.show()
        }

    }

    /**
     * The three listener classes behave the same: they dismiss the DialogInterface they are given,
     * using a safe call because the platform passes it as nullable.
     */
    class DismissDialogListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    class CancelDialogListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    class CloseDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Uses the builder's default cancelable setting, so back or an outside tap closes it without
     * asking; only the grant button leads to a permission request.
     */
    fun showAlert(mContext: Context, msg: String) {
        val mDialog = AlertDialog.Builder(mContext)
        mDialog.setTitle(mContext.resources.getString(R.string.live_permission_title))
        mDialog.setMessage(msg)
        mDialog.setPositiveButton(mContext.resources.getString(R.string.live_permission_grant), PermissionGrantListener(mContext))
        mDialog.show()
    }


    /**
     * Keeps the constructor's context in a Ref.ObjectRef holder, which is read through element
     * when the button is clicked.
     */
    class PermissionGrantListener(mContext: Context): DialogInterface.OnClickListener {

        val mContext = Ref.ObjectRef<Context>()

        init {
            this.mContext.element = mContext
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            // Asks for storage read and write, camera and audio in one request; nothing here
            // reacts to the result.
            var permissions: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO)
            PermissionRequest2.request(mContext.element,permissions)
        }
    }

    /**
     * 开播接口回调:status 为 1 时弹授权提示,2/3 弹服务提示,其余进入开播页。
     */
    class LiveEnterCallback(mContext: Context, mProgressDialog: ProgressDialog) : ApiCallback<BaseEntity<LiveEntity>>() {

        /**
         * Both holders are filled in init from the constructor parameters and read later on the
         * network callback.
         */
        val mProgressDialog = Ref.ObjectRef<ProgressDialog>()
        val mContext = Ref.ObjectRef<Context>()

        init {
            this.mProgressDialog.element = mProgressDialog
            this.mContext.element = mContext
        }

        /**
         * Dismisses the spinner that requestLiveStart showed; no other shown code dismisses it.
         */
        override fun onAfter() {
            mProgressDialog.element.dismiss()
        }

        /**
         * Other return codes show nothing to the user.
         */
        override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {

        }

        /**
         * Network failures are likewise silent here.
         */
        override fun onFail(call: Call<BaseEntity<LiveEntity>>?, error: Throwable?, errorCode: Int) {

        }

        /**
         * Chooses by data.status: 1 shows the authorization alert with the message, 2 and 3 show
         * the service dialog with the message and permission (null becomes ""), and anything else,
         * including a null response or null data, launches StartLiveActivity. For example, status
         * 0 skips every dialog and starts the live page. The "status" extra there is
         * live.data.status, not the outer status checked here.
         */
        override fun onSuc(response: BaseEntity<LiveEntity>?) {
            if (response?.data?.status == 1) {
                showAlert(mContext.element, response?.data?.message ?: "")
            } else if (response?.data?.status == 2) {
                showServiceDialog(mContext.element, response?.data?.message ?: "", 2, response?.data?.permission?:"")
            } else if (response?.data?.status == 3) {
                showServiceDialog(mContext.element, response?.data?.message ?: "", 3, response?.data?.permission?:"")
            } else {
                val mStatus = response?.data?.live?.data?.status
                val join = Intent(mContext.element, StartLiveActivity::class.java)
                join.putExtra("live", response?.data?.live)
                join.putExtra("status", mStatus)
                join.putExtra("push_stream", response?.data?.push_stream)
                join.putExtra("expireTime", response?.data?.push_stream_expire)
                // Starts the page from the context the callback was built with, which
                // requestLiveStart sets to the top activity.
                mContext.element.startActivity(join)
            }
        }
    }

    /**
     * 打开客服聊天
     */
    fun openChat(mContext: Context) {
        // Starts the chat from the top activity rather than from mContext. Nothing happens unless
        // adminUid is positive; the uid travels as a string, so 12 becomes "12".
        val context = AppContext.getTopActivity()
        val uid = AppSettings.getInstance().adminUid
        if (uid > 0) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("uid", uid.toString())
            intent.putExtra("nickname", AppSettings.getInstance().adminUsername)
            intent.putExtra("headimagename", AppSettings.getInstance().adminIcon)
            context.startActivity(intent)
        }
    }

    /**
     * Uses notification id 999, the same id showLiveNotification posts with; cancelling when
     * nothing is showing does nothing.
     */
    fun cancelNotification(mContext: Context) {
        val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(999)
    }

    /**
     * Returns a new list holding exactly one entity. levelText is kept only when it contains "LV"
     * or "lv" (case-sensitive): "LV5" and "lv5" are kept, while "Lv5" and null become null. The
     * second constructor argument is always null and the last is always 0L.
     */
    fun createBarrageEntities(
        uid: Int?,
        name: String?,
        avatar: String?,
        levelText: String?,
        text: String?,
        icon: String?,
        badge: String?
    ): List<LiveBarrageEntity> {
        val entity = LiveBarrageEntity(
            uid, null, name,
            levelText.takeIf { it != null && (it.contains("LV") || it.contains("lv")) },
            avatar, text, icon, badge, 0L
        )
        val entities = mutableListOf<LiveBarrageEntity>()
        entities.add(entity)
        return entities
    }

    /**
     * Hops to the UI thread because the adapter and RecyclerView may only be touched there; scroll
     * defaults to true.
     */
    fun showBarrage(
        mActivity: Activity,
        data: List<LiveBarrageEntity>,
        adapter: LiveBarrageAdapter?,
        rv: RecyclerView,
        handler: Handler?,
        scroll: Boolean = true
    ) {
        mActivity.runOnUiThread(java.lang.Runnable {
            updateBarrage(adapter, data, scroll, rv, handler)
        })
    }

    /**
     * Only this helper changes the adapter's list for showBarrage, so the list's size determines
     * where scrolling lands.
     */
    private fun updateBarrage(
        adapter: LiveBarrageAdapter?,
        data: List<LiveBarrageEntity>,
        scroll: Boolean,
        recyclerView: RecyclerView,
        handler: Handler?
    ) {
        // Any exception from the adapter or scrolling is printed and swallowed, so a bad update
        // drops that batch without crashing.
        try {
            // An empty list is replaced by the incoming data rather than appended to.
            if (adapter?.getEntities() == null || adapter?.getEntities()?.size == 0) {
                // 如果adapter为空或者adapter的内部list为空，则直接设置内部list
                adapter?.setList(data.toMutableList())
                // With the list just replaced, this jumps without animation to the last index: 3
                // items give position 2.
                if (scroll) {
                    recyclerView.scrollToPosition((adapter?.getEntities()?.size ?: 0) - 1)
                }
            } else {
                // 否则，添加到adapter的内部list
                adapter.addList(data)
                // Reaching this branch means getEntities() returned a non-empty list, so adapter
                // is non-null here.
                if (scroll) {
                    // The smooth scroll runs 500 ms later, and the last index is read when it
                    // runs, so items added in between are included. With a null handler, no scroll
                    // happens.
                    handler?.postDelayed({ recyclerView.smoothScrollToPosition((adapter.getEntities()?.size ?: 0) - 1) }, 500)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Posts to the UI thread because the adapter's items are replaced there.
     */
    fun addLeaderboardUser(mActivity: Activity, userBean: userBean, giftUser: MutableMap<Int, Int>, adapter: LeaderboardAdapter?) {
        mActivity.runOnUiThread(java.lang.Runnable {
            addGiftUser(giftUser, userBean, adapter)
        })
    }

    /**
     * giftUser is used as a set of uids (key and value are both the uid), so each uid is added to
     * the board at most once. A new user is put at index 0, so the newest giver shows first. When
     * adapter is null, the user goes into a throwaway list and only the map records it.
     */
    private fun addGiftUser(giftUser: MutableMap<Int, Int>, user: userBean, adapter: LeaderboardAdapter?) {
        if (!giftUser.containsValue(user.uid)) {
            giftUser.put(user.uid ?: -1, user.uid ?: -1)
            var list = adapter?.sourceItems ?: ArrayList()
            list.add(0, user)
            adapter?.items = list
        }
    }

    /**
     * 检查是否有值
     */
    fun hasText(s: String?): Boolean {
        // TextUtils.isEmpty is true for null or length 0, so null and "" give false, while " "
        // gives true.
        return !TextUtils.isEmpty(s)
    }

    /**
     * 通过AppOps判断op 10021是否被允许，不支持时默认允许
     */
    fun canShowPopup(mContext: Context): Boolean {
        // The int-op checkOpNoThrow is looked up by reflection, so a missing method, a failed
        // invoke or a failed cast lands in the catch. It returns true only for MODE_ALLOWED, and
        // any of those failures logs and falls through to true.
        val ops = mContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val method = ops.javaClass.getMethod("checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            val property = method.invoke(ops, 10021, Process.myUid(), mContext.packageName) as Int
            return property == AppOpsManager.MODE_ALLOWED
        } catch (ex: Exception) {
            Logger.d("not support")
        }

        return true
    }

    /**
     * Both the spinner and the callback use the top activity; the mContext parameter is not read.
     * The spinner is shown before the call is enqueued, and LiveEnterCallback.onAfter dismisses
     * it.
     */
    fun requestLiveStart(mContext: Context) {
        val activity = AppContext.getTopActivity()
        val progressDialog = ProgressDialog(activity)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)// 设置进度条风格，风格为圆形，旋转的
        progressDialog.setMessage("请稍后...")// 设置ProgressDialog 提示信息
        progressDialog.show()
        // 调用接口
        ApiClient.getInstance().getApi(LiveApi::class.java)
            .getLiveStatus(viewUrl)
            .enqueue(LiveEnterCallback(activity, progressDialog))
    }

    /**
     * 判断有没有录音权限
     */
    fun requestRecordPermission(mContext: Context) {
        // This is the last permission step: with audio granted it goes straight to the API call,
        // and otherwise the explanation dialog's buttons lead to onRecordAllowClick or
        // onRecordCancelClick.
        if (PermissionRequest2.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            requestLiveStart(mContext)
        } else {
            val dialog = RecordPermissionDialog(mContext)
            dialog.show()
            dialog.allowButton.setOnClickListener { onRecordAllowClick(dialog, mContext, it) }
            dialog.cancelButton.setOnClickListener { onRecordCancelClick(dialog, it) }
        }
    }

    /**
     * 判断有没有摄像头的权限
     */
    fun requestCameraPermission(mContext: Context) {
        // 判断有没有摄像头的权限 判断有什么权限 继续下一步
        if (PermissionRequest2.hasPermission(mContext, Manifest.permission.CAMERA)) {
            // Camera is checked first and audio second; having camera leads straight to the audio
            // check.
            requestRecordPermission(mContext)
        } else {
            // 摄像头权限没有授权则弹一个弹窗
            val dialog = CameraPermissionDialog(mContext)
            dialog.show()
            dialog.allowButton.setOnClickListener { onCameraAllowClick(dialog, mContext, it) }
            dialog.cancelButton.setOnClickListener { onCameraCancelClick(dialog, it) }
        }
    }


    /**
     * 开始直播
     * 规则。首先判断有无登录操作，无登录操作弹窗登录然后授权才能进入页面，如果有登录操作则判断有无授权，授权了直接进入页面，无授权两个弹窗都判断只要有一个没授权就弹窗
     * 弹窗内点取消没操作，点允许，取消弹窗 申请权限，然后根据系统提示判断同意或者不同，同意判断同意另一个权限如果还不同意就弹窗警告弹窗去设置
     */
    fun startLive(mContext: Context) {
        // 判断是否登录了 未登录则跳转登录页
        if (UserManager.getInstance().isLogin()) {
            // Both permissions have to be held to skip the dialogs entirely.
            val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            val hasCameraPermission = PermissionRequest2.hasPermissions(mContext, permissions)
            // 有摄像头，有录音权限
            if (hasCameraPermission) {
                // Nothing is missing, so the chain is skipped and the API is called directly.
                requestLiveStart(mContext)
            } else {
                // 没有摄像头或录音权限
                requestCameraPermission(mContext)
            }
        } else {
            // A user who is not logged in only sees LoginActivity; nothing here resumes the live
            // start after login.
            val context = AppContext.getTopActivity()
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Reified so that T::class.java is available at the call site, as in
     * activity.startActivityByType<SomeActivity>(bundle). Extras are copied only when a bundle is
     * given.
     */
    inline fun <reified T : Activity> Activity.startActivityByType(bundle: Bundle? = null) {
        val intent = Intent(this, T::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * 录音权限点击确定
     */
    private fun onRecordAllowClick(dialog: RecordPermissionDialog, context: Context, view: View) {
        // The request runs against the top activity. onGranted acts only when allGranted is true,
        // so a partial grant does nothing. On denial, never set to true leads to the settings
        // dialog, and otherwise to showPermissionDialog.
        dialog.dismiss()
        PermissionRequest2.with(AppContext.getTopActivity()).permission(Manifest.permission.RECORD_AUDIO)
            .request(object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                    if (allGranted) {
                        // Audio is the last permission, so a full grant moves straight to the API
                        // call.
                        requestLiveStart(context)
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    if (never) {
                        // 打开系统引导获取录音权限
                        showSettingsDialog(context)
                    } else {
                        // 权限被拒绝
                        showPermissionDialog(context)
                    }
                }

            })
    }

    /**
     * 录音权限点击取消
     */
    private fun onRecordCancelClick(dialog: RecordPermissionDialog, view: View) {
        // Cancel only dismisses, so the start chain ends here.
        dialog.dismiss()
    }

    /**
     * Same shape as onRecordAllowClick, but a grant continues to requestRecordPermission. That
     * step re-checks audio, so its dialog appears only if audio is still missing.
     */
    private fun onCameraAllowClick(dialog: CameraPermissionDialog, context: Context, view: View) {
        dialog.dismiss()
        PermissionRequest2.with(AppContext.getTopActivity()).permission(Manifest.permission.CAMERA)
            .request(object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                    if (allGranted) {
                        requestRecordPermission(context)
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    if (never) {
                        // 打开系统引导获取摄像头权限
                        showSettingsDialog(context)
                    } else {
                        // 权限被拒绝
                        showPermissionDialog(context)
                    }

                }
            })
    }

    /**
     * 摄像头权限点击取消
     */
    private fun onCameraCancelClick(dialog: CameraPermissionDialog, view: View) {
        // Dismissing ends the chain before the audio step.
        dialog.dismiss()
    }

    /**
     * A null giftCount becomes 0; the FragmentManager is passed on so the display manager can show
     * the banner within it.
     */
    fun showGiftDisplay(avatar: String?, giftName: String?, userName: String?, giftCover: String?, giftCount: Int?, fm: FragmentManager) {
        val entity = GiftDisplayEntity()
        entity.avatar = avatar
        entity.giftName = giftName
        entity.userName = userName
        entity.giftCover = giftCover
        entity.giftCount = giftCount ?: 0
        GiftDisplayManager.getInstance().show(entity, fm)
    }

    /**
     * 放大动画效果
     */
    fun playScaleAnimation(tv: View, duration: Long, animationEndListener: AnimationEndListener) {
        // Scales both axes from half size to double size around the view's centre, since both
        // pivots are 0.5 relative to the view itself.
        val scaleAnimation = ScaleAnimation(0.5f, 2f, 0.5f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = duration
        tv.startAnimation(scaleAnimation)
        // Attaching the listener after startAnimation still catches the end, because the animation
        // only runs when the view next draws. fillAfter is not set, so the view returns to its
        // normal size afterwards.
        scaleAnimation.setAnimationListener(AnimationEndAdapter(animationEndListener))
    }

    /**
     * 单个默认按钮确认提示框点击->关闭
     */
    private fun dismissOneButtonDialog(dialog: SingleButtonDialog, view: View) {
        // Only dismisses the dialog.
        dialog.dismiss()
    }

    /**
     * 没有摄像头和录音权限弹窗
     */
    fun showPermissionDialog(mContext: Context) {
        // Unlike showSettingsDialog, this builds a new non-cancelable dialog on every call, on the
        // top activity with the translucent no-title style; both buttons only dismiss.
        val activity = AppContext.getTopActivity()
        val builder = AlertDialog.Builder(activity, R.style.Translucent_NoTitle)
                .setMessage("开始直播需要存储，相机，录音权限")
                .setCancelable(false)
                .setPositiveButton("确定", DismissDialogListener())
                .setNegativeButton("取消", CloseDialogListener())
        builder.create().show()
    }

    //打开权限弹窗
    private var settingsDialog: AlertDialog? = null
    //    视频权限设置引导弹窗
    fun showSettingsDialog(mContext: Context) {
        // The dialog is built once and cached, so later calls reshow the same instance. Its
        // message and activity stay those of the first call, and repeated calls never stack
        // copies.
        if (settingsDialog == null) {
            val activity = AppContext.getTopActivity()
            val builder = AlertDialog.Builder(activity, R.style.Translucent_NoTitle)
                    .setMessage("开始直播需要存储，相机，录音权限,请至设置->应用->${activity.getString(com.qq.e.R.string.app_name)}中开启相应权限")
                    .setCancelable(false)
                    .setPositiveButton("去设置") { dialog, _ ->
                        dialog?.dismiss()
                        // Opens the system app-details screen for this package through a package:
                        // URI.
                        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
                    }
                    .setNegativeButton("取消", CancelDialogListener())
            settingsDialog = builder.create()
        }
        settingsDialog?.show()
    }

    /**
     * 确认按钮点击：类型2时打开链接，否则打开客服聊天
     */
    private fun onDialogSecondClick(dialog: Custom2btnDialog, type: Int, context: Context, url: String?, view: View) {
        // Type 2 opens the url through UrlRouter, with null treated as "". Any other type opens
        // the admin chat like openChat, but from the passed context, and again only when adminUid
        // is positive.
        dialog.dismiss()
        if (type == 2) {
            UrlRouter.openUrlNoExtras(context, url ?: "", false)
        } else {
            val uid: Int = AppSettings.getInstance().adminUid
            if (uid > 0) {
                val intent = Intent(context, ChatActivity::class.java)
                intent.putExtra("uid", uid.toString())
                intent.putExtra("nickname", AppSettings.getInstance().adminUsername)
                intent.putExtra("headimagename", AppSettings.getInstance().adminIcon)
                context.startActivity(intent)
            }
        }
    }

    /**
     * 取消按钮点击：类型2时打开客服聊天
     */
    private fun onDialogOneClick(dialog: Custom2btnDialog, type: Int, context: Context, view: View) {
        // Only type 2 goes on to the chat; other types just dismiss.
        dialog.dismiss()
        if (type == 2) {
            openChat(context)
        }
    }

    /**
     * 显示通知栏
     */
    fun showLiveNotification(mContext: Context) {
        // Posts an ongoing notification with id 999, which cancelNotification also uses, and a tap
        // reopens StartLiveActivity. FLAG_UPDATE_CURRENT with request code 900 makes repeated
        // calls reuse one PendingIntent and refresh its intent. Any exception is printed and
        // swallowed, so the broadcast goes on without a notification.
        try {
            val intent = Intent(mContext, StartLiveActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            val pendingIntent = PendingIntent.getActivity(mContext, 900, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notification = Notification.Builder(mContext).setChannelId("living")
                        .setSmallIcon(com.belrivel.forum.R.mipmap.ic_launcher)
                        .setContentTitle(mContext.getString(com.qq.e.R.string.app_name))
                        .setContentText(mContext.getString(com.qq.e.R.string.app_name) + "正在直播中")
                        .setContentIntent(pendingIntent)
                        .build()
                // FLAG_ONGOING_EVENT keeps the user from swiping the notification away.
                notification.flags = Notification.FLAG_ONGOING_EVENT
                val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = NotificationChannel("living", "直播通知", NotificationManager.IMPORTANCE_DEFAULT)
                // From Android O on, the "living" channel must exist before notify or the
                // notification is not shown; creating it again with the same id keeps the existing
                // channel.
                manager.createNotificationChannel(channel)
                manager.notify(999, notification)
            } else {
                // Before Android O there are no channels, so the same content is built without
                // one.
                val notification = Notification.Builder(mContext)
                        .setContentTitle(mContext.getString(com.qq.e.R.string.app_name))
                        .setContentText(mContext.getString(com.qq.e.R.string.app_name) + "正在直播中")
                        .setSmallIcon(com.belrivel.forum.R.mipmap.ic_launcher)
                        .setContentIntent(pendingIntent)
                        .build()
                notification.flags = Notification.FLAG_ONGOING_EVENT
                val manager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.notify(999, notification)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * A single callback for when an animation ends.
     */
    interface AnimationEndListener {
        fun onFinish()
    }

    /**
     * Adapts AnimationEndListener to Animation.AnimationListener: it ignores start and repeat and
     * forwards only the end.
     */
    class AnimationEndAdapter(private val listener: AnimationEndListener) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            listener.onFinish()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    }
}
