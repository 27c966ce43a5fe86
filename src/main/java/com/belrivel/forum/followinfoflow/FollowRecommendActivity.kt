/*
 * Shows a paged list of recommended users and lets the user follow one of them or all of them. The
 * page closes itself, and opens the main tab when `AppContext` asks for it. `initData` builds the
 * list, shows loading and fetches page 1. Each successful fetch writes `recommendUsers` and
 * `hasMore` into the view model, and `changePage` and `followAll` later read them. A successful
 * follow, single or bulk, sets the view model's `hasFollowed` flag, posts a `FollowEvent` of type
 * 1 on the application bus and shows a notification dialog. `startUse` only closes the page once
 * that flag is true.
 */
package com.belrivel.forum.followinfoflow

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiClient
import app.util2.AppContext
import app.novel.action.NovelActions
import app.api.UserApi
import app.follow.binding.FollowRecommendHolder
import app.net.callback.ApiCallback
import app.util.NotificationHelper
import app.api2.FollowApi
import app.module.base.event.FollowEvent
import com.binding.follow.FollowRecommendBinding
import com.belrivel.forum.MainTabActivity
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.base.databinding.BaseBindingActivity
import com.belrivel.forum.util.ValueUtils
import com.quadalio.module.adapter.a_9002.FollowRecommendAdapter
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.PersonEntity
import com.qianfanyun.base.entity.follow.FollowRecommendEntity
import com.qianfanyun.base.viewmodel.follow.FollowRecommendModel
import retrofit2.Call

/**
 * 关注推荐页
 */
class FollowRecommendActivity : BaseBindingActivity<FollowRecommendBinding, FollowRecommendModel>(), NovelActions {

    /**
     * Created in `setupRecyclerView`. It is nullable, so every later use goes through safe calls,
     * and an update made before setup is silently skipped.
     */
    var adapter: FollowRecommendAdapter? = null

    /**
     * Starts at 1 and only ever goes up, in `changePage`. Each "change" therefore asks the server
     * for the next page, not a random one.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_follow_recommend
    }

    override fun initVariableId(): Int {
        return 6
    }

    override fun closeSlideBack(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.delegate = FollowRecommendHolder(this)

        // Must run before `loadRecommendUsers`, because the success callback pushes the list into
        // `adapter`.
        setupRecyclerView()
        mLoadingView.showLoading(false)
        loadRecommendUsers()
    }

    /**
     * 换一换
     */
    override fun changePage() {
        // `hasMore` holds the result of the last successful load. Before any load it is null,
        // which counts as false, so the toast is shown.
        if (viewModel.hasMore().value == true) {
            // The page number advances before the request. If that request fails, the retry
            // listener reloads this advanced page, not the previous one.
            pageIndex++
            loadRecommendUsers()
        } else {
            showToast("暂时没有更多热门用户啦")
        }
    }

    /**
     * 关注全部
     */
    override fun followAll() {
        showToast("关注成功，点击换一换查看更多热门用户")
        // Collects only users whose `hasFollowed` is 0. For example, users A(0), B(1) and C(0)
        // give the list [A, C], which `ValueUtils.joinList` gets with ','.
        val ids: String? =
            if (!viewModel.recommendUsers().value.isNullOrEmpty()) {
                val followPeople: ArrayList<String?> = ArrayList()
                for (personEntity in viewModel.recommendUsers().value as java.util.ArrayList<PersonEntity>) {
                    // 如果未关注
                    if (personEntity.hasFollowed == 0) {
                        followPeople.add(personEntity.user_id)
                    }
                }
                ValueUtils.joinList(followPeople, ',')
            } else {
                null
            }

        // With no users loaded, or all of them already followed, no request is sent.
        if (ids.isNullOrEmpty()) {
            return
        }

        // The ids go in the second argument with the first left empty, the reverse of the
        // single-follow call in `setupRecyclerView`.
        ApiClient.getInstance().create(UserApi::class.java)
            .followUsers("", ids, 1)?.enqueue(object :
                ApiCallback<BaseEntity<String>>() {
                // The failure callbacks are empty, so a failed bulk follow leaves the list and
                // `hasFollowed` unchanged.
                override fun onAfter() {
                }

                override fun onFail(
                    call: Call<BaseEntity<String>>?,
                    throwable: Throwable?,
                    code: Int
                ) {
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                }

                /**
                 * 刷新页面数据
                 */
                override fun onSuc(response: BaseEntity<String>?) {
                    // Setting this flag is what lets `startUse` close the page.
                    viewModel.hasFollowed().setValue(true)
                    // Rows are marked in place rather than reloaded from the server.
                    adapter?.setAllFollowed()
                    val event = FollowEvent()
                    event.type = 1
                    MyApplication.getBus().post(event)
                    NotificationHelper.showNotificationDialog(
                        mContext,
                        2
                    )
                }
            })
    }

    /**
     * 跳过
     */
    override fun skipFollow() {
        // Unlike `startUse`, skipping closes the page whether or not anyone was followed.
        finishActivity()
    }

    /**
     * 开始使用
     */
    override fun startUse() {
        // If nothing has been followed yet, this tap does nothing.
        if (viewModel.hasFollowed().value == true) {
            finishActivity()
        }
    }

    /**
     * 关闭页面，需要时打开首页
     */
    private fun finishActivity() {
        // `finish` runs in both cases. `MainTabActivity` is started first only when
        // `AppContext.needsMainTab()` is true.
        if (AppContext.needsMainTab()) {
            startActivity(Intent(this, MainTabActivity::class.java))
        }
        finish()
    }

    /**
     * 获取推荐用户
     */
    private fun loadRecommendUsers() {
        ApiClient.getInstance().create(FollowApi::class.java)
            .getRecommendUsers(pageIndex, 5, 0)
            .enqueue(object : ApiCallback<BaseEntity<FollowRecommendEntity>>() {
                override fun onAfter() {
                }

                override fun onFail(
                    call: Call<BaseEntity<FollowRecommendEntity>>?,
                    throwable: Throwable?,
                    code: Int
                ) {
                    // Both failure paths show the same failed state. Its click listener retries
                    // with the current `pageIndex`.
                    mLoadingView.showFailed(9998)
                    mLoadingView.setOnFailedClickListener { view: View? -> loadRecommendUsers() }
                }

                override fun onOtherRet(response: BaseEntity<FollowRecommendEntity>?, ret: Int) {
                    mLoadingView.showFailed(9998)
                    mLoadingView.setOnFailedClickListener { view: View? -> loadRecommendUsers() }
                }

                override fun onSuc(response: BaseEntity<FollowRecommendEntity>?) {
                    val list = response?.data?.list
                    // 是否还有更多数据
                    val hasChanged = !list.isNullOrEmpty() && list.size >= 5
                    viewModel.hasMore().value = hasChanged
                    // An empty page leaves the previously shown users and `recommendUsers`
                    // untouched.
                    if (list.isNullOrEmpty()) {
                        showToast("暂时没有更多热门用户啦")
                    } else {
                        // Each load replaces the list rather than appending to it, so "换一换" swaps
                        // the whole set.
                        viewModel.recommendUsers().value =
                            FollowRecommendAdapter.toPersonList(
                                list,
                                false,
                                1
                            )
                        adapter?.setData(viewModel.recommendUsers().value as java.util.ArrayList<PersonEntity>?)
                    }
                    // Dismissed in both success branches, including the empty-page case.
                    mLoadingView.dismissLoadingView()
                }
            })
    }

    /**
     * 初始化列表
     */
    private fun setupRecyclerView() {
        adapter = FollowRecommendAdapter(mContext, 4, null)
        binding.rlvRecommendUsers.adapter = adapter
        binding.rlvRecommendUsers.layoutManager =
            LinearLayoutManager(mContext)

        adapter?.setOnFollowItemListener(object : FollowRecommendAdapter.OnFollowItemListener {
            override fun onItemClick(position: Int, personEntity: PersonEntity?) {}
            override fun onFollowClick(position: Int, entity: PersonEntity?) {
                // Users already marked with `is_followed` == 1 are not sent again.
                entity?.let {
                    if (it.is_followed == 1) {
                        return
                    }
                }

                ApiClient.getInstance().create(UserApi::class.java)
                    .followUsers(entity?.user_id, "", 1)?.enqueue(object :
                        ApiCallback<BaseEntity<String>>() {
                        override fun onAfter() {
                        }

                        override fun onFail(
                            call: Call<BaseEntity<String>>?,
                            throwable: Throwable?,
                            code: Int
                        ) {
                        }

                        override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                        }

                        override fun onSuc(response: BaseEntity<String>?) {
                            // Only this row is marked and redrawn; the rest of the list is
                            // unaffected.
                            entity?.hasFollowed = 1
                            adapter?.notifyItemChanged(position)
                            // One single follow is enough for `startUse` to close the page.
                            viewModel.hasFollowed().value = true

                            showToast("关注成功")
                            val event = FollowEvent()
                            event.type = 1
                            MyApplication.getBus().post(event)
                            NotificationHelper.showNotificationDialog(
                                mContext,
                                2
                            )
                        }
                    })
            }
        })
    }
}
