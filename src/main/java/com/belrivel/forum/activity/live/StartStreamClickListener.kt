package com.belrivel.forum.activity.live

import android.view.View

class StartStreamClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    // Does nothing while timePicker is null; otherwise returnData then dismiss run in that order.
    activity.timePicker?.apply {
      returnData()
      dismiss()
    }
  }
}
