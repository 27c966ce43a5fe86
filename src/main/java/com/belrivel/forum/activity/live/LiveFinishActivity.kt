/*
 * Shows the broadcaster's summary screen after a live stream ends, with avatar, duration,
 * popularity, viewer count and gift count taken from intent extras. init first pads the top spacer
 * to the status bar height. It then binds the extras inside a try block, so an exception there is
 * printed and every later step in that block is skipped, including the click listeners. Both back
 * controls only finish the activity.
 */
package com.belrivel.forum.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import app.util.AvatarImageLoader
import app.util.NetworkStatusUtil
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.base.binding
import com.belrivel.forum.databinding.ActivityLivefinishBinding
import com.belrivel.forum.databinding.LayoutTopsapceStartliveProcessingBinding

//直播完成后进入的页面
class LiveFinishActivity : BaseActivity(), View.OnClickListener {
    private val binding: ActivityLivefinishBinding by binding()

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        val topSpaceBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        // The height is then overwritten with the status bar height so the top spacer pads below it.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.height = NetworkStatusUtil.getStatusBarHeight(this)
        topSpaceBinding.viewTopStartliveProcessing.layoutParams = layoutParams
        try {
            val extras = intent.extras
            // With no avatar extra, Uri.parse receives null and throws, which lands in the catch
            // before any text or listener is set.
            val mUserAvatar = Uri.parse(extras?.getString("avatar"))
            AvatarImageLoader.loadUriPlaceholder(binding.ivAvatarLivefinish, mUserAvatar, R.mipmap.icon_default_avatar_female)

            binding.tvDurationLivefinish.text = extras?.getString("duration")
            binding.tvHotLivefinish.text = extras?.getString("hot")
            binding.tvLooknumLivefinish.text = extras?.getString("look")
            binding.tvGiftnumLivefinish.text = extras?.getString("gift")

            // The prefix is 5 characters and the suffix 3, so the span from 5 to length minus 3
            // colors only the count. For num "12" the text is 10 long and the span [5, 7) covers
            // "12". A missing num colors the text "null".
            val text = "这是您的第" + extras?.getString("num") + "次直播"
            val value = SpannableStringBuilder(text)
            value.setSpan(ForegroundColorSpan(Color.parseColor("#F93952")), 5, text.length - 3, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvDescLivefinish.text = value

            binding.ivBackLivefinish.setOnClickListener(this)
            binding.btnBackLivefinish.setOnClickListener(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Any other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livefinish -> {
                finish()
            }
            R.id.btn_back_livefinish -> {
                finish()
            }
        }
    }
}
