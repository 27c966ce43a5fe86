/*
 * Shows vote options as rows where tapping one makes it the only selected option, marked by the
 * iv_select check image.
 */
package com.belrivel.forum.newforum.adapter

import android.view.View
import android.widget.ImageView
import com.belrivel.forum.R
import com.belrivel.forum.newforum.entity.ItemSelectEntity
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder

class VoteDialogAdapter(layouResId:Int, goodEntitities:ArrayList<ItemSelectEntity>) :
    BaseQuickAdapter<ItemSelectEntity>(layouResId,goodEntitities) {
    //选中的投票内容
    fun getSelectedItems(): List<ItemSelectEntity> {
        val list = ArrayList<ItemSelectEntity>()
        for (item in mData) {
            if (item.isSelect) {
                list.add(item)
            }
        }
        return list
    }

    override fun convert(helper: BaseViewHolder, entity: ItemSelectEntity) {
        helper.setText(R.id.iv_name,entity.content)
        var itemView = helper.getView<ImageView>(R.id.iv_select)
        if (entity.isSelect){
            itemView.visibility = View.VISIBLE
        }else{
            itemView.visibility = View.GONE
        }
        helper.itemView.setOnClickListener {
            // Clearing every flag first means the toggle below always ends true, so tapping an
            // already selected option keeps it selected instead of clearing it.
            for (item in mData) {
                item.isSelect = false
            }
            entity.isSelect = !entity.isSelect
            notifyDataSetChanged()
        }
    }


}
