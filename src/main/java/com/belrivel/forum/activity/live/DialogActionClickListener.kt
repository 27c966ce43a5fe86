/*
 * Dismisses a two-button dialog on click, then acts on its action string against StartLiveActivity
 * by refreshing the live status or opening the system settings screen.
 */
package com.belrivel.forum.activity.live

import android.content.Intent
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class DialogActionClickListener(private val dialog: Custom2btnDialog,
                                  private val action: String,
                                  private val activity: StartLiveActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
    // Any other action string only dismisses the dialog.
    when (action) {
      "closelive" -> {
        activity.ignoreLiveClosed = true
        // In both status branches ignoreLiveClosed is set before the refresh, with b false for
        // closelive and true for living.
        activity.refreshLiveStatus(b = false)
      }
      "living" -> {
        activity.ignoreLiveClosed = true
        activity.refreshLiveStatus(b = true)
      }
      "location" -> activity.startActivity(Intent("android.settings.SETTINGS"))
    }
  }
}
