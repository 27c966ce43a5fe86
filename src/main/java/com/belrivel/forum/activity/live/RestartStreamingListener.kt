/*
 * Stops the push on any restart-streaming event, whatever its code, and ignores audio-record
 * failures.
 */
package com.belrivel.forum.activity.live

import app.live.LiveFacade
import app.stream.listener.StreamSessionListener

class RestartStreamingListener : StreamSessionListener {
  override fun onRestartStreamingHandled(code: Int) {
    LiveFacade.stopPush()

  }

  override fun onRecordAudioFailedHandled(code: Int) {
  }

}
