package com.belrivel.forum.activity.live

import app.live.Callback

class RefreshCallback(private val activity: StartLiveActivity) : Callback {
  override fun onCallback() {
    // Skips the UI message once the activity has finished, so a tick arriving during teardown
    // posts nothing.
    if (!activity.finished) {
      activity.uiHandler.sendEmptyMessage(100)
    }
  }
}
