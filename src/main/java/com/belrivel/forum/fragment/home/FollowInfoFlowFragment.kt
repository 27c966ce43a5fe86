/*
 * Shows a feed of followed content in a recycler list and switches to a paged list of recommended
 * users when the feed's first page is empty or the server flags no feed. feedMode decides which
 * request loadData sends. Both modes share page, loading and hasMore; cursor is used only by the
 * feed. initList must run before loadData, because the network callbacks write into the adapter
 * and swipe layout that it builds. Pull-to-refresh, retry clicks and bus events all restart from
 * page 1 through reload or the refresh listener, and both of those cancel any call still running.
 */
package com.belrivel.forum.fragment.home

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.InfoFollowDelegateAdapter
import com.belrivel.forum.base.BaseColumnFragment
import com.belrivel.forum.databinding.FragmentFollowInfoFlowBinding
import com.belrivel.forum.fragment.channel.ChannelAuthEntity
import com.belrivel.forum.util.ValueUtils
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader
import com.quadalio.module.adapter.a_9002.FollowRecommendAdapter
import com.qianfanyun.base.base.FragmentBindingDelegate
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.LoginOutEvent
import com.qianfanyun.base.entity.follow.FollowRecommendEntity
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity
import com.qianfanyun.base.module.base.ModuleDivider
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance
import com.qianfanyun.skinlibrary.bean.config.Module
import app.api.HomeApi
import app.binding.BindingListener
import app.net.callback.ApiCallback
import app.api2.FollowApi
import app.event.FollowState
import app.event.PaiRefreshEvent
import app.event.ShowTabInfo
import common.forum.app.event.StatusEvent
import common.forum.app.event.UserStateEvent
import app.channel.tag.ChannelTag
import lib.forum.app.widget.preload.LoadMoreCallback
import app.database.user.UserManager
import app.network.ApiClient
import app.util2.Logger
import app.util2.cache.CacheManager
import retrofit2.Call

class FollowInfoFlowFragment : BaseColumnFragment(), BindingListener {
    companion object {
        private val TAG: String = javaClass.simpleName

        @JvmStatic
        fun newInstance(
            tabId: Int = 1000,
            channelId: Int,
            isChannelPage: Boolean,
            channelAuthEntity: ChannelAuthEntity?
        ) = FollowInfoFlowFragment()
            .apply {
                // Arguments are stored under these keys, and channel_auth is stored even when it
                // is null.
                arguments = Bundle().apply {
                    putInt("tab_id", tabId)
                    putInt("channel_id", channelId)
                    putBoolean("is_in_channel", isChannelPage)
                    putSerializable("channel_auth", channelAuthEntity)
                }
            }
    }

    private var layoutManager: VirtualLayoutManager? = null

    /**
     * Set in loadData and cleared in each onAfter. The scroll loader reads it together with
     * hasMore so that no second request starts while one is running.
     */
    private var loading = false
    private var hasMore = false
    private var adapter: InfoFollowDelegateAdapter? = null
    /**
     * Next page to request, shared by both modes. Every reload and pull-to-refresh resets it to 1
     * along with cursor.
     */
    private var page = 1
    /**
     * Taken from the last feed response and sent with the next feed request. The recommend request
     * does not use it.
     */
    private var cursor = "0"
    /**
     * Both calls are kept so that reload and the refresh listener can cancel whichever one is
     * running before they start over.
     */
    private var recommendCall: Call<BaseEntity<FollowRecommendEntity>>? = null
    private var feedCall: Call<BaseEntity<ModuleDataEntity.DataEntity>>? = null
    private val binding: FragmentFollowInfoFlowBinding by FragmentBindingDelegate(
        FollowInfoFlowBindingFactory(this)
    )

    // 1: module feed, 0: recommended users
    private var feedMode = 1

    /**
     * Sets loading before routing, so the scroll loader stays idle until the chosen request's
     * onAfter clears it.
     */
    private fun loadData() {
        loading = true
        if (feedMode == 1) {
            loadFeed()
        } else {
            loadRecommend()
        }
    }

    private fun loadFeed() {
        // The cached select_name and the selected city adcode go with every feed page, so a change
        // to either only takes effect on the next request.
        val selectName = CacheManager.getInstance().getString("select_name", "")
        feedCall = ApiClient.getInstance().createApi(HomeApi::class.java)
            .getHomeTabData(
                tabId,
                channelId,
                page,
                cursor,
                selectName,
                ValueUtils.getSelectCityAdcode()
            )
        feedCall?.enqueue(object : ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity>?) {
                // Any module data means more pages may follow. An empty page sets hasMore to
                // false, which stops the scroll loader from asking again.
                hasMore = if (response!!.data.hasModuleData()) {
                    adapter?.setFooterState(1104)
                    true
                } else {
                    adapter?.setFooterState(1105)
                    false
                }
                if (page == 1) {
                    onDataLoaded(response.data)
                    // An empty first page switches to recommendations. Signed-in users get them at
                    // once through reload, which resets page to 1 and now calls loadRecommend.
                    // Signed-out users see the empty view instead, and the early return skips
                    // setData, the cursor update and dismissLoadingView.
                    if(!response.data.hasModuleData()) {
                        feedMode = 0
                        stateLayout.dismissLoadingView()
                        if (UserManager.getInstance().isLogin) {
                            reload()
                        } else {
                            if (isInChannel) {
                                // On a channel page whose refresh is handled by the parent,
                                // nothing is shown here and the early return still applies.
                                if (isRefreshHandledByParent().not()) {
                                    stateLayout.showEmpty(false)
                                    stateLayout.setOnEmptyClickListener {
                                        reload()
                                    }
                                }
                            } else {
                                stateLayout.showEmpty(false)
                                stateLayout.setOnEmptyClickListener {
                                    reload()
                                }
                            }
                            return
                        }
                    } else {
                        // Page advances only when data came back, so the next scroll request asks
                        // for page 2.
                        page++
                        MyApplication.getBus().post(ShowTabInfo(0, tabId))
                        if (response.data?.ext != null) {
                            shareUrl = response.data.ext?.share_url ?: ""
                            shareTitle = response.data.ext?.share_title ?: ""
                            shareModel = response.data.ext.share_model
                            // Any no_feed value other than 0 also switches to recommendations,
                            // even though this first page had modules. The page is still set into
                            // the adapter below.
                            if(response.data.ext.no_feed == 0){
                                feedMode = 1
                            }else{
                                feedMode = 0
                                stateLayout.dismissLoadingView()
                                reload()
                            }
                        }
                    }
                    adapter?.setData(response.data)
                } else {
                    // Later pages are appended to the list; only page 1 replaces it.
                    adapter?.addData(response.data)
                    page++
                }
                // The cursor is updated from every successful response except the signed-out empty
                // case that returned early above.
                cursor = response.data.cursors
                stateLayout.dismissLoadingView()
            }

            override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                stateLayout.showError(ret)
                stateLayout.setOnFailedClickListener {
                    reload()
                }
            }

            override fun onFail(
                call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?,
                throwable: Throwable?,
                errorCode: Int
            ) {
                // Calls cancelled by reload or the refresh listener end here quietly, so a restart
                // does not flash the error view.
                if (call == null || call.isCanceled) {
                    Logger.e("Call", "call is canceled")
                    return
                }
                stateLayout.showError(errorCode)
                stateLayout.setOnFailedClickListener {
                    reload()
                }
            }

            // Clears loading once the request has finished. The swipe spinner is only touched when
            // refreshType is 0, the same condition getRefreshView uses.
            override fun onAfter() {
                loading = false
                onRequestFinished()
                if (refreshType == 0) {
                    binding.qfsFollow.isRefreshing = false
                }
            }
        })
    }

    private fun loadRecommend() {
        // Sends the shared page number with the constants 20 and 1.
        recommendCall = ApiClient.getInstance().createApi(FollowApi::class.java).getRecommendUsers(
            page,
            20,
            1
        )
        recommendCall?.enqueue(object : ApiCallback<BaseEntity<FollowRecommendEntity>>() {
            override fun onSuc(response: BaseEntity<FollowRecommendEntity>?) {
                val list = response?.data?.list
                // An empty or missing list ends paging in this mode and leaves the loading view as
                // it is.
                if (list.isNullOrEmpty()) {
                    Logger.e(TAG, "热门活跃用户列表获取失败")
                    adapter?.setFooterState(1105)
                    hasMore = false
                } else {
                    adapter?.setFooterState(1104)
                    // Page 1 replaces the recommended people, and later pages are appended to the
                    // recommend sub-adapter. The full notify then redraws every section.
                    val peopleList = FollowRecommendAdapter.toPersonList(response?.data?.list, true, 1)
                    hasMore = !response?.data?.list.isNullOrEmpty()
                    if (page == 1) {
                        adapter?.replaceRecommendPeople(peopleList)
                    } else {
                        adapter?.getRecommendAdapter()?.appendRecommendPeople(peopleList)
                    }
                    adapter?.notifyDataSetChanged()
                    stateLayout.dismissLoadingView()
                }
                // Page advances on every successful response, whether the list was empty or not.
                page++
            }

            // In this mode, server errors and failures are only logged. No error view or retry
            // listener is set.
            override fun onOtherRet(response: BaseEntity<FollowRecommendEntity>?, ret: Int) {
                Logger.e(TAG, "热门活跃用户列表获取失败")
            }

            override fun onFail(
                call: Call<BaseEntity<FollowRecommendEntity>>?,
                throwable: Throwable?,
                errorCode: Int
            ) {
                if (call != null && call.isCanceled) {
                    Logger.e("Call", "call is canceled")
                }
                Logger.e(TAG, "热门活跃用户列表获取失败")
            }

            override fun onAfter() {
                loading = false
                // In this file, only the recommend path sets hasLoaded.
                hasLoaded = true
                if (refreshType == 0) {
                    binding.qfsFollow.isRefreshing = false
                }
            }
        })
    }

    /**
     * Resets paging and builds the layout manager and delegate adapter that both request paths
     * write into.
     */
    private fun initList() {
        page = 1
        cursor = "0"
        layoutManager = VirtualLayoutManager(mContext)
        layoutManager?.run {
            setRecycleChildrenOnDetach(true)
        }
        adapter = InfoFollowDelegateAdapter(
            mContext,
            binding.rlvFollowFlow.recycledViewPool,
            layoutManager,
            childFragmentManager
        )
        binding.rlvFollowFlow.run {
            layoutManager = this@FollowInfoFlowFragment.layoutManager
            adapter = this@FollowInfoFlowFragment.adapter
            addItemDecoration(
                ModuleDivider(
                    mContext,
                    this@FollowInfoFlowFragment.adapter?.adapters
                )
            )
            val animator = this.itemAnimator
            if (animator != null) {
                // A change duration of zero stops item updates from animating.
                animator.changeDuration = 0L
            }
        }
        binding.qfsFollow.run {
            setColorSchemeResources(
                R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light
            )
            setOnRefreshListener {
                // Unlike reload, this listener also resets feedMode to 1. A pull therefore always
                // tries the feed first and falls back to recommendations only if that page is
                // empty.
                detachAdapter(adapter)
                feedCall?.cancel()
                recommendCall?.cancel()
                feedMode = 1
                page = 1
                cursor = "0"
                loadData()
            }
            if (isInChannel) {
                // Pull-to-refresh on a channel page is enabled only when isRefreshHandledByParent() is
                // false.
                isEnabled = !isRefreshHandledByParent()
            }
        }
        binding.rlvFollowFlow.addOnScrollListener(RecyclerViewMoreLoader(object :
            LoadMoreCallback {
            override fun onLoadMore() {
                // The same loadData used for the first page runs here, because page and cursor
                // already point at the next page. The footer is set to 1103 before the request.
                adapter?.setFooterState(1103)
                loadData()
            }

            override fun isLoading(): Boolean {
                return loading
            }

            override fun hasMore(): Boolean {
                return hasMore
            }

            override fun isEnabled(): Boolean {
                return true
            }

            // Threshold value handed to RecyclerViewMoreLoader.
            override fun getThreshold(): Int {
                return 4
            }
        }))
    }

    /**
     * reload keeps the current feedMode, so once in recommend mode it reloads recommendations.
     * Callers that want the feed set feedMode to 1 before calling it.
     */
    private fun reload() {
        // Embedded pages have no swipe layout of their own, so the spinner is skipped for them.
        // On a channel page, the spinner shows only without channel permission. That matches the
        // swipe being enabled only in that case.
        if (refreshType == 0 && isInChannel) {
            if (isRefreshHandledByParent().not()) {
                binding.qfsFollow.isRefreshing = true
            }
        } else if (refreshType == 0) {
            binding.qfsFollow.isRefreshing = true
        }
        // Cancelling first keeps an older response from writing into the list after page and
        // cursor have been reset.
        feedCall?.cancel()
        recommendCall?.cancel()
        page = 1
        cursor = "0"
        loadData()
        if (layoutManager?.findFirstVisibleItemPosition() ?: 0 > 20) {
            binding.rlvFollowFlow.scrollToPosition(20)
        }
        binding.rlvFollowFlow.scrollToPosition(0)
    }

    override fun initData() {
    }

    override fun onFirstUserVisible() {
        // Registration is checked first so the fragment is never registered twice.
        if (MyApplication.getBus().isRegistered(this).not()) {
            MyApplication.getBus().register(this)
        }
        stateLayout.setSwipeEnabled(false)
        // initList runs before loadData because the callbacks use the adapter it builds, and it
        // also resets page and cursor.
        initList()
        loadData()
    }

    override fun getHeaderHeight(): Int {
        // The header height is 0 when refreshType is not 0, because no swipe layout is used in
        // that case.
        return if (refreshType == 0) binding.qfsFollow.measuredHeight else 0
    }

    override fun getFloatEntrance(): FloatEntrance? {
        return floatEntrance
    }

    override fun getShareUrl(): String {
        return shareUrl
    }

    override fun getRefreshView(): View {
        // A blank View is returned when refreshType is not 0, which matches reload and the
        // callbacks skipping the spinner in that case.
        return if (refreshType == 0)binding.qfsFollow else View(mContext)
    }

    override fun onModuleChanged(module: Module?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_info_flow
    }

    override fun onViewBound(destroyingBinding: ViewBinding) {
        val isFollowInfoFlowBinding = destroyingBinding is FragmentFollowInfoFlowBinding
    }

    override fun onReload() {
        reload()
    }

    override fun onDestroy() {
        // The bus registration made in onFirstUserVisible is undone here.
        detachAdapter(adapter)
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }

    override fun onRefresh() {
        reload()
    }

    /**
     * This event, and the login-out event below, always return to the feed from page 1.
     */
    fun onEventMainThread(paiRefreshEvent: PaiRefreshEvent) {
        stateLayout.dismissLoadingView()
        feedMode = 1
        reload()
    }

    fun onEventMainThread(loginOutEvent: LoginOutEvent) {
        stateLayout.dismissLoadingView()
        feedMode = 1
        reload()
    }

    fun onEventMainThread(followState: FollowState) {
        // Only a follow with isFollow equal to 1 reloads; other values are ignored.
        if (followState.isFollow == 1) {
            stateLayout.dismissLoadingView()
            feedMode = 1
            reload()
        }
    }

    fun onEventMainThread(event: StatusEvent) {
        // Only status 1 returns to the feed; other statuses are ignored.
        if (event.status == 1) {
            stateLayout.dismissLoadingView()
            feedMode = 1
            reload()
        }
    }

    fun onEventMainThread(userState: UserStateEvent) {
        // As with StatusEvent, only status 1 triggers the return to the feed.
        if (userState.status == 1) {
            stateLayout.dismissLoadingView()
            feedMode = 1
            reload()
        }
    }

    fun onEventMainThread(channelTag: ChannelTag) {
        // A matching tag reloads without resetting feedMode, so a channel that is in recommend
        // mode reloads recommendations.
        if (isInChannel && this.channelAuth != null && channelTag.tag == this.channelAuth?.tag) {
            reload()
        }
    }
}
