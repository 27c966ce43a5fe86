/*
 * Lets the user search a goods list, pick items and hand the picked items back to whoever opened
 * the screen. The caller's earlier picks and its result callback are passed through companion
 * fields set by navToActivity, not through the Intent. init builds the adapter seeded with those
 * picks, wires the listeners, then loads the first page. Each change to the search text and each
 * refresh or page load calls getData with the current keyword and the list's own page. Confirm
 * rewrites each picked item, gives the list to the stored callback and finishes.
 */
package com.belrivel.forum.newforum.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import app.api.ForumApi
import app.common.DataCallback
import app.net.callback.ApiCallback
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityAddGoodsBinding
import com.belrivel.forum.entity.live.LiveGoodsEntity
import com.belrivel.forum.newforum.adapter.AddGoodsAdapter
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import app.network.ApiClient
import java.net.URLEncoder
import retrofit2.Call
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Description: 选择商品
 */
class AddGoodsActivity : BaseActivity(), View.OnClickListener {

    /**
     * These fields are shared by every instance, and each navToActivity call overwrites both of
     * them.
     */
    companion object Instance {
        @JvmField
        var hasChooseList: List<LiveGoodsEntity>? = null

        @JvmField
        var callBack: DataCallback<List<ForumItemEntity>>? = null

        @JvmStatic
        fun navToActivity(context: Context, chooseList: List<LiveGoodsEntity>?, dataCallback: DataCallback<List<ForumItemEntity>>?) {
            val intent = Intent(context, AddGoodsActivity::class.java)
            // Both fields are set before startActivity, so they are in place by the time init
            // reads hasChooseList.
            callBack = dataCallback
            hasChooseList = chooseList
            context.startActivity(intent)
        }
    }

    /**
     * The binding is made on first access, which also sets it as the content view, with
     * initExtraViews running just before that.
     */
    private val viewBinding: ActivityAddGoodsBinding by lazy {
        // the inflate method is looked up by name
        (ActivityAddGoodsBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityAddGoodsBinding).apply {
            initExtraViews()
            setContentView(root)
            val activity: Any = this@AddGoodsActivity
            if (activity is ViewDataBinding) {                activity.setLifecycleOwner(this@AddGoodsActivity)
            }
        }
    }

    /**
     * Holds the latest search text, and is empty when the field is cleared.
     */
    private var keyWord = ""
    private lateinit var addGoodsAdapter: AddGoodsAdapter

    private fun getData() {
        // The keyword is URL-encoded as UTF-8, and the page number is read from the list view
        // itself.
        ApiClient.getInstance()
                .create(ForumApi::class.java)
                .getGoodsList(URLEncoder.encode(keyWord, "UTF-8"), viewBinding.rlvGoods.getmPage())
                .enqueue(object : ApiCallback<BaseEntity<List<ForumItemEntity>>>() {
                    override fun onFail(call: Call<BaseEntity<List<ForumItemEntity>>>?, e: Throwable?, code: Int) {
                        mLoadingView.showFailed(code)
                    }

                    override fun onOtherRet(data: BaseEntity<List<ForumItemEntity>>?, ret: Int) {
                        mLoadingView.showFailed(ret)
                    }

                    override fun onSuc(data: BaseEntity<List<ForumItemEntity>>?) {
                        try {
                            // A null response or a null payload shows the empty state, and any
                            // exception while binding the list is printed and swallowed.
                            if (data != null && data.data != null) {
                                viewBinding.rlvGoods.setData(data.data)
                                mLoadingView.dismissLoadingView()
                            } else {
                                mLoadingView.showEmpty("")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onAfter() {

                    }

                })
    }

    private fun initListeners() {
        with(viewBinding) {
            tvFinish.setOnClickListener(this@AddGoodsActivity)
            tvConfirm.setOnClickListener(this@AddGoodsActivity)
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Null or empty text becomes "", and every edit triggers a fresh request.
                    keyWord = if (s.isNullOrEmpty()) "" else s.toString()
                    getData()
                }
            })
        }
    }

    private fun initView() {
        // The adapter gets the earlier picks, and its select callback shows the count as "n/10"
        // using the adapter's selectedGoods rather than the list passed in.
        addGoodsAdapter = AddGoodsAdapter(hasChooseList, R.layout.item_newforum_goods, ArrayList(), object : AddGoodsAdapter.GoodsSelectListener {
            @SuppressLint("SetTextI18n")
            override fun goodsSelect(goodsEntitities: List<ForumItemEntity>) {
                viewBinding.tvChooseNum.text = "${addGoodsAdapter.selectedGoods.size}/10"
            }
        })
        // The paging callback ignores page and pageSize because getData reads the page from
        // rlvGoods.
        viewBinding.rlvGoods.initAdapter(addGoodsAdapter, { page, pageSize -> getData() }).setRefreshEnabled(true).setmPageSize(1)
    }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack();
        // initView must run before initListeners and getData, since both use the adapter and the
        // list set up there.
        initView()
        initListeners()
        mLoadingView.showLoading()
        getData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_finish -> {
                // Leaving this way sends nothing to the callback.
                onBackPressed()
            }
            R.id.tv_confirm -> {
                val chooseList = addGoodsAdapter.selectedGoods
                for (item in chooseList) {
                    // This changes the adapter's items in place, so an item with id "57" leaves
                    // with target_id "57" and id "0".
                    item.type = 4
                    item.target_id = item.id
                    item.id = "0"
                }
                // If no callback was given, the picks are dropped, but the screen still closes.
                callBack?.getData(chooseList)
                finish()
            }
        }
    }


}
