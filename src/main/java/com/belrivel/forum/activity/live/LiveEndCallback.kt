/*
 * Handles the server reply to ending a live session, and does nothing at all when isSave is true.
 * Otherwise, a success reply stops audio, builds a summary bundle from the activity's views and
 * the response, opens LiveFinishActivity and finishes the activity. Any other ret code just
 * finishes the activity, and failures and onAfter are ignored.
 */
package com.belrivel.forum.activity.live

import android.os.Bundle
import app.live.AudioPlayer
import app.live.LiveDialogHelper
import app.live.LiveFacade
import app.net.callback.ApiCallback
import com.belrivel.forum.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

class LiveEndCallback(private val isSave: Boolean, private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {

  override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
    if (!isSave) {
      LiveFacade.isStreaming()
      activity.finish()
    }
  }

  override fun onSuc(response: BaseEntity<LiveEntity>?) {
    if (!isSave) {
      try {
        // liveFinishing is set first, before audio is stopped or the next screen opens.
        activity.liveFinishing = true
        LiveFacade.isStreaming()
        val audioPlayer = AudioPlayer
        if (audioPlayer.isPlaying()) {
          audioPlayer.stop()
        }
        val bundle = Bundle().apply {
          putString("avatar", activity.liveBean?.data?.user?.avatar)
          putString("duration", activity.elapsedTimeText)
          putString("hot", activity.binding.layoutProcessing.layoutTopStartliveProcessing.tvLeaderboardTopStartliveProcessing.text.toString())
          // Removes the 观看 label text so only the remaining view-count text is passed on.
          putString("look", activity.binding.layoutProcessing.tvLookTopStartliveProcessing.text.toString().replace("观看", ""))
          // gift falls back to "0", but num has no fallback, so a null response or live_num gives
          // the string "null".
          putString("gift", response?.data?.gift_num ?: "0")
          putString("num", "" + response?.data?.live_num)
        }
        LiveDialogHelper.run { activity.startActivityByType<LiveFinishActivity>(bundle) }
        activity.finish()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun onFail(call: Call<BaseEntity<LiveEntity>>?, error: Throwable?, code: Int) {

  }

  override fun onAfter() {

  }

}
