/*
 * Shows the confirmation screen after an identification submission and closes itself. A six-second
 * countdown updates a label every second. When it runs out, or when either button is clicked,
 * message 1 goes to the handler. The handler cancels the timer, posts StatusHolder(0) on the
 * application bus and finishes the activity. The timer is also cancelled in onDestroy, so onFinish
 * cannot fire after the screen has gone.
 */
package com.belrivel.forum.activity.My.identification

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import app.model.media.StatusHolder
import android.os.CountDownTimer
import com.belrivel.forum.MyApplication
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityIdentificationFinishBinding

/**
 * 提交完成认证
 */
class IdentificationFinishActivity : BaseActivity() {
    // Inflates the layout through the binding's static factory and makes it the content view
    private val binding by lazy {
        val inflated = ActivityIdentificationFinishBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityIdentificationFinishBinding
        initExtraViews()
        setContentView(inflated.root)
        val owner: Any = this
        if (owner is ViewDataBinding) {
            owner.setLifecycleOwner(this)
        }
        inflated
    }

    override fun setAppTheme() {


    }

    override fun init(savedInstanceState: Bundle?) {
        binding.backIdentificationFinish.setOnClickListener {
            onConfirmClick(it)
        }
        binding.btIdentificationFinish.setOnClickListener {
            onReturnClick(it)
        }

        // With 6000 ms and a 1000 ms interval, onTick runs about once a second until the timer
        // finishes.
        myCountDownTimer = FinishCountDownTimer(show_time, 1000)
        myCountDownTimer!!.start()
    }

    private fun onConfirmClick(view: View) {
        // Both buttons go through the same handler message as the timer's end, so every way out
        // posts the same status before closing.
        handler.sendEmptyMessage(1)
    }

    private fun onReturnClick(view: View) {
        handler.sendEmptyMessage(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the countdown from sending message 1 to a screen that has already
        // been destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer!!.cancel()
            myCountDownTimer = null
        }
    }

    var show_time: Long = 6000
    var myCountDownTimer: FinishCountDownTimer? = null

    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Setting the timer to null after cancelling it means onDestroy will not
                    // cancel it a second time.
                    if (myCountDownTimer != null) {
                        myCountDownTimer!!.cancel()
                        myCountDownTimer = null
                    }
                    // The status is posted before finish().
                    MyApplication.getBus().post(StatusHolder(0))
                    this@IdentificationFinishActivity.finish()
                }
            }
        }
    }

    inner class FinishCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        //计时完毕时触发
        override fun onFinish() {
            handler.sendEmptyMessage(1)
        }

        //计时过程显示
        override fun onTick(millisUntilFinished: Long) {
            try {
                // Integer division drops the remainder, so 4500 ms left shows "4s后自动返回".
                binding!!.tvTimeIdentificationFinish?.text = (millisUntilFinished / 1000)
                    .toString() + "s后自动返回"
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
}
