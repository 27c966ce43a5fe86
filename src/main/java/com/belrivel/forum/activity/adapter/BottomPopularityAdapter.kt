/*
 * Shows a ranked list of users in a RecyclerView, one row per RankDetailEntity. Each row shows a
 * rank badge, avatar, name, level tags, a VIP mark and an optional amount. Assigning data swaps
 * the whole list and redraws it, while addData appends to that same list, so data must be assigned
 * before addData can show anything. onCreateViewHolder inflates one row layout into an ItemHolder,
 * and onBindViewHolder fills it by position. Tapping a row either shows a toast or opens
 * PersonHomeActivity for that user.
 */
package com.belrivel.forum.activity.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.belrivel.forum.R
import com.belrivel.forum.activity.My.PersonHomeActivity
import com.belrivel.forum.entity.forum.RankDetailEntity
import com.qianfanyun.base.wedgit.UserLevelLayout

import app.util.AvatarImageLoader

/**
 * type only affects spacing: when it is 1, the last row shows its bottom spacer; for any other
 * value, no row does.
 */
class BottomPopularityAdapter(private val context: Context, private val type: Int) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * The setter redraws every row on each assignment, and assigning null empties the list because
     * getItemCount then returns 0.
     */
    var data: MutableList<RankDetailEntity>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Appends to the list already held rather than replacing it; while data is null, addAll is
     * skipped but the adapter is still refreshed.
     */
    fun addData(data: List<RankDetailEntity>) {
        this.data?.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        // Only the first row gets the top spacer, and every other row hides it explicitly because
        // holders are recycled between positions.
        if (position == 0)
            itemHolder.topSpace.visibility = android.view.View.VISIBLE
        else
            itemHolder.topSpace.visibility = android.view.View.GONE
        if (type == 1) {
            // With 5 items and type 1, only position 4 (5 - 1) shows the bottom spacer.
            if (position == (data?.size ?: 0) - 1)
                itemHolder.bottomSpace.visibility = android.view.View.VISIBLE
            else
                itemHolder.bottomSpace.visibility = android.view.View.GONE
        } else
            itemHolder.bottomSpace.visibility = android.view.View.GONE

        // Positions 0 to 2 swap the number text for a medal image; from position 3 on, the text
        // shows position + 1, so position 5 reads "6".
        when (position) {
            0 -> {
                itemHolder.numImage.visibility = android.view.View.VISIBLE
                itemHolder.numText.visibility = android.view.View.GONE
                itemHolder.numImage.setImageResource(R.mipmap.icon_gift_no1)
            }
            1 -> {
                itemHolder.numImage.visibility = android.view.View.VISIBLE
                itemHolder.numText.visibility = android.view.View.GONE
                itemHolder.numImage.setImageResource(R.mipmap.icon_gift_no2)
            }
            2 -> {
                itemHolder.numImage.visibility = android.view.View.VISIBLE
                itemHolder.numText.visibility = android.view.View.GONE
                itemHolder.numImage.setImageResource(R.mipmap.icon_gift_no3)
            }
            else -> {
                itemHolder.numImage.visibility = android.view.View.GONE
                itemHolder.numText.visibility = android.view.View.VISIBLE
                itemHolder.numText.text = (position + 1).toString()
            }
        }
        val bean = data?.get(position)
        itemHolder.numText.text = bean?.floor?.toString()
        AvatarImageLoader.loadUriPlaceholder(itemHolder.avatar, Uri.parse(bean?.user?.avatar), R.mipmap.icon_default_avatar_female)
        itemHolder.nameText.text = bean?.user?.username
        itemHolder.userLevel.setTags(bean?.tags)
        if (bean?.user?.is_vip == 1)
            itemHolder.vipIcon.visibility = android.view.View.VISIBLE
        else
            itemHolder.vipIcon.visibility = android.view.View.GONE
        val amount = bean?.amount

        // TextUtils.isEmpty is true for both null and "", so a missing amount hides the price view
        // rather than leaving it blank.
        if (TextUtils.isEmpty(amount)) {
            itemHolder.priceText.visibility = android.view.View.GONE
        } else {
            itemHolder.priceText.visibility = android.view.View.VISIBLE
            itemHolder.priceText.text = amount ?: ""
        }
        // The listener is set again on every bind so a recycled row opens the user now at this
        // position. A uid of exactly 0 only toasts the username. Any other uid, including a
        // missing user (null uid), opens the profile page, and a missing user sends "-1" as the
        // extra.
        itemHolder.itemView.setOnClickListener {
            if (bean?.user?.uid == 0) {
                Toast.makeText(context, bean?.user?.username ?: "", android.widget.Toast.LENGTH_LONG).show()
            } else {
                val intent = android.content.Intent(context, PersonHomeActivity::class.java)
                intent.putExtra("uid", (bean?.user?.uid ?: -1).toString())
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_bottom_popularity, parent, false)
        return ItemHolder(view)
    }

    /**
     * Looks up each child view once per holder; every lookup uses !!, so the item layout must
     * contain all nine ids or creating the holder throws.
     */
    inner class ItemHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        var numImage: android.widget.ImageView
        var numText: TextView
        var avatar: android.widget.ImageView
        var vipIcon: android.widget.ImageView
        var nameText: TextView
        var userLevel: UserLevelLayout
        var priceText: TextView
        var topSpace: View
        var bottomSpace: View

        init {
            topSpace = view.findViewById<View>(R.id.topspace_dialog_live_bottom_popularity)!!
            numImage = view.findViewById<android.widget.ImageView>(R.id.numiv_dialog_live_bottom_popularity)!!
            numText = view.findViewById<TextView>(R.id.numtv_dialog_live_bottom_popularity)!!
            avatar = view.findViewById<android.widget.ImageView>(R.id.iv_dialog_live_bottom_popularity)!!
            vipIcon = view.findViewById<android.widget.ImageView>(R.id.iv_vip_dialog_live_bottom_popularity)!!
            nameText = view.findViewById<TextView>(R.id.name_dialog_live_bottom_popularity)!!
            userLevel = view.findViewById<UserLevelLayout>(R.id.user_level_dialog_live_bottom_popularity)!!
            bottomSpace = view.findViewById<View>(R.id.bottomspace_dialog_live_bottom_popularity)!!
            priceText = view.findViewById<TextView>(R.id.price_dialog_live_bottom_popularity)!!
        }
    }
}
