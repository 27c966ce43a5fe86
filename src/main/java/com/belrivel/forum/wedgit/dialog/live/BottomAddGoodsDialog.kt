/*
 * Shows a bottom sheet dialog that lists the goods of a live session, in one of two modes picked
 * by dialogType: 0 gives an editable list where goods can be added through a picker and removed,
 * and any other value gives a read-only list. When liveId is -1, the editable list lives only in
 * CacheManager under "goods" (an array of ids) and "goodsList" (objects with id, cover, title,
 * price and url). Otherwise, listing, adding and removing go through LiveApi requests. The
 * editable adapter's data always starts with a placeholder LiveGoodsEntity at index 0, which the
 * cache rewrite and dismiss skip. Goods load while the dialog is being constructed, and on
 * dismissal the listener receives the count of real goods.
 */
package com.belrivel.forum.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.adapter.BottomAddGoodsAdapter
import com.belrivel.forum.activity.adapter.BottomGoodsAdapter
import com.belrivel.forum.base.binding
import com.belrivel.forum.databinding.DialogLiveBottomGoodsBinding
import com.belrivel.forum.entity.live.LiveGoodsEntity
import com.belrivel.forum.entity.live.goodDataBean
import com.belrivel.forum.newforum.activity.AddGoodsActivity
import com.belrivel.forum.webviewlibrary.SystemWebviewActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import app.util2.ScreenUtils2
import app.live.productCreateUrl
import app.live.productDeleteUrl
import app.live.productIndexUrl
import app.api2.LiveApi
import app.network.ApiClient
import app.util2.cache.CacheManager
import app.common.DataCallback
import app.net.callback.ApiCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The context must be an Activity, because init casts it to one. The liveId parameter only seeds
 * the liveId field below.
 */
class BottomAddGoodsDialog(context: Context, private val dialogType: Int, liveId: Int) : BottomSheetDialog(context) {
    /**
     * A value of -1 selects cache mode. loadGoods first runs inside the constructor with the
     * constructor value, so a value set later through setLiveId only takes effect from the next
     * load, add or remove.
     */
    private var liveId = 0
    private val activity: Activity
    private lateinit var bottomSheet: FrameLayout
    private val binding by binding<DialogLiveBottomGoodsBinding>()
    private var dismissListener: DismissListener? = null
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Lets the first collapse close the dialog. It is cleared at that moment, so later collapses
     * don't dismiss through this path.
     */
    private var autoDismiss = true
    private var addGoodsAdapter: BottomAddGoodsAdapter? = null
    private var goodsAdapter: BottomGoodsAdapter? = null
    /**
     * Recomputed in onStart and used to cap the sheet content at half the screen height.
     */
    private var halfScreenHeight: Int
    /**
     * Hands the editable adapter's current data, placeholder included, to AddGoodsActivity. The
     * callback receives the picked items and either appends them to the cache or sends their ids
     * to the server.
     */
    private fun openAddGoodsPicker() {
        val data = addGoodsAdapter?.data
        AddGoodsActivity.Instance.navToActivity(activity, data, object : DataCallback<List<ForumItemEntity>> {
            override fun getData(data: List<ForumItemEntity>) {
                var goodsArray: JSONArray
                // The cached arrays are parsed first so that new picks are appended to them rather
                // than replacing them. A parse error is printed, and the loop goes on with
                // whichever arrays it then holds.
                if (liveId == -1) {
                    goodsArray = JSONArray()
                    var goodsListArray = JSONArray()
                    val goodsStr = CacheManager.getInstance().getString("goods", null)
                    val goodsListStr = CacheManager.getInstance().getString("goodsList", null)
                    if (goodsStr != null) {
                        try {
                            goodsArray = JSONArray(goodsStr)
                            goodsListArray = JSONArray(goodsListStr)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The loop does no duplicate check. For example, with cached ids [3] and picks
                    // 5 and 7, "goods" becomes [3,5,7] and "goodsList" gains two objects.
                    // reloadGoods then rebuilds the list from "goodsList".
                    for (i in data.indices) {
                        try {
                            val item = data[i]
                            goodsArray.put(item.target_id)
                            val toGoodsList = JSONObject()
                            toGoodsList.put("id", item.target_id.toInt())
                            toGoodsList.put("cover", item.cover)
                            toGoodsList.put("title", item.title)
                            toGoodsList.put("price", item.price)
                            // The string concatenation stores a null url as the text "null".
                            toGoodsList.put("url", "" + item.url)
                            goodsListArray.put(toGoodsList)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    CacheManager.getInstance().putString("goods", goodsArray.toString())
                    CacheManager.getInstance().putString("goodsList", goodsListArray.toString())
                    reloadGoods()
                } else {
                    // In server mode, only the picked target ids are sent. The list is refreshed
                    // from the server after a successful response.
                    val ids = IntArray(data.size)
                    for (i in data.indices) {
                        ids[i] = data[i].target_id.toInt()
                    }
                    ApiClient.getInstance().create(LiveApi::class.java).addGoodsToLive(productCreateUrl, liveId, ids)
                            .enqueue(object : ApiCallback<BaseEntity<String>>() {
                                override fun onAfter() {}
                                override fun onSuc(response: BaseEntity<String>?) {
                                    reloadGoods()
                                }

                                // A non-success return code shows the server's text as a toast.
                                // onFail does nothing, so a failed request leaves the list
                                // unchanged.
                                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                                    Toast.makeText(activity, "" + response?.text, Toast.LENGTH_SHORT).show()
                                }

                                override fun onFail(call: retrofit2.Call<BaseEntity<String>>?, t: Throwable, ret: Int) {}
                            })
                }
            }
        })
    }

    /**
     * The position includes the placeholder at index 0. In cache mode the item is removed at once
     * and both cache keys are rewritten from the remaining items. In server mode it is removed
     * from the list only after the server confirms.
     */
    private fun removeGoods(goods_id: Int, position: Int) {
        if (liveId == -1) {
            addGoodsAdapter?.data?.removeAt(position)
            addGoodsAdapter?.notifyDataSetChanged()
            val goodsArray = JSONArray()
            val goodsListArray = JSONArray()
            // index 0 is the placeholder entry
            for (i in 1 until (addGoodsAdapter?.data?.size ?: 1)) {
                try {
                    val goodsEntity = addGoodsAdapter?.data?.get(i)?.data
                    goodsArray.put(goodsEntity?.id)
                    val toGoodsList = JSONObject()
                    toGoodsList.put("id", goodsEntity?.id)
                    toGoodsList.put("cover", goodsEntity?.cover)
                    toGoodsList.put("title", goodsEntity?.title)
                    // The price stored here is the entity data's price_format, which loadGoods
                    // later reads back under the "price" key.
                    toGoodsList.put("price", goodsEntity?.price_format)
                    toGoodsList.put("url", "" + goodsEntity?.url)
                    goodsListArray.put(toGoodsList)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            CacheManager.getInstance().putString("goods", goodsArray.toString())
            CacheManager.getInstance().putString("goodsList", goodsListArray.toString())
        } else {
            ApiClient.getInstance().create(LiveApi::class.java).removeGoodsFromLive(productDeleteUrl, liveId, goods_id)
                    .enqueue(object : ApiCallback<BaseEntity<String>>() {
                        override fun onAfter() {}
                        override fun onSuc(response: BaseEntity<String>?) {
                            addGoodsAdapter?.data?.removeAt(position)
                            addGoodsAdapter?.notifyDataSetChanged()
                        }

                        override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                            Toast.makeText(activity, "" + response?.text, Toast.LENGTH_SHORT).show()
                        }

                        override fun onFail(call: retrofit2.Call<BaseEntity<String>>?, t: Throwable, ret: Int) {}
                    })
        }
    }

    /**
     * Builds the editable adapter only once and binds it to the RecyclerView, so repeated loads
     * just replace its data. Item clicks open the url in SystemWebviewActivity, the add entry
     * opens the picker, and delete goes to removeGoods.
     */
    private fun initAdapter() {
        if (addGoodsAdapter == null) {
            addGoodsAdapter = BottomAddGoodsAdapter(activity)
            binding.rvDialogLiveBottomGoods.adapter = addGoodsAdapter
            addGoodsAdapter?.setDeleteListener(object : BottomAddGoodsAdapter.GoodsActionListener {
                override fun onItemClick(url: String) {
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    val intent = Intent(activity, SystemWebviewActivity::class.java)
                    intent.putExtras(bundle)
                    activity.startActivity(intent)
                }

                override fun onAddGoods(position: Int) {
                    openAddGoodsPicker()
                }

                override fun onDeleteItem(goods_id: Int, position: Int) {
                    removeGoods(goods_id, position)
                }
            })
        }
    }

    /**
     * Runs from init, before show. It looks up the design_bottom_sheet frame that
     * BottomSheetDialog wraps the content in, to clear its background and take its
     * BottomSheetBehavior.
     */
    private fun initViews() {
        binding.rlInfoDialogLiveBottomGoods.visibility = View.GONE
        bottomSheet = delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        setCanceledOnTouchOutside(false)
        // The title depends only on dialogType: 0 gets the add-goods title and anything else gets
        // the all-goods title.
        if (dialogType == 0) {
            binding.titleDialogLiveBottomGoods.text = "添加商品"
        } else {
            binding.titleDialogLiveBottomGoods.text = "全部商品"
        }
        binding.closeDialogLiveBottomGoods.setOnClickListener { dismiss() }
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        linearLayoutManager.isSmoothScrollbarEnabled = true
        binding.rvDialogLiveBottomGoods.layoutManager = linearLayoutManager
        binding.rvDialogLiveBottomGoods.itemAnimator = DefaultItemAnimator()
        loadGoods()
        // A collapse closes the dialog once, guarded by autoDismiss, and hiding the sheet always
        // closes it.
        bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (autoDismiss && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    autoDismiss = false
                    dismiss()
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * With a listener set, it reports the adapter size minus the placeholder, for example 2 for
     * [placeholder, A, B], and 0 when only the placeholder remains. In read-only mode
     * addGoodsAdapter is never created, so the listener gets 0. super.dismiss runs in every
     * branch.
     */
    override fun dismiss() {
        if (dismissListener != null) {
            if (addGoodsAdapter?.data != null && (addGoodsAdapter?.data?.size ?: 1) > 1) {
                if (null == dismissListener) {
                    super.dismiss()
                    return
                }
                // the placeholder entry is not counted
                dismissListener!!.onDismiss((addGoodsAdapter?.data?.size ?: 1) - 1)
                super.dismiss()
                return
            }
            dismissListener?.onDismiss(0)
        }
        super.dismiss()
    }

    /**
     * Sets the peek height to the smaller of the content height and half the screen. For example,
     * on a 2000px screen the half is 1000, so content of 600 peeks at 600 and content of 1200
     * peeks at 1000. The sheet is then forced open.
     */
    override fun onStart() {
        super.onStart()
        halfScreenHeight = ScreenUtils2.getScreenHeight(activity) / 2
        binding.rlLiveBottomGoods.setMaxHeight(halfScreenHeight)
        if (binding.rlLiveBottomGoods.height < halfScreenHeight) {
            bottomSheetBehavior?.peekHeight = binding.rlLiveBottomGoods.height
        } else {
            bottomSheetBehavior?.peekHeight = halfScreenHeight
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Chooses the source. The editable list in cache mode comes from "goodsList"; every other case
     * goes to the server through requestGoodsList.
     */
    fun loadGoods() {
        if (dialogType == 0) {
            if (liveId == -1) {
                initAdapter()
                val entities: MutableList<LiveGoodsEntity> = ArrayList()
                // leading placeholder entry
                entities.add(0, LiveGoodsEntity(null, null, null))
                val goodsListStr = CacheManager.getInstance().getString("goodsList", null)
                if (goodsListStr != null) {
                    try {
                        val refresh = JSONArray(goodsListStr)
                        val size = refresh.length()
                        if (size > 0) {
                            for (i in 0 until size) {
                                val jsonObject = refresh.getJSONObject(i)
                                // Each cached object needs id, title, cover, price and url. A
                                // missing key throws, and the catch keeps only the entries parsed
                                // before it, which are still handed to the adapter.
                                val data = goodDataBean(jsonObject.getInt("id"), jsonObject.getString("title"), jsonObject.getString("cover"), jsonObject.getString("price"), jsonObject.getString("url"))
                                val entity = LiveGoodsEntity(null, null, null)
                                entity.data = data
                                entities.add(entity)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                addGoodsAdapter?.data = entities
            } else {
                requestGoodsList()
            }
        } else {
            requestGoodsList()
        }
    }

    /**
     * Counts only the read-only adapter's list, so it is 0 in editable mode or before that list
     * has loaded.
     */
    val goodsCount: Int
        get() = goodsAdapter?.data?.size ?: 0

    override fun show() {
        super.show()
        // Posted so that the state change runs on a later main-thread pass, after super.show has
        // attached the sheet.
        bottomSheet.post { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    /**
     * Called after goods are added, so the list is rebuilt from the cache or the server according
     * to liveId.
     */
    fun reloadGoods() {
        loadGoods()
    }

    /**
     * Fetches the goods for liveId. onOtherRet and onFail are empty, so a failed request leaves
     * the current list and empty view as they were.
     */
    private fun requestGoodsList() {
        ApiClient.getInstance().create(LiveApi::class.java).getLiveGoodsList(productIndexUrl, liveId)
                .enqueue(object : ApiCallback<BaseEntity<List<LiveGoodsEntity>>>() {
                    override fun onAfter() {}
                    override fun onSuc(entities: BaseEntity<List<LiveGoodsEntity>>?) {
                        if (dialogType == 0) {
                            initAdapter()
                            // The placeholder is inserted into the returned list itself, keeping
                            // index 0 reserved the same way as in cache mode.
                            val goods = entities?.data as MutableList<LiveGoodsEntity>
                            goods.add(0, LiveGoodsEntity(null, null, null))
                            addGoodsAdapter?.data = goods
                        } else {
                            val size = entities?.data?.size ?: 0
                            // An empty or null list shows the empty view and hides the
                            // RecyclerView instead of binding an adapter.
                            if (size > 0) {
                                if (addGoodsAdapter == null) {
                                    goodsAdapter = BottomGoodsAdapter(activity)
                                    binding.rvDialogLiveBottomGoods.adapter = goodsAdapter
                                    // A click closes the dialog first and then posts
                                    // "start_floatingView:" followed by the item's uri on the
                                    // application bus.
                                    goodsAdapter?.setOnItemClickListener { intentUri ->
                                        dismiss()
                                        MyApplication.getBus().post("start_floatingView:$intentUri")
                                    }
                                }
                                // A mutable copy of the server list is handed to the read-only
                                // adapter.
                                goodsAdapter?.data = entities?.data?.toMutableList()
                                binding.llEmptyDialogLiveBottomGoods.visibility = View.GONE
                                binding.rvDialogLiveBottomGoods.visibility = View.VISIBLE
                            } else {
                                binding.llEmptyDialogLiveBottomGoods.visibility = View.VISIBLE
                                binding.rvDialogLiveBottomGoods.visibility = View.GONE
                            }
                        }
                    }

                    override fun onOtherRet(entities: BaseEntity<List<LiveGoodsEntity>>?, ret: Int) {}
                    override fun onFail(call: retrofit2.Call<BaseEntity<List<LiveGoodsEntity>>>?, t: Throwable, ret: Int) {}
                })
    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    /**
     * Changes only the field. Nothing reloads until reloadGoods or another add or remove runs.
     */
    fun setLiveId(liveId: Int) {
        this.liveId = liveId
    }

    /**
     * Receives the number of real goods, with the placeholder excluded.
     */
    interface DismissListener {
        fun onDismiss(size: Int)
    }

    /**
     * Runs after all property initializers above it. It needs the Activity cast and
     * halfScreenHeight set before initViews builds the sheet and starts loading goods.
     */
    init {
        activity = context as Activity
        this.liveId = liveId
        halfScreenHeight = ScreenUtils2.getScreenHeight(activity) / 2
        initViews()
    }
}
