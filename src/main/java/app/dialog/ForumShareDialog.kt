/*
 * Shows a bottom-sheet share dialog with two horizontal rows. The first row is a share adapter
 * that is given a ShareEntity. The second row lists action entries that the nested Builder puts
 * into a list it owns, according to its boolean flags. Both adapters are given the same Handler,
 * and each message they post becomes a ShareCallback call and then closes the dialog. Callers set
 * the flags and the listener, then call one of the show methods. If the app settings hold any top
 * ad, one is bound into the top container at construction and again each time a show method binds
 * one.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.share.ShareCallback
import app.util.AdLoader
import app.util.ShareHelper
import app.setting.base.AppSettings
import com.qianfanyun.base.entity.CusShareEntity
import com.qianfanyun.base.entity.webview.LocalShareEntity
import com.qianfanyun.base.entity.webview.ShareEntity
import com.qianfanyun.base.wedgit.share.CusShareManagerAdapter
import com.qianfanyun.base.wedgit.share.ShareDialogAdapter
import com.wangjing.base.R
import app.util2.ScreenUtils2
import app.common.web.IWebView
import java.util.Random

class ForumShareDialog private constructor(private val builder: Builder) :
    Dialog(builder.context, R.style.DialogTheme) {

    /**
     * The Builder's context, which the ad loader and adapters use; getContext() in showIfActive is
     * the Dialog's own context, which the platform wraps with the dialog theme.
     */
    private val context: Context = builder.context
    private var listener: ShareCallback? = null
    /**
     * This must be declared above the init block, because Kotlin runs initializers in order and
     * init passes it to both adapters; if it were declared below, the adapters would receive it
     * before it was set.
     */
    var handler: Handler = Handler { msg: Message ->
        when (msg.what) {
            // Each message code maps to one ShareCallback method; arg1 carries the value for the
            // success, tab and sort codes, and a null listener makes the call a no-op.
            1 -> {
                listener?.onComplete()
            }

            4 -> {
                listener?.onShareCancel()
            }

            7 -> {
                listener?.onShareSuccess(msg.arg1)
            }

            10 -> {
                listener?.onRefresh()
            }

            11 -> {
                listener?.onPrivateChange()
            }

            12 -> {
                listener?.onTabChange(msg.arg1)
            }

            13 -> {
                listener?.onSortChange(msg.arg1)
            }

            14 -> {
                listener?.onCollect()
            }

            15 -> {
                listener?.onRemarkName()
            }

            16 -> {
                listener?.onBlacklist()
            }

            17 -> {
                listener?.onSaveAlbum()
            }

            18 -> {
                listener?.onMakePoster()
            }

            999 -> {
                dismiss()
            }
        }
        // This runs after every message, matched or not, so any action an adapter posts closes the
        // dialog.
        dismiss()
        // Returning false tells the Handler that the callback did not consume the message, so
        // Handler.handleMessage still runs.
        false
    }
    private val random = Random()

    /**
     * This and selfOnly are only stored; the show methods pass them to the share adapter, so they
     * must be set before a show call to take effect.
     */
    private var manageable: Boolean = false
    private var selfOnly: Boolean = false
    private val shareRecyclerView: RecyclerView
    private val forumRecyclerView: RecyclerView
    private val cancelButton: Button
    private val adContainer: FrameLayout

    private val shareAdapter: ShareDialogAdapter
    private val manageAdapter: CusShareManagerAdapter

    init {
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_forum_share, null)
        setContentView(contentView)

        // 设置宽度全屏，要设置在底部
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.qf_anim_bottom)
        window?.setLayout(
            ScreenUtils2.getScreenWidth(context),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setCanceledOnTouchOutside(true)

        // The !! throws at construction if the dialog layout lacks any of these ids.
        shareRecyclerView = contentView.findViewById<RecyclerView>(R.id.share_recyclerView)!!
        forumRecyclerView = contentView.findViewById<RecyclerView>(R.id.forum_recyclerView)!!
        cancelButton = contentView.findViewById<Button>(R.id.btn_cancel)!!
        adContainer = contentView.findViewById<FrameLayout>(R.id.fl_container)!!

        // The ad container starts hidden and becomes visible only once an ad is bound below or in
        // a show method.
        adContainer.visibility = View.GONE
        shareAdapter = ShareDialogAdapter(context, handler)
        shareRecyclerView.adapter = shareAdapter
        shareRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        shareRecyclerView.itemAnimator = DefaultItemAnimator()
        // The manage adapter is built on the Builder's current list, which build() has already
        // filled for the chosen source type.
        manageAdapter = CusShareManagerAdapter(context, handler, builder.shareItems)
        forumRecyclerView.adapter = manageAdapter
        forumRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        forumRecyclerView.itemAnimator = DefaultItemAnimator()

        cancelButton.setOnClickListener {
            dismiss()
        }

        // At construction the first configured ad is always used; the show methods later pick one
        // at random, so the first ad is what appears until a show method runs.
        if (AppSettings.getInstance().shareLayerTopAd != null && AppSettings.getInstance().shareLayerTopAd.size > 0) {
            adContainer.visibility = View.VISIBLE
            AdLoader.bindQfAd(
                context,
                adContainer,
                "3",
                AppSettings.getInstance().shareLayerTopAd[0],
                true,
                9F
            )
        }
    }

    fun updateShareItems(shareItems: MutableList<CusShareEntity>?) {
        // This replaces the Builder's list reference, so later populate calls clear and refill the
        // new list, or do nothing if it is null.
        builder.withShareItems(shareItems)
        manageAdapter.setData(builder.shareItems)
    }

    fun setManageable(manageable: Boolean) {
        this.manageable = manageable
    }

    fun setSelfOnly(selfOnly: Boolean) {
        this.selfOnly = selfOnly
        // A self-only dialog hides copy. The list is then rebuilt with only the copy and refresh
        // entries, which drops any entries that build() added.
        if (selfOnly) {
            builder.setShowCopy(false)
        } else {
            builder.setShowCopy(true)
        }
        builder.populateMinimalItems()
    }

    fun setListener(listener: ShareCallback?) {
        this.listener = listener
    }

    fun setFlagAndRefresh(refresh: Boolean) {
        // This turns the remark-name entry on or off, then rebuilds the full list from all flags.
        builder.setShowRemarkName(refresh)
        builder.populateItems()
    }

    fun setExtra(webView: IWebView?) {
        manageAdapter.setWebView(webView)
    }

    fun showIfActive() {
        // The dialog is shown only when an activity can be found for its context and that activity
        // is not finishing, since showing a window over a finishing activity can fail.
        if (ShareHelper.getActivity(getContext()) != null) {
            val activity: Activity? =
                ShareHelper.getActivity(getContext())
            if (!activity!!.isFinishing) {
                // This is the no-argument Dialog.show(), not the three-argument overload declared
                // at the end of the class.
                show()
            }
        }
    }

    fun showShareEntity(shareEntity: ShareEntity?) {
        // For example, with three configured ads, nextInt(3) picks index 0, 1 or 2, so each show
        // may display a different ad.
        if (AppSettings.getInstance().shareLayerTopAd != null && AppSettings.getInstance().shareLayerTopAd.size > 0) {
            adContainer.visibility = View.VISIBLE
            AdLoader.bindQfAd(
                context,
                adContainer,
                "3",
                AppSettings.getInstance().shareLayerTopAd[random.nextInt(AppSettings.getInstance().shareLayerTopAd.size)],
                true,
                9F
            )
        }
        // No bitmap is passed here, and the last argument is false, unlike showLocalShare, which
        // passes true and also sets share mode to true.
        shareAdapter.updateShareData(shareEntity, null, manageable, selfOnly, false)
        manageAdapter.setShareMode(false)
        showIfActive()
    }

    fun showShareWithBitmap(shareEntity: ShareEntity, bitmap: Bitmap?) {
        // This builds a local entry from the entity's web view URL and share word, so the bitmap
        // path reuses showShareWithLocal.
        val localShareEntity = LocalShareEntity(shareEntity.getWebviewUrl(), shareEntity.shareWord)
        showShareWithLocal(shareEntity, localShareEntity, bitmap)
    }

    fun showShareWithLocal(
        shareEntity: ShareEntity?,
        localShareEntity: LocalShareEntity?,
        bitmap: Bitmap?
    ) {
        if (AppSettings.getInstance().shareLayerTopAd != null && AppSettings.getInstance().shareLayerTopAd.size > 0) {
            adContainer.visibility = View.VISIBLE
            AdLoader.bindQfAd(
                context,
                adContainer,
                "3",
                AppSettings.getInstance().shareLayerTopAd[random.nextInt(
                    AppSettings.getInstance().shareLayerTopAd.size
                )],
                true,
                9F
            )
        }
        // Unlike showShareEntity, this passes the bitmap and does not change the manage adapter's
        // share mode.
        shareAdapter.setShareData(shareEntity, bitmap, manageable, selfOnly)
        manageAdapter.setLocalShareEntity(localShareEntity)
        // The adapter is notified here because the local entry can change what its rows show.
        manageAdapter.notifyDataSetChanged()
        showIfActive()
    }

    fun showLocalShare(shareEntity: ShareEntity?, localShareEntity: LocalShareEntity?) {
        if (AppSettings.getInstance().shareLayerTopAd != null) {
            if (AppSettings.getInstance().shareLayerTopAd.size > 0) {
                adContainer.visibility = View.VISIBLE
                AdLoader.bindQfAd(
                    context,
                    adContainer,
                    "3",
                    AppSettings.getInstance().shareLayerTopAd[random.nextInt(
                        AppSettings.getInstance().shareLayerTopAd.size
                    )],
                    true,
                    9F
                )
            }
        }
        // This method only prepares both adapters and the ad; it does not call show, so the caller
        // must display the dialog afterwards.
        shareAdapter.updateShareData(shareEntity, null, manageable, selfOnly, true)
        manageAdapter.setLocalShareEntity(localShareEntity)
        manageAdapter.setShareMode(true)
    }

    /**
     * The sourceType value chooses which list build() produces, and the flags decide which
     * optional entries appear; the list is kept here so the dialog can rebuild it after
     * construction.
     */
    class Builder(val context: Context, private val sourceType: Int) {
        /**
         * This starts as an empty list, and withShareItems can replace it or set it to null, in
         * which case every populate call is skipped by the safe calls.
         */
        var shareItems: MutableList<CusShareEntity>? = ArrayList()
        private var showAddPacket: Boolean = false
        private var showEdit: Boolean = false
        private var showDelete: Boolean = false
        private var showCollect: Boolean = false
        private var showRemarkName: Boolean = false
        // 加入黑名单
        private var showBlacklist: Boolean = false
        private var showPacketRecord: Boolean = false
        private var showManage: Boolean = false
        private var showJumpPage: Boolean = false
        private var showRefresh: Boolean = false
        private var showCopy: Boolean = false
        private var showReport: Boolean = false
        private var showViewMaster: Boolean = false
        private var showOrder: Boolean = false
        private var showSavePhoto: Boolean = false
        private var showMakePoster: Boolean = false

        fun build(): ForumShareDialog {
            // Type 3 keeps only copy and refresh, type 0 builds the manage list, type 8 uses the
            // list as given without filling it, and any other value uses the flag-driven standard
            // list.
            return when (sourceType) {
                3 -> {
                    buildSimple()
                }
                0 -> {
                    buildManageList()
                }
                8 -> {
                    ForumShareDialog(this)
                }
                else -> {
                    buildStandard()
                }
            }
        }

        private fun buildStandard(): ForumShareDialog {
            populateItems()
            return ForumShareDialog(this)
        }

        /**
         * Optional entries come first in a fixed order, then seven entries are always added
         * whatever their flags are. For example, with showManage and showDelete set, the list is
         * manage, delete, collect, view_master, jump_page, report, order, copy, refresh, which is
         * nine entries.
         */
        private fun buildManageList(): ForumShareDialog {
            shareItems?.clear()
            if (showManage) {
                shareItems?.add(createShareEntity("manage"))
            }
            if (showMakePoster) {
                shareItems?.add(createShareEntity("make_poster"))
            }
            if (showDelete) {
                shareItems?.add(createShareEntity("delete"))
            }
            if (showEdit) {
                shareItems?.add(createShareEntity("edit"))
            }
            if (showAddPacket) {
                shareItems?.add(
                    createShareEntity(
                        "add_share_packet"
                    )
                )
            }
            if (showPacketRecord) {
                shareItems?.add(
                    createShareEntity(
                        "packet_record"
                    )
                )
            }
            shareItems?.add(createShareEntity("collect"))
            shareItems?.add(createShareEntity("view_master"))
            shareItems?.add(createShareEntity("jump_page"))
            shareItems?.add(createShareEntity("report"))
            shareItems?.add(createShareEntity("order"))
            shareItems?.add(createShareEntity("copy"))
            shareItems?.add(createShareEntity("refresh"))
            return ForumShareDialog(this)
        }

        private fun buildSimple(): ForumShareDialog {
            populateMinimalItems()
            return ForumShareDialog(this)
        }

        private fun createShareEntity(type: String): CusShareEntity {
            // The lateinit stays unset for any type not listed below, so the return throws
            // UninitializedPropertyAccessException; every caller in this class passes a listed
            // type.
            lateinit var shareEntity: CusShareEntity
            when (type) {
                "delete" -> shareEntity =
                    CusShareEntity("delete", "删除", null, null)
                "manage" -> shareEntity =
                    CusShareEntity("manage", "管理操作", null, null)
                "report" -> shareEntity =
                    CusShareEntity("report", "举报", null, null)
                "packet_record" -> shareEntity =
                    CusShareEntity("packet_record", "红包记录", null, null)
                "view_master" -> shareEntity =
                    CusShareEntity("view_master", "只看楼主", null, null)
                "copy" -> shareEntity =
                    CusShareEntity("copy", "复制", null, null)
                "edit" -> shareEntity =
                    CusShareEntity("edit", "编辑", null, null)
                "order" -> shareEntity =
                    CusShareEntity("order", "", null, null)
                "jump_page" -> shareEntity =
                    CusShareEntity("jump_page", "跳页", null, null)
                "collect" -> shareEntity =
                    CusShareEntity("collect", "收藏", null, null)
                "add_share_packet" -> shareEntity =
                    CusShareEntity(
                        "add_share_packet",
                        "加分享红包",
                        null,
                        null
                    )
                "refresh" -> shareEntity =
                    CusShareEntity("refresh", "刷新", null, null)
                "blacklist" -> shareEntity =
                    CusShareEntity("blacklist", "", null, null)
                "make_poster" -> shareEntity =
                    CusShareEntity("make_poster", "生成海报", null, null)
                "save_photo" -> shareEntity =
                    CusShareEntity("save_photo", "保存至相册", null, null)
                "remark_name" -> shareEntity =
                    CusShareEntity("remark_name", "设置备注名", null, null)
            }
            return shareEntity
        }

        /**
         * Unlike most setters here, this returns Unit so that setFlagAndRefresh can call it;
         * withShowRemarkName is the chaining form.
         */
        fun setShowRemarkName(showRemarkName: Boolean) {
            this.showRemarkName = showRemarkName
        }

        fun setShowReport(showReport: Boolean): Builder {
            this.showReport = showReport
            return this
        }

        fun setShowSavePhoto(showSavePhoto: Boolean): Builder {
            this.showSavePhoto = showSavePhoto
            return this
        }

        fun setShowOrder(showOrder: Boolean): Builder {
            this.showOrder = showOrder
            return this
        }

        fun setShowManage(showManage: Boolean): Builder {
            this.showManage = showManage
            return this
        }

        fun isShowCopy(): Boolean {
            return showCopy
        }

        fun isShowRemarkName(): Boolean {
            return showRemarkName
        }

        /**
         * The list is cleared first, so calling this again never duplicates entries. Copy is
         * always included, and the others follow their flags in a fixed order; for example, with
         * only showCollect and showReport set, the list is collect, report, copy.
         */
        fun populateItems() {
            shareItems?.clear()
            if (showManage) {
                shareItems?.add(createShareEntity("manage"))
            }
            if (showMakePoster) {
                shareItems?.add(createShareEntity("make_poster"))
            }
            if (showDelete) {
                shareItems?.add(createShareEntity("delete"))
            }
            if (showAddPacket) {
                shareItems?.add(createShareEntity("add_share_packet"))
            }
            if (showPacketRecord) {
                shareItems?.add(createShareEntity("packet_record"))
            }
            if (showCollect) {
                shareItems?.add(createShareEntity("collect"))
            }
            if (showSavePhoto) {
                shareItems?.add(createShareEntity("save_photo"))
            }
            if (showRemarkName) {
                shareItems?.add(createShareEntity("remark_name"))
            }
            if (showReport) {
                shareItems?.add(createShareEntity("report"))
            }
            shareItems?.add(createShareEntity("copy"))
            if (showRefresh) {
                shareItems?.add(createShareEntity("refresh"))
            }
            if (showBlacklist) {
                shareItems?.add(createShareEntity("blacklist"))
            }
        }

        /**
         * These entries are built directly rather than through createShareEntity. With both flags
         * false, the list is left empty.
         */
        fun populateMinimalItems() {
            shareItems?.clear()
            if (showCopy) {
                shareItems?.add(CusShareEntity("copy", "复制", null, null))
            }
            if (showRefresh) {
                shareItems?.add(CusShareEntity("refresh", "刷新", null, null))
            }
        }

        fun withShareItems(shareItems: MutableList<CusShareEntity>?): Builder {
            this.shareItems = shareItems
            return this
        }

        fun setShowAddPacket(showAddPacket: Boolean): Builder {
            this.showAddPacket = showAddPacket
            return this
        }

        fun setShowBlacklist(showBlacklist: Boolean): Builder {
            this.showBlacklist = showBlacklist
            return this
        }

        fun setShowCollect(showCollect: Boolean): Builder {
            this.showCollect = showCollect
            return this
        }

        fun withShowCopy(showCopy: Boolean): Builder {
            setShowCopy(showCopy)
            return this
        }

        /**
         * This returns Unit because setSelfOnly calls it without chaining; withShowCopy is the
         * form that returns the Builder.
         */
        fun setShowCopy(showCopy: Boolean) {
            this.showCopy = showCopy
        }

        fun setShowDelete(showDelete: Boolean): Builder {
            this.showDelete = showDelete
            return this
        }

        fun setShowEdit(showEdit: Boolean): Builder {
            this.showEdit = showEdit
            return this
        }

        fun setShowJumpPage(showJumpPage: Boolean): Builder {
            this.showJumpPage = showJumpPage
            return this
        }

        fun setShowMakePoster(showMakePoster: Boolean): Builder {
            this.showMakePoster = showMakePoster
            return this
        }

        fun setShowViewMaster(showViewMaster: Boolean): Builder {
            this.showViewMaster = showViewMaster
            return this
        }

        fun setShowPacketRecord(showPacketRecord: Boolean): Builder {
            this.showPacketRecord = showPacketRecord
            return this
        }

        fun setShowRefresh(showRefresh: Boolean): Builder {
            this.showRefresh = showRefresh
            return this
        }

        fun withShowRemarkName(showRemarkName: Boolean): Builder {
            setShowRemarkName(showRemarkName)
            return this
        }

        // The show... forms that the image detail page chains set the same flags as the
        // setShow... methods above.
        fun showCollect(showCollect: Boolean): Builder = setShowCollect(showCollect)

        fun showReport(showReport: Boolean): Builder = setShowReport(showReport)

        fun showDelete(showDelete: Boolean): Builder = setShowDelete(showDelete)

        fun showPoster(showPoster: Boolean): Builder = setShowMakePoster(showPoster)

        fun showSendRedPacket(showSendRedPacket: Boolean): Builder = setShowAddPacket(showSendRedPacket)

        fun showRedPacket(showRedPacket: Boolean): Builder = setShowPacketRecord(showRedPacket)

        // The share style from the site settings; kept with the Builder, no item depends on it.
        private var shareStyle: Int = 0

        fun setShareStyle(shareStyle: Int): Builder {
            this.shareStyle = shareStyle
            return this
        }
    }

    /** The live page's form: shares the entity, with the bitmap when there is one. */
    fun showShare(shareEntity: ShareEntity, bitmap: Bitmap?) {
        // This always supplies a non-null entity, so the local entry built from it has the
        // entity's URL and share word.
        showShareWithBitmap(shareEntity, bitmap)
    }

    /** The image detail page's form: shares the entity with its local entry, as showShareWithLocal. */
    fun show(shareEntity: ShareEntity?, localShareEntity: LocalShareEntity?, bitmap: Bitmap?) {
        // The dialog is shown only through showIfActive in showShareWithLocal, so nothing appears
        // if the host activity is finishing.
        showShareWithLocal(shareEntity, localShareEntity, bitmap)
    }
}
