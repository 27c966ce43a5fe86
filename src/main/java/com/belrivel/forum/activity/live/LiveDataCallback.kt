package com.belrivel.forum.activity.live

import app.net.callback.ApiCallback
import com.belrivel.forum.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import org.json.JSONException
import retrofit2.Call

class LiveDataCallback(private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {
  @Throws(JSONException::class)
  override fun onSuc(response: BaseEntity<LiveEntity>?) {
    // A null response or null data is passed on as null; flag = false marks this as a refresh
    // rather than a new start.
    activity.handleLiveEntity(response?.data, flag = false)
  }

  override fun onAfter() {
    // Runs after success and failure alike, so the dialog closes and all four buttons are
    // re-enabled whatever the outcome.
    activity.progressDialog?.dismiss()
    activity.binding.layoutBeforePort.rlStartStartliveBeforePort.isEnabled = true
    activity.binding.layoutBeforeLand.rlStartStartliveBeforeLand.isEnabled = true
    activity.binding.layoutBeforePort.rlReserveStartliveBeforePort.isEnabled = true
    activity.binding.layoutBeforeLand.rlReserveStartliveBeforeLand.isEnabled = true
  }

  /**
   * Failures and other return codes add nothing beyond the cleanup in onAfter.
   */
  override fun onFail(call: Call<BaseEntity<LiveEntity>>?, error: Throwable?, code: Int) {
  }

  override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
  }
}
