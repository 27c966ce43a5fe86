/*
 * Dismisses a two-button dialog and acts on its action string. "music" stops AudioPlayer and then
 * clears the music state only while LiveFacade reports pushing, otherwise showing a failure toast;
 * "living" finishes the activity.
 */
package com.belrivel.forum.activity.live

import android.view.View
import android.widget.Toast
import app.live.AudioPlayer
import app.live.LiveFacade
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class MusicLivingClickListener(private val dialog: Custom2btnDialog,
                                 private val action: String,
                                 private val activity: StartLiveActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()

    when (action) {
      "music" -> {
        AudioPlayer.stop()
        if (LiveFacade.isPushing()) {
          // Audio has already stopped before this check, so on the toast path playback ends but
          // both music bars and the path and model stay set.
          activity.screenShareActive = false
          activity.firstOpen = true
          activity.binding.rlMusicTopPort.visibility = View.GONE
          activity.binding.rlMusicTopLand.visibility = View.GONE
          activity.musicFilePath = null
          activity.musicModel = null
        } else {
          Toast.makeText(activity, "关闭音乐失败", Toast.LENGTH_SHORT).show()
        }
      }
      "living" -> activity.finish()
    }
  }
}
