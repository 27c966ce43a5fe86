/*
 * Binds a read-only list of LiveGoodsEntity items into item_bottom_goods rows that show cover,
 * title and price. It reuses the same layout as the editable list but keeps the delete icon
 * hidden. Replacing data redraws every row. Each row tap hands the item's url to the single
 * callback set through setOnItemClickListener.
 */
package com.belrivel.forum.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.image.ImageOptions
import com.belrivel.forum.R
import com.belrivel.forum.entity.live.LiveGoodsEntity

class BottomGoodsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    var data: MutableList<LiveGoodsEntity>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * This must be set before any row is tapped. A tap before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mListener: (url: String) -> Unit

    override fun getItemCount() = data?.size ?: 0

    fun setOnItemClickListener(listener: ((url: String) -> Unit)) {
        mListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        val size = data?.size ?: 0
        // The last row drops its divider. With an empty list no row is bound, so size - 1 never
        // matches a real position.
        if (position == size - 1){
            itemHolder.line.visibility = View.GONE
        }else{
            itemHolder.line.visibility = View.VISIBLE
        }
        val goodDataBean = data?.get(position)?.data

        goodDataBean?.cover?.let {
            ImageLoader.loadUrlWithOptions(
                itemHolder.img,
                it,
                ImageOptions.builder()
                    .placeholder(R.drawable.bg_corner_10_f2f2f2)
                    .error(R.drawable.bg_corner_10_f2f2f2)
                    .roundCorner(10)
                    .build()
            )
        }
        itemHolder.nameView.text = goodDataBean?.title
        itemHolder.priceView.text = goodDataBean?.price_format

        itemHolder.itemView.setOnClickListener {
            // Unlike the add adapter, no link check is done here, and a missing url is passed as
            // an empty string.
            mListener(goodDataBean?.url ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_bottom_goods, parent, false)
        return ItemHolder(view)
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var img: ImageView = view.findViewById<ImageView>(R.id.iv_item_bootom_goods)!!
        // 此列表不显示删除按钮
        var ivDelete: ImageView = view.findViewById<ImageView>(R.id.iv_delete_item_bootom_goods)!!.apply {
            visibility= View.GONE
        }
        var nameView: TextView = view.findViewById<TextView>(R.id.goodName_item_bootom_goods)!!
        var priceView: TextView = view.findViewById<TextView>(R.id.goodPrice_item_bootom_goods)!!
        var line: View = view.findViewById<View>(R.id.line_item_bootom_goods)!!
    }
}
