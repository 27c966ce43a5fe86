/*
 * Declares a callback for the face-authentication result request whose success, failure,
 * other-return-code and completion handlers are all empty, so nothing happens with any result
 * passed to it.
 */
package com.belrivel.forum.activity.My.identification

import app.net.callback.ApiCallback
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import retrofit2.Call

class FaceAuthCallback : ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
    override fun onSuc(e: BaseEntity<FaceAuthResultEntity>?) {
    }

    override fun onFail(call: Call<BaseEntity<FaceAuthResultEntity>>?, t: Throwable?, ret: Int) {
    }

    override fun onOtherRet(e: BaseEntity<FaceAuthResultEntity>?, ret: Int) {
    }

    override fun onAfter() {
    }
}
