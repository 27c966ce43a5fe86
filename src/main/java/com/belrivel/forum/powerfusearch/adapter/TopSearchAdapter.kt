/*
 * Shows top-search entries in a RecyclerView with data-bound rows. setData replaces the stored
 * list and refreshes the view. Each bind builds a new row model holding the entry, its 1-based
 * rank, the style and an alternation flag. Taps go to the listener set through setListener.
 */
package com.belrivel.forum.powerfusearch.adapter

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.novel.action.ItemClickListener
import com.binding.ItemHotSearchBinding
import com.quadalio.module.R
import com.qianfanyun.base.entity.TopSearchItemEntity
import com.qianfanyun.base.viewmodel.search.TopSearchItemModel

class TopSearchAdapter(var mContext: Context, var style: Int? = 0) : RecyclerView.Adapter<TopSearchViewHodler>() {
    private var listener: ItemClickListener<TopSearchItemEntity>? = null
    private val items = ArrayList<TopSearchItemEntity>()

    fun setListener(listener: ItemClickListener<TopSearchItemEntity>?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TopSearchViewHodler, position: Int) {
        val binding: ItemHotSearchBinding? = DataBindingUtil.getBinding(holder.itemView)
        binding?.let {
            it.model = TopSearchItemModel(mContext.applicationContext as Application)
            it.model?.item()?.value = items[position]
            // The rank is written into the entity held in items, so position 0 stores cursor 1.
            it.model?.item()?.value?.cursor = position + 1
            it.model?.style()?.value = this.style
            // Positions 0, 2 and 4 give true, and odd positions give false.
            it.model?.odd()?.value = position % 2 == 0
        }
        binding?.executePendingBindings()
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time, and setData's full refresh rebinds every
            // row.
            listener?.onClick(position, items[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports the same view type, so all holders come from one layout.
        return 1037
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopSearchViewHodler {
        val binding = DataBindingUtil.inflate<ItemHotSearchBinding>(LayoutInflater.from(mContext), R.layout.item_hot_search, parent, false)
        return TopSearchViewHodler(binding.root)
    }

    fun setData(topSearchItemList: List<TopSearchItemEntity>?) {
        // A null or empty list is ignored, so the rows already shown stay in place.
        if (topSearchItemList.isNullOrEmpty().not()) {
            items.clear()
            items.addAll(topSearchItemList!!)
            notifyDataSetChanged()
        }
    }
}
