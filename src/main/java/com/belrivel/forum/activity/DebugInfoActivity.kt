/*
 * Menu screen for debug info. The close row finishes it, and four rows each open
 * DebugDetailInfoActivity with a "type" extra of 1 to 4 that picks the section that screen builds.
 * Another row opens X5SettingActivity.
 */
package com.belrivel.forum.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belrivel.forum.R
import com.belrivel.forum.activity.Setting.help.X5SettingActivity
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.base.binding
import com.belrivel.forum.databinding.ActivityDebuginfoBinding

class DebugInfoActivity : BaseActivity() {

    private val binding: ActivityDebuginfoBinding by binding()

    /**
     * Only sets up slide-back and the toolbar insets; all actions live in viewClick.
     */
    override fun init(savedInstanceState: Bundle?) {
        setSlideBack();
        binding.toolBarDebuginfo.setContentInsetsAbsolute(0, 0)
    }

    override fun setAppTheme() {
    }

    /**
     * Matches the clicked view's id against the row ids; a null view or an unmatched id does
     * nothing.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo -> {
                finish()
            }
            // These type numbers must match the cases in DebugDetailInfoActivity.init; an
            // unhandled number leaves that screen with no rows.
            R.id.rl_base_debuginfo -> { //基础信息
                startActivity(
                    Intent(this,DebugDetailInfoActivity::class.java)
                        .putExtra("type",1)
                )
            }
            R.id.rl_device_debuginfo -> { //设备信息
                startActivity(
                    Intent(this,DebugDetailInfoActivity::class.java)
                        .putExtra("type",2)
                )
            }
            R.id.rl_push_debuginfo -> { //友盟推送信息
                startActivity(
                    Intent(this,DebugDetailInfoActivity::class.java)
                        .putExtra("type",3)
                )
            }
            R.id.rl_baidu_lbs_debuginfo -> { //百度定位信息
                startActivity(
                    Intent(this,DebugDetailInfoActivity::class.java)
                        .putExtra("type",4)
                )
            }
            R.id.rl_x5_setting -> { //X5浏览器设置
                var intentSettingWeb = Intent(this@DebugInfoActivity, X5SettingActivity::class.java)
                startActivity(intentSettingWeb)
            }
        }
    }
}
