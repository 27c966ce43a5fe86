/*
 * Shows an incoming voice-call prompt from a JSON payload in the launching intent, and plays a
 * looping ringtone while the screen is in the foreground. A one-second timer posts ticks to a
 * main-thread handler, which counts elapsed time and treats the call as cancelled after more than
 * 50 seconds. Refuse, answer, back press, timeout and destruction all record their outcome through
 * saveMsg. The msgSaved flag stops onBackPressed and onDestroy from overwriting an outcome that
 * was already recorded.
 */
package com.belrivel.forum.activity.Chat

import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.base.binding
import com.belrivel.forum.databinding.ActivityVoicecallBinding
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent
import com.qianfanyun.qfui.rlayout.RImageView
import com.wangjing.dbhelper.model.im.QfMessage
import app.im.cache.MessageCache
import app.im.chat.ConversationManager
import app.lib.core.util.timer.TimerUtil.Callback
import app.lib.core.util.timer.TimerUtil
import app.util.AvatarImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Timer
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 语音通话消息提示
 *
 */
class VoiceCallMsgActivity : BaseActivity() {
    private val binding by binding<ActivityVoicecallBinding>()
    private var toUid: String = ""

    private var timer: Timer? = null

    private var msgId: String = ""
    private var msgSaved: Boolean = false

    private var timedOut: Boolean = false
    /**
     * Created with no looper, so it handles messages on the thread that builds the activity. Each
     * what=1 tick adds 1000 ms, so the 51st tick (51000 > 50000) ends the prompt while the 50th
     * (50000) does not.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                //超过50秒仍未处理则视为对方已取消呼叫
                elapsedMs = (elapsedMs ?: 0) + 1000
                if ((elapsedMs ?: 0) > 50 * 1000) {
                    // Set before cancelling, so a timer callback that is already running posts no
                    // further ticks.
                    timedOut = true
                    timer?.cancel()
                    saveMsg(msgId, "对方已取消呼叫", toUid)
                    finish()
                }
            }
        }
    }

    /**
     * Null until the first tick and read as 0 until then.
     */
    private var elapsedMs: Long? = null

    /**
     * Started in onResume and paused in onPause, so the ringtone sounds only while this screen is
     * visible; stopped and released in onDestroy.
     */
    private lateinit var mediaPlayer: MediaPlayer

    override fun init(savedInstanceState: Bundle?) {

        // Any exception here is only printed and skips all of the setup that follows it.
        try {

            mediaPlayer = MediaPlayer.create(this, R.raw.outgoing)
            mediaPlayer.isLooping = true

            msgId = intent.getStringExtra("msgId") ?: ""
            // Scheduled before the payload is parsed, so the timeout still runs if parsing fails
            // later.
            timer = TimerUtil.schedule(1000L, object : Callback {
                override fun onCallback() {
                    if (!timedOut) {
                        handler.sendEmptyMessage(1)
                    }
                }

            })
            val data = intent.getStringExtra("data") ?: ""
            val jsonObject = JSON.parseObject(data)

            val showData = jsonObject.getJSONObject("showData") //设置提示文字
            val fromAvatar = jsonObject.getString("from_avatar") //对方头像
            // A blurred copy of the caller's avatar, with radius 8, becomes the screen background
            // once Glide delivers it.
            Glide.with(this).load(fromAvatar ?: "").dontAnimate().apply(RequestOptions.bitmapTransform(BlurTransformation(8))).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    binding.backgroundVoiceCallChat.background = resource
                }

            })

            binding.titleVoiceCallChat.text = showData.getString("title")
            AvatarImageLoader.loadUrlPlaceholder(binding.avatarVoiceCallChat, fromAvatar
                    ?: "", R.mipmap.icon_default_avatar)

            binding.nicknameVoiceCallChat.text = jsonObject.getString("from_nickname") //昵称
            //接受者的环信id
            toUid = intent.getStringExtra("toEaseId") ?: ""

            //拒绝通话
            binding.refuseVoiceCallChat.setOnClickListener {
                // Refusing opens the no_url page when one is given; otherwise it opens a chat with
                // the caller, using from_uid, from_nickname and the avatar.
                if (!TextUtils.isEmpty(showData.getString("no_url"))) {
                    SystemWebviewActivity.jump(this, showData.getString("no_url"))
                } else {
                    val intent = Intent(
                            mContext,
                            ChatActivity::class.java
                    )
                    intent.putExtra("uid", jsonObject.getString("from_uid"))
                    intent.putExtra("nickname", jsonObject.getString("from_nickname"))
                    intent.putExtra("headimagename", fromAvatar)
                    intent.putExtra("chatType", 1)
                    startActivity(intent)
                }
                // Recorded before finish so that onDestroy finds msgSaved true and keeps this
                // text.
                saveMsg(msgId, "已拒绝对方呼叫", toUid)
                finish()
            }
            //接听通话
            binding.answerVoiceCallChat.setOnClickListener {
                // Answering opens yes_url only if it is non-empty; the outcome is recorded either
                // way.
                if (!TextUtils.isEmpty(showData.getString("yes_url"))) {
                    SystemWebviewActivity.jump(this, showData.getString("yes_url"))
                }
                saveMsg(msgId, "已接听对方呼叫", toUid)
                finish()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onBackPressed() {
        // Falls back to the cancelled text only when no outcome has been recorded; onDestroy then
        // skips its own fallback.
        if (!msgSaved) {
            saveMsg(msgId, "对方已取消呼叫", toUid)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancelled first so that no further ticks arrive after destruction.
        timer?.cancel()
        if (!msgSaved) {
            saveMsg(msgId, "对方已取消呼叫", toUid)
        }
        mediaPlayer.stop()
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayer.start()
    }

    /**
     * Replaces the cached message text with con, updates the conversation, and posts a refresh for
     * to_uid; does nothing more when the message is not stored.
     */
    fun saveMsg(
            msgId: String,
            con: String,
            to_uid: String
    ) {
        // Set before the cache lookup, so a message that is not cached still counts as handled and
        // the fallbacks do not retry it.
        msgSaved = true
        val message = MessageCache.getMessageById(msgId) ?: return
        message.setContent(con)
        MessageCache.updateMessage(message)
        ConversationManager.updateMessage(message)

        // Carries to_uid and msgId so that bus subscribers can refresh that conversation.
        MyApplication.getBus().post(RefreshChatEvent(to_uid, msgId))
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }
}
