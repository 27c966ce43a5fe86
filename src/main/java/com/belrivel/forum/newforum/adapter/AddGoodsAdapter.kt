/*
 * Shows a list of goods rows, each with a cover, title, price and a choose toggle, and tracks
 * which rows the user picks. Each row carries two flags. isSelect marks a pick made here.
 * hasSelected marks goods already chosen before, and is recomputed on every bind against
 * AddGoodsActivity.hasChooseList. Clicking a row's choose area toggles isSelect, allows at most
 * ten picks, then passes a freshly rebuilt selectedGoods list to the GoodsSelectListener.
 */
package com.belrivel.forum.newforum.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.image.ImageLoader
import app.image.ImageOptions
import app.util2.Logger
import com.belrivel.forum.R
import com.belrivel.forum.entity.live.LiveGoodsEntity
import com.belrivel.forum.newforum.activity.AddGoodsActivity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder

class AddGoodsAdapter(hasChooseList: List<LiveGoodsEntity>?, var layouResId: Int, var goodEntitities: ArrayList<ForumItemEntity>, var goodsSelectListener: GoodsSelectListener) :
    BaseQuickAdapter<ForumItemEntity, BaseViewHolder>(layouResId, goodEntitities) {
    //选中的商品
    val selectedGoods: List<ForumItemEntity>
        get() {
            val list = ArrayList<ForumItemEntity>()
            for (goodsEntity in mData) {
                if (goodsEntity.isSelect) {
                    list.add(goodsEntity)
                }
            }
            return list
        }

    //是否已选择
    fun hasSelected(forumItemEntity: ForumItemEntity): Boolean {
        val hasChooseList = AddGoodsActivity.hasChooseList
        if (hasChooseList != null) {
            for (entity in hasChooseList) {
                if ("${entity.data?.id}"==forumItemEntity.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Refills the list given at construction in place rather than swapping the reference, then
     * redraws every row.
     */
    fun updateGoods(goodsEntitities: List<ForumItemEntity>) {
        goodEntitities.clear()
        goodEntitities.addAll(goodsEntitities)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(goodsHolder: BaseViewHolder, forumItemEntity: ForumItemEntity) {
        val sdvImage: ImageView = goodsHolder.getView(R.id.sdv_image)
        val tvTitle: TextView = goodsHolder.getView(R.id.tv_title)
        val tvPrice: TextView = goodsHolder.getView(R.id.tv_price)
        val rlChoose: RelativeLayout = goodsHolder.getView(R.id.rl_choose)
        val ivChoose: ImageView = goodsHolder.getView(R.id.iv_choose)
        // Recomputed on each bind, so a change to the activity's list shows once the row is
        // rebound.
        forumItemEntity.hasSelected = hasSelected(forumItemEntity)
        ImageLoader.instance.loadUrlWithOptions(sdvImage, "" + forumItemEntity.cover,  ImageOptions.Companion.centerCrop().circleCropOption().error(R.drawable.bg_corner_10_f2f2f2).placeholder(R.drawable.bg_corner_10_f2f2f2)
                .roundCorner(10).defaults().build())
        tvTitle.text = forumItemEntity.title + ""
        tvPrice.text = forumItemEntity.price + ""
        if (forumItemEntity.isSelect) {
            ivChoose.setBackgroundResource(R.mipmap.icon_goods_selected)
        } else {
            ivChoose.setBackgroundResource(R.mipmap.icon_checkbox_unselect)
        }
        // Goods chosen earlier are dimmed to half opacity and always show the selected icon,
        // overriding the isSelect icon set just above.
        if (forumItemEntity.hasSelected) {
            goodsHolder.itemView.alpha = 0.5f
            ivChoose.setBackgroundResource(R.mipmap.icon_goods_selected)
        } else {
            goodsHolder.itemView.alpha = 1f
        }
        rlChoose.setOnClickListener {
            // Earlier-chosen goods cannot be toggled from this screen.
            if (forumItemEntity.hasSelected){
                return@setOnClickListener
            }
            Logger.log("AddGoodsAdapter", goodEntitities.toString())
            if (!forumItemEntity.isSelect) {
                // Caps picks at ten. With 9 already picked, 9 > 9 is false and the tenth is
                // allowed; with 10 picked, the toast is shown and nothing changes. Unpicking skips
                // this check.
                if (selectedGoods.size > 9) {
                    Toast.makeText(mContext, "最多可选择十个商品，请取消后再选", Toast.LENGTH_SHORT).show()
                } else {
                    forumItemEntity.isSelect = !forumItemEntity.isSelect
                    goodsSelectListener.goodsSelect(selectedGoods)
                }
            } else {
                forumItemEntity.isSelect = !forumItemEntity.isSelect
                goodsSelectListener.goodsSelect(selectedGoods)
            }
            // Rebinds only this row so its icon matches the new isSelect.
            notifyItemChanged(goodsHolder.adapterPosition)
        }
    }

    /**
     * Called after each successful toggle with the full list of current picks, not just the
     * changed item.
     */
    interface GoodsSelectListener {
        fun goodsSelect(goodsEntitities: List<ForumItemEntity>)
    }

}
