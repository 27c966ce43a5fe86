/*
 * Runs a viewer's live room screen. init reads roomId and liveId from the intent, sets up the chat
 * list, the leaderboard and the player, registers with the app bus and calls enterRoom. showRoom
 * turns that answer into a waiting screen, a live broadcast with a room socket, or a replay with a
 * seek bar. A one-second handler tick renews the expiring play address of a live broadcast, or, in
 * a replay, shows the bullets for the second played and fetches more. stopRoom, guarded by
 * countdownEnded, ends the timer, socket and player once, and leaveRoom also tells the server.
 */
package com.belrivel.forum.activity.live

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.SurfaceHolder
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.api2.LiveApi
import app.database.user.UserManager
import app.dialog.ForumShareDialog
import app.image.ImageLoader
import app.live.LiveDialogHelper
import app.live.LiveShiftPlayer
import app.live.LiveSocketHelper
import app.live.roomEnterUrl
import app.live.roomExitUrl
import app.live.roomViewBulletUrl
import app.net.callback.ApiCallback
import app.network.ApiClient
import app.util.UmidHelper
import com.aliyun.player.AliLiveShiftPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.belrivel.forum.MyApplication
import com.belrivel.forum.activity.adapter.LeaderboardAdapter
import com.belrivel.forum.activity.adapter.LiveBarrageAdapter
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityLookliveBinding
import com.belrivel.forum.entity.live.LiveBarrageEntity
import com.belrivel.forum.entity.live.LiveBulletBean
import com.belrivel.forum.entity.live.LiveBulletEntity
import com.belrivel.forum.entity.live.LiveEntity
import com.belrivel.forum.entity.live.LiveGiftEntity
import com.belrivel.forum.entity.live.LiveOtherEntity
import com.belrivel.forum.entity.live.dataBean
import com.belrivel.forum.service.FloatViewService
import com.belrivel.forum.wedgit.LiveCommentView
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.webview.ShareEntity
import core.forum.app.util.live.LiveTimer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import retrofit2.Call
import java.util.Timer

/**
 * 观看直播间：进入房间（roomId，liveId 缺省为 -1），播放直播或回放，显示弹幕、礼物和送礼排行。
 * Status 1 is a live broadcast; 0 has not started; any other status is the replay of liveId, or,
 * when the room was opened without a liveId, a broadcast that has ended.
 */
class LookLiveActivity : BaseActivity() {

    val binding: ActivityLookliveBinding by lazy { LookLiveBindingInflater(this).invoke() as ActivityLookliveBinding }

    var barrageAdapter: LiveBarrageAdapter? = null
    var rankAdapter: LeaderboardAdapter? = null
    /** uids of the gift senders listed in the leaderboard (uid to uid) */
    val userRanks: MutableMap<Int, Int> = HashMap()
    /**
     * Runs on the main looper: message 100 drives onTick, and socket reconnects are posted on it
     * too. Cleared in onDestroy.
     */
    var mHandler: Handler? = null
    /** set when the screen stops its clock; later ticks are dropped */
    var countdownEnded = false
    /**
     * -1 when the intent has no usable value; showRoom may fill it from the room's data.
     */
    var liveId = -1
    var roomId = -1
    var liveStatus = 0
    /**
     * Renewed by every enterRoom answer, refreshes included; the floating window gets the latest
     * one.
     */
    var playUrl: String? = null
    /** replay bullets by the second of their play_time */
    val barrageByTime: MutableMap<Long, MutableList<LiveBarrageEntity>> = LinkedHashMap()
    /** play_time of the last bullet fetched; the next fetch starts there */
    var playTime = 0L
    /** second of the next-to-last bullet group: reaching it fetches the next bullets */
    var lastBulletSecond = 0L

    /**
     * Null until the first showRoom, which keeps the comment box from opening.
     */
    private var roomData: dataBean? = null
    private var player: AliLiveShiftPlayer? = null
    private var webSocket: WebSocket? = null
    private var timer: Timer? = null
    private var deviceToken = ""
    private var isFromLiveList = false
    /**
     * Remembers whether the intent named a live, since showRoom may overwrite liveId. Only a room
     * opened without one treats status 2 as ended.
     */
    private var openedWithLive = false
    /**
     * Set by the first bullet answer or by startWithoutBullets; onResume restarts playback only
     * after that.
     */
    private var bulletsLoaded = false
    /**
     * Keeps a second getBulletData call from going out while one is in flight; onAfter resets it.
     */
    private var bulletsLoading = false
    /**
     * Set when back hands the broadcast to the floating window, so onDestroy does not leave the
     * room.
     */
    private var toFloatWindow = false
    /**
     * Reconnect attempts left. It is never refilled, so once five reconnects have been used, later
     * socket failures do nothing.
     */
    private var retryCount = 5
    /**
     * Counts ticks, which are one second apart.
     */
    private var elapsed = 0
    /**
     * The value of elapsed at the last address renewal.
     */
    private var lastRefresh = 0
    /**
     * play_expire of the last enter answer, in seconds; 0 turns renewal off.
     */
    private var expireTime = 0
    /**
     * Play position in ms, updated by the player's CurrentPosition info events.
     */
    private var positionMs = 0L
    /**
     * Starts at -1 so that second 0 of a replay counts as new on the first tick.
     */
    private var shownSecond = -1L

    /**
     * One listener serves the first socket and every reconnect, so a reconnect's failure also
     * counts against retryCount.
     */
    private val socketListener = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            // Each text frame goes to LiveSocketHelper.dispatchMessage without being read here.
            LiveSocketHelper.dispatchMessage(text)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Reconnects while attempts are left, a few seconds after each failure.
            if (!countdownEnded && retryCount > 0) {
                retryCount--
                mHandler?.postDelayed({
                    // Inside the posted lambda, this is the listener object, so the new socket
                    // reports to the same listener.
                    if (!countdownEnded) this@LookLiveActivity.webSocket = LiveSocketHelper.openSocket(roomData?.room_url ?: "", this)
                }, 3000)
            }
        }
    }

    override fun setAppTheme() {
        setIsShowLoadingView(false)
        setStatusBarIconDark(false)
    }

    @SuppressLint("HandlerLeak")
    override fun init(savedInstanceState: Bundle?) {
        binding.root // inflates the screen and sets it as the content view
        // Both ids arrive as strings; a missing or non-numeric extra gives -1.
        liveId = intent.getStringExtra("liveId")?.toIntOrNull() ?: -1
        roomId = intent.getStringExtra("roomId")?.toIntOrNull() ?: -1
        openedWithLive = liveId != -1
        isFromLiveList = intent.getBooleanExtra("isFromLiveList", false)
        deviceToken = UmidHelper.getUmid() ?: ""
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 100) onTick()
            }
        }
        barrageAdapter = LiveBarrageAdapter(this)
        binding.rvChatLooklive.layoutManager = LinearLayoutManager(this)
        binding.rvChatLooklive.adapter = barrageAdapter
        rankAdapter = LeaderboardAdapter(this, userRanks, false)
        binding.topRootLooklive.rvLeaderboardTopStartliveProcessing.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.topRootLooklive.rvLeaderboardTopStartliveProcessing.adapter = rankAdapter
        binding.topRootLooklive.ivFinishTopStartliveProcessing.setOnClickListener { onBackPressed() }
        binding.etLooklive.setOnClickListener { showCommentBox() }
        binding.ivShareLooklive.setOnClickListener { showShare() }
        binding.seekLooklive.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // onTick sets the seek bar's max and progress in ms, so the progress is a position
                // in ms, sought accurately.
                player?.seekTo((seekBar?.progress ?: 0).toLong(), IPlayer.SeekMode.Accurate)
            }
        })
        initPlayer()
        // Registered before the room opens; onDestroy unregisters it.
        MyApplication.getBus().register(this)
        enterRoom(false)
    }

    private fun initPlayer() {
        player = LiveShiftPlayer.createPlayer(this, IPlayer.ScaleMode.SCALE_ASPECT_FIT, binding.loadingLooklive)
        player?.setOnInfoListener { info ->
            if (info.code == InfoCode.CurrentPosition) positionMs = info.extraValue
        }
        // A live broadcast that stops playing leaves the room and shows the finish screen; a
        // replay that ends stays on screen.
        player?.setOnCompletionListener { if (liveStatus == 1) leaveRoom(true) }
        player?.setOnErrorListener { Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show() }
        binding.videoViewLooklive.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The player draws only while the surface exists: it is attached on creation and
                // detached on destruction.
                player?.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                player?.redraw()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                player?.setSurface(null)
            }
        })
    }

    /** Enters the room; with refresh only the play address (which expires) is renewed. */
    private fun enterRoom(refresh: Boolean) {
        ApiClient.getInstance().create(LiveApi::class.java).enterLive(roomEnterUrl, deviceToken, roomId, liveId)
            .enqueue(object : ApiCallback<BaseEntity<LiveEntity>>() {
                override fun onSuc(response: BaseEntity<LiveEntity>?) {
                    // An answer without live data is dropped without a message, on entry and on
                    // refresh alike.
                    val data = response?.data?.live?.data ?: return
                    // A missing play_expire gives 0, which turns renewal off in onTick.
                    expireTime = data.play_expire ?: 0
                    playUrl = data.play_stream
                    if (refresh) {
                        // A refresh only prepares the renewed address; the room's views stay as
                        // they are.
                        LiveShiftPlayer.prepareLive(playUrl)
                    } else {
                        showRoom(data)
                    }
                }

                // A network failure does nothing, on entry or on refresh.
                override fun onFail(call: Call<BaseEntity<LiveEntity>>?, error: Throwable?, code: Int) {}

                override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
                    // A refusal on entry shows the server's text and closes the screen; a refused
                    // refresh is ignored.
                    if (!refresh) {
                        Toast.makeText(mContext, response?.text ?: "", Toast.LENGTH_SHORT).show()
                        stopRoom()
                        finish()
                    }
                }

                override fun onAfter() {}
            })
    }

    private fun showRoom(data: dataBean) {
        // An answer that arrives after the room was left is dropped.
        if (countdownEnded) return
        roomData = data
        // A room opened without a liveId takes the id from the data, and the bullets, comments and
        // leave call then use it.
        if (liveId == -1) liveId = data.id ?: -1
        liveStatus = data.status ?: 0
        val top = binding.topRootLooklive
        top.tvNameTopLooklive.text = data.user?.username ?: ""
        // Example: online_num null and view_num "120" show 120; when both are null, nothing is
        // shown.
        top.tvNumLookerTopLooklive.text = data.online_num ?: data.view_num ?: ""
        ImageLoader.loadUrl(top.ivAvatarTopStartliveProcessing, data.user?.avatar ?: "")
        ImageLoader.loadUrl(binding.ivCoverLooklive, data.cover ?: "")
        binding.tvBulletinLooklive.text = data.introduce ?: ""
        binding.tvZannumLooklive.text = data.like_num ?: "0"
        rankAdapter?.setData(data.gift?.users)
        // Status 2 without a liveId from the intent means the broadcast entered has ended, so the
        // room is left with the finish screen. With a liveId, status 2 is played as a replay.
        if (liveStatus == 2 && !openedWithLive) {
            Toast.makeText(this, "直播已结束", Toast.LENGTH_SHORT).show()
            leaveRoom(true)
            return
        }
        // Any status other than 0 and 1 is a replay, which plays without a socket.
        val replay = liveStatus != 0 && liveStatus != 1
        // The room's socket tells a coming broadcast when it starts, and a live one its counts and its end.
        if (!replay && webSocket == null) {
            // The null check keeps a second showRoom, such as the one after a waiting room starts,
            // from opening another socket.
            webSocket = LiveSocketHelper.openSocket(data.room_url ?: "", socketListener)
        }
        binding.llBeforeLooklive.visibility = if (liveStatus == 0) View.VISIBLE else View.GONE
        binding.ivCoverLooklive.visibility = if (liveStatus == 0) View.VISIBLE else View.GONE
        // A waiting room shows the start time and stops here: no bullets, no timer and no playback
        // until the socket reports status 1 and enterRoom runs again.
        if (liveStatus == 0) {
            binding.tvCountdownTimeLooklive.text = data.start_time ?: ""
            return
        }
        binding.seekLooklive.visibility = if (replay) View.VISIBLE else View.GONE
        binding.durationTvLooklive.visibility = if (replay) View.VISIBLE else View.GONE
        // The first bullets start the player (loadBullets).
        getBulletData()
        // Created once, so a second showRoom does not start another one-second clock.
        if (timer == null) timer = LiveTimer.schedule(1000, BulletTickListener(this))
    }

    /** Fetches the bullets from playTime on; loadBullets files them and starts the stream. */
    fun getBulletData() {
        // One fetch at a time, and none after the room was stopped.
        if (bulletsLoading || countdownEnded) return
        bulletsLoading = true
        ApiClient.getInstance().create(LiveApi::class.java).getLiveBullets(roomViewBulletUrl, liveId, playTime)
            .enqueue(object : ApiCallback<BaseEntity<LiveBulletBean>>() {
                override fun onSuc(response: BaseEntity<LiveBulletBean>?) {
                    // Set before the bullets are filed, so a later failed fetch does not start the
                    // stream a second time.
                    bulletsLoaded = true
                    val bullets = response?.data?.list ?: mutableListOf()
                    val liveBarrages = Ref.ObjectRef<MutableList<LiveBarrageEntity>>()
                    liveBarrages.element = mutableListOf()
                    // Filing runs on the IO dispatcher, off the main thread, with a holder whose
                    // list starts empty.
                    GlobalScope.launch(Dispatchers.IO) { loadBullets(bullets, liveBarrages) }
                }

                override fun onFail(call: Call<BaseEntity<LiveBulletBean>>?, error: Throwable?, code: Int) {
                    startWithoutBullets()
                }

                override fun onOtherRet(response: BaseEntity<LiveBulletBean>?, ret: Int) {
                    startWithoutBullets()
                }

                override fun onAfter() {
                    // Runs after every outcome, so a failed fetch does not block the next one.
                    bulletsLoading = false
                }
            })
    }

    private fun startWithoutBullets() {
        // Starts the stream once, and only when no bullet answer has come. A failure on a later
        // fetch changes nothing.
        if (!bulletsLoaded && !countdownEnded) {
            bulletsLoaded = true
            LiveShiftPlayer.prepareLive(playUrl)
        }
    }

    /** The one-second tick: renews the play address before it expires; in a replay shows the bullets of the second played. */
    private fun onTick() {
        // One call per tick, so elapsed counts seconds.
        elapsed++
        if (liveStatus == 1) {
            // Renewal comes 10 s before expiry. With play_expire 300 and lastRefresh 0, the tick
            // at elapsed 290 gives 290 - 0 + 10 = 300, renews, and sets lastRefresh to 290, so the
            // next renewal falls at 580.
            if (expireTime > 0 && elapsed - lastRefresh + 10 >= expireTime) {
                lastRefresh = elapsed
                enterRoom(true)
            }
            return
        }
        // Every non-live status reaches here. The seek bar and time text follow the player in ms,
        // and without a player the duration is 0.
        val duration = player?.duration ?: 0L
        binding.seekLooklive.max = duration.toInt()
        binding.seekLooklive.progress = positionMs.toInt()
        binding.durationTvLooklive.text = LiveTimer.formatTime(positionMs) + "/" + LiveTimer.formatTime(duration)
        // Example: positionMs 65432 is second 65, and the bullets filed under 65 show when play
        // first reaches it.
        val second = positionMs / 1000
        // Compared only with the last second shown, so a seek back to an earlier second shows its
        // bullets again.
        if (second != shownSecond) {
            shownSecond = second
            barrageByTime[second]?.let {
                LiveDialogHelper.showBarrage(this, ArrayList(it), barrageAdapter, binding.rvChatLooklive, mHandler)
            }
            // Reaching the next-to-last group's second fetches from playTime on. A
            // lastBulletSecond of 0 means no group is known, so nothing is fetched.
            if (lastBulletSecond > 0 && second >= lastBulletSecond) getBulletData()
        }
    }

    /** The comment box: a comment at the time played (ms, as the bullets' play_time), shown in the chat once sent with the
     *  bullet's id the answer carries, so the refetch, which skips the ids shown, doesn't show it again. */
    private fun showCommentBox() {
        // No comment box before the room's data has come.
        val data = roomData ?: return
        val box = LiveCommentView()
        box.setCallback { content, bulletId ->
            val me = UserManager.getInstance()
            // The bullet id arrives as a string; a value that is not a number gives a null id.
            val barrages = LiveDialogHelper.createBarrageEntities(bulletId?.toIntOrNull(), data.room_id, me.userName, null, content, null, null)
            LiveDialogHelper.showBarrage(this, barrages, barrageAdapter, binding.rvChatLooklive, mHandler)
        }
        box.showDialog(supportFragmentManager, roomId, liveId, positionMs.toInt())
    }

    /** The live's share, shared as the host's start-live screen shares it (the bottom share way, 3). */
    private fun showShare() {
        val share = roomData?.share
        val dialog = ForumShareDialog.Builder(mContext, 3).withShowCopy(true).build()
        // Missing share fields go in as empty strings, except the second url slot, which gets null
        // when there is no share url.
        val data = ShareEntity(liveId.toString(), share?.title ?: "", share?.url ?: "", share?.content ?: "", share?.image ?: "", 3, 1, share?.direct ?: "", share?.url, null, "")
        dialog.showShare(data, null)
    }

    fun scrollToLeft() {
        // Brings the leaderboard back to its first entry.
        binding.topRootLooklive.rvLeaderboardTopStartliveProcessing.scrollToPosition(0)
    }

    fun onEventMainThread(gift: LiveGiftEntity) {
        handleGift(gift)
    }

    fun onEventMainThread(bullet: LiveBulletEntity) {
        // A bullet whose id is already among the chat entries is dropped, such as a comment this
        // viewer sent and has already shown.
        if (LiveSocketHelper.isBarrageDuplicate(bullet.id, barrageAdapter?.getEntities())) return
        val barrages = LiveDialogHelper.createBarrageEntities(
            bullet.id, bullet.room_id, bullet.user?.username,
            bullet.user?.tags?.groups?.firstOrNull()?.text, bullet.content, null, null
        )
        LiveDialogHelper.showBarrage(this, barrages, barrageAdapter, binding.rvChatLooklive, mHandler)
    }

    fun onEventMainThread(other: LiveOtherEntity) {
        // Only fields the event carries change the view, and an empty introduce keeps the old
        // bulletin.
        other.online_num?.let { binding.topRootLooklive.tvNumLookerTopLooklive.text = it }
        other.like_num?.let { binding.tvZannumLooklive.text = it }
        if (!other.introduce.isNullOrEmpty()) binding.tvBulletinLooklive.text = other.introduce
        // A waiting room that starts is entered again, and showRoom then starts the bullets and
        // playback.
        if (other.status == 1 && liveStatus == 0) enterRoom(false)
        // An end reported while the viewer is still waiting does nothing here.
        if (other.status == 2 && liveStatus == 1) {
            Toast.makeText(this, "直播已结束", Toast.LENGTH_SHORT).show()
            leaveRoom(true)
        }
    }

    /** Leaves the room on the server; with showFinish the finish screen follows. */
    private fun leaveRoom(showFinish: Boolean) {
        // Everything stops first, so no tick or reconnect runs while leaving.
        stopRoom()
        val api = ApiClient.getInstance().create(LiveApi::class.java)
        // A known live is closed by its id; without one, only the room is left.
        if (liveId != -1) {
            // LeaveCallback ignores every outcome, so leaving never waits for the server's answer.
            api.closeLiveRoom(roomExitUrl, deviceToken, roomId, liveId).enqueue(LeaveCallback<String>())
        } else {
            api.leaveLive(roomExitUrl, deviceToken, roomId).enqueue(LeaveCallback<LiveEntity>())
        }
        if (showFinish) {
            val data = roomData
            // Missing room fields reach the finish screen as null, 0 or -1.
            val intent = Intent(this, LiveLookFinishActivity::class.java)
            intent.putExtra("username", data?.user?.username)
            intent.putExtra("avatar", data?.user?.avatar)
            intent.putExtra("looknum", data?.view_num)
            intent.putExtra("isfollow", data?.user?.is_followed ?: 0)
            intent.putExtra("uid", data?.user?.uid ?: -1)
            intent.putExtra("isFromLiveList", isFromLiveList)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Discards every outcome; both leave calls share it through the type parameter.
     */
    private class LeaveCallback<T> : ApiCallback<BaseEntity<T>>() {
        override fun onSuc(response: BaseEntity<T>?) {}
        override fun onFail(call: Call<BaseEntity<T>>?, error: Throwable?, code: Int) {}
        override fun onOtherRet(response: BaseEntity<T>?, ret: Int) {}
        override fun onAfter() {}
    }

    /** Stops the clock, the socket and the player, once. */
    private fun stopRoom() {
        // The first call sets countdownEnded, which every other path checks, so later calls return
        // at once.
        if (countdownEnded) return
        countdownEnded = true
        timer?.cancel()
        // 1000 is the WebSocket normal-closure code.
        webSocket?.close(1000, "bye")
        webSocket = null
        LiveShiftPlayer.release()
        player = null
    }

    /** Back from a live broadcast goes on in the floating window when the app may draw over others. */
    override fun onBackPressed() {
        val data = roomData
        // Needs the room's data, a broadcast still live here, and API 23 or later with the
        // draw-over-apps permission; otherwise back leaves the room normally.
        if (data != null && liveStatus == 1 && !countdownEnded && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            Settings.canDrawOverlays(this)
        ) {
            // Stops this screen's player and socket without leaving the room on the server; the
            // floating window takes over from the extras below.
            stopRoom()
            toFloatWindow = true
            val intent = Intent(this, FloatViewService::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("roomId", roomId)
            intent.putExtra("url", playUrl)
            intent.putExtra("websocketUrl", data.room_url)
            intent.putExtra("username", data.user?.username)
            intent.putExtra("avatar", data.user?.avatar)
            intent.putExtra("looknum", data.view_num)
            intent.putExtra("isfollow", data.user?.is_followed ?: 0)
            intent.putExtra("uid", data.user?.uid ?: -1)
            // Seconds since the last address renewal; together with expireTime, this lets the
            // window renew on the same schedule.
            intent.putExtra("time", elapsed - lastRefresh)
            intent.putExtra("expireTime", expireTime)
            intent.putExtra("liveTitle", data.title ?: "")
            startService(intent)
            finish()
            return
        }
        // A room already stopped is not left a second time.
        if (!countdownEnded) leaveRoom(false)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // A stopped room's player is released, so pause and resume skip it.
        if (!countdownEnded) LiveShiftPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts only after the bullets step has set bulletsLoaded.
        if (!countdownEnded && bulletsLoaded) LiveShiftPlayer.startPlayback(true)
    }

    override fun onDestroy() {
        MyApplication.getBus().unregister(this)
        // The floating window has left nothing to close: it leaves the room itself.
        if (!toFloatWindow && !countdownEnded) leaveRoom(false)
        // Also runs after leaveRoom, when it returns at once.
        stopRoom()
        // Drops pending ticks and queued reconnects, so none of them runs after the screen is
        // destroyed.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        super.onDestroy()
    }
}
