/*
 * Implements both stream session callbacks with empty bodies, ignoring restart and audio-record
 * failure codes.
 */
package com.belrivel.forum.activity.live

import app.stream.listener.StreamSessionListener

class NoOpStreamingListener : StreamSessionListener {
  override fun onRestartStreamingHandled(code: Int) {
  }

  override fun onRecordAudioFailedHandled(code: Int) {
  }
}
