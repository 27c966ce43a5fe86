/*
 * A home-feed tab that loads module data page by page from HomeApi into a VirtualLayoutManager
 * list and switches the state view between loading, empty and failed. On first visibility it
 * registers on the app bus, builds the list and its scroll listener, resets paging and requests
 * page 1; later pages are requested by the scroll listener. page and cursors are shared paging
 * state: a page-1 result replaces the adapter contents, later pages append, and each success
 * stores the server cursor for the next request. Swipe refresh, the retry buttons and bus events
 * all reset paging before loading again, while isLoading and the call field keep one request in
 * flight.
 */
package com.belrivel.forum.fragment.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.util2.Logger
import app.util2.cache.CacheManager
import app.runtime.AppConfig
import app.api.HomeApi
import app.net.callback.ApiCallback
import app.event.PaiRefreshEvent
import app.channel.tag.ChannelTag
import lib.forum.app.widget.preload.LoadMoreCallback
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseColumnFragment
import com.belrivel.forum.databinding.FragmentCommonChannelChildBinding
import com.belrivel.forum.fragment.adapter.column.ChannelChildDelegateAdapter
import com.belrivel.forum.fragment.channel.ChannelAuthEntity
import com.belrivel.forum.util.ValueUtils
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader
import com.qianfanyun.base.base.FragmentBindingDelegate
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.LoginOutEvent
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity
import com.qianfanyun.base.module.base.ModuleDivider
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance
import com.qianfanyun.skinlibrary.bean.config.Module
import retrofit2.Call

class CommonChannelChildFragment : BaseColumnFragment() {


    companion object {
        private val TAG = javaClass.simpleName


        @JvmStatic
        fun newInstance(tabId: Int = 1000, channelId: Int, isInChannel: Boolean, channelAuthEntity: ChannelAuthEntity?): CommonChannelChildFragment {
            val fragment = CommonChannelChildFragment()
            val bundle = Bundle()
            bundle.putInt("tab_id", tabId)
            bundle.putInt("channel_id", channelId)
            bundle.putBoolean("is_in_channel", isInChannel)
            bundle.putSerializable("channel_auth", channelAuthEntity)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var virtualLayoutManager: VirtualLayoutManager
    private lateinit var delegateAdapter: ChannelChildDelegateAdapter

    /**
     * page and cursors start at 1 and "0", and resetPaging restores exactly these values.
     */
    private var page = 1
    private var cursors = "0"
    private var call: Call<BaseEntity<ModuleDataEntity.DataEntity>>? = null
    private var isLoading = false
    /**
     * Stays false until a response with module data arrives, so the scroll listener requests
     * nothing more before the first page succeeds.
     */
    private var hasMoreData = false

    private val binding: FragmentCommonChannelChildBinding by FragmentBindingDelegate {
        FragmentCommonChannelChildBinding.bind(viewRoot)
    }

    /**
     * initList must run before loadData, because the success callback writes into delegateAdapter;
     * the isRegistered check avoids registering the same instance twice.
     */
    override fun onFirstUserVisible() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
        stateView.showLoading(false)
        initList()
        initCallback()
        resetPaging()
        loadData()
    }

    override fun onSetupPlaceholder() {

    }

    /**
     * Gives the swipe layout's measured height only when refreshType is 0 and 0 otherwise; before
     * the first layout pass the measured height is also 0.
     */
    override fun getHeaderHeight(): Int {
        var offest = 0
        if (refreshType == 0) {
            offest = binding.swipeRefreshLayout.measuredHeight
        }
        return offest
    }


    override fun onModuleChanged(module: Module?) {
    }

    override fun getFloatEntrance(): FloatEntrance? {
        return floatEntrance
    }

    override fun getShareUrl(): String {
        return shareUrl
    }

    override fun createPlaceholderView(): View {
        return View(context)
    }

    override fun onDestroy() {
        // delegateAdapter is only created in initList on first visibility, so a fragment destroyed
        // before it was ever shown would throw without this check.
        if (::delegateAdapter.isInitialized) {
            detachAdapter(delegateAdapter)
        }
        MyApplication.getBus().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_common_channel_child
    }

    private fun loadData() {
        // Only one request runs at a time: scroll-triggered load-more returns here while a call is
        // pending, and a request for page 1 cancels the pending call and takes its place. isLoading
        // is cleared only in onAfter of the current call.
        if (isLoading) {
            if (page != 1) {
                return
            }
            call?.cancel()
        }
        isLoading = true
        // The keyword comes from the "select_name" cache entry and is an empty string when nothing
        // was stored.
        val keyword = CacheManager.getInstance().getString("select_name", "")
        val api: HomeApi = ApiClient.getInstance().create(HomeApi::class.java)
        val currentCall = api.getHomeTabData(tabId, channelId, page, cursors, keyword, ValueUtils.getSelectCityAdcode())
        call = currentCall
        call?.enqueue(object : ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            override fun onFail(call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?, throwable: Throwable?, respCode: Int) {
                // 请求取消的时候，不显示和处理错误
                if (call != null && !call.isCanceled) {
                    stateView.showFailed(respCode)
                    stateView.setOnFailedClickListener { refresh() }
                } else {
                    Logger.e("Call", "call is canceled")
                }
            }

            override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity>?) {
                // In onSuc, call is this fragment's field, so a response from a request that a
                // later page-1 load has replaced is dropped here.
                if (call !== currentCall) {
                    return
                }
                response!!.let {
                    // Each response decides the footer state and whether the scroll listener may
                    // ask for another page.
                    hasMoreData = if (it.data.hasModuleData()) {
                        delegateAdapter.setFooterState(1104);
                        true
                    } else {
                        delegateAdapter.setFooterState(1105);
                        false
                    }
                    // On an empty page 1 inside a channel whose refresh is handled by the parent,
                    // only the loading view is dismissed; in every other case the empty view is
                    // shown. The return skips page++ and the cursor update, so the next load asks
                    // for page 1 again.
                    if (page == 1) {
                        onDataLoaded(it.data)
                        if (!it.data.hasModuleData()) {
                            stateView.dismissLoadingView()
                            if (isInChannel) {
                                if (isRefreshHandledByParent()) {
                                    stateView.dismissLoadingView()
                                } else {
                                    stateView.showEmpty(false)
                                    stateView.setOnEmptyClickListener { refresh() }
                                }
                            } else {
                                stateView.showEmpty(false)
                                stateView.setOnEmptyClickListener { refresh() }
                            }
                            return
                        }
                        it.data?.let {
                            if (it.ext != null) {
                                // startCount is taken from ext.content_type only when the response
                                // carries ext.
                                AppConfig.startCount = response.data.ext.content_type
                            }
                        }

                        // Page 1 clears the old items before adding the new ones, so a refresh
                        // never stacks on stale data; page then moves from 1 to 2.
                        delegateAdapter.cleanDataWithNotify();
                        delegateAdapter.addData(it.data);
                        page++;
                    } else {
                        delegateAdapter.addData(it.data);
                        page++;
                    }
                    // The cursor returned with page 1 is sent with the request for page 2, and so
                    // on.
                    cursors = it.data.cursors
                    stateView.dismissLoadingView()
                }
            }

            override fun onAfter() {
                // Runs after success, failure and other return codes alike, so the loading flag
                // and the refresh spinner are always cleared for the current call.
                if (call !== currentCall) {
                    return
                }
                isLoading = false
                onRequestFinished()

                if (refreshType == 0) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }

            // A non-success return code shows the failed view with a retry; onAfter still clears
            // the loading flag.
            override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
                stateView.showFailed(ret)
                stateView.setOnFailedClickListener { refresh() }
            }
        })
    }

    private fun initList() {
        virtualLayoutManager = VirtualLayoutManager(mContext)
        virtualLayoutManager.setRecycleChildrenOnDetach(true)
        // The adapter shares the RecyclerView's own recycled view pool and layout manager.
        delegateAdapter = ChannelChildDelegateAdapter(mContext, binding.followFlowList.recycledViewPool, virtualLayoutManager, childFragmentManager)
        binding.followFlowList.apply {
            layoutManager = virtualLayoutManager
            adapter = delegateAdapter
            addItemDecoration(ModuleDivider(mContext, delegateAdapter.adapters))
            val itemAnimator: RecyclerView.ItemAnimator? = itemAnimator
            // A change duration of 0 turns off the cross-fade when items are updated in place.
            itemAnimator?.changeDuration = 0
        }
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                    R.color.holo_orange_light, R.color.holo_red_light)
            setOnRefreshListener { refreshData() }
            // Inside a channel, swipe-to-refresh is turned off when the parent handles refreshing;
            // outside a channel it stays enabled.
            if (isInChannel) {
                isEnabled = !isRefreshHandledByParent()
            }
        }
    }

    private fun initCallback() {
        // The loader checks hasMore and isLoading before calling onLoadMore, and the callback
        // reports a preload count of 4 with preloading enabled.
        binding.followFlowList.addOnScrollListener(RecyclerViewMoreLoader(object : LoadMoreCallback {
            override fun onLoadMore() {
                // The footer state is set before the request, and loadData returns early when a
                // request is already running.
                delegateAdapter.setFooterState(1103);
                loadData()
            }

            override fun hasMore(): Boolean {
                return hasMoreData
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun preloadCount(): Int {
                return 4
            }

            override fun isPreloadEnabled(): Boolean {
                return true
            }
        }))
    }

    /**
     * Called from swipe refresh. Because page is reset to 1, loadData cancels any load-more that
     * is still pending and replaces it.
     */
    override fun refreshData() {
        detachAdapter(delegateAdapter)
        resetPaging()
        loadData()
    }

    private fun resetPaging() {
        page = 1
        cursors = "0"
    }

    /**
     * The spinner is shown only when showRefreshing is true; a null value counts as false.
     */
    private fun refresh(showRefreshing: Boolean? = true) {
        if (showRefreshing == true) {
            binding.swipeRefreshLayout.isRefreshing = true

        }
        resetPaging()
        loadData()
        // For a list scrolled far down, at position 150 for example, the list first jumps to 20
        // and then to 0; a list already near the top goes straight to 0.
        if (virtualLayoutManager.findFirstVisibleItemPosition() > 20) {
            binding.followFlowList.scrollToPosition(20)
        }
        binding.followFlowList.scrollToPosition(0)
    }

    fun onEventMainThread(event: ChannelTag) {
        // Only a tag matching this channel's auth entry triggers a reload, and the spinner is
        // shown only when the parent does not handle refreshing.
        if (isInChannel && channelAuth != null && event.tag == channelAuth!!.tag) {
            refresh(!isRefreshHandledByParent())
        }
    }

    /**
     * Retries from the failed view and from the empty view both run the same full reload.
     */
    override fun onRetry() {
        refresh()
    }

    override fun onEmptyRetry() {
        refresh()
    }

    fun onEventMainThread(event: PaiRefreshEvent) {
        // The loading view is dismissed first, so only the swipe spinner shows while the reload
        // runs.
        stateView.dismissLoadingView()
        refresh()
    }

    fun onEventMainThread(event: LoginOutEvent) {
        // Logging out causes the same reset-and-reload as a refresh event.
        stateView.dismissLoadingView()
        refresh()
    }


}
