/*
 * Runs the host side of a live broadcast, from the pre-live setup form to the running session. The
 * setup form is kept in twin portrait and landscape layouts and collects title, bulletin, cover,
 * location, goods and an optional scheduled time. startLive checks the streaming licence and posts
 * a create request. handleLiveEntity reads a returned LiveEntity: a scheduled live gets a
 * countdown that later calls startLive again, and an immediate live gets push URLs, a three-second
 * pre-countdown, camera streaming and a per-second clock. Timers, location callbacks and seek-bar
 * refreshes post Message codes to uiHandler, which changes the views on the main thread. Event-bus
 * onEvent methods and a WebSocket feed room stats, barrage and gifts into the running layer,
 * filtered by room_id.
 */
package com.belrivel.forum.activity.live

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.hyphenate.util.EasyUtils
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.adapter.LeaderboardAdapter
import com.belrivel.forum.activity.adapter.LiveBarrageAdapter
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityStartliveBinding
import com.belrivel.forum.entity.live.LiveBean
import com.belrivel.forum.entity.live.LiveBulletEntity
import com.belrivel.forum.entity.live.LiveEntity
import com.belrivel.forum.entity.live.LiveGiftEntity
import com.belrivel.forum.entity.live.LiveOtherEntity
import com.belrivel.forum.entity.live.shareBean
import com.belrivel.forum.newforum.activity.ChooseMusicActivity
import com.belrivel.forum.wedgit.CameraGLSurfaceView
import com.belrivel.forum.wedgit.dialog.live.BottomAddGoodsDialog
import com.belrivel.forum.wedgit.dialog.live.BottomMenuDialog
import com.belrivel.forum.wedgit.dialog.live.BottomMusicDialog
import com.belrivel.forum.wedgit.dialog.live.BottomPopularityDialog
import com.quadalio.qfim.qiniu.uploadtoken.Position
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.entity.forum.newforum.MusicModel
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.entity.webview.ShareEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.dbhelper.model.SongEntity
import app.stream.listener.ProgressListener
import app.stream.listener.StreamStateListener
import app.stream.listener.VolumeChangeListener
import app.location.map.LocationListener
import app.location.map.LocationManager2
import app.net.callback.ApiCallback
import app.common.DataCallback
import app.photo.picker.MediaUploader
import app.util.AvatarImageLoader
import app.util.NetworkStatusUtil
import app.util.UmidHelper
import app.dialog.ForumShareDialog
import app.api2.LiveApi
import app.chat.notify.Navigator
import app.chat.notify.Permissions
import app.live.AudioPlayer
import app.live.LiveDialogHelper
import app.live.LiveFacade
import app.live.LiveSocketHelper
import core.forum.app.util.live.LiveTimer
import app.live.createUrl
import app.live.deleteUrl
import app.live.productCreateUrl
import app.live.updateUrl
import app.live.viewUrl
import core.forum.app.util.live.TimerRefreshCallback
import app.image.ImageLoader
import app.image.ImageOptions
import app.database.user.UserManager
import app.network.ApiClient
import app.util2.AppContext
import app.util2.Logger
import app.util2.ResourceUtils
import app.util2.ScreenUtils2
import app.util2.cache.CacheManager
import app.chat.notify.TimeUtils
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.apache.commons.lang3.time.DurationFormatUtils
import org.json.JSONArray
import retrofit2.Call
import java.util.Calendar
import java.util.Date
import java.util.Timer

/**
 * 开播界面
 */
class StartLiveActivity : BaseActivity(), CameraGLSurfaceView.GestureListener {

    /**
     * Selects the branch in handleLiveEntity: 1 shows a countdown through updateLiveViews(0), and
     * 0 starts streaming. It is also sent to createLive. The countdown handler sets it back to 0
     * before calling startLive, so the second request is an immediate start.
     */
    private var scheduleMode = 0   // 0立即,1预约
    /**
     * Holds epoch milliseconds as text after the time picker (date.time). updateLiveViews
     * overwrites it with the server start_time, which it multiplies by 1000 and so treats as
     * seconds. The immediate-start button sets it to an empty string.
     */
    private var reserveTime: String? = null      // 预约时间
    /**
     * Passed both to ForumShareDialog.Builder and to the ShareEntity built in the share click, so
     * the dialog and the shared data use the same mode.
     */
    private var shareMode = 3  // 底部分享方式

    /**
     * Seconds between the server start_time and the moment streaming began or live info was last
     * refreshed. The clock tick subtracts it from elapsedSeconds to measure how long the current
     * push URL has been in use.
     */
    private var startOffset = 0                     // 开播时已经过的秒数
    /**
     * Toggled by the start icon; it switches the reserve buttons between INVISIBLE and VISIBLE, so
     * their space in the layout is kept.
     */
    private var previewHidden = false
    /**
     * Set at the end of the cleanup steps in finish().
     */
    internal var finished = false
    /**
     * Set when the scheduled countdown reaches zero. After that the countdown timer callback stops
     * posting ticks, even if one more timer tick fires.
     */
    private var countdownFinished = false
    private var countdownTimer: Timer? = null       // 预约倒计时定时器
    private var timer: Timer? = null                // 直播计时定时器
    /**
     * When true, refreshLiveStatus(false) sends no request; refreshLiveStatus(true) ignores it.
     */
    internal var liveFinishing = false
    /**
     * Checked in onLiveOtherEvent before a status 2 event toasts and ends the live.
     */
    internal var ignoreLiveClosed = false            // 是否无视直播已关闭状态（status:2）

    /**************************** 其他参数 **********************************/
    private var screenCaptureReady = false          // 屏幕直播已就绪
    /**
     * Set on camera stream state 1 and cleared in onStop. It gates tap-to-focus, and it decides
     * whether startPreCountdown starts pushing and the clock.
     */
    private var streaming = false                   // 正在推流
    /**
     * Each reconnect in closeWebSocket(true) uses one attempt. onOpen and onResume reset it to 5.
     * Five failures in a row therefore open five new sockets, and a sixth failure only closes the
     * socket.
     */
    var retryCount = 5                              // socket重新连接次数
    /**
     * Read from LiveFacade each time the camera stream reports state 1.
     */
    private var streamId = 0                        // streamId

    /**
     * Either a local crop path from the picker or the server cover URL from liveBean. createLive
     * and startLive copy it into coverName when no upload name exists.
     */
    private var corverUrl: String? = null
    private var coverName: String? = null           // 上传后的封面文件名
    /**
     * Built anew on each showTimePicker call.
     */
    internal var timePicker: TimePickerView? = null
    private var bottomMenuDialog: BottomMenuDialog? = null
    /**
     * Shares userRankMap with LiveDialogHelper.addLeaderboardUser, so gift senders and the list
     * see the same ranks.
     */
    private var leaderboardAdapter: LeaderboardAdapter? = null
    private var barrageAdapter: LiveBarrageAdapter? = null
    private var barrageLayoutManager: LinearLayoutManager? = null

    /**
     * When true, tapping the location views clears the location through locationFailWhat instead
     * of locating again, so the same views switch location on and off.
     */
    private var locationReady = false               // 定位成功标志
    private var hasMusic = false           // 选择音乐标志

    /**
     * Bundle key that carries the city from requestLocation to the locationSuccessWhat branch.
     */
    private val KEY_CITY_STRING = "LOCATION_CITY"

    /**
     * Created in initView with height equal to the status bar height. The same instance is set on
     * the top spacer views of the before-live, processing and cover layouts.
     */
    private var layoutParams: LinearLayout.LayoutParams? = null     // 状态栏高度

    /**
     * The four Custom2btnDialog fields are created lazily through createDialog with a type string
     * and then reused. The type decides what their button listeners do.
     */
    private var closeMusicDialog: Custom2btnDialog? = null
    private var closeLiveDialog: Custom2btnDialog? = null
    var livingDialog: Custom2btnDialog? = null
    private var locationDialog: Custom2btnDialog? = null
    internal var progressDialog: ProgressDialog? = null
    private var bottomMusicDialog: BottomMusicDialog? = null
    private var addGoodsDialog: BottomAddGoodsDialog? = null
    private var popularityDialog: BottomPopularityDialog? = null

    /**
     * Cleared on the first opening of the sound-effects dialog.
     */
    internal var firstOpen = true // 是否首次开启背景音乐弹窗
    /******************* 定位参数 ***************************************/
    private var city: String? = null
    /**
     * Empty and 0.0 mean no location. The failure branch of uiHandler resets to these values, and
     * createLive sends them as they are.
     */
    private var address = ""
    private var longitude = 0.0
    private var latitude = 0.0

    /******************** 底部菜单参数 **********************************************/
    internal var screenShareActive = false           // 背景音乐已开始播放
    /**
     * Milliseconds left until a scheduled start. Each timeingHandler tick subtracts 1000; null is
     * read as 0.
     */
    private var countdownTime: Long? = null          // 倒计时时间
    /**
     * Counted down by startPreCountdown once per animation: 3, 2, 1, and streaming starts when it
     * reaches 0.
     */
    private var preStartSeconds: Long = 3           // 前置开始倒计时
    /**
     * Starts at startOffset, so the clock shows time since the server start_time, not since this
     * screen opened.
     */
    private var elapsedSeconds = 0                  // 直播已开播时长(秒)
    /**
     * localHandler, timeingHandler, timeingMusicSeekBar, locationSuccessWhat and locationFailWhat
     * are Message.what codes that uiHandler dispatches on. Their values are distinct, so the
     * branches cannot collide.
     */
    private val localHandler = 100                  // 本地时间
    private val timeingHandler = 101                // 计时器
    private val timeingMusicSeekBar = 102           // 滚动条
    private val locationSuccessWhat = 2
    private val locationFailWhat = 1
    /**
     * Formatted clock text, rewritten on every localHandler tick.
     */
    internal var elapsedTimeText: String? = null
    /******************** 后台参数 **********************************************/
    internal var liveBean: LiveBean? = null                  // 服务器获取的数据

    private var pushStream: String? = null          // 推流地址
    /**
     * A lifetime in seconds kept as text; the clock tick parses it with toLong.
     */
    private var pushStreamExpire: String? = null    // 推流过期时间(s)
    /**
     * Set on camera state 13. A later state 1 with the live layer visible restarts camera
     * streaming and clears the notification.
     */
    private var streamError = false
    /**
     * Stays -1 until updateLiveViews reads the bean's id. uploadGoods sends this value.
     */
    var liveId = -1

    /**
     * Keyed and filled by the leaderboard helpers; this file reads no entries itself.
     */
    private val userRankMap: MutableMap<Int, Int> = mutableMapOf()

    /**
     * A non-null path is how chooseMusic tells the chooser that music already exists.
     */
    internal var musicFilePath: String? = null               // 选择的音乐文件路径
    internal var musicModel: MusicModel? = null
    private var headsetReceiver: HeadsetPlugReceiver? = null
    private var headsetConnected = false            // 接入耳机标志
    /**
     * Playback position in whole seconds, shared by the local AudioPlayer and LiveFacade paths.
     * The LiveFacade seek calls multiply it by 1000.
     */
    private var musicPosition = 0                   // 播放录音的位置 秒
    /** 绑定View */
    private val bindingLazy = lazy(StartLiveBindingInflater(this))
    internal val binding: ActivityStartliveBinding by bindingLazy
    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**************************************** Handler ***********************************************************/

    internal val uiHandler: Handler = object : Handler() {

        // The no-argument Handler() binds to the looper of the thread that constructs the
        // activity, the main thread. Location and timer callbacks post here so that only this
        // thread touches views.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Both orientation layouts are updated, so rotating later shows the same city
                // without a new lookup.
                locationSuccessWhat -> {
                    locationReady = true
                    city = msg.data.getString(KEY_CITY_STRING)
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.visibility = View.GONE
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.visibility = View.GONE
                    binding.layoutBeforeLand.llLocationSuccessStartliveBeforeLand.visibility = View.VISIBLE
                    binding.layoutBeforePort.llLocationSuccessStartliveBeforePort.visibility = View.VISIBLE
                    binding.layoutBeforeLand.tvLocationStartliveBeforeLand.text = city
                    binding.layoutBeforePort.tvLocationStartliveBeforePort.text = city
                }
                // Clears coordinates and address as well as the views, so a later startLive sends
                // no stale location.
                locationFailWhat -> {
                    locationReady = false
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.visibility = View.VISIBLE
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.visibility = View.VISIBLE
                    binding.layoutBeforeLand.llLocationSuccessStartliveBeforeLand.visibility = View.GONE
                    binding.layoutBeforePort.llLocationSuccessStartliveBeforePort.visibility = View.GONE
                    binding.layoutBeforeLand.ivAddressStartliveBeforeLand.setImageResource(R.mipmap.location_startlive_off)
                    binding.layoutBeforePort.ivAddressStartliveBeforePort.setImageResource(R.mipmap.location_startlive_off)
                    city = ""
                    address = ""
                    longitude = 0.0
                    latitude = 0.0
                    binding.layoutBeforeLand.tvLocationStartliveBeforeLand.text = ""
                    binding.layoutBeforePort.tvLocationStartliveBeforePort.text = ""
                }
                // One clock tick adds one second and updates the top duration text.
                localHandler -> {
                    elapsedSeconds += 1
                    elapsedTimeText = LiveTimer.formatTime(elapsedSeconds * 1000L)
                    binding.layoutProcessing.layoutTopStartliveProcessing.tvDurationTopStartliveProcessing.text = elapsedTimeText
                    // Example: startOffset 100 and expiry "600" trigger the refresh once
                    // elapsedSeconds reaches 690, ten seconds before 600 s of use. A successful
                    // refresh recomputes startOffset, which starts a new window. A failed refresh
                    // leaves it unchanged, so the request repeats every tick. A null expiry counts
                    // as 0, so the check passes on every tick.
                    if ((elapsedSeconds - startOffset + 10) >= (pushStreamExpire
                                    ?: "0").toLong()) {
                        // 推流地址即将过期（剩余10s），重新获取直播信息
                        requestLiveInfo()
                    }
                }
                timeingHandler -> {
                    // A null countdownTime is read as 0, so the first tick goes negative and ends
                    // the countdown at once.
                    countdownTime = (countdownTime ?: 0L) - 1000
                    val countdownText = if ((countdownTime ?: 0L) > 0) {
                        // Example: 3_725_000 ms left is shown as 01:02:05. Zero or negative values
                        // show 00:00:00 before the finish step below clears the text.
                        DurationFormatUtils.formatDuration(countdownTime ?: 0L, "HH:mm:ss")
                    } else "00:00:00"
                    binding.layoutBeforePort.tvCountdownStartliveBeforePort.text = countdownText
                    binding.layoutBeforeLand.tvCountdownStartliveBeforeLand.text = countdownText
                    // At zero the timer is cancelled and countdownFinished blocks further ticks.
                    // The countdown text is then cleared, which also lets the reserve button work
                    // again. startLive runs in immediate mode.
                    if ((countdownTime ?: 0L) <= 0) {
                        countdownTimer?.cancel()
                        countdownFinished = true
                        binding.layoutBeforeLand.tvCountdownStartliveBeforeLand.text = ""
                        binding.layoutBeforePort.tvCountdownStartliveBeforePort.text = ""
                        binding.layoutBeforePort.llCountdownStartliveBeforePort.visibility = View.GONE
                        binding.layoutBeforeLand.llCountdownStartliveBeforeLand.visibility = View.GONE
                        scheduleMode = 0
                        startLive()
                    }
                }
                // AudioPlayer positions are in seconds and are scaled by 1000 to the milliseconds
                // the seek bar uses. The message re-queues itself with no delay while no headset
                // is connected and the music dialog exists.
                timeingMusicSeekBar -> {            // 更新滚动条
                    bottomMusicDialog?.let {
                        val ap = AudioPlayer
                        it.setSeekBarProgress(ap.getCurrentPosition() * 1000, ap.getDuration() * 1000)
                        if (!headsetConnected) {
                            sendEmptyMessage(timeingMusicSeekBar)
                        }
                    }
                }
            }
        }
    }
    /**************************************** onEvent ********************************************************/

    fun onEvent(event: LiveOtherEntity?) {
        // Events for other rooms are dropped. runOnUiThread moves the view updates to the main
        // thread, whichever thread delivers the event.
        event?.run {
            if (room_id == liveBean?.data?.room_id) {
                runOnUiThread {
                    onLiveOtherEvent(this)
                }
            }
        }
    }

    /**
     * 直播间数据更新或直播被关闭
     */
    private fun onLiveOtherEvent(entity: LiveOtherEntity) {
        // Status 1 refreshes counters. setTextIfValid leaves a label unchanged when its field is
        // absent. The goods badge is only shown here and is never hidden here, even when the count
        // is "0".
        if (entity.status == 1) {
            setTextIfValid(entity.hot, binding.layoutProcessing.layoutTopStartliveProcessing.tvLeaderboardTopStartliveProcessing, entity.hot ?: "")
            setTextIfValid(entity.online_num, binding.layoutProcessing.tvOnlineTopStartliveProcessing, (entity.online_num ?: "0") + "在线")
            setTextIfValid(entity.like_num, binding.layoutProcessing.tvLikeTopStartliveProcessing, (entity.like_num ?: "0") + "点赞")
            setTextIfValid(entity.view_num, binding.layoutProcessing.tvLookTopStartliveProcessing, (entity.view_num ?: "0") + "观看")
            if (LiveDialogHelper.hasText(entity.introduce)) {
                liveBean?.data?.introduce = entity.introduce
                binding.layoutProcessing.tvBulletinStartliveProcessing.text = "公告：" + entity.introduce
                binding.layoutProcessing.tvBulletinStartliveProcessing.visibility = View.VISIBLE
            }
            if (LiveDialogHelper.hasText(entity.product_num) && "0" != entity.product_num) {
                binding.layoutProcessing.tvGoodsNumStartliveProcessing.text = entity.product_num
                binding.layoutProcessing.tvGoodsNumStartliveProcessing.visibility = View.VISIBLE
            }
        } else if (entity.status == 2 && !ignoreLiveClosed && AppContext.getTopActivity() !is LiveLookFinishActivity) {
            Toast.makeText(this, "您的直播被后台管理员关闭了", Toast.LENGTH_LONG).show()
            // Passes false, so the end request is sent only while the live layer is visible and no
            // finish is already under way.
            refreshLiveStatus(false)
        }
    }

    /**
     * 收到弹幕
     */
    fun onEvent(bulletinEntity: LiveBulletEntity?) {
        // Barrage is handled only while the live layer is visible. Messages that arrive during
        // setup or cover editing are dropped, not queued.
        if (bulletinEntity == null || binding.layoutProcessing.rlStartliveProcessing.visibility != View.VISIBLE) {
            return
        }
        // 只处理当前直播间的弹幕
        if (bulletinEntity.room_id != liveBean?.data?.room_id) {
            return
        }
        // 过滤自己发出的弹幕
        var bulletinUserIsMe = false
        // The sender is compared with the logged-in uid; a null sender uid never matches.
        val userId: Int = UserManager.getInstance().getUid()
        bulletinEntity.run {
            val uid = user?.uid
            if (uid != null && userId == uid) {
                bulletinUserIsMe = true
            }
        }
        if (!bulletinUserIsMe) {
            val packageId = bulletinEntity.id

            // The duplicate check compares the package id with the entries already in the barrage
            // adapter, so a message that arrives twice is shown once.
            if (!LiveSocketHelper.isBarrageDuplicate(packageId, barrageAdapter?.getEntities())) {
                val username = bulletinEntity.user?.username
                var identityName: String? = null
                // Only the first tag group is used. An empty groups list gives no identity name.
                bulletinEntity.user?.tags?.groups?.getOrNull(0)?.text?.let {
                    identityName = it
                }
                // The last two arguments are null because a text barrage has no gift count or
                // cover; addGiftBarrage fills these slots.
                val barrageEntity = LiveDialogHelper.createBarrageEntities(bulletinEntity.id, bulletinEntity.room_id, username, identityName, bulletinEntity.content, null, null)
                LiveDialogHelper.showBarrage(this, barrageEntity, barrageAdapter, binding.layoutProcessing.rvBarrageBottomStartliveProcessing, uiHandler)
            }
        }
    }

    /***
     * 礼物在UI线程上显示
     */
    @MainThread
    fun onEvent(event: LiveGiftEntity?) {
        // Uses the same visibility and room filters as text barrage. The display is still posted
        // through runOnUiThread.
        if (event == null || binding.layoutProcessing.rlStartliveProcessing.visibility != View.VISIBLE) {
            return
        }
        // 只处理当前直播间的礼物
        if (event.room_id != liveBean?.data?.room_id) {
            return
        }
        runOnUiThread {
            addGiftBarrage(event, this)
        }
    }

    /**
     * Shows one gift three ways, after the same duplicate check as text barrage: a popup with the
     * sender and count, a leaderboard update for the sender, and a barrage line with the hint,
     * count and cover.
     */
    private fun addGiftBarrage(liveGiftEntity: LiveGiftEntity, activity: StartLiveActivity) {
        if (LiveSocketHelper.isBarrageDuplicate(liveGiftEntity.id, barrageAdapter?.getEntities())) {
            return
        }

        // Removes the 送出 text from the hint for the popup only; the barrage line below keeps the
        // full hint.
        LiveDialogHelper.showGiftDisplay(liveGiftEntity.send_user?.avatar, liveGiftEntity.send_hint?.replace("送出", ""), liveGiftEntity.send_user?.username, liveGiftEntity.cover, liveGiftEntity.num?.toInt(), supportFragmentManager)
        liveGiftEntity.send_user?.let { LiveDialogHelper.addLeaderboardUser(activity, it, userRankMap, leaderboardAdapter) }   // 送礼物后更新排行榜
        // 礼物以弹幕显示
        val entity = LiveDialogHelper.createBarrageEntities(liveGiftEntity.id, liveGiftEntity.room_id, liveGiftEntity.send_user?.username, liveGiftEntity.send_user?.tags?.groups?.getOrNull(0)?.text, liveGiftEntity.send_hint, liveGiftEntity.num, liveGiftEntity.cover)
        LiveDialogHelper.showBarrage(this, entity, barrageAdapter, binding.layoutProcessing.rvBarrageBottomStartliveProcessing, uiHandler)
    }
    /**************************************** 事件 ***********************************************************/
    /**
     * 封面选择完成
     */
    private fun onCoverPicked(activity: StartLiveActivity, fileEntities: List<*>) {
        // Only the first picked file is used. coverName takes the uploaded file name that create
        // and update requests send. corverUrl takes the local crop path used for display. All
        // three cover views are updated so that any visible layout shows it.
        if (fileEntities.isNotEmpty()) {
            val entity: FileEntity = fileEntities[0] as FileEntity
            activity.coverName = entity.fileResponse.name
            activity.corverUrl = entity.cropPath
            Toast.makeText(activity.mContext, "封面上传成功", Toast.LENGTH_SHORT).show()
            binding.layoutBeforePort.ivAddCoverStartliveBeforePort.visibility = View.GONE
            binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.visibility = View.GONE
            binding.layoutCoverProcessing.ivAddCoverStartliveProcessing.visibility = View.GONE
            binding.layoutBeforeLand.ivCoverStartliveBeforeLand.visibility = View.VISIBLE
            binding.layoutBeforePort.ivCoverStartliveBeforePort.visibility = View.VISIBLE
            binding.layoutCoverProcessing.ivCoverStartliveProcessing.visibility = View.VISIBLE
            Uri.parse(entity.cropPath)
            ImageLoader.load(binding.layoutBeforePort.ivCoverStartliveBeforePort, activity.corverUrl ?: "", ImageOptions.placeholder(R.color.color_666666).error(R.color.color_666666).centerCropOption().build())
            ImageLoader.load(binding.layoutBeforeLand.ivCoverStartliveBeforeLand, activity.corverUrl ?: "", ImageOptions.placeholder(R.color.color_666666).error(R.color.color_666666).centerCropOption().build())
            ImageLoader.load(binding.layoutCoverProcessing.ivCoverStartliveProcessing, activity.corverUrl ?: "", ImageOptions.placeholder(R.color.color_666666).error(R.color.color_666666).centerCropOption().build())
        } else {
            Toast.makeText(activity.mContext, "获取图片失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 根据屏幕的方向切换界面显示
     * @param portrait true:竖屏，false:横屏
     */
    private fun applyOrientation(portrait: Boolean) {
        // Called after rotation. The barrage list is 180 dp high in portrait and 120 dp in
        // landscape, and the setup background matches the new orientation unless the live layer is
        // showing.
        val layoutParams: ViewGroup.LayoutParams = binding.layoutProcessing.rvBarrageBottomStartliveProcessing.layoutParams
        binding.layoutProcessing.rlStartliveProcessing.findViewById<View>(R.id.view_margintop_startlive_processing)!!.visibility = if (portrait) View.VISIBLE else View.GONE

        // 更新背景视图
        if (binding.layoutProcessing.rlStartliveProcessing.visibility == View.VISIBLE) {
            binding.layoutBeforePort.viewBgStartliveBeforePort.visibility = View.GONE
            binding.layoutBeforeLand.viewBgStartliveBeforeLand.visibility = View.GONE
        } else {
            binding.layoutBeforePort.viewBgStartliveBeforePort.visibility = if (portrait) View.VISIBLE else View.GONE
            binding.layoutBeforeLand.viewBgStartliveBeforeLand.visibility = if (portrait) View.GONE else View.VISIBLE
        }
        // The music bar for the new orientation is switched only when music is playing; otherwise
        // both bars keep their state.
        if (screenShareActive) {
            binding.rlMusicTopPort.visibility = if (portrait) View.VISIBLE else View.GONE
            binding.rlMusicTopLand.visibility = if (portrait) View.GONE else View.VISIBLE
        }
        // 修改封面视图
        if (binding.layoutCoverProcessing.rootLayout.visibility == View.VISIBLE) {
            binding.layoutCoverProcessing.rootLayout.findViewById<View>(R.id.psapce_title_startlive_processing)!!.visibility = if (portrait) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.rootLayout.findViewById<View>(R.id.psapce_bulletin_startlive_processing)!!.visibility = if (portrait) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.rootLayout.findViewById<View>(R.id.psapce_reserve_startlive_processing)!!.visibility = if (portrait) View.VISIBLE else View.GONE
            binding.layoutCoverProcessing.rootLayout.findViewById<View>(R.id.view_top_startlive_processing)!!.visibility = if (portrait) View.VISIBLE else View.GONE
        }
        // 切换后自动填上内容
        if (portrait) {
            binding.layoutBeforePort.etTitleStartliveBeforePort.setText(binding.layoutBeforeLand.etTitleStartliveBeforeLand.text.toString())
            binding.layoutBeforePort.etBulletinStartliveBeforePort.setText(binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text.toString())
        } else {
            binding.layoutBeforeLand.etTitleStartliveBeforeLand.setText(binding.layoutBeforePort.etTitleStartliveBeforePort.text.toString())
            binding.layoutBeforeLand.etBulletinStartliveBeforeLand.setText(binding.layoutBeforePort.etBulletinStartliveBeforePort.text.toString())
        }
        layoutParams.height = if (portrait) ScreenUtils2.dp2px(mContext, 180f) else ScreenUtils2.dp2px(mContext, 120f)
        binding.layoutProcessing.rvBarrageBottomStartliveProcessing.layoutParams = layoutParams
    }
    /*************************************** 网络访问 *********************************************************/

    /**
     * 结束直播，或在直播页显示且未结束时刷新直播状态
     */
    internal fun refreshLiveStatus(b: Boolean) {
        // Reads as (live layer visible AND not finishing) OR b, so b = true always sends the end
        // request. LiveEndCallback receives b along with this activity.
        if (binding.layoutProcessing.rlStartliveProcessing.visibility == View.VISIBLE && !liveFinishing || b) {
            ApiClient.getInstance().create(LiveApi::class.java).getLiveInfo(deleteUrl).enqueue(
                    LiveEndCallback(b, this)
            )
        }
    }

    /**
     * 重新获取直播信息
     */
    private fun requestLiveInfo() {
        // Fetches the current info with flag true, so handleLiveEntity recomputes startOffset and
        // the push URLs without a new pre-countdown or goods upload. Non-success replies and
        // failures are ignored.
        ApiClient.getInstance().create(LiveApi::class.java).getLiveInfo(viewUrl)
                .enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {

                    override fun onSuc(response: BaseEntity<LiveEntity>?) {
                        handleLiveEntity(response?.data, true)
                    }

                    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}
                    override fun onFail(d: Call<BaseEntity<LiveEntity>>?, e: Throwable?, ret: Int) {}
                    override fun onAfter() {}
                })
    }
    /**
     * ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current headset state
     * at once and sets headsetConnected. onDestroy unregisters the receiver.
     */
    private fun registerHeadsetReceiver() {
        headsetReceiver = HeadsetPlugReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        registerReceiver(headsetReceiver, filter)
    }

    /**
     * 显示预约时间选择器
     */
    private fun showTimePicker() {
        // 当前系统时间
        val currTime = Calendar.getInstance()
        // 开始时间
        val customStartDate = Calendar.getInstance()
        // 终点时间
        val customEndDate = Calendar.getInstance()
        // 设置开始时间
        customStartDate[currTime[Calendar.YEAR], currTime[Calendar.MONTH]] = currTime[Calendar.DAY_OF_MONTH]
        // 设置终点时间
        customEndDate[currTime[Calendar.YEAR], 11] = 31
        // The selectable range runs from today to 31 December of the current year; Calendar month
        // 11 is December. Only month, day, hour and minute wheels are shown. A selection stores
        // epoch milliseconds and calls startLive; the caller has already set scheduleMode to 1.
        timePicker = TimePickerBuilder(mContext, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                date?.let {
                    reserveTime = "" + it.time
                    startLive()
                }
            }
        }).setDate(currTime)
                .setRangDate(customStartDate, customEndDate)
                .setLayoutRes(R.layout.layout_datetime, object : CustomListener {
                    override fun customLayout(v: View?) {
                        val tvFinish = v?.findViewById<TextView>(R.id.tv_finish)
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        // The picker is 300 dp high in portrait and 160 dp in landscape, read when
                        // the layout is built, not on rotation.
                        val portrait = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                        if (portrait) {
                            params.height = ScreenUtils2.dp2px(mContext, 300f)
                        } else {
                            params.height = ScreenUtils2.dp2px(mContext, 160f)
                        }
                        v?.findViewById<LinearLayout>(R.id.timepicker)?.layoutParams = params
                        tvFinish?.setOnClickListener(StartStreamClickListener(this@StartLiveActivity))
                    }
                }).setLineSpacingMultiplier(2f)
                .setContentTextSize(20)
                .setType(booleanArrayOf(false, true, true, true, true, false)) // 分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒") // 年月日时分秒的单位
                .isCyclic(false)   // 是否循环滚动
                .setDividerColor(Color.parseColor("#E6E6E6"))
                .build()
        timePicker?.show()
    }

    /**
     * 设置视图可用性
     * @param enable
     */
    private fun setFormEnabled(enable: Boolean) {
        // Disabled while a scheduled countdown runs and enabled again when that live starts
        // immediately, so the form cannot change what was scheduled.
        binding.layoutBeforePort.etTitleStartliveBeforePort.isEnabled = enable
        binding.layoutBeforeLand.etTitleStartliveBeforeLand.isEnabled = enable
        binding.layoutBeforePort.etBulletinStartliveBeforePort.isEnabled = enable
        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.isEnabled = enable
        binding.layoutBeforePort.ivAddCoverStartliveBeforePort.isEnabled = enable
        binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.isEnabled = enable
        binding.layoutBeforePort.ivCoverStartliveBeforePort.isEnabled = enable
        binding.layoutBeforeLand.ivCoverStartliveBeforeLand.isEnabled = enable
    }

    /**
     * 播放背景音乐
     * @param isSwitch 0:直接播放，1:切换后播放
     * @param filePath 音乐文件路径
     */
    private fun playBackgroundMusic(isSwitch: Int, filePath: String) {
        // Prepares the local AudioPlayer and also hands the file to LiveFacade. The headset state
        // picks the player: with a headset LiveFacade plays at volume 50, otherwise the local
        // player plays. The outcome sets the music bar, the toast and the icon.
        val result: Boolean
        val ap = AudioPlayer
        ap.prepareAudio(filePath)
        LiveFacade.startBgm(filePath, true, object : ProgressListener {
            override fun onComplete() {
                updateMusicState(LiveFacade.isBgmPlaying())
            }

            // Progress arrives in milliseconds. Example: 65_400 becomes musicPosition 65, which
            // the headset handover uses as the resume point.
            override fun onProgress(progress: Long, max: Long) {
                musicPosition = (progress / 1000).toInt()
                bottomMusicDialog?.let {
                    if (it.isShowing) {
                        it.setSeekBarProgress(progress.toInt(), max.toInt())
                    }
                }
            }
        })
        if (headsetConnected) {
            LiveFacade.toggleBgm()
            LiveFacade.setBgmVolume(50)
            result = LiveFacade.isBgmPlaying()
        } else {
            ap.start()
            result = ap.isPlaying()
        }
        // On success the bar for the current orientation is shown and the other hidden.
        // applyOrientation keeps this in step after rotation.
        if (result) {
            screenShareActive = true
            val portrait = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
            binding.rlMusicTopPort.visibility = if (portrait) View.VISIBLE else View.GONE
            binding.rlMusicTopLand.visibility = if (portrait) View.GONE else View.VISIBLE
        } else {
            val msg = if (isSwitch == 0) "播放背景音乐失败" else "切换背景音乐播放失败"
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
        }
        // Runs for failure too, so the icon and toast show the paused state after a failed start.
        updateMusicState(result)
    }

    /**
     * 数据有效时设置文本
     *
     * @param id 数据
     * @param text text View
     * @param string string
     */
    private fun setTextIfValid(id: String?, text: TextView, string: String?) {
        // Tests the raw field but writes the formatted string. An absent count keeps the old label
        // instead of showing "0在线".
        if (LiveDialogHelper.hasText(id)) {
            text.text = string
        }
    }

    /**
     * 退出前调用
     */
    override fun finish() {
        // Clears cached goods, stops and releases streaming, then stops both timers. Any exception
        // is printed and ignored, so super.finish() still runs. onDestroy calls this again; both
        // timers are nulled after cancel, so the second pass finds none.
        try {
            // 1. 清除缓存的商品
            CacheManager.getInstance().putString("goods", null)
            CacheManager.getInstance().putString("goodsList", null)
            // 2. 停止推流并释放
            LiveFacade.stopStreaming()
            LiveFacade.release()
            // 3. 清除定时器
            timer?.cancel()
            timer = null
            countdownTimer?.cancel()
            countdownTimer = null
            // Only pending countdown ticks are removed from uiHandler; other queued messages stay.
            uiHandler.removeMessages(timeingHandler)
            finished = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.finish()
    }

    /**
     * 显示底部菜单
     */
    private fun showBottomMenu() {
        // The dialog is built once with its click callback. The orientation label is refreshed on
        // every show, with 1 (portrait) used when resources are null.
        if (bottomMenuDialog == null) {
            bottomMenuDialog = BottomMenuDialog(mContext)
            bottomMenuDialog?.setMenuClickListener { viewId ->
                onBottomMenuClick(viewId)
            }
        }
        bottomMenuDialog?.apply {
            setOrientationText(resources?.configuration?.orientation ?: 1)
            show()
        }
    }

    /**
     * 底部菜单点击监听器的回调方法
     */
    private fun onBottomMenuClick(viewId: Int) {
        // The menu is dismissed before the action, so every branch runs with the menu closed.
        bottomMenuDialog?.dismiss()
        when (viewId) {
            // Camera switching is refused during screen capture. After a switch, the mirror
            // setting is applied again after one second.
            R.id.ll_switch_camera_bottom_menu -> if (LiveFacade.isScreenLive()) {
                Toast.makeText(mContext, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
            } else {
                LiveFacade.switchCamera()
                // 调整底部菜单镜像开关的状态
                uiHandler.postDelayed({ applyCameraSettings() }, 1000)
            }
            R.id.ll_filter_camera_bottom_menu -> LiveFacade.setBeautyEnabled(!LiveFacade.isBeautyEnabled())
            R.id.ll_screen_bottom_menu -> {
                hideKeyboard()
                LiveFacade.switchScreenOrientation(this)
            }
            // Opens the cover-edit layer over the paused live layer, with the current title,
            // bulletin and cover. The counter reads the field's length after setText. Example: a
            // 12-character bulletin shows 12/60.
            R.id.ll_fengmian_bottom_menu -> {
                // 显示封面编辑页面
                binding.layoutProcessing.rlStartliveProcessing.visibility = View.GONE
                binding.rlMusicTopPort.visibility = View.GONE
                binding.rlMusicTopLand.visibility = View.GONE
                binding.layoutCoverProcessing.rootLayout.visibility = View.VISIBLE
                binding.layoutCoverProcessing.rootLayout.findViewById<View>(R.id.view_top_startlive_processing)!!.layoutParams = layoutParams
                binding.layoutCoverProcessing.ivCoverStartliveProcessing.visibility = if (LiveDialogHelper.hasText(corverUrl)) View.VISIBLE else View.GONE
                binding.layoutCoverProcessing.ivAddCoverStartliveProcessing.visibility = if (LiveDialogHelper.hasText(corverUrl)) View.GONE else View.VISIBLE
                if (LiveDialogHelper.hasText(liveBean?.data?.title)) {
                    binding.layoutCoverProcessing.tvTitleStartlive.setText(liveBean?.data?.title)
                    binding.layoutCoverProcessing.ivTitleStartliveProcessing.visibility = View.GONE
                }
                binding.layoutCoverProcessing.etBulletinStartliveProcessing.setText(if (LiveDialogHelper.hasText(liveBean?.data?.introduce)) liveBean?.data?.introduce else "")
                binding.layoutCoverProcessing.numBulletinStartliveProcessing.text = if (LiveDialogHelper.hasText(liveBean?.data?.introduce)) binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.length.toString() + "/60" else "0/60"
                val portrait = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                binding.layoutCoverProcessing.psapceTitleStartlive.visibility = if (portrait) View.VISIBLE else View.GONE
                binding.layoutCoverProcessing.psapceBulletinStartlive.visibility = if (portrait) View.VISIBLE else View.GONE
                binding.layoutCoverProcessing.psapceReserveStartlive.visibility = if (portrait) View.VISIBLE else View.GONE
                binding.layoutCoverProcessing.rootLayout.findViewById<View>(R.id.view_top_startlive_processing)!!.visibility = if (portrait) View.VISIBLE else View.GONE
            }
            // Moving back to the camera resumes it, stops screen capture and restarts camera
            // pushing; moving to screen capture pauses the camera first. Before the screen
            // streamer reports ready, only a toast appears.
            R.id.ll_screen_live_camera_bottom_menu -> if (screenCaptureReady) {
                if (LiveFacade.isScreenLive()) {
                    binding.layoutProcessing.ivScreenLiveStartliveProcessing.visibility = View.GONE
                    LiveFacade.resumeCamera()
                    LiveFacade.stopScreenCapture()
                    LiveFacade.startCameraStreaming()
                } else {
                    binding.layoutProcessing.ivScreenLiveStartliveProcessing.visibility = View.VISIBLE
                    LiveFacade.pauseCamera()
                    LiveFacade.startScreenCapture()
                    LiveFacade.startScreenStreaming()
                }
                bottomMenuDialog?.updateMirrorButton()
            } else {
                Toast.makeText(mContext, "需要在READY状态之后才能开始屏幕直播！！！", Toast.LENGTH_SHORT).show()
            }
            R.id.ll_voice_camera_bottom_menu -> LiveFacade.setMute(!LiveFacade.isMute())
            // Flips the flash: on becomes off and off becomes on.
            R.id.ll_splash_bottom_menu -> if (LiveFacade.isFlashOn()) {
                LiveFacade.setFlashOn(false)
            } else {
                LiveFacade.setFlashOn(true)
            }
            R.id.ll_mirror_live_camera_bottom_menu -> LiveFacade.setMirror(!LiveFacade.isMirror())
            else -> {
            }
        }
    }

    /**
     * Mirroring stays on only when the cached liveCamera value is 1 and the camera is already
     * mirrored; in every other case it is turned off. The menu button is set to the opposite of
     * that result.
     */
    private fun applyCameraSettings() {  // 调整底部菜单镜像开关的状态
        if (CacheManager.getInstance().getInt("liveCamera", 0) == 1 && LiveFacade.isMirror()) {
            LiveFacade.setMirror(true)
            bottomMenuDialog?.apply {
                updateScreenLiveButton(false)
            }
        } else {
            LiveFacade.setMirror(false)
            bottomMenuDialog?.apply {
                updateScreenLiveButton(true)
            }
        }
    }

    /**
     * Confirm and cancel are handled by the listeners that createDialog attached for type
     * closelive.
     */
    private fun showCloseLiveDialog() {
        if (closeLiveDialog == null) {
            closeLiveDialog = createDialog("closelive")
        }
        closeLiveDialog?.showInfo("观众正在赶来的路上哦\n确认关闭直播吗", "结束直播", "继续直播")
    }

    /**
     * flag 0 fills the setup form for a scheduled live and starts its countdown. flag 1 fills the
     * running header, counters and cover. Any other flag only sets liveId and opens the socket.
     * With no bean data, neither branch runs, liveId is unchanged and only the socket step
     * remains.
     */
    private fun updateLiveViews(flag: Int) {
        liveBean?.data?.let {
            liveId = it.id ?: -1
            when (flag) {
                0 -> {
                    corverUrl = it.cover
                    // The cover is loaded only into the layout of the current orientation; the
                    // other layout keeps its add-cover icon until it is loaded.
                    if (LiveDialogHelper.hasText(corverUrl)) {
                        Uri.parse(corverUrl)
                        if ((resources?.configuration?.orientation) == Configuration.ORIENTATION_PORTRAIT) {
                            ImageLoader.load(binding.layoutBeforePort.ivCoverStartliveBeforePort, corverUrl ?: "", ImageOptions.placeholder(R.color.color_666666).error(R.color.color_666666).centerCropOption().build())
                            binding.layoutBeforePort.ivCoverStartliveBeforePort.visibility = View.VISIBLE
                            binding.layoutBeforePort.ivAddCoverStartliveBeforePort.visibility = View.GONE
                        } else {
                            ImageLoader.load(binding.layoutBeforeLand.ivCoverStartliveBeforeLand, corverUrl ?: "", ImageOptions.placeholder(R.color.color_666666).error(R.color.color_666666).centerCropOption().build())
                            binding.layoutBeforeLand.ivCoverStartliveBeforeLand.visibility = View.VISIBLE
                            binding.layoutBeforeLand.ivAddCoverStartliveBeforeLand.visibility = View.GONE
                        }
                    }

                    if (LiveDialogHelper.hasText(it.title)) {
                        binding.layoutBeforePort.etTitleStartliveBeforePort.setText(it.title)
                        binding.layoutBeforeLand.etTitleStartliveBeforeLand.setText(it.title)
                        binding.layoutBeforePort.ivTitleStartliveBeforePort.visibility = View.GONE
                        binding.layoutBeforeLand.ivTitleStartliveBeforeLand.visibility = View.GONE
                    }
                    if (LiveDialogHelper.hasText(it.introduce)) {
                        binding.layoutBeforePort.etBulletinStartliveBeforePort.setText(it.introduce)
                        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.setText(it.introduce)
                        binding.layoutBeforePort.tvBulletinNumStartliveBeforePort.text = "${it.introduce?.length ?: 0}/60"
                        binding.layoutBeforeLand.tvBulletinNumStartliveBeforeLand.text = "${it.introduce?.length ?: 0}/60"
                    }
                    if (LiveDialogHelper.hasText(it.product_num) && "0" != it.product_num) {
                        if ((resources?.configuration?.orientation) == Configuration.ORIENTATION_PORTRAIT) {
                            binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.text = it.product_num + ""
                            binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.visibility = View.VISIBLE
                        } else {
                            binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.text = it.product_num + ""
                            binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.visibility = View.VISIBLE
                        }
                    }
                    // start_time is in seconds. Example: one hour ahead gives cdt of about
                    // 3_600_000 ms and a countdown. A time in the past, or a null value (read as
                    // 0), gives a negative cdt and an immediate start. A cdt of exactly 0 takes
                    // the countdown branch and ends on the first tick.
                    reserveTime = it.start_time      // 预约开播时间(s)
                    val cdt = (reserveTime?.toLong() ?: 0L) * 1000 - System.currentTimeMillis()
                    if (cdt < 0) {
                        binding.layoutBeforeLand.tvCountdownStartliveBeforeLand.text = ""
                        binding.layoutBeforePort.tvCountdownStartliveBeforePort.text = ""
                        binding.layoutBeforePort.llCountdownStartliveBeforePort.visibility = View.GONE
                        binding.layoutBeforeLand.llCountdownStartliveBeforeLand.visibility = View.GONE
                        scheduleMode = 0
                        startLive()
                        setFormEnabled(true)
                    } else {
                        binding.layoutBeforePort.llCountdownStartliveBeforePort.visibility = View.VISIBLE
                        binding.layoutBeforeLand.llCountdownStartliveBeforeLand.visibility = View.VISIBLE
                        countdownTime = cdt
                        // The timer fires every 1000 ms and only posts a tick; uiHandler does the
                        // arithmetic on the main thread.
                        countdownTimer = LiveTimer.schedule(1000, object : TimerRefreshCallback {
                            override fun refresh() {
                                if (!countdownFinished) {
                                    uiHandler.sendEmptyMessage(timeingHandler)
                                }
                            }
                        })
                        setFormEnabled(false)
                    }
                }
                // The avatar comes from liveBean, which holds the same data as it. The leaderboard
                // is replaced with the gift users list.
                1 -> {
                    AvatarImageLoader.loadUriPlaceholder(binding.layoutProcessing.layoutTopStartliveProcessing.ivAvatarTopStartliveProcessing, Uri.parse(liveBean?.data?.user?.avatar ?: ""), R.mipmap.icon_default_avatar_female)
                    binding.layoutProcessing.layoutTopStartliveProcessing.tvNameTopStartliveProcessing.text = it.user?.username
                    if (LiveDialogHelper.hasText(it.online_num)) {
                        binding.layoutProcessing.tvOnlineTopStartliveProcessing.text = it.online_num + "在线"
                    }
                    if (LiveDialogHelper.hasText(it.like_num)) {
                        binding.layoutProcessing.tvLikeTopStartliveProcessing.text = it.like_num + "点赞"
                    }
                    if (LiveDialogHelper.hasText(it.view_num)) {
                        binding.layoutProcessing.tvLookTopStartliveProcessing.text = it.view_num + "观看"
                    }
                    setTextIfValid(it.hot, binding.layoutProcessing.layoutTopStartliveProcessing.tvLeaderboardTopStartliveProcessing, it.hot ?: "")
                    leaderboardAdapter?.setData(it.gift?.users)
                    if (LiveDialogHelper.hasText(it.product_num) && "0" != it.product_num) {
                        binding.layoutProcessing.tvGoodsNumStartliveProcessing.visibility = View.VISIBLE
                        binding.layoutProcessing.tvGoodsNumStartliveProcessing.text = it.product_num
                    }
                    corverUrl = it.cover
                    ImageLoader.load(binding.layoutCoverProcessing.ivCoverStartliveProcessing, corverUrl ?: "", ImageOptions.placeholder(R.color.color_666666).error(R.color.color_666666).centerCropOption().build())
                    // 刷新公告
                    binding.layoutProcessing.tvBulletinStartliveProcessing.text = if (LiveDialogHelper.hasText(it.introduce)) "公告：" + it.introduce else ""
                    binding.layoutProcessing.tvBulletinStartliveProcessing.visibility = if (LiveDialogHelper.hasText(it.introduce)) View.VISIBLE else View.GONE
                }
                else -> {
                }
            }
        }
        // websocket初始化
        if (webSocket == null) {
            // The socket is opened only when none exists, so later calls leave it alone. An empty
            // URL is used if the bean has no room_url.
            webSocket = LiveSocketHelper.openSocket(liveBean?.data?.room_url ?: "", mWebSocketListener)
        }
    }
    /**
     * The dialog keeps the live id it had when first built, which is -1 if no bean existed yet.
     * uploadGoods passes the id later with setLiveId. A count above 0 updates all three badges; 0
     * hides them.
     */
    private fun showAddGoods() {
        if (addGoodsDialog == null) {
            addGoodsDialog = BottomAddGoodsDialog(mContext, 0, liveBean?.data?.id ?: -1)
            addGoodsDialog?.setDismissListener(object : BottomAddGoodsDialog.DismissListener {
                override fun onDismiss(count: Int) {
                    if (count > 0) {
                        binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.text = count.toString()
                        binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.text = count.toString()
                        binding.layoutProcessing.tvGoodsNumStartliveProcessing.text = count.toString()
                    }
                    binding.layoutBeforePort.tvGoodsNumStartliveBeforePort.visibility = if (count > 0) View.VISIBLE else View.GONE
                    binding.layoutBeforeLand.tvGoodsNumStartliveBeforeLand.visibility = if (count > 0) View.VISIBLE else View.GONE
                    binding.layoutProcessing.tvGoodsNumStartliveProcessing.visibility = if (count > 0) View.VISIBLE else View.GONE
                }

            })
        }
        addGoodsDialog?.show()
    }

    /**
     * One spinner dialog is reused, with only the message replaced. Any exception while showing it
     * is printed and ignored.
     */
    private fun showProgress(msg: String?) {
        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(this)
                progressDialog?.apply {
                    setProgressStyle(ProgressDialog.STYLE_SPINNER)
                }
            }
            progressDialog?.apply {
                setMessage(msg)
                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lazily built with type location, which keeps the dialog's default text colours.
     */
    private fun showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = createDialog("location")
        }
        locationDialog?.showInfo("请检查是否开启GPS或Wifi及地理位置权限", "去设置", "取消")
    }

    /**
     * 开播前倒计时
     */
    private fun prepareCountdown() {
        // Backgrounds are hidden at once. The big countdown number appears one second later and
        // starts at preStartSeconds.
        binding.layoutBeforePort.viewBgStartliveBeforePort.visibility = View.GONE
        binding.layoutBeforeLand.viewBgStartliveBeforeLand.visibility = View.GONE
        uiHandler.postDelayed({
            binding.tvCountTimerBefore.visibility = View.VISIBLE
            startPreCountdown()
        }, 1000)
    }

    private fun requestLocation() {
        // The success path stores address and coordinates directly and passes the city through the
        // Bundle. A null result is treated as a failure.
        LocationManager2.getLocationProvider().startLocation(this, object : LocationListener {
            override fun locationError(errorMsg: String?) {
                uiHandler.sendEmptyMessage(locationFailWhat)
                showLocationDialog()
            }

            override fun locationSuccess(resultMap: LocationResultEntity?) {
                if (resultMap != null) {
                    address = resultMap.address
                    longitude = resultMap.longitude.toDouble()
                    latitude = resultMap.latitude.toDouble()
                    val message = Message()
                    val data = Bundle()
                    data.putString(KEY_CITY_STRING, resultMap.city)
                    message.data = data
                    message.what = locationSuccessWhat
                    uiHandler.sendMessage(message)
                } else {
                    uiHandler.sendEmptyMessage(locationFailWhat)
                    showLocationDialog()
                }
            }

        })
    }

    /**
     * 更新直播信息
     */
    private fun createLive() {
        // Updates a running live from the cover-edit layer. The title is required. The cover falls
        // back to corverUrl when no uploaded name exists. On failure nothing changes and the layer
        // stays open; onAfter always closes the spinner.
        if (!LiveDialogHelper.hasText(binding.layoutCoverProcessing.tvTitleStartlive.text.toString())) {
            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show()
            return
        }
        val title = binding.layoutCoverProcessing.tvTitleStartlive.text.toString()
        val introduce =
                if (LiveDialogHelper.hasText(binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.toString())) binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.toString() else ""
        if (LiveDialogHelper.hasText(corverUrl) && !LiveDialogHelper.hasText(coverName)) {
            coverName = corverUrl
        }
        showProgress("正在加载中...")
        ApiClient.getInstance().create(LiveApi::class.java)
                .updateLiveInfo(updateUrl, title, coverName ?: "", introduce)
                .enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {

                    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

                    override fun onAfter() {
                        progressDialog?.dismiss()
                    }

                    // The new bean replaces liveBean, and the bulletin is taken from the edit
                    // text.
                    override fun onSuc(response: BaseEntity<LiveEntity>?) {
                        // 隐藏封面页面
                        liveBean = response?.data?.live
                        binding.layoutCoverProcessing.rootLayout.visibility = View.GONE
                        binding.layoutProcessing.rlStartliveProcessing.visibility = View.VISIBLE
                        val hasBulletin: Boolean = LiveDialogHelper.hasText(binding.layoutCoverProcessing.etBulletinStartliveProcessing.text.toString())
                        binding.layoutProcessing.tvBulletinStartliveProcessing.visibility = if (hasBulletin) View.VISIBLE else View.GONE
                        binding.layoutProcessing.tvBulletinStartliveProcessing.text = if (hasBulletin) "公告：" + binding.layoutCoverProcessing.etBulletinStartliveProcessing.text else ""
                    }

                    override fun onFail(d: Call<BaseEntity<LiveEntity>>?, e: Throwable?, ret: Int) {
                    }
                })
    }

    /**
     * 更新背景音乐播放状态及视图
     *
     * @param state 是否播放
     */
    private fun updateMusicState(state: Boolean) {
        // The same icon is set in both music bars, so rotation needs no extra update.
        Toast.makeText(mContext, if (state) "正在播放背景音乐" else "背景音乐已暂停", Toast.LENGTH_SHORT).show()
        binding.ivPlayMusicTopPort.setImageResource(if (state) R.mipmap.play_music else R.mipmap.pause_music)
        binding.ivPlayMusicTopLand.setImageResource(if (state) R.mipmap.play_music else R.mipmap.pause_music)
    }

    /**
     * 隐藏输入键盘
     */
    private fun hideKeyboard() {
        // Nothing happens when the window's soft input mode is the hidden state or no view has
        // focus.
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            currentFocus?.let {
                imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * 标题输入监听
     */
    val titleTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        // One watcher serves all three title fields, so typing in any of them updates all three
        // hint icons. It copies no text; applyOrientation does that.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val atString = if (s == null) 0 else s.length
            binding.layoutBeforePort.ivTitleStartliveBeforePort.visibility = if (atString > 0) View.GONE else View.VISIBLE
            binding.layoutBeforeLand.ivTitleStartliveBeforeLand.visibility = if (atString > 0) View.GONE else View.VISIBLE
            binding.layoutCoverProcessing.ivTitleStartliveProcessing.visibility = if (atString > 0) View.GONE else View.VISIBLE
        }

        override fun afterTextChanged(s: Editable?) {

        }

    }

    /**
     * 公告输入监听，更新字数
     */
    val bulletinTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        // Whichever field changed, all three counters show its length. Example: typing 12
        // characters shows 12/60 everywhere.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val atString = if (s == null) 0 else s.length
            binding.layoutBeforeLand.tvBulletinNumStartliveBeforeLand.text = "$atString/60"
            binding.layoutBeforePort.tvBulletinNumStartliveBeforePort.text = "$atString/60"
            binding.layoutCoverProcessing.numBulletinStartliveProcessing.text = "$atString/60"
        }
        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * The activity receives gestures from the camera surface, and the shared watchers are attached
     * to every title and bulletin field.
     */
    private fun initListener() {
        binding.glSurfaceView.setListener(this)
        binding.layoutBeforeLand.etTitleStartliveBeforeLand.addTextChangedListener(titleTextWatcher)
        binding.layoutBeforePort.etTitleStartliveBeforePort.addTextChangedListener(titleTextWatcher)
        binding.layoutCoverProcessing.tvTitleStartlive.addTextChangedListener(titleTextWatcher)
        binding.layoutBeforeLand.etBulletinStartliveBeforeLand.addTextChangedListener(bulletinTextWatcher)
        binding.layoutBeforePort.etBulletinStartliveBeforePort.addTextChangedListener(bulletinTextWatcher)
        binding.layoutCoverProcessing.etBulletinStartliveProcessing.addTextChangedListener(bulletinTextWatcher)
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        // One params object sized to the status bar height pads the top of the setup layouts and
        // the live layer.
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams?.height = NetworkStatusUtil.getStatusBarHeight(this)
        binding.layoutBeforeLand.viewTopStartliveBeforeLand.layoutParams = layoutParams
        binding.layoutBeforePort.viewTopStartliveBeforePort.layoutParams = layoutParams
        binding.layoutProcessing.rlStartliveProcessing.findViewById<View>(R.id.view_top_startlive_processing)!!.layoutParams = layoutParams
        binding.layoutBeforeLand.tvPrivacyStartliveBeforeLand.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforePort.tvPrivacyStartliveBeforePort.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforeLand.tvAdminStartliveBeforeLand.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.layoutBeforePort.tvAdminStartliveBeforePort.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // 排行榜, 可滑动的顶部列表
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        layoutManager.setStackFromEnd(false)
        binding.layoutProcessing.layoutTopStartliveProcessing.rvLeaderboardTopStartliveProcessing.layoutManager = layoutManager
        leaderboardAdapter = LeaderboardAdapter(mContext, userRankMap, false).apply {
            setOnItemClickListener {        // 排行榜item点击监听器
                if (popularityDialog == null) {
                    popularityDialog = BottomPopularityDialog(mContext, 0,
                            liveBean?.data?.id ?: -1)
                }
                popularityDialog?.loadRankData()
                popularityDialog?.show()
            }
        }

        binding.layoutProcessing.layoutTopStartliveProcessing.rvLeaderboardTopStartliveProcessing.adapter = leaderboardAdapter
        barrageLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        barrageLayoutManager?.setSmoothScrollbarEnabled(true)
        binding.layoutProcessing.rvBarrageBottomStartliveProcessing.layoutManager = barrageLayoutManager
        binding.layoutProcessing.rvBarrageBottomStartliveProcessing.itemAnimator = DefaultItemAnimator()
        barrageAdapter = LiveBarrageAdapter(this)
        binding.layoutProcessing.rvBarrageBottomStartliveProcessing.adapter = barrageAdapter

        // Listeners are attached only after the adapters and layout managers exist, and the form
        // starts enabled.
        initListener()
        setFormEnabled(true)
    }

    /**
     * Reads the cached goods as a JSON array of ints; for example [12,34] becomes intArrayOf(12,
     * 34). With no cache entry nothing is sent. An empty array skips the loop and sends an empty
     * list. Success clears both cache keys and reloads the dialog under the new live id.
     */
    private fun uploadGoods() {
        val goodsListJson = CacheManager.getInstance().getString("goods", null)
        goodsListJson?.let {
            val jsonArray = JSONArray(goodsListJson)
            val productIds = IntArray(jsonArray.length())
            var i = 0
            val length = jsonArray.length()
            if (length > 0) {
                do {
                    productIds[i] = jsonArray.getInt(i)
                    ++i
                } while (i < length)
            }
            ApiClient.getInstance().create(LiveApi::class.java).addGoodsToLive(productCreateUrl, liveId, productIds)
                    .enqueue(object : ApiCallback<BaseEntity<String>>() {

                        override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}

                        override fun onSuc(response: BaseEntity<String>?) {
                            CacheManager.getInstance().putString("goods", null)
                            CacheManager.getInstance().putString("goodsList", null)
                            addGoodsDialog?.let {
                                it.setLiveId(liveId)
                                it.reloadGoods()
                            }
                        }

                        override fun onFail(d: Call<BaseEntity<String>>?, e: Throwable?, ret: Int) {
                        }

                        override fun onAfter() {

                        }
                    })
        }
    }

    /**
     * 选择背景音乐
     *
     * @param isSwitch 0:直接播放，1:切换播放
     */
    private fun chooseMusic(isSwitch: Int) {
        // isSwitch 1 stops both players before the new track starts. The chosen song fills
        // musicModel and both music bars, then plays from position 0.
        hasMusic = musicFilePath != null
        ChooseMusicActivity.Instance.navToActivity(
                mContext, hasMusic, musicModel, Position.LIVE, object : DataCallback<SongEntity> {

            override fun getData(data: SongEntity?) {
                data?.apply {
                    musicPosition = 0
                    if (isSwitch == 1) {
                        LiveFacade.stopBgm()
                        AudioPlayer.stop()
                    }
                    musicFilePath = data.filePath
                    musicModel = MusicModel()
                    musicModel?.name = data.title
                    musicModel?.url = musicFilePath
                    binding.tvMusicNameTopPort.text = "" + title
                    binding.tvMusicNameTopLand.text = "" + title
                    binding.tvMusicAuthorTopPort.text = "歌手：" + singer
                    binding.tvMusicAuthorTopLand.text = "歌手：" + singer
                    // 播放背景音乐
                    playBackgroundMusic(isSwitch, filePath)
                }
            }

        })
    }

    /**
     * 前置倒计时
     */
    private fun startPreCountdown() {
        // Each step runs a one-second scale animation and calls itself from its end, giving 3, 2,
        // 1. At 0 the live layer appears. Pushing, startOffset and the clock start only if the
        // stream already reports connected; otherwise no clock runs.
        binding.tvCountTimerBefore.text = preStartSeconds.toString()
        LiveDialogHelper.playScaleAnimation(binding.tvCountTimerBefore, 1000, object : LiveDialogHelper.AnimationEndListener {
            override fun onFinish() {
                preStartSeconds -= 1
                if (preStartSeconds > 0) {
                    startPreCountdown()
                } else {
                    binding.tvCountTimerBefore.visibility = View.GONE
                    binding.layoutProcessing.rlStartliveProcessing.visibility = View.VISIBLE
                    if (streaming) {
                        Logger.log("===push_stream", pushStream)
                        LiveFacade.startCameraStreaming()
                        // Example: start_time 5 s before now gives startOffset 5, and
                        // elapsedSeconds begins there, so the expiry check counts from this
                        // moment.
                        startOffset = ((System.currentTimeMillis() / 1000) - (liveBean?.data?.start_time ?: "0").toLong()).toInt()
                        elapsedSeconds = startOffset
                        timer = LiveTimer.schedule(1000, RefreshCallback(this@StartLiveActivity))
                    }
                }
            }
        })
    }
    /*************************************** 私有方法 ***************************************************/
    /**
     * 开始直播，鉴权通过后调用接口创建直播
     */
    private fun startLive() {
        // Everything runs inside the licence callback, and state 1 lets the create request
        // proceed. The title and bulletin are read from the layout of the current orientation. A
        // missing title or reserve time returns before the buttons are disabled.
        LiveFacade.checkLicense(object : VolumeChangeListener {
            override fun onVolumeChanged(state: Int) {
                if (state == 1) {
                    val title: String
                    val introduce: String
                    val portrait = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                    if (portrait) {
                        if (!LiveDialogHelper.hasText(binding.layoutBeforePort.etTitleStartliveBeforePort.text.toString())) {
                            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show()
                            return
                        }
                        title = binding.layoutBeforePort.etTitleStartliveBeforePort.text.toString()
                        introduce = if (!LiveDialogHelper.hasText(binding.layoutBeforePort.etBulletinStartliveBeforePort.text.toString())) "" else binding.layoutBeforePort.etBulletinStartliveBeforePort.text.toString()
                    } else {
                        if (!LiveDialogHelper.hasText(binding.layoutBeforeLand.etTitleStartliveBeforeLand.text.toString())) {
                            Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show()
                            return
                        }
                        title = binding.layoutBeforeLand.etTitleStartliveBeforeLand.text.toString()
                        introduce = if (!LiveDialogHelper.hasText(binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text.toString())) "" else binding.layoutBeforeLand.etBulletinStartliveBeforeLand.text.toString()
                    }
                    if (!LiveDialogHelper.hasText(coverName) && LiveDialogHelper.hasText(corverUrl)) {
                        coverName = corverUrl
                    }
                    // 获取预约时间
                    val startTimeString: String
                    // In scheduled mode reserveTime holds picker milliseconds, which are formatted
                    // as yyyy-MM-dd HH:mm:ss; immediate mode sends an empty start time.
                    if (scheduleMode == 1) {
                        if (!LiveDialogHelper.hasText(reserveTime)) {
                            Toast.makeText(mContext, "请选择预约时间", Toast.LENGTH_SHORT).show()
                            return
                        }
                        startTimeString = TimeUtils.timestampToStringFormat(reserveTime?.toLong(), "yyyy-MM-dd HH:mm:ss")
                    } else {
                        startTimeString = ""
                    }
                    // Both start and reserve buttons are disabled in both layouts before the
                    // request, which blocks a second create while it is pending.
                    binding.layoutBeforePort.rlStartStartliveBeforePort.isEnabled = false
                    binding.layoutBeforeLand.rlStartStartliveBeforeLand.isEnabled = false
                    binding.layoutBeforePort.rlReserveStartliveBeforePort.isEnabled = false
                    binding.layoutBeforeLand.rlReserveStartliveBeforeLand.isEnabled = false
                    showProgress("正在加载中...")
                    val umid: String? = UmidHelper.getUmid()
                    ApiClient.getInstance().create(LiveApi::class.java)
                            .createLive(createUrl, title, coverName ?: "", introduce, city ?: "", address, longitude, latitude, scheduleMode, startTimeString, umid ?: "")
                            .enqueue(LiveDataCallback(this@StartLiveActivity))
                } else {
                    Toast.makeText(mContext, "请申请鉴权sdk", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * A failure closes the socket and starts a reconnect. Each text message goes to
     * LiveSocketHelper.dispatchMessage. Opening a socket restores the full retry count.
     */
    val mWebSocketListener: WebSocketListener = object : WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Logger.log("=====", code.toString() + "\n" + reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            closeWebSocket(true)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            LiveSocketHelper.dispatchMessage(text)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            if (retryCount != 5) retryCount = 5
        }

    }

    private var webSocket: WebSocket? = null

    /**
     * Moves background music between two players when a headset is plugged or unplugged.
     * Unplugging (state 0) hands LiveFacade playback back to the local AudioPlayer, seeks to
     * musicPosition and restarts the seek-bar loop. Plugging (state 1) records the local position,
     * pauses, and resumes LiveFacade there. Example: 42 s becomes seekBgm(42000, duration × 1000).
     */
    inner class HeadsetPlugReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.hasExtra("state") == true) {
                if (intent.getIntExtra("state", 0) == 0) {
                    Logger.log("===", "headset not connected")
                    headsetConnected = false
                    if (screenShareActive) {
                        if (LiveFacade.isBgmPlaying()) {
                            LiveFacade.toggleBgm()
                            AudioPlayer.start()
                            uiHandler.sendEmptyMessage(timeingMusicSeekBar)
                        }
                        AudioPlayer.seekTo(musicPosition)
                    }
                } else if (intent.getIntExtra("state", 0) == 1) {
                    Logger.log("===", "headset  connected")
                    headsetConnected = true
                    if (screenShareActive && AudioPlayer.isPlaying()) {
                        musicPosition = AudioPlayer.getCurrentPosition()
                        AudioPlayer.pause()
                        LiveFacade.toggleBgm()
                        LiveFacade.seekBgm(musicPosition * 1000, AudioPlayer.getDuration() * 1000)
                    }
                }
            }
        }
    }

    /**
     * The types music, closelive and living get black content text and accent buttons, with a bold
     * confirm for all but living. Each button listener receives the type, so one pair of listener
     * classes serves every dialog.
     */
    private fun createDialog(type: String): Custom2btnDialog {
        val dialog = Custom2btnDialog(this, R.style.DialogTheme)
        if ("music" == type || "closelive" == type || "living" == type) {
            dialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.black))
            dialog.getCancelTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm))
            if ("living" != type) {
                dialog.getConfirmTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            dialog.getConfirmTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm))
        }
        dialog.getCancelTextView().setOnClickListener(MusicLivingClickListener(dialog, type, this))
        dialog.getConfirmTextView().setOnClickListener(DialogActionClickListener(dialog, type, this))
        return dialog
    }

    /**
     * flag false handles the create response and flag true handles a refresh. Statuses 1, 2 and 3
     * show the server message; other statuses are ignored. For status 0 the bean and expiry are
     * always stored and startOffset is reset only on refresh. In immediate mode the URLs are set
     * right away, while the pre-countdown still has a second to wait.
     */
    internal fun handleLiveEntity(live: LiveEntity?, flag: Boolean) {
        if (live == null) {
            return
        }
        when (live.status) {
            0 -> {
                pushStreamExpire = live.push_stream_expire
                liveBean = live.live
                if (flag) {
                    startOffset = ((System.currentTimeMillis() / 1000) - (liveBean?.data?.start_time
                            ?: "0").toLong()).toInt()
                }
                if (scheduleMode == 1) {    // 预约
                    updateLiveViews(0)
                } else {
                    pushStream = live.push_stream       // 推流地址由服务器返回
                    if (!flag) {
                        prepareCountdown()
                    }
                    updateLiveViews(1)
                    // 设置推流地址
                    LiveFacade.setCameraPushUrl(pushStream ?: "")
                    LiveFacade.setScreenPushUrl(pushStream ?: "")
                    // Goods are uploaded only after the first creation. A refresh during screen
                    // capture restarts screen pushing on the new URL.
                    if (!flag) {
                        uploadGoods()
                    } else if (LiveFacade.isScreenLive()) {    // 屏幕直播中则继续屏幕推流
                        LiveFacade.startScreenStreaming()
                    }
                }
            }
            1 -> LiveDialogHelper.showAlert(mContext, live.message ?: "")
            2 ->
                LiveDialogHelper.showServiceDialog(mContext, live.message ?: "", 2, live.permission)
            3 ->
                LiveDialogHelper.showServiceDialog(mContext, live.message ?: "", 3, live.permission)
            else -> {

            }

        }
    }

    /**
     * Closes with code 1000. false drops the reference so updateLiveViews can open a new socket.
     * true reopens while retries remain; once they run out the closed socket stays referenced.
     */
    fun closeWebSocket(isReCon: Boolean) {
        webSocket?.close(1000, "bye")
        if (!isReCon) {
            webSocket = null
        } else {
            if (retryCount > 0) {
                webSocket = LiveSocketHelper.openSocket(liveBean?.data?.room_url ?: "", mWebSocketListener)
                retryCount--
            }
        }
    }

    /**
     * A tap focuses the camera and is consumed only while streaming; otherwise it passes on.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        if (streaming) {
            LiveFacade.handleTapFocus(e, binding.liveFocus.focusLayout, binding.liveFocus.focusView)
            return true
        }
        return false
    }

    /**
     * Returning false leaves zoom gestures unhandled.
     */
    override fun onZoomValueChanged(curValue: Float): Boolean {
        return false
    }

    /**
     * The setup order matters: bus and views first, then both streamers with the intent's push
     * URL, then the intent's bean. A status extra of 0 resumes a scheduled live with its
     * countdown, and 1 asks about a live on another device. A missing extra defaults to 2, which
     * leaves the blank form.
     */
    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this)

        // 初始化ui控件
        initView()
        registerHeadsetReceiver()
        // 初始化推流SDK
        pushStream = intent.getStringExtra("push_stream")
        // Screen capture is prepared at 480×848. Only its ready and failure states are acted on.
        LiveFacade.initScreenStreaming(mContext, pushStream ?: "", 480, 848, object : StreamStateListener {
            override fun onStateChanged(state: Int) {
                when (state) {
                    1 -> screenCaptureReady = true
                    14 -> Toast.makeText(mContext, "Request screen capturing fail", Toast.LENGTH_LONG).show()
                    else -> {
                    }
                }
            }
        }, NoOpStreamingListener(), ResourceUtils.getString(R.string.debug))
        LiveFacade.initCameraStreaming(this, binding.glSurfaceView, pushStream ?: "", object : StreamStateListener {
            override fun onStateChanged(state: Int) {
                // 监听推流连接状态
                when (state) {
                    // State 1 also arrives after a reconnect. Streaming restarts only after a
                    // recorded error and while the live layer is visible, and the headset player
                    // resumes then.
                    1 -> {
                        streaming = true
                        streamId = LiveFacade.getStreamId()
                        if (streamError && binding.layoutProcessing.rlStartliveProcessing.visibility == View.VISIBLE) {
                            Logger.log("===推流", "推流ing")
                            LiveFacade.startCameraStreaming()
                            LiveDialogHelper.cancelNotification(mContext)
                            if (screenShareActive && LiveFacade.isBgmPlaying() && headsetConnected) {
                                LiveFacade.resumeBgm()
                            }
                        }
                    }
                    13 -> streamError = true
                    else -> {
                    }
                }
            }
        }, RestartStreamingListener(), ResourceUtils.getString(R.string.debug))
        pushStreamExpire = intent.getStringExtra("expireTime")
        liveBean = intent.getSerializableExtra("live") as LiveBean?
        when (intent.getIntExtra("status", 2)) {
            0 -> {
                scheduleMode = 1
                updateLiveViews(0)
            }
            1 -> {
                if (livingDialog == null) {
                    livingDialog = createDialog("living")
                }
                livingDialog?.showInfo("您有一个直播正在进行\n\n取消直播将退出此页面，不影响其他设备直播，重新开始直播将关闭其他设备直播", "重新开始app直播", "取消")
            }
        }
    }

    /**
     * Back asks for confirmation on the live layer, leaves cover editing for the live layer, and
     * otherwise closes the screen.
     */
    override fun onBackPressed() {
        if (binding.layoutProcessing.rlStartliveProcessing.visibility == View.VISIBLE) {
            showCloseLiveDialog()
        } else if (binding.layoutCoverProcessing.rootLayout.visibility == View.VISIBLE) {
            binding.layoutCoverProcessing.rootLayout.visibility = View.GONE
            binding.layoutProcessing.rlStartliveProcessing.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    // 屏幕旋转后更新界面
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The same views are reused across rotation, so the twin layouts and list height are
        // switched by hand.
        applyOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * The socket is closed without reconnecting. finish() then releases streaming and timers once
     * more.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
        unregisterReceiver(headsetReceiver)
        AudioPlayer.release()
        closeWebSocket(false)
        finish()
    }

    /**
     * Only request code 124 is handled here; a grant starts locating and a denial marks location
     * as failed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 124) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation()
            } else {
                uiHandler.sendEmptyMessage(locationFailWhat)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * The camera resumes unless screen capture is live, the screen is kept on, and a fresh retry
     * budget is given.
     */
    override fun onResume() {
        super.onResume()
        if (!LiveFacade.isScreenLive()) {
            LiveFacade.resumeCamera()
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (retryCount != 5) retryCount = 5
    }

    /**
     * Clearing streaming stops tap focus until the stream reports connected again. A notification
     * is shown only when the live layer is visible and the app has left the foreground.
     */
    override fun onStop() {
        super.onStop()
        streaming = false
        LiveFacade.pauseCamera()
        if (binding.layoutProcessing.rlStartliveProcessing.visibility == View.VISIBLE && !EasyUtils.isAppRunningForeground(this)) {
            LiveDialogHelper.showLiveNotification(this)
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Most cases list the portrait and landscape variants of the same control, so both layouts
     * behave the same.
     */
    fun onViewClick(v: View?) {
        when (v?.id) {
            // Acts as a switch: with a location set, the tap clears it; otherwise it checks
            // permission and starts locating.
            R.id.iv_address_startlive_before_port, R.id.iv_address_startlive_before_land, R.id.ll_location_success_startlive_before_port, R.id.ll_location_success_startlive_before_land ->                 // 获取当前地址信息
                if (locationReady) {
                    uiHandler.sendEmptyMessage(locationFailWhat)
                } else {
                    Permissions.checkLocationPermission(this, object : Permissions.PermissionCallback {
                        override fun hasPermission() {
                            requestLocation()
                        }

                        override fun noPermission() {
                            uiHandler.sendEmptyMessage(locationFailWhat)
                            showLocationDialog()
                        }
                    })
                }
            R.id.iv_screen_startlive_before_port, R.id.iv_screen_startlive_before_land -> {                 // 切换屏幕方向
                hideKeyboard()
                LiveFacade.switchScreenOrientation(this)
            }
            R.id.iv_switch_startlive_before_land, R.id.iv_switch_startlive_before_port ->                 // 切换前后摄像头
                LiveFacade.switchCamera()
            R.id.iv_finish_startlive_before_port, R.id.iv_finish_startlive_before_land ->                 // 退出当前界面
                finish()
            R.id.iv_add_cover_startlive_before_port, R.id.iv_add_cover_startlive_before_land, R.id.iv_cover_startlive_before_port, R.id.iv_cover_startlive_before_land, R.id.iv_add_cover_startlive_processing, R.id.iv_cover_startlive_processing -> {            // 上传封面
                val activity = this
                MediaUploader.createReset().setSourceType(0).setMaxCount(1).setCropped(true).setUploadPosition(Position.LIVE).startPicker { list ->
                    onCoverPicked(activity, list)
                }
            }
            R.id.iv_title_startlive_before_land ->                 // 标题获取焦点
                binding.layoutBeforeLand.etTitleStartliveBeforeLand.isFocusable = true
            R.id.iv_title_startlive_before_port ->                 // 标题获取焦点
                binding.layoutBeforePort.etTitleStartliveBeforePort.isFocusable = true
            // The label names the action a tap would take, so 美颜关 is shown while beauty is on.
            R.id.ll_filter_startlive_before_port, R.id.ll_filter_startlive_before_land -> {            // 美颜
                LiveFacade.setBeautyEnabled(!LiveFacade.isBeautyEnabled())
                binding.layoutBeforePort.tvFilterStartliveBeforePort.text = if (LiveFacade.isBeautyEnabled()) "美颜关" else "美颜开"
                binding.layoutBeforeLand.tvFilterStartliveBeforeLand.text = if (LiveFacade.isBeautyEnabled()) "美颜关" else "美颜开"
                binding.layoutBeforePort.ivFilterStartliveBeforePort.setImageResource(if (LiveFacade.isBeautyEnabled()) R.mipmap.ic_filter_off_white else R.mipmap.ic_filter)
                binding.layoutBeforeLand.ivFilterStartliveBeforeLand.setImageResource(if (LiveFacade.isBeautyEnabled()) R.mipmap.ic_filter_off_white else R.mipmap.ic_filter)
            }
            // Clearing reserveTime before startLive keeps an earlier picker value out of an
            // immediate start.
            R.id.rl_start_startlive_before_land, R.id.rl_start_startlive_before_port -> {            // 立即开播
                scheduleMode = 0
                reserveTime = ""
                startLive()
            }
            R.id.iv_start_startlive_before_land, R.id.iv_start_startlive_before_port -> {
                previewHidden = !previewHidden
                binding.layoutBeforeLand.rlReserveStartliveBeforeLand.visibility = if (previewHidden) View.INVISIBLE else View.VISIBLE
                binding.layoutBeforePort.rlReserveStartliveBeforePort.visibility = if (previewHidden) View.INVISIBLE else View.VISIBLE
            }
            R.id.rl_reserve_startlive_before_port, R.id.rl_reserve_startlive_before_land -> {            // 预约开播
                // Refused only when both countdown texts are non-empty, which is true while a
                // scheduled countdown runs.
                if (LiveDialogHelper.hasText(binding.layoutBeforePort.tvCountdownStartliveBeforePort.text.toString()) && LiveDialogHelper.hasText(binding.layoutBeforeLand.tvCountdownStartliveBeforeLand.text.toString())) {
                    Toast.makeText(mContext, "您已经预约过了", Toast.LENGTH_LONG).show()
                } else {
                    scheduleMode = 1
                    showTimePicker()
                }
            }
            R.id.rl_goods_startlive_before_port, R.id.rl_goods_startlive_before_land ->                 // 添加商品
                showAddGoods()
            R.id.tv_privacy_startlive_before_port, R.id.tv_privacy_startlive_before_land ->                 // 隐私协议
                Navigator.openPrivacyPolicy(mContext)
            R.id.tv_admin_startlive_before_port, R.id.tv_admin_startlive_before_land ->                 // 专属管理员
                LiveDialogHelper.openChat(this)
            R.id.iv_finish_top_startlive_processing ->                 // 关闭直播
                showCloseLiveDialog()
            R.id.tv_music_close_top_startlive_processing_port, R.id.tv_music_close_top_startlive_processing_land -> {                 // 关闭背景音乐
                if (closeMusicDialog == null) {
                    closeMusicDialog = createDialog("music")
                }
                closeMusicDialog?.showInfo("确认关闭音乐", "继续播放音乐", "关闭音乐")
            }
            // With a headset, LiveFacade playback is toggled and moved to musicPosition. Without
            // one, the local player pauses or resumes. On resume, if musicPosition is still 0 the
            // player's own position is used, and the seek-bar loop restarts.
            R.id.iv_play_music_top_startlive_processing_port, R.id.iv_play_music_top_startlive_processing_land ->                 // 播放/暂停背景音乐
                if (headsetConnected) {
                    LiveFacade.toggleBgm()
                    LiveFacade.seekBgm(musicPosition * 1000, AudioPlayer.getDuration() * 1000)
                    updateMusicState(LiveFacade.isBgmPlaying())
                } else {
                    if (AudioPlayer.isPlaying()) {
                        AudioPlayer.pause()
                        updateMusicState(false)
                    } else {
                        AudioPlayer.start()
                        if (musicPosition == 0 && AudioPlayer.getCurrentPosition() != 0) {
                            musicPosition = AudioPlayer.getCurrentPosition()
                        }
                        AudioPlayer.seekTo(musicPosition)
                        uiHandler.sendEmptyMessage(timeingMusicSeekBar)
                        updateMusicState(true)
                    }
                }
            R.id.rl_sound_effects_top_startlive_processing_port, R.id.rl_sound_effects_top_startlive_processing_land -> {                 // 音效设置
                bottomMenuDialog?.dismiss()
                if (bottomMusicDialog == null) {
                    bottomMusicDialog = BottomMusicDialog(mContext)
                    // Seek progress arrives in milliseconds; the local path converts it to
                    // seconds. Volume is 0–100 for LiveFacade and scaled by 0.01 for the local
                    // player, so 50 becomes 0.5f.
                    bottomMusicDialog?.setProChangeListener { key: Int, progress1: Int, progress2: Int ->
                        when (key) {
                            R.id.seekBarM_dialog_live_bottom_music -> if (headsetConnected) {
                                LiveFacade.seekBgm(progress1, progress2)
                            } else {
                                musicPosition = progress1 / 1000
                                AudioPlayer.seekTo(musicPosition)
                            }
                            R.id.seekBarP_dialog_live_bottom_music -> if (headsetConnected) {
                                LiveFacade.setBgmVolume(progress1)
                            } else {
                                AudioPlayer.setVolume(progress1 * 0.01f)
                            }
                        }
                    }
                }
                // The refresh loop is started only for the local player; with a headset the
                // LiveFacade progress callback moves the bar.
                if (!headsetConnected) {     // 定时更新SeekBar
                    val ap = AudioPlayer
                    bottomMusicDialog?.apply {
                        setSeekBarProgress(ap.getCurrentPosition() * 1000, ap.getDuration() * 1000)
                    }
                    uiHandler.sendEmptyMessage(timeingMusicSeekBar)
                }
                bottomMusicDialog?.show()
                // resetProgress runs only the first time this dialog is opened.
                if (firstOpen) {
                    firstOpen = false
                    bottomMusicDialog?.resetProgress()
                }
            }
            R.id.rl_select_music_top_startlive_processing_port, R.id.rl_select_music_top_startlive_processing_land ->                 // 选择背景音乐
                chooseMusic(1)
            R.id.iv_gift_bottom_startlive_processing -> {                 // 打赏排行榜
                if (popularityDialog == null) {
                    popularityDialog = BottomPopularityDialog(mContext, 0,
                            liveBean?.data?.id ?: -1)
                }
                popularityDialog?.apply {
                    loadRankData()
                    show()
                }
            }
            R.id.iv_back_cover_startlive_processing -> {                 // 退出封面
                binding.layoutCoverProcessing.rootLayout.visibility = View.GONE
                binding.layoutProcessing.rlStartliveProcessing.visibility = View.VISIBLE
                if (screenShareActive) {
                    val portrait = resources?.configuration?.orientation == Configuration.ORIENTATION_PORTRAIT
                    binding.rlMusicTopPort.visibility = if (portrait) View.VISIBLE else View.GONE
                    binding.rlMusicTopLand.visibility = if (portrait) View.GONE else View.VISIBLE
                } else {
                    binding.rlMusicTopPort.visibility = View.GONE
                    binding.rlMusicTopLand.visibility = View.GONE
                }
            }
            R.id.rl_reserve_startlive_processing ->                 // 更新直播信息
                createLive()
            R.id.iv_share_bottom_startlive_processing -> {                 // 分享给好友
                val share: shareBean? = liveBean?.data?.share
                val dialog = ForumShareDialog.Builder(mContext, shareMode).withShowCopy(true).build()
                // The live id becomes the share id, 0 without a bean; missing share fields are
                // sent as empty strings, and the share URL is also passed as-is.
                val data = ShareEntity((liveBean?.data?.id ?: 0).toString(), share?.title ?: "", share?.url ?: "", share?.content ?: "", share?.image ?: "", shareMode, 1, share?.direct ?: "", share?.url, null, "")
                dialog.showShare(data, null)
            }
            R.id.iv_setting_bottom_startlive_processing -> {                 // 设置（镜像，滤镜，美颜，直播模式）
                showBottomMenu()
                binding.layoutProcessing.viewSettingDotStartliveProcessing.visibility = View.GONE
            }
            R.id.iv_music_bottom_startlive_processing -> {                 // 选取音乐
                // Only one track can be added here; switching tracks goes through the select-music
                // button, which calls chooseMusic(1).
                if (!screenShareActive) {
                    chooseMusic(0)
                } else {
                    Toast.makeText(mContext, "已添加背景音乐", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.iv_goods_bottom_startlive_processing ->                 // 商品
                showAddGoods()
            else -> {
            }
        }
    }
}
