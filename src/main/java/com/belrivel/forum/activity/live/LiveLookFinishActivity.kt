/*
 * Shows a viewer's end-of-live screen for a streamer, with avatar, name, view count, a follow
 * button and links to the streamer's profile and replay list. init stores the extras in fields
 * that onClick reads later to build the profile intent, the replay URL and the follow request.
 * Following goes through UserApi only for a logged-in user; otherwise the login screen opens. A
 * successful follow hides the button and shows the notification dialog. The bottom back button
 * either just closes or first opens the general live list, depending on an isFromLiveList extra.
 */
package com.belrivel.forum.activity.live

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import app.api.UserApi
import app.chat.notify.UrlRouter
import app.database.user.UserManager
import app.host.HostManager2
import app.net.callback.ApiCallback
import app.util.AvatarImageLoader
import app.util.NetworkStatusUtil
import app.util.NotificationHelper
import butterknife.ButterKnife
import butterknife.OnClick
import com.belrivel.forum.R
import com.belrivel.forum.activity.LoginActivity
import com.belrivel.forum.activity.My.PersonHomeActivity
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.base.binding
import com.belrivel.forum.databinding.ActivityLivelookfinishBinding
import com.belrivel.forum.databinding.LayoutTopsapceStartliveProcessingBinding
import com.qianfanyun.base.entity.BaseEntity
import app.network.ApiClient
import retrofit2.Call

//直播完成后进入的页面
class LiveLookFinishActivity : BaseActivity(), View.OnClickListener {
    private var userName: String? = null
    private var avatarUrl: String? = null
    private var lookNum: String? = null
    /**
     * 0 means not yet following and shows the follow button; any other value hides it.
     */
    private var isFollow = 0
    /**
     * Becomes -1 only when there are no extras at all, since getInt returns 0 for a missing key.
     */
    private var userId = 0
    private val binding: ActivityLivelookfinishBinding by binding()

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    override fun init(savedInstanceState: Bundle?) {
        val topSpaceBinding = LayoutTopsapceStartliveProcessingBinding.bind(binding.root)
        // ButterKnife.bind is what routes the ids listed in @OnClick to onClick; no click
        // listeners are set by hand.
        ButterKnife.bind(this)
        try {
            val extras = intent.extras
            userName = extras?.getString("username")
            avatarUrl = extras?.getString("avatar")
            lookNum = extras?.getString("looknum")
            isFollow = extras?.getInt("isfollow") ?: 0
            userId = extras?.getInt("uid") ?: -1

            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.height = NetworkStatusUtil.getStatusBarHeight(this)
            topSpaceBinding.viewTopStartliveProcessing.layoutParams = layoutParams
            val mUserAvatar = findViewById<View>(R.id.iv_avatar_livelookfinish) as ImageView
            // A null avatar is turned into an empty string before parsing.
            val mUri = Uri.parse(if (avatarUrl == null) "" else avatarUrl)
            AvatarImageLoader.loadUriPlaceholder(mUserAvatar, mUri, R.mipmap.icon_default_avatar_female)
            binding.tvNameLivelookfinish.text = if (userName == null) "" else userName
            // With no looknum extra the count reads "1".
            binding.tvNumLivelookfinish.text = (if (lookNum == null) "1" else lookNum) + "人看过"

            if (isFollow == 0) {
                binding.btnFollowLivelookfinish.visibility = View.VISIBLE
            } else {
                binding.btnFollowLivelookfinish.visibility = View.GONE
            }

            // A null userName is concatenated as the text "null".
            binding.btnGoReservetlist.text = userName + "的回放列表"
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.iv_back_livelookfinish, R.id.btn_back_livelookfinish, R.id.btn_user_livelookfinish, R.id.btn_follow_livelookfinish, R.id.btn_go_reservetlist)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back_livelookfinish -> {
                finish()
            }
            R.id.btn_user_livelookfinish -> {
                //个人信息界面
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                intent.putExtra("uid", "" + userId)
                startActivity(intent)
            }
            R.id.btn_follow_livelookfinish -> {
                //关注
                followUser()
            }
            R.id.btn_go_reservetlist -> {
                //去宿主h5回放
                val url: String = HostManager2.getHost() + "store-view/live/list?user_id=" + userId.toString() + "&userName=" + userName
                UrlRouter.openUrlNoExtras(mContext, url, false)
                finish()
            }
            R.id.btn_back_livelookfinish -> {
                //返回
                if (intent != null && intent.hasExtra("isFromLiveList") && intent.getBooleanExtra("isFromLiveList", false)) {
                    finish()
                } else {
                    val url: String = HostManager2.getHost() + "store-view/live/list"
                    UrlRouter.openUrlNoExtras(mContext, url, false)
                    finish()
                }

            }

        }
    }


    private fun followUser() {
        if (UserManager.getInstance().isLogin) {
            // If the API factory yields no call, the method ends without any feedback.
            val callForbid = ApiClient.getInstance().create(UserApi::class.java).followUser(userId.toString(), 1)
                    ?: return
            callForbid.enqueue(object : ApiCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show()
                    // Hidden right away so the user cannot send a second follow request from this
                    // screen.
                    binding.btnFollowLivelookfinish.visibility = View.GONE

                    NotificationHelper.showNotificationDialog(mContext, 2)
                }

                override fun onFail(call: Call<BaseEntity<String>>?, throwable: Throwable?, code: Int) {

                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {

                }

                override fun onAfter() {

                }
            })
        } else {
            // Not logged in: the login screen opens and no follow request is sent.
            mContext.startActivity(Intent(mContext, LoginActivity::class.java))
        }
    }


}
