/*
 * Binds a list of LiveGoodsEntity items into item_bottom_goods rows. The first row is always an
 * "add goods" tile. Each later row shows one product with its cover, title, price and a delete
 * icon. The host replaces the whole list through data, which redraws every row. It also registers
 * a GoodsActionListener that receives add, delete and open-link events from the bound rows.
 * Holders are recycled, so each bind sets every view's visibility and click handler for its own
 * branch.
 */
package com.belrivel.forum.activity.adapter

import android.content.Context
import android.text.TextUtils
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

class BottomAddGoodsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * This is optional. With no listener set, taps on the add tile, the delete icon and the rows
     * do nothing.
     */
    private var listener: GoodsActionListener? = null

    /**
     * Assigning a new list redraws all rows. Changing the list in place does not notify the
     * adapter.
     */
    var data: MutableList<LiveGoodsEntity>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setDeleteListener(deleteListener: GoodsActionListener) {
        this.listener = deleteListener
    }

    /**
     * The add tile takes a slot in data, so an empty or null list shows nothing, not even the add
     * tile.
     */
    override fun getItemCount() = data?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        val goodsData = data?.get(position)?.data

        // Row 0 ignores the entity stored at data[0] and always renders the add tile, so the
        // list's first element only reserves that slot.
        if (position == 0) {
            // 添加商品按钮（第一项）
            itemHolder.img.visibility = View.VISIBLE
            itemHolder.ivItem.visibility = View.GONE
            itemHolder.nameView.text = "添加商品"
            itemHolder.ivDelete.visibility = View.GONE
            itemHolder.priceView.visibility = View.GONE
            itemHolder.itemView.setOnClickListener {
                // This adapter always passes 1 as the type argument.
                listener?.onAddGoods(1)
            }
            ImageLoader.loadResourceWithOptions(
                itemHolder.ivItem,
                R.mipmap.add_good,
                ImageOptions.builder()
                    .roundCorner(10)
                    .build()
            )
        } else {
            // 商品项
            itemHolder.img.visibility = View.GONE
            itemHolder.ivItem.visibility = View.VISIBLE
            itemHolder.ivDelete.visibility = View.VISIBLE
            itemHolder.priceView.visibility = View.VISIBLE

            goodsData?.cover?.let {
                ImageLoader.loadUrlWithOptions(
                    itemHolder.ivItem,
                    it,
                    ImageOptions.builder()
                        .placeholder(R.drawable.bg_corner_10_f2f2f2)
                        .error(R.drawable.bg_corner_10_f2f2f2)
                        .roundCorner(10)
                        .build()
                )
            }
            itemHolder.nameView.text = goodsData?.title
            itemHolder.priceView.text = goodsData?.price_format
            itemHolder.ivDelete.setOnClickListener {
                // A missing id is reported as -1. The position is the one captured at bind time,
                // so it can differ from the row's current place if items shift without a rebind.
                listener?.onDeleteItem(goodsData?.id ?: -1, position)
            }

            // 增加点击事件
            itemHolder.itemView.setOnClickListener {
                // Only a real link is opened: null, empty and the literal text "null" are all
                // skipped.
                if (!TextUtils.isEmpty(goodsData?.url) && goodsData?.url != "null") {
                    listener?.onItemClick(goodsData?.url ?: "")
                }
            }
        }

        // 处理分割线
        val size = data?.size ?: 0
        // Only the last row hides its divider. For a list of 3, rows 0 and 1 show it and row 2
        // does not.
        if (position + 1 == size) {
            itemHolder.line.visibility = View.GONE
        } else {
            itemHolder.line.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_bottom_goods, parent, false)
        return ItemHolder(view)
    }

    /**
     * Each findViewById is forced with !!, so a layout that lacks any of these ids throws when the
     * holder is built.
     */
    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        var img: ImageView = view.findViewById<ImageView>(R.id.img_item_bootom_goods)!!      // 添加按钮
        var ivItem: ImageView = view.findViewById<ImageView>(R.id.iv_item_bootom_goods)!!
        var ivDelete: ImageView = view.findViewById<ImageView>(R.id.iv_delete_item_bootom_goods)!!
        var nameView: TextView = view.findViewById<TextView>(R.id.goodName_item_bootom_goods)!!
        var priceView: TextView = view.findViewById<TextView>(R.id.goodPrice_item_bootom_goods)!!
        var line: View = view.findViewById<View>(R.id.line_item_bootom_goods)!!
    }

    /**
     * 商品操作监听器
     */
    interface GoodsActionListener {
        /**
         * 添加商品
         * @param type 类型
         */
        fun onAddGoods(type: Int)

        /**
         * 删除商品
         * @param id 商品 ID
         * @param position 位置
         */
        fun onDeleteItem(id: Int, position: Int)

        /**
         * 点击商品项
         * @param url 商品链接
         */
        fun onItemClick(url: String)
    }
}
