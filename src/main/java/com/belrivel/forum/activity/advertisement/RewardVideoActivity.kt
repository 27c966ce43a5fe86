/*
 * Shows a rewarded video ad for a sign-in flow and, when the screen is destroyed, posts the
 * outcome as a SignedResult on the app event bus. init reads sign_type, wap_tag and has_preload
 * from the intent and registers on the bus. Without a preload it requests the ad itself from
 * HomeApi and loads it through AdManager's provider. With a preload it waits for bus events whose
 * tag matches wapTag. Every path funnels through showRewardState, which records the code and nonce
 * that onDestroy reports.
 */
package com.belrivel.forum.activity.advertisement

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import app.ads.provider.AdManager
import app.ads.provider.VideoEventListener
import app.api.HomeApi
import app.debug.DebugFunction
import app.dialog.SingleButtonDialog
import app.network.ApiClient
import app.model.pai.SignedResult
import app.net.callback.ApiCallback
import com.belrivel.forum.MyApplication
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.base.binding
import com.belrivel.forum.databinding.ActivityRewardVideoBinding
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.reward.InspireVideoStateEvent
import com.qianfanyun.base.entity.event.reward.PreloadSuccessEvent
import com.qianfanyun.base.entity.gdt.GdtAdEntity
import com.qianfanyun.base.entity.gdt.RewardVideoEntity
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity
import retrofit2.Call

class RewardVideoActivity : BaseActivity() {

    /** 激励视频签到状态：1：正常，2：错误 */
    private var resultCode = 0
    /** 广告的tag*/
    private var wapTag: String? = null
    /** 签到的类型 */
    private var signType = 0

    /**
     * Nonce returned with the ad response, passed through showRewardState and reported in
     * SignedResult on destroy.
     */
    private var nonce: String? = null

    /**
     * Chooses the mode: false means this screen requests and loads the ad itself, true means it
     * only reacts to tagged bus events.
     */
    private var hasPreload = false

    private val binding: ActivityRewardVideoBinding by binding<ActivityRewardVideoBinding>()

    private val noResourceTip = "未找到合适视频资源，请稍后再试"

    /** 资源获取失败时的提示弹窗 */
    private var rewardDialog: SingleButtonDialog? = null



    /**
     * Stores code and nonce before branching, so SignedResult reflects the last reported state
     * even when code 1 finishes at once. Codes other than 1 and 2 only hide the loading view.
     */
    fun showRewardState(code: Int, data: String?, local: String?, sever: String?) {
        resultCode = code
        nonce = data
        binding.load.visibility = View.GONE
        when (code) {
            //激励视频已关闭
            1 -> {
                finish()
            }
            //拉取激励视频资源失败
            2 -> {

                binding.ivLoading.visibility = View.VISIBLE
                setBaseBackToolbar(binding.ivLoading, "激励视频")

                // The dialog is built once; a later code-2 call only shows it again, so the
                // description keeps the first server text. The isDestroyed check avoids building a
                // dialog for a finished activity.
                if (rewardDialog == null && mContext != null && !isDestroyed) {
                    rewardDialog = SingleButtonDialog(mContext)
                    rewardDialog?.setCanceledOnTouchOutside(false)
                    rewardDialog?.showTitledMessage("", noResourceTip, "知道了")
                    // The server reason is wrapped in parentheses, e.g. "timeout" shows
                    // "(timeout)"; a null reason prints as "(null)" through the string template.
                    rewardDialog?.setDescription("($sever)")
                    rewardDialog?.okButton?.setOnClickListener {
                        finish()
                    }

                }
                rewardDialog?.show()

            }
        }
    }

    /**
     * Fetches the ad configuration for signType, converts the module data to a GdtAdEntity and
     * loads the video by its android_ad_id. Every failure before loading reports code 2 with a
     * null nonce.
     */
    private fun requestRewardVideo() {
        ApiClient
                .getInstance()
                .create(HomeApi::class.java)
                .getRewardVideoAd(signType)
                .enqueue(object : ApiCallback<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>() {
                    override fun onSuc(data: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?) {
                        if (data!!.data != null) {
                            if (data.data.ad != null) {
                                // Captured before loading so the listener callbacks can carry the
                                // nonce into showRewardState and on into SignedResult.
                                val tempNonce = data.data.nonce

                                val entity: GdtAdEntity? = BaseQfDelegateAdapter.getInfoFlowEntity(data.data.ad.data, GdtAdEntity::class.java)


                                if (entity != null) {

                                    val adV = AdManager.getAdProvider()

                                    adV.loadRewardVideo(mContext, this@RewardVideoActivity, entity.android_ad_id, object : VideoEventListener {
                                        override fun onClose() {
                                            showRewardState(1, tempNonce, "", "")
                                        }

                                        override fun onClick() {
                                        }

                                        override fun onVideoError(error: Error) {

                                            showRewardState(2, tempNonce, "暂无合适的视频资源,请稍后再试", error.message)
                                        }


                                        override fun onVideoResume(rewardVideo: Any) {
                                        }

                                        override fun onVideoLoaded(rewardVideo: Any) {
                                        }

                                        override fun onVideoPause() {

                                        }

                                        override fun onVideoComplete() {


                                        }

                                    }, true, false)


                                } else {
                                    showRewardState(2, null, "接口请求失败", "广告数据解析失败")
                                }

                            } else {
                                showRewardState(2, null, "接口请求失败", "广告数据为空")
                            }
                        } else {
                            showRewardState(2, null, "接口请求失败", "广告数据为空")
                        }
                    }

                    override fun onFail(call: Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>?, className: Throwable?, errCode: Int) {

                        // The dialog shows the numeric error code, e.g. 500 becomes "(500)".
                        showRewardState(2, null, "接口请求失败", "$errCode")
                    }

                    override fun onOtherRet(data: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?, ret: Int) {
                        // The return code and the server text are joined with no separator, e.g.
                        // ret 2 and text "x" give "2x".
                        showRewardState(2, null, "接口请求失败", "$ret${data?.text}")
                    }

                    override fun onAfter() {
                    }

                })
    }

    /**
     * Uses sticky registration, so an event posted before this screen registered, such as a
     * preload success, is still delivered. The isRegistered check prevents registering twice.
     */
    override fun init(savedInstanceState: Bundle?) {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().registerSticky(this)
        }

        intent?.let {
            signType = it.getIntExtra("sign_type", 0)
            wapTag = it.getStringExtra("wap_tag")
            hasPreload = it.getBooleanExtra("has_preload", false)
        }

        binding.load.visibility = View.VISIBLE
        addDebugFunction(object : DebugFunction("关闭") {
            override fun call(): String? {
                finish()
                return null
            }
        })

        // When a preload exists, no request is made and the state comes only from the bus handlers
        // below.
        if (!hasPreload) {
            requestRewardVideo()
        }


    }


    override fun onDestroy() {
        // Posted before unregistering; resultCode stays 0 if no state was ever reported.
        MyApplication.getBus().post(SignedResult(resultCode, nonce, wapTag))
        MyApplication.getBus().unregister(this)
        if (rewardDialog != null && rewardDialog!!.isShowing) {
            rewardDialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun setAppTheme() {
    }


    /**
     * 接收激励视频状态变化，tag与当前广告一致时更新状态
     */
    fun onEvent(event: InspireVideoStateEvent) {
        // Runs 500 ms later on the calling thread's looper. It ignores other tags and, without a
        // preload, ignores the event, because the direct listener already reports state in that
        // mode.
        Handler().postDelayed({

            if (event.mTag == wapTag) {

                if (!hasPreload) return@postDelayed

                showRewardState(event.result, event.nonce, event.loaclError, event.errorReseaon)
            }
        }, 500)


    }

    /**
     * Shows the preloaded video once its preload event arrives with a matching tag, after the same
     * 500 ms delay and preload check.
     */
    fun onEventMainThread(event: PreloadSuccessEvent) {
        Handler().postDelayed({
            if (event.tag == wapTag) {

                if (!hasPreload) return@postDelayed

                binding.load.visibility = View.GONE
                AdManager.getAdProvider().showRewardVideo(event.inspreVideo, this)
            }
        }, 500)
    }

    /**
     * Consumes the back key, so the screen closes only through finish calls; other keys get the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> return true
            else -> {

            }
        }


        return super.onKeyDown(keyCode, event)
    }


}
