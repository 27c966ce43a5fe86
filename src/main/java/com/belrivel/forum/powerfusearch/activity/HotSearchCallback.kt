/*
 * Handles the reply to a hot-search request. A non-empty item list goes into the adapter and is
 * published to the activity's view model. Every other outcome sets the view model's error flag and
 * writes a message into the activity's error text view.
 */
package com.belrivel.forum.powerfusearch.activity

import com.belrivel.forum.powerfusearch.adapter.TopSearchAdapter
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.InfoFlowTopSearchEntity
import app.net.callback.ApiCallback
import retrofit2.Call

class HotSearchCallback(
    private val adapter: TopSearchAdapter,
    private val activity: PowerfulSearchActivity,
) : ApiCallback<BaseEntity<InfoFlowTopSearchEntity>>() {
    override fun onAfter() {
    }

    override fun onSuc(data: BaseEntity<InfoFlowTopSearchEntity>?) {
        // A null response, null payload or empty item list counts as a failure, just like a
        // network failure.
        if(data?.data?.items.isNullOrEmpty().not()){
            adapter.setData(data?.data?.items)
            activity.viewModel.hotSearchLiveData().value = data?.data
        }else{
            activity.viewModel.errorLiveData().value = true
            activity.binding.tvHotSearchError.text = "热搜数据获取失败"
        }
    }

    override fun onOtherRet(data: BaseEntity<InfoFlowTopSearchEntity>?, ret: Int) {
        activity.viewModel.errorLiveData().value = true
        // The message comes from the response text and may be null.
        activity.binding.tvHotSearchError.text = data?.text
    }

    override fun onFail(call: Call<BaseEntity<InfoFlowTopSearchEntity>>?, t: Throwable?, statusCode: Int) {
        activity.viewModel.errorLiveData().value = true
        activity.binding.tvHotSearchError.text = "热搜数据获取失败"
    }
}
