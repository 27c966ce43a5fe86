/*
 * Shows a paged popularity ranking for one live id in a bottom sheet, fetched with
 * LiveApi.getRewardRank and handed to BottomPopularityAdapter. Both constructors store their
 * arguments and then call initView, which fills the header, hooks dismissal to sheet state
 * changes, sets up the list and requests the first page. The page field is shared: scrolling to
 * the end raises it before each fetch, refresh sets it back to 1, and the fetch callback uses it
 * to choose between replacing and appending rows. onStart sizes the sheet and show expands it.
 */
package com.belrivel.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.LiveApi
import app.image.ImageLoader
import app.image.ImageOptions
import app.network.ApiClient
import app.net.callback.ApiCallback
import app.util2.ScreenUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belrivel.forum.R
import com.belrivel.forum.activity.adapter.BottomPopularityAdapter
import com.belrivel.forum.databinding.DialogLiveBottomGoodsBinding
import com.belrivel.forum.entity.forum.RankDetailEntity
import com.belrivel.forum.entity.forum.RankInfoEntity
import com.belrivel.forum.wedgit.Button.VariableStateButton
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

class BottomPopularityDialog : BottomSheetDialog {
    private lateinit var bottomSheet: FrameLayout
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private var adapter: BottomPopularityAdapter? = null
    private var page = 1
    private var dismissEnabled = true
    /**
     * The first access inflates the layout and installs it as the dialog content. The sheet
     * container that initView looks up exists only after this, so the binding must be touched
     * first, as the title line does.
     */
    private val binding: DialogLiveBottomGoodsBinding by lazy {
        DialogLiveBottomGoodsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var rankType = 0

    constructor(context: Context, rankType: Int, id: Int) : super(context) {
        this.rankType = rankType
        this.liveId = id
        this.activity = context as Activity
        // The height cap is a third of the screen height plus 100 px, so a 1920 px screen gives
        // 640 + 100 = 740.
        maxHeight = ScreenUtils2.getScreenHeight(activity) / 3 + 100
        initView()
    }

    private fun initView() {
        binding.titleDialogLiveBottomGoods.text = "人气贡献榜"

        binding.titleDialogLiveBottomGoods.textSize = 18f
        binding.closeDialogLiveBottomGoods.visibility = View.GONE


        // Fetches the Material sheet container so it can be made transparent and driven through
        // its BottomSheetBehavior.
        bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only the first collapse dismisses, because the flag is cleared at once and later
                // collapses are ignored. A hidden state dismisses every time.
                if (dismissEnabled && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismissEnabled = false
                    this@BottomPopularityDialog.dismiss()
                }

                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@BottomPopularityDialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        setCanceledOnTouchOutside(true)

        // Only rank type 1 shows the header row with avatar and name. That data is set only by the
        // five-argument constructor.
        if (rankType == 1) {
            binding.rlInfoDialogLiveBottomGoods.visibility = View.VISIBLE
            val avatar = findViewById<ImageView>(R.id.iv_bootom_goods)
            if (avatar != null) {
                ImageLoader.loadUriWithOptions(
                    avatar, Uri.parse(avatarUrl ?: ""), ImageOptions.builder()
                        .placeholder(R.mipmap.icon_default_avatar)
                        .placeholder(R.mipmap.icon_default_avatar).build()
                )
            }
            binding.nameDialogLiveBottomGoods.text = goodsName
        } else {
            binding.rlInfoDialogLiveBottomGoods.visibility = View.GONE
        }

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        binding.rvDialogLiveBottomGoods.layoutManager = linearLayoutManager
        binding.rvDialogLiveBottomGoods.itemAnimator = DefaultItemAnimator()
        adapter = BottomPopularityAdapter(activity, rankType)
        binding.rvDialogLiveBottomGoods.adapter = adapter
        binding.rvDialogLiveBottomGoods.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // load the next page once the last item is visible
                    val lastItem = linearLayoutManager.findLastVisibleItemPosition() + 1
                    // With 20 rows, the last visible index is 19, so lastItem is 20, which equals
                    // itemCount. The page is then advanced before the fetch so the request asks
                    // for the next page.
                    if (adapter != null && lastItem == adapter!!.itemCount) {
                        page++
                        loadRankData()
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        loadRankData()

    }

    private lateinit var activity: Activity
    private var maxHeight = 0
    private var liveId = 0

    constructor(context: Context, rankType: Int, id: Int, avatar: String?, name: String?) : super(
        context
    ) {
        this.rankType = rankType
        this.liveId = id
        this.avatarUrl = avatar
        this.goodsName = name
        activity = context as Activity
        initView()
    }

    private var avatarUrl: String? = null
    private var goodsName: String? = null

    fun getGoodsButton(): VariableStateButton? {
        return findViewById(R.id.btn_bootom_goods)
    }

    /**
     * Requests the page currently held in page for liveId. The result is applied when the callback
     * runs, asynchronously.
     */
    fun loadRankData() {
        ApiClient.instance().create(
            LiveApi::class.java
        ).getRewardRank(liveId, 6, page).enqueue(object : ApiCallback<BaseEntity<RankInfoEntity>>() {
            override fun onSuc(data: BaseEntity<RankInfoEntity>?) {
                val list: List<RankDetailEntity>? = data?.data?.list
                // Page 1 replaces the adapter contents, while later pages append only when the
                // list is non-null. The failure and other-return callbacks do nothing, so the rows
                // already shown stay as they are.
                if (page == 1) {
                    adapter?.data = list?.toMutableList()
                } else {
                    if (list != null) adapter?.addData(list)
                }
            }

            override fun onFail(call: Call<BaseEntity<RankInfoEntity>>?, e: Throwable, code: Int) {

            }

            override fun onOtherRet(data: BaseEntity<RankInfoEntity>?, ret: Int) {

            }

            override fun onAfter() {

            }
        })
    }

    /**
     * Resetting to page 1 makes the next result replace the list rather than extend it.
     */
    fun refresh() {
        page = 1
        loadRankData()
    }

    /**
     * The height cap is recomputed here because the five-argument constructor never sets it.
     */
    override fun onStart() {
        super.onStart()
        maxHeight = ScreenUtils2.getScreenHeight(activity) / 3 + 100
        binding.rlLiveBottomGoods.setMaxHeight(maxHeight)
        // The peek height is the content height when shorter than the cap, otherwise the cap.
        // Content 500 with a cap of 740 gives a peek of 500.
        if (binding.rlLiveBottomGoods.height < maxHeight) {
            bottomSheetBehavior?.peekHeight = binding.rlLiveBottomGoods.height
        } else {
            bottomSheetBehavior?.peekHeight = maxHeight
        }

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show() {
        super.show()
        // Posting defers the expand until the sheet has been laid out after show.
        bottomSheet.post { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
    }
}
