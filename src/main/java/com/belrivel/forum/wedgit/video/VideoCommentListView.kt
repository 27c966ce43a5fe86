/*
 * Shows the comments for one sideId in a bottom dialog and loads them page by page from
 * SideApi.getReplies into a delegate adapter as the list scrolls. show stores its arguments and
 * adds the fragment, and onViewCreated then builds the views and sends the first request, so show
 * has to run first. The paging state (page, cursor, loadedCount, hasMore, isLoading) is shared by
 * loadComments, the scroll loader and the footer click handler. Footer state codes tell the
 * adapter which footer to draw. Bus events, registered in onResume, open the reply box, drop
 * deleted comments and add new replies, and they keep the count header up to date.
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
import androidx.fragment.app.FragmentManager
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter
import com.belrivel.forum.databinding.LayoutVideoCommentListBinding
import com.belrivel.forum.wedgit.PreLoader.RecyclerViewMoreLoader
import com.quadalio.module.adapter.a_501.InfoFlowGdtAdapter
import com.qianfanyun.base.base.FragmentBindingDelegate
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent
import com.qianfanyun.base.entity.event.pai.PaiNewReplyEvent
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.wedgit.VideoCommentView
import com.qianfanyun.base.wedgit.dialog.BaseBottomDialogFragment
import app.api.SideApi
import app.network.ApiClient
import retrofit2.Call
import app.net.callback.ApiCallback
import app.setting.base.AppSettings
import app.util.AdLoader
import app.util2.ScreenUtils2
import app.common.util.ViewBackgroundUtils
import app.chat.notify.Navigator
import app.database.user.UserManager
import lib.forum.app.widget.preload.LoadMoreCallback

class VideoCommentListView : BaseBottomDialogFragment(), View.OnClickListener {

  private val bindingDelegate = FragmentBindingDelegate<LayoutVideoCommentListBinding>(VideoCommentListBindingFactory(this))
  internal val binding: LayoutVideoCommentListBinding by bindingDelegate

  override fun getLayoutId(): Int {
    return R.layout.layout_video_comment_list
  }

  internal var replyCallback: ReplyCallback? = null
  /**
   * Set by show. initViews dereferences it with !!, so show must be called before the view is
   * created.
   */
  private var context: Context? = null
  private var fragmentManager: FragmentManager? = null
  private var commentView: VideoCommentView? = null
  internal var layoutManager: VirtualLayoutManager? = null
  internal var commentAdapter: VideoCommentListAdapter? = null

  /**
   * Whose comments are listed. It is also the fragment tag in show and the filter for the bus
   * events.
   */
  private var sideId = 0
  /**
   * Next page to request. It starts at 1, grows only after a page that leaves hasMore true, and
   * footer 1109 resets it to 1.
   */
  internal var page = 1
  /**
   * Sent with each request and replaced after every successful response. It goes back to "0"
   * whenever paging restarts.
   */
  internal var cursor = "0"
  /**
   * Read by the scroll loader together with isLoading, so a new page is asked for only when more
   * exist and no request is in flight.
   */
  internal var hasMore = true
  internal var isLoading = false
  internal var commentCount = 0
  /**
   * Passed in by show and sent with every request. While it is above zero, a successful page ends
   * paging with footer 1109, and clicking that footer zeroes it and reloads from page one.
   */
  internal var loadedCount = 0
  private var defaultReplyName: String? = null

  override fun onPreShow() {
  }

  override fun onPostShow() {
  }

  override fun onHide() {
  }

  /**
   * Builds the views, then shows the full-screen loading state before the first page is fetched.
   */
  private fun initPage() {
    initViews()

    binding.loadingView.showLoading(false)
    loadComments()
  }

  private fun initViews() {
    val rounds = ScreenUtils2.dp2px(context, 8f).toFloat()
    // Eight values for four corners, two per corner. In the Android corner-radii order, only the
    // top-left and top-right corners get the 8dp rounding.
    val radii = floatArrayOf(rounds, rounds, rounds, rounds, 0f, 0f, 0f, 0f)
    ViewBackgroundUtils.setCornerRadiiBackground(binding.containerLayout, Color.WHITE, radii)

    binding.numText.setText(commentCount.toString() + "条评论")
    binding.closeImage.setOnClickListener(this)
    binding.sayLayout.setOnClickListener(this)
    // Uses the configured guide tip as the input hint, and the default string only when the tip is
    // null or empty.
    if (TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip())) {
      binding.sayText.setText(R.string.video_comment_hint)
    } else {
      binding.sayText.setText(AppSettings.getInstance().getGuideReplyTip())
    }

    // The failed and empty states both retry with the current page and cursor, so a failed first
    // page is asked for again unchanged.
    binding.loadingView.setOnFailedClickListener {
      binding.loadingView.showLoading(false)
      loadComments()
    }

    binding.loadingView.setOnEmptyClickListener {
      binding.loadingView.showLoading(false)
      loadComments()
    }
    binding.commentRecyclerView.setVisibility(View.VISIBLE)
    layoutManager = VirtualLayoutManager(context!!)
    binding.commentRecyclerView.setLayoutManager(layoutManager)
    val recycledViewPool = binding.commentRecyclerView.getRecycledViewPool()

    // The adapter gets the same layout manager and recycled view pool that the RecyclerView uses.
    commentAdapter = VideoCommentListAdapter(context, sideId, fragmentManager, recycledViewPool, layoutManager)
    // A zero change duration makes item refreshes, such as the reply count update, redraw with no
    // crossfade.
    binding.commentRecyclerView.itemAnimator?.changeDuration = 0
    binding.commentRecyclerView.setAdapter(commentAdapter)
    // Footer clicks: 1106 retries, 1108 opens the reply box, 1109 reloads from the first page
    commentAdapter?.setOnFooterClickListener {
      when (it) {
        1106 -> loadComments()
        1108 -> showReplyView(sideId, 0, defaultReplyName ?: "")
        // Restarts paging from scratch: the list is cleared and loadedCount is zeroed, so the next
        // responses follow the normal page-by-page path.
        1109 -> {
          page = 1
          cursor = "0"
          loadedCount = 0
          commentAdapter?.cleanDataWithNotify()
          loadComments()
          binding.loadingView.showLoading(false)
        }
        else -> {
        }
      }
    }

    // The loader asks for a page only when hasMoreData is true and isLoadingMore is false. The
    // threshold of 0 gives no early preload.
    binding.commentRecyclerView.addOnScrollListener(RecyclerViewMoreLoader(object : LoadMoreCallback {
      override fun isLoadingMore(): Boolean {
        return this@VideoCommentListView.isLoading
      }

      override fun getPreloadThreshold(): Int {
        return 0
      }

      override fun hasMoreData(): Boolean {
        return hasMore
      }

      override fun loadMore() {
        // Switches the footer to state 1103 before the request. The response then replaces it with
        // 1104, 1105, 1106, 1108 or 1109.
        commentAdapter?.setFooterState(1103)
        loadComments()
      }

      override fun isReverseLayout(): Boolean {
        return false
      }
    }))
  }

  internal fun loadComments() {
    // Cleared again in onAfter. Until then the scroll loader sends no second request.
    isLoading = true
    ApiClient.getInstance().create(SideApi::class.java).getReplies(sideId.toString() + "", page, cursor, loadedCount)
      .enqueue(object : ApiCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
        override fun onSuc(response: BaseEntity<ModuleDataEntity.DataEntity>?) {
          binding.loadingView.dismissLoadingView()
          // A response counts as a page only when its feed holds at least one entry.
          if (response?.data?.feed != null && response.data!!.feed!!.size > 0) {
            cursor = response.data?.cursors ?: "0"
            commentAdapter?.addData(response.data)
            val videoCommentAdapters = commentAdapter?.findAdaptersByType(VideoCommentAdapter::class.java)
            // Example: show was called with loadedCount 3, and the first response contains
            // comments. Then hasMore becomes false and the footer shows 1109. With loadedCount 0
            // the same response raises page to 2 and keeps scrolling active.
            if ((videoCommentAdapters?.size ?: 0) > 0) {
              if (loadedCount <= 0) {
                hasMore = true
                page += 1
                commentAdapter?.setFooterState(1104)
              } else {
                hasMore = false
                commentAdapter?.setFooterState(1109)
              }
            } else {
              // The feed had entries but no VideoCommentAdapter came out of them, so paging stops
              // with the reply-box footer.
              hasMore = false
              commentAdapter?.setFooterState(1108)
            }
          } else {
            // An empty first page shows footer 1108, whose click opens the reply box. An empty
            // later page ends paging with 1105.
            if (page == 1) {
              commentAdapter?.setFooterState(1108)
              commentAdapter?.notifyDataSetChanged()
              hasMore = false
            } else {
              hasMore = false
              commentAdapter?.setFooterState(1105)
            }
          }
          // Runs after both branches, so an empty response also replaces the cursor, falling back
          // to "0" when none is returned.
          cursor = response?.data?.cursors ?: "0"
        }

        override fun onFail(call: Call<BaseEntity<ModuleDataEntity.DataEntity>>?, e: Throwable?, code: Int) {
          try {
            // The try block prints any exception from touching the views here, so it is not thrown
            // out of the callback.
            binding.loadingView?.let {
              // On the first page the whole area shows the failure with its code. On later pages
              // the loaded items stay and footer 1106 offers a retry.
              if (page == 1) {
                it.showFailed(code)
              } else {
                commentAdapter?.setFooterState(1106)
                it.dismissLoadingView()
              }
            }
          } catch (e: java.lang.Exception) {
            e.printStackTrace()
          }
        }

        override fun onAfter() {
          isLoading = false
        }

        // Called for a response whose ret is not a success. It is handled like a network failure,
        // with the response's ret, or 0 when no response came back, shown as the code.
        override fun onOtherRet(response: BaseEntity<ModuleDataEntity.DataEntity>?, ret: Int) {
          try {
            binding.loadingView?.let {
              if (page == 1) {
                it.showFailed(if (response == null) 0 else response.ret)
              } else {
                commentAdapter?.setFooterState(1106)
                it.dismissLoadingView()
              }
            }
          } catch (e: java.lang.Exception) {
            e.printStackTrace()
          }
        }
      })
  }

  private fun showReplyView(sideId: Int, replyId: Int, replyName: String) {
    // Returns without opening anything when FaceAuthLimitUtil.isLimited(1) reports true.
    if (FaceAuthLimitUtil.isLimited(1)) {
      return
    }

    // One VideoCommentView is created lazily and reused for every later reply.
    if (commentView == null) {
      commentView = VideoCommentView()
    }
    // sourceId and commentType come from the companion, which the latest show call wrote.
    commentView?.showReply(fragmentManager, sideId, replyId, replyName, "" + sourceId, false, commentType)
    // The success listener is replaced on each call, so it always carries the replyId of the reply
    // box just opened.
    commentView?.setOnReplySuccessListener(CommentReplySuccessListener(replyId, this))
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.iv_close_comment_list -> dismiss()
      // Users who are not logged in are sent to login instead of getting the reply box.
      R.id.layout_say_comment_list -> if (UserManager.getInstance().isLogin()) {
        showReplyView(sideId, 0, defaultReplyName ?: "")
      } else {
        Navigator.openLogin(context)
      }
    }
  }

  fun show(context: Context, fragmentManager: FragmentManager, sideId: Int, commentCount: Int, loadedCount: Int, sourceId: String?, commentType: Int, defaultReplyName: String?) {
    this.context = context
    this.fragmentManager = fragmentManager
    this.sideId = sideId
    this.commentCount = commentCount
    this.loadedCount = loadedCount
    Companion.sourceId = sourceId
    Companion.commentType = commentType
    this.defaultReplyName = defaultReplyName
    // Adds the fragment, tagged with sideId, only if it is not attached yet. Calling show again on
    // an added instance just updates the stored arguments.
    if (!isAdded) {
      val ft = fragmentManager.beginTransaction()
      ft.add(this, this.sideId.toString() + "")
      ft.commitAllowingStateLoss()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    MyApplication.getBus().unregister(this)
  }

  fun onEvent(event: ReplyInfoEvent) {
    if (event.sideId == sideId) {
      // Opens a reply to a specific reply only for this sideId and for events of type "comment".
      if ("comment" == event.type) {
        showReplyView(event.sideId, event.replyId, event.replyUsername)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // The isRegistered check stops a second registration when the fragment resumes more than once.
    if (!MyApplication.getBus().isRegistered(this)) {
      MyApplication.getBus().register(this)
    }
  }

  override fun onStop() {
    super.onStop()
    // Releases the ad views each time the fragment stops.
    releaseGdtAds(commentAdapter)
  }

  fun setReplyCallback(replyCallback: ReplyCallback?) {
    this.replyCallback = replyCallback
  }

  fun releaseGdtAds(adapter: BaseQfDelegateAdapter?) {
    if (adapter == null || adapter.adapters == null) {
      return
    }
    // For each InfoFlowGdtAdapter whose ad container AdLoader reports as showing, it removes the
    // container and clears viewGroup, so a later pass skips that adapter.
    for (i in adapter.adapters.indices) {
      if (adapter.adapters[i] is InfoFlowGdtAdapter) {
        val ad = adapter.adapters[i] as InfoFlowGdtAdapter
        if (ad.getAdData() != null && ad.getAdData().viewGroup != null) {
          val viewGroup = ad.getAdData().viewGroup
          if (viewGroup != null && AdLoader.isAdShowing(viewGroup)) {
            AdLoader.removeContainer(viewGroup)
            ad.getAdData().viewGroup = null
          }
        }
      }
    }
  }

  interface ReplyCallback {
    fun onReply(callBackEntity: PaiReplyCallBackEntity?)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initPage()
  }

  override fun adjustDialogWindow(dialog: Dialog?) {
    val dm = DisplayMetrics()
    if (activity != null &&
      activity?.windowManager != null &&
      dialog != null &&
      dialog.window != null
    ) {
      activity?.windowManager?.defaultDisplay?.getMetrics(dm)
      val window = dialog.window
      // Full screen width, with a height of 77% of the screen. Example: a 2400 px tall display
      // gives a 1848 px dialog.
      window?.setLayout(dm.widthPixels, ((context?.resources?.displayMetrics?.heightPixels ?: 0) * 0.77f).toInt())
      dialog.window?.setGravity(Gravity.BOTTOM)
      // The transparent window background lets the white container's rounded top corners show.
      dialog.window?.setBackgroundDrawable(ColorDrawable(0))
    }
    // Runs even when no window or activity is available, so tapping outside always closes the
    // dialog.
    dialog?.setCanceledOnTouchOutside(true)
  }

  companion object {

    /**
     * Companion fields are shared by every instance. The latest show call, or the setters,
     * overwrite them for all instances.
     */
    private var sourceId: String? = null
    private var commentType = 0

    /**
     * 获取评论类型
     */
    fun getCommentType(): Int {
      return commentType
    }

    /**
     * 设置评论类型
     */
    fun setCommentType(commentType: Int) {
      Companion.commentType = commentType
    }

    /**
     * 获取sourceId
     */
    fun getSourceId(): String? {
      return sourceId
    }

    /**
     * 设置sourceId
     */
    fun setSourceId(sourceId: String?) {
      Companion.sourceId = sourceId
    }
  }

  fun onEvent(event: PaiDeleteReplyEvent) {
    if (event.sideId == sideId) {
      // Only type 0 deletions for this sideId change the list.
      if (event.type != 1) {
        if (event.type == 0) {
          // The deleted comment counts as one, and removeComment's return value is subtracted as
          // well. Example: a count of 10 and a return of 2 give 7.
          commentCount--
          commentCount -= commentAdapter?.removeComment(event.replyId) ?: 0
          binding.numText.setText(commentCount.toString() + "条评论")
        }
      }
    }
  }

  fun onEvent(replyEvent: PaiNewReplyEvent) {
    // The count grows for every new-reply event, whatever its sideId.
    commentCount++
    binding.numText.setText(commentCount.toString() + "条评论")
    val videoCommentAdapters = commentAdapter?.findAdaptersByType(VideoCommentAdapter::class.java)
    if (videoCommentAdapters != null && videoCommentAdapters.size > 0) {
      for (i in videoCommentAdapters.indices) {
        val videoCommentAdapter = videoCommentAdapters[i]
        // The event's sideId is compared with each reply entity's id. The first match gets the new
        // reply, and the loop stops there.
        if (videoCommentAdapter != null && videoCommentAdapter.getReplyEntity() != null && videoCommentAdapter.getReplyEntity().id == replyEvent.sideId) {
          // A null reply_num counts as "0". For example, "4" becomes "5".
          val replyNum = if (videoCommentAdapter.getReplyEntity().reply_num != null) videoCommentAdapter.getReplyEntity().reply_num else "0"
          videoCommentAdapter.getReplyEntity().reply_num = (replyNum.toInt() + 1).toString()
          // The reply is appended only while the entity has fewer than three items. When items is
          // null, the safe call adds nothing.
          if (videoCommentAdapter.getReplyEntity().items == null || videoCommentAdapter.getReplyEntity().items.size < 3) {
            // This can only change the flag when the previous count was "0". In that case
            // isClickReplyItem is cleared.
            if ("0" == replyNum || !videoCommentAdapter.getReplyEntity().isClickReplyItem) {
              videoCommentAdapter.getReplyEntity().isClickReplyItem = false
            }
            videoCommentAdapter.getReplyEntity().items?.add(
              replyEvent.replyCallBackEntity.reply?.data
            )
          }
          commentAdapter?.notifyDataSetChanged()
          break
        }
      }
    }
  }
}
