/*
 * Receives a scheme link and, without showing its own UI, forwards the data URI either straight to
 * UrlRouter or through StartActivity.
 */
package com.belrivel.forum.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util2.AppContext
import app.chat.notify.UrlRouter
import com.belrivel.forum.MainTabActivity

/**
 * 负责处理app内部的的所有scheme
 * */
class SchemeCenterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //主页面已经创建，可直接跳转
        if (AppContext.isActivityRunning(MainTabActivity::class.java)){
            // With no data URI, the template passes the text "null".
            UrlRouter.openUrlNoExtras(this, "${intent.data}", false)
        }else{
            //主页面未创建，先进入启动页，并将数据传递至下一个页面，统一处理
            val intent = Intent(this@SchemeCenterActivity, StartActivity::class.java).apply {
                data = this@SchemeCenterActivity.intent.data
            }
            startActivity(intent)
        }
        // finish() runs on both paths, so this activity closes right after forwarding.
        finish()
    }
}
