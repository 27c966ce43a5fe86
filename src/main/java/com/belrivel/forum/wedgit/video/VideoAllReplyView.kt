/*
 * Shows one head reply and all replies under it in a bottom-sheet dialog, loading them page by
 * page from one of two reply APIs picked by sourceType. A caller first calls showReplies, which
 * stores the ids, context and fragment manager and adds the fragment; onViewCreated then runs
 * setUp, which builds the list, binds clicks and fires the first loadReplies. Each non-empty
 * response refreshes the header through updateReplyInfo, appends the feed, advances page and
 * cursor and may scroll to one highlighted reply. New replies come back through a VideoCommentView
 * callback, and bus events remove deleted replies or open the composer.
 */
package com.belrivel.forum.wedgit.video

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter
import com.belrivel.forum.databinding.LayoutVideoAllReplyBinding
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader
import com.qianfanyun.base.base.FragmentBindingDelegate
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent
import com.qianfanyun.base.entity.event.pai.PaiNewReplyEvent
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity.DataEntity
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.wedgit.VideoCommentView
import com.qianfanyun.base.wedgit.dialog.BaseBottomDialogFragment
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import app.api.SideApi
import app.api.UserApi
import app.api.VideoApi
import app.network.ApiClient
import app.net.callback.ApiCallback
import app.util.AvatarImageLoader
import app.util.PhoneBindGuard
import app.util.RichTextUtils
import app.setting.base.AppSettings
import app.net.url.media.DrawableTinter
import app.util2.ColorUtils
import app.util2.ScreenUtils2
import app.core.ui.setCornerRadiiBackground
import app.chat.notify.Navigator
import app.chat.notify.UrlRouter
import lib.forum.app.widget.preload.LoadMoreCallback
import app.database.user.UserManager
import retrofit2.Call

/**
 * The fragment is its own click listener, so every header button is routed through the single
 * onClick that branches on view id.
 */
class VideoAllReplyView : BaseBottomDialogFragment(), View.OnClickListener {
    /**
     * Set only by showReplies; initViews dereferences it with !!, so showReplies must run before
     * the view is created.
     */
    private var context: Context? = null
    private var layoutManager: VirtualLayoutManager? = null
    private var replyAdapter: VideoAllReplyListAdapter? = null
    private var isFollowed = false
    /**
     * 0 makes loadReplies use SideApi.getReplyList and 1 makes it use VideoApi.getVideoReplyInfo;
     * with any other value no request is sent.
     */
    private var sourceType = 0
    /**
     * Also used as the fragment tag in showReplies and as the filter that bus events must match.
     */
    private var sideId  // 原帖id
            = 0
    /**
     * Sent to both reply APIs and used as the reply id when the say layout opens the composer.
     */
    private var targetId  // 评论id
            = 0
    /**
     * Starts at 1 and grows only after a non-empty response; page == 1 decides whether an error
     * fills the whole loading view or only the list footer.
     */
    private var page = 1
    /**
     * Server-supplied paging token kept as a string; the 1109 footer action resets it to "0"
     * together with page.
     */
    private var cursor = "0"
    private var fragmentManager: FragmentManager? = null
    private var userId: Int? = null
    private var userDirect: String? = null
    private var commentView: VideoCommentView? = null
    companion object {
        /**
         * Companion fields are shared by every instance, and each updateReplyInfo call overwrites
         * them with the latest head reply.
         */
        var sharedReplyId = 0
        var sharedUsername: String? = null
        /**
         * Returns an empty string while sharedUsername is still null.
         */
        val sharedUsernameOrEmpty: String
            get() = sharedUsername ?: ""
    }

    private val binding: LayoutVideoAllReplyBinding by FragmentBindingDelegate(VideoAllReplyBindingFactory(this))

    private var replyCount = 0
    /**
     * Set at the start of loadReplies and cleared only in onAfter; the scroll loader reads it
     * through isLoading, so a page request is not started while one is in flight.
     */
    private var isRequesting = false
    /**
     * Consumed once: scrollToHighlightedReply clears it after a match, so later pages do not
     * scroll again.
     */
    private var highlightReplyId: Int? = null
    private var isAuthor = false
    /**
     * Filled from the head reply and used as the composer's reply-to name, with "(楼主)" appended
     * when isAuthor is true.
     */
    private var username = ""
    /**
     * Cleared on an empty response, which stops canLoadMore from triggering further loads.
     */
    private var hasMore = true
    /**
     * initViews must run before loadReplies, because the response handlers write into
     * replyAdapter, which initViews creates.
     */
    fun setUp() {
        initViews()
        bindClickListeners()
        binding.loadingView.showLoadingView()
        loadReplies()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_all_reply
    }

    /**
     * Show and hide hooks of the base dialog are not used here.
     */
    override fun onPreShow() {}
    override fun onPostShow() {}
    override fun onHide() {}

    private fun initViews() {
        binding.zanExpandLayout.visibility = View.GONE
        // The same radius array is applied to both the main layout and the pinned top bar, so
        // their corners match.
        val corners = ScreenUtils2.dp2px(context, 8f).toFloat() // 顶部圆角 8dp
        val rad = floatArrayOf(corners, corners, corners, corners, 0f, 0f, 0f, 0f)
        setCornerRadiiBackground(binding.coordinatorLayout, Color.WHITE, rad)
        setCornerRadiiBackground(binding.rootTopPinLayout, Color.parseColor("#FCFCFC"), rad)
        // The configured guide tip replaces the default hint only when it is non-empty.
        if (TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip())) {
            binding.sayText.setText(R.string.video_comment_hint)
        } else {
            binding.sayText.text = AppSettings.getInstance().getGuideReplyTip()
        }
        VirtualLayoutManager.sDebuggable
        layoutManager = VirtualLayoutManager(context!!)
        binding.recyclerView.setLayoutManager(layoutManager)
        // The adapter is built from sideId, fragmentManager and sourceType, so these must already
        // hold the values from showReplies.
        replyAdapter = VideoAllReplyListAdapter(context!!, sideId, fragmentManager, binding.recyclerView.getRecycledViewPool(), layoutManager, sourceType)
        binding.recyclerView.getItemAnimator()?.changeDuration = 0 // 消除Item更新动画
        binding.recyclerView.setAdapter(replyAdapter)
        // The pinned bar appears once the AppBar has scrolled at least 60dp; an offset of -45dp
        // keeps it hidden and -60dp shows it.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            if (Math.abs(verticalOffset) >= ScreenUtils2.dp2px(context, 60f)) {
                binding.rootTopPinLayout.visibility = View.VISIBLE
            } else {
                binding.rootTopPinLayout.visibility = View.GONE
            }
        })
        // Retries with the unchanged page, because page only advances on success, so the failed
        // page is requested again.
        binding.loadingView.setOnFailedClickListener {
            binding.loadingView.showLoading(false)
            loadReplies()
        }
        binding.loadingView.setOnEmptyClickListener {
            binding.loadingView.showLoading(false)
            loadReplies()
        }
        // 1106 is the state set when a later page fails, so tapping it retries; 1108 is set for an
        // empty first page and opens the composer with reply id 0; 1109 resets paging, clears the
        // list and reloads from page 1.
        replyAdapter?.setOnFooterClickListener { state ->
            when (state) {
                1106 -> loadReplies()
                1108 -> showReplyView(sideId, 0, username)
                1109 -> {
                    page = 1
                    cursor = "0"
                    replyAdapter?.cleanDataWithNotify()
                    loadReplies()
                    binding.loadingView.showLoading(false)
                }
                else -> {
                }
            }
        }
        // Near the end of the list the footer switches to 1103 and the next page is requested,
        // gated by isRequesting and hasMore, with no preload count and normal direction.
        binding.recyclerView.addOnScrollListener(RecyclerViewMoreLoader(object : LoadMoreCallback {
            override fun onLoadMore() {
                replyAdapter?.setFooterState(1103)
                loadReplies()
            }

            override fun isLoading(): Boolean {
                return isRequesting
            }

            override fun canLoadMore(): Boolean {
                return hasMore
            }

            override fun getPreloadCount(): Int {
                return 0
            }

            override fun isReverse(): Boolean {
                return false
            }
        }))
    }

    private fun bindClickListeners() {
        // 点击事件
        binding.pinBackView.setOnClickListener(this)
        binding.expandBackView.setOnClickListener(this)
        binding.expandAvatarView.setOnClickListener(this)
        binding.pinAvatarView.setOnClickListener(this)
        binding.zanExpandLayout.setOnClickListener(this)
        binding.careText.setOnClickListener(this)
        binding.sayLayout.setOnClickListener(this)
    }

    /**
     * Both branches share the same handling; SideApi gets page and cursor while VideoApi gets only
     * cursor, so for sourceType 1 page only decides how empties and errors are shown.
     */
    private fun loadReplies() {
        isRequesting = true
        if (sourceType == 0) {
            ApiClient.getInstance().create(SideApi::class.java).getReplyList(sideId.toString() + "", page, cursor, targetId)
                .enqueue(object : ApiCallback<BaseEntity<DataEntity>?>() {
                    override fun onSuc(response: BaseEntity<DataEntity>?) {
                        binding.loadingView.dismissLoadingView()
                        // An empty or missing feed ends paging: on the first page the footer
                        // becomes 1108 and the whole list is refreshed, and on later pages it
                        // becomes 1105.
                        if (response?.data?.feed == null || response.data.feed.size <= 0) {
                            if (page == 1) {
                                replyAdapter?.setFooterState(1108)
                                replyAdapter?.notifyDataSetChanged()
                                hasMore = false
                            } else {
                                hasMore = false
                                replyAdapter?.setFooterState(1105)
                            }
                        } else {
                            // The first head item is converted to a PaiReplyEntity and refreshes
                            // the header on every non-empty page.
                            if (response.data?.head != null && response.data.head.size > 0) {
                                val replyEntity: PaiReplyEntity = BaseQfDelegateAdapter.getInfoFlowEntity(response.data.head.get(0)?.data, PaiReplyEntity::class.java) as PaiReplyEntity
                                updateReplyInfo(replyEntity)
                            }
                            cursor = response.data?.cursors ?: "0"
                            // Data is added before scrollToHighlightedReply so that the search
                            // also covers the page just loaded.
                            replyAdapter?.addData(response.data.feed)
                            scrollToHighlightedReply()
                            hasMore = true
                            page++
                            replyAdapter?.setFooterState(1104)
                        }
                        cursor = response?.data?.cursors ?: "0"
                    }

                    // Transport failures on the first page show the full failure view with the
                    // code; later pages only set footer 1106, which the footer click retries.
                    override fun onFail(call: Call<BaseEntity<DataEntity>?>?, e: Throwable?, code: Int) {
                        if (page == 1) {
                            binding.loadingView.showFailed(code)
                        } else {
                            replyAdapter?.setFooterState(1106)
                        }
                    }

                    // The only place isRequesting is cleared, so the scroll loader stays blocked
                    // until this runs.
                    override fun onAfter() {
                        isRequesting = false
                    }

                    // A non-success ret is handled like a failure, passing the entity's ret, or 0
                    // when the entity is null, to the failure view.
                    override fun onOtherRet(t: BaseEntity<DataEntity>?, ret: Int) {
                        if (page == 1) {
                            binding.loadingView.showFailed(t?.ret ?: 0)
                        } else {
                            replyAdapter?.setFooterState(1106)
                        }
                    }
                })
        }
        if (sourceType == 1) {
            // Same flow as the SideApi branch, but the request carries only the cursor and
            // targetId.
            ApiClient.getInstance().create(VideoApi::class.java).getVideoReplyInfo(cursor, targetId)
                .enqueue(object : ApiCallback<BaseEntity<DataEntity>?>() {
                    override fun onSuc(response: BaseEntity<DataEntity>?) {
                        binding.loadingView.dismissLoadingView()
                        if (response?.data?.feed == null || response.data.feed.size <= 0) {
                            if (page == 1) {
                                replyAdapter?.setFooterState(1108)
                                replyAdapter?.notifyDataSetChanged()
                                hasMore = false
                            } else {
                                hasMore = false
                                replyAdapter?.setFooterState(1105)
                            }
                        } else {
                            if (response.data?.head != null && response.data.head.size > 0) {
                                val replyEntity: PaiReplyEntity = BaseQfDelegateAdapter.getInfoFlowEntity(response.data.head.get(0)?.data, PaiReplyEntity::class.java) as PaiReplyEntity
                                updateReplyInfo(replyEntity)
                            }
                            cursor = response.data?.cursors ?: "0"
                            replyAdapter?.addData(response.data.feed)
                            scrollToHighlightedReply()
                            hasMore = true
                            page++
                            replyAdapter?.setFooterState(1104)
                        }
                        cursor = response?.data?.cursors?: "0"
                    }

                    override fun onFail(call: Call<BaseEntity<DataEntity>?>?, e: Throwable?, code: Int) {
                        if (page == 1) {
                            binding.loadingView.showFailed(code)
                        } else {
                            replyAdapter?.setFooterState(1106)
                        }
                    }

                    override fun onAfter() {
                        isRequesting = false
                    }

                    override fun onOtherRet(t: BaseEntity<DataEntity>?, ret: Int) {
                        if (page == 1) {
                            binding.loadingView.showFailed(t?.ret ?: 0)
                        } else {
                            replyAdapter?.setFooterState(1106)
                        }
                    }
                })
        }
    }

    /**
     * Finds the VideoAllReplyAdapter whose item id equals highlightReplyId, marks it highlighted
     * and, if it sits past the last fully visible position, collapses the AppBar and scrolls to
     * it; with the match at index 7 and position 4 last fully visible it scrolls, and at index 2
     * it only highlights.
     */
    private fun scrollToHighlightedReply() {
        if (highlightReplyId == null) {
            return
        }
        val pai_replies = replyAdapter?.findAdaptersByType(VideoAllReplyAdapter::class.java)
        val size = pai_replies?.size ?: 0
        var i = 0
        // With no adapters the loop is skipped; otherwise it ends on a match or at the bound check
        // after i++.
        while (size > 0) {
            val adapter = pai_replies?.get(i)
            val id = adapter?.getItemData()?.getId()
            if (id == highlightReplyId) {
                adapter?.getItemData()?.setHight(true)
                replyAdapter?.notifyItemChanged(i)
                // 高亮评论不在可见范围内时，收起 AppBar 并滚动到该评论
                try {
                    // A null layout manager counts as position 0, so any match past index 0
                    // triggers the scroll.
                    if (i > (layoutManager?.findLastCompletelyVisibleItemPosition()
                                    ?: 0)) {
                        // Collapses the AppBar by moving its behavior offset up by the full bar
                        // height; the pinned bar is shown directly here, using the same 60dp
                        // threshold as the offset listener.
                        val behavior: CoordinatorLayout.Behavior<*>? = (binding.appBarLayout.getLayoutParams() as CoordinatorLayout.LayoutParams).getBehavior()
                        if (behavior is AppBarLayout.Behavior) {
                            val totalScrollRange: Int = binding.appBarLayout.height
                            behavior.topAndBottomOffset = -totalScrollRange
                            if (Math.abs(totalScrollRange) >= ScreenUtils2.dp2px(context, 60f)) {
                                binding.rootTopPinLayout.visibility = View.VISIBLE
                            }
                        }
                        binding.recyclerView.smoothScrollToPosition(i)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                highlightReplyId = null
                break
            }
            i++
            if (i >= size) {
                break
            }
        }
    }

    /**
     * Fills both header copies, the expanded one and the pinned one, from the head reply and
     * publishes its id and username through the companion fields.
     */
    private fun updateReplyInfo(entity: PaiReplyEntity) {
        sharedReplyId = entity.getId()
        // Integer.parseInt throws NumberFormatException when reply_num is null or not numeric.
        replyCount = Integer.parseInt(entity.getReply_num())
        userId = entity.getUser().getUser_id()
        userDirect = entity.getUser().getDirect()
        username = entity.getUser().getUsername()
        sharedUsername = username
        isAuthor = entity.getIs_author() == 1
        // A count of 12 shows as "12条回复".
        binding.replyNumText.setText(replyCount.toString() + "条回复")
        AvatarImageLoader.loadUrl(binding.expandAvatarView, entity.getUser()?.getAvatar() ?: "")
        AvatarImageLoader.loadUrl(binding.pinAvatarView, entity.getUser()?.getAvatar() ?: "")
        binding.expandUsernameText.setText(username)
        binding.pinUsernameText.setText(username)
        // Level tags are shown only when gender is 0, 1 or 2; a null or other value hides both tag
        // views.
        if (entity.getUser()?.getGender() != null && entity.getUser().getGender() in 0..2) {
            binding.expandLevelView.visibility = View.VISIBLE
            binding.expandLevelView.setUserTags(entity.getUser().getTags())
            binding.pinLevelView.visibility = View.VISIBLE
            binding.pinLevelView.setUserTags(entity.getUser().getTags())
        } else {
            binding.expandLevelView.visibility = View.GONE
            binding.pinLevelView.visibility = View.GONE
        }
        // A liked reply gets the zan icon tinted with the main theme color, an unliked one the
        // black icon; the like count is shown either way.
        if (entity.getIs_liked() == 1) {
            binding.expandZanView.setImageDrawable(DrawableTinter.tint(ContextCompat.getDrawable(context!!, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)))
            binding.expandZanNumText.text = entity.getLiked_num()
            binding.expandZanNumText.visibility = View.VISIBLE
        } else {
            binding.expandZanView.setImageResource(R.mipmap.video_zan_black)
            binding.expandZanNumText.text = entity.getLiked_num()
            binding.expandZanNumText.visibility = View.VISIBLE
        }
        binding.contentText.text = RichTextUtils.getAtContent(context, binding.contentText, entity.getContent() + "", true, true)
        binding.timeText.text = entity.getTime()
        binding.ipAddressText.text = entity.getIp_location()
        binding.pinFansText.text = entity.getUser().getSignature()+""
        // The follow button is hidden on the user's own reply and shown only while the author is
        // not followed; for example, with login uid 5 and author 5 it stays hidden.
        val loginUserId: Int = UserManager.getInstance().getUid()
        if (userId == null || loginUserId != userId) {
            binding.careText.setVisibility(View.VISIBLE)
            // The button background is the main theme color at 50% alpha.
            binding.careButton.setBgColor(ColorUtils.withAlpha(ConfigHelper.getColorMainInt(context), 0.5f))
            binding.careButton.setVisibility(View.VISIBLE)
            if (entity.getUser() != null && entity.getUser().getIs_followed() == 0) {
                // Reset here so that toggleFollow next sends a follow request.
                isFollowed = false
                binding.careText.setText("关注")
            } else {
                binding.careText.setVisibility(View.GONE)
                binding.careButton.setVisibility(View.GONE)
            }
        } else {
            binding.careText.setVisibility(View.GONE)
            binding.careButton.setVisibility(View.GONE)
        }
    }

    /**
     * The request value and both texts are picked from isFollowed before the call, and isFollowed
     * flips only when ret is 0; the button stays disabled until onAfter so repeated taps cannot
     * send parallel requests.
     */
    private fun toggleFollow() {
        val followed: Int
        var toast: String
        var text: String
        if (isFollowed) {
            followed = 0
            toast = "已取消关注"
            text = "关注"
        } else {
            followed = 1
            toast = "关注成功"
            text = "已关注"
        }
        // The callback captures these values as they were at the moment of the tap.
        val toastStr = toast
        val buttonText = text
        binding.careText.setEnabled(false)
        val call = ApiClient.getInstance().create(UserApi::class.java).followUser(userId.toString(), followed)
        call?.enqueue(object : ApiCallback<BaseEntity<String>?>() {
            override fun onSuc(response: BaseEntity<String>?) {
                if (response != null && response.ret == 0) {
                    isFollowed = !isFollowed
                    Toast.makeText(context, toastStr, Toast.LENGTH_SHORT).show()
                    binding.careText.setText(buttonText)
                }
            }

            // Failures and non-zero ret leave isFollowed and the button text unchanged.
            override fun onFail(call: Call<BaseEntity<String>?>?, e: Throwable, code: Int) {}
            override fun onAfter() {
                binding.careText.setEnabled(true)
            }

            override fun onOtherRet(t: BaseEntity<String>?, ret: Int) {}
        })
    }

    /**
     * Must be called before the dialog is shown, since it supplies the context, ids and fragment
     * manager that setUp relies on.
     */
    fun showReplies(context: Context, fragmentManager: FragmentManager, sideId: Int, targetId: Int, highlightReplyId: Int?, type: Int) {
        this.context = context
        sourceType = type
        this.fragmentManager = fragmentManager
        this.sideId = sideId
        this.targetId = targetId
        this.highlightReplyId = highlightReplyId
        // Adds the fragment only once, tagged with sideId; when it is already added the new values
        // are stored but nothing reloads, because setUp runs only from onViewCreated.
        // commitAllowingStateLoss lets the add go ahead even after the host has saved its state.
        if (!isAdded()) {
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.add(this, sideId.toString() + "")
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.getId()
        if (id == R.id.iv_back_pin_all_reply || id == R.id.iv_back_expand_all_reply) {
            dismiss()
        } else if (id == R.id.iv_avatar_expand_all_reply || id == R.id.iv_avatar_pin_all_reply) {
            UrlRouter.openUrlNoExtras(context, userDirect, false)
        } else if (id == R.id.layout_zan_expand_all_reply) {
            // Signed-out users are sent to login; nothing else happens on this tap.
            if (!UserManager.getInstance().isLogin()) {
                Navigator.openLogin(context)
            }
        } else if (id == R.id.tv_care_all_reply) {
            if (UserManager.getInstance().isLogin()) {
                toggleFollow()
            } else {
                Navigator.openLogin(context)
            }
        } else if (id == R.id.layout_say_all_reply) {
            if (UserManager.getInstance().isLogin()) {
                // The composer opens only after the phone-binding check passes.
                if (!PhoneBindGuard.checkPhoneBound(context, 3)) {
                    return
                }
                showReplyView(sideId, targetId, username + if (isAuthor) "(楼主)" else "")
            } else {
                Navigator.openLogin(context)
            }
        }
    }

    /**
     * Returns early when face authentication is required; otherwise it reuses one VideoCommentView
     * and fills it with sourceType and the source id and comment type from VideoCommentListView.
     */
    private fun showReplyView(sideId: Int, replyId: Int, replyUsername: String) {
        if(FaceAuthLimitUtil.needFaceAuth(1)){
            return;
        }
        if (commentView == null) {
            commentView = VideoCommentView()
        }
        commentView?.setSourceType(sourceType)
        commentView?.showReply(fragmentManager, sideId, replyId, replyUsername, VideoCommentListView.getSourceId()
                ?: "", false, VideoCommentListView.getCommentType())
        // Set again on every call, so the posted event carries the replyId of the latest composer
        // call.
        commentView?.setOnReplySuccessListener { replyCallBackEntity: PaiReplyCallBackEntity? ->
            replyAdapter?.addReply(replyCallBackEntity?.getReply())
            layoutManager?.scrollToPosition(0)
            // 1108, set for an empty first page, becomes 1105 once a reply has been added.
            if (replyAdapter?.getFooterState() == 1108) {
                replyAdapter?.setFooterState(1105)
            }
            replyCount++
            binding.replyNumText.setText(replyCount.toString() + "条回复")
            // Announces the new reply on the bus with the reply id it answered.
            MyApplication.getBus().post(PaiNewReplyEvent(replyId, replyCallBackEntity))
        }
    }

    /**
     * onResume can run many times, so registration is guarded; unregistering happens only in
     * onDestroy, so events still arrive while paused.
     */
    override fun onResume() {
        super.onResume()
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getBus().unregister(this)
    }

    /**
     * All view setup waits until the binding's view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUp()
    }

    override fun adjustDialogWindow(dialog: Dialog?) {
        sizeDialogWindow()
    }

    /**
     * Sizes the dialog to the full screen width and 77% of the screen height at the bottom; a
     * 2000px-tall screen gives 1540px. The transparent window background lets the rounded top
     * corners show.
     */
    private fun sizeDialogWindow() {
        val dialog: Dialog? = getDialog()
        val outMetrics = DisplayMetrics()
        if (activity != null && activity?.getWindowManager() != null && dialog?.getWindow() != null) {
            activity?.getWindowManager()?.defaultDisplay?.getMetrics(outMetrics)
            dialog.getWindow()?.setLayout(outMetrics.widthPixels, ((context?.getResources()?.displayMetrics?.heightPixels ?: 0) * 0.77f).toInt())
            dialog.getWindow()?.setGravity(Gravity.BOTTOM)
            dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Applied even when the window could not be sized.
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * Only acts for the same sideId and while visible; for example, 12 replies drop to 11 and the
     * matching row is removed.
     */
    fun onEvent(event: PaiDeleteReplyEvent) {
        if (event.getSideId() == sideId && isVisible()) {
            replyCount--
            binding.replyNumText?.setText(replyCount.toString() + "条回复")
            replyAdapter?.removeReply(event.getReplyId())
        }
    }

    /**
     * Only events of type "allReply" for this sideId open the composer, aimed at the reply named
     * in the event.
     */
    fun onEvent(event: ReplyInfoEvent) {
        if (event.getSideId() == sideId && "allReply".equals(event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername())
        }
    }
}
