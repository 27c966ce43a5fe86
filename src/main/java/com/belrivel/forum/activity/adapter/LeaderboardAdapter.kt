/*
 * Shows one avatar per user in either a live or a video layout, chosen once by isVideo, so all
 * rows share one view kind. setData rebuilds the shared userMap from the given users before
 * showing them. setItemsWithRewardCount shows users and stores the count without touching the map.
 * Setting items copies the list into sourceItems and redraws everything, and every row forwards a
 * tap to the single no-argument click listener.
 */
package com.belrivel.forum.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.image.ImageOptions
import com.belrivel.forum.databinding.ItemLeaderboardLiveBinding
import com.belrivel.forum.databinding.ItemLeaderboardVideoListBinding
import com.belrivel.forum.entity.live.userBean

/**
 * The avatar row of a leaderboard: the gift senders of a live room, or the reward users of a video,
 * where the last entry (a user without uid) is the "more" item that shows the reward count.
 * userMap holds the uids already listed (uid to uid), so a sender is listed once.
 */
class LeaderboardAdapter(
    private val context: Context,
    private val userMap: MutableMap<Int, Int>,
    private val isVideo: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItemCount and binding; null means no rows.
     */
    var sourceItems: ArrayList<userBean>? = null
    private var rewardCount = 0
    private var clickListener: (() -> Unit)? = null

    var items: MutableList<userBean>?
        get() = sourceItems
        set(value) {
            // A null value clears the rows; otherwise the list is copied, so later changes to the
            // caller's list do not reach the adapter.
            sourceItems = if (value == null) null else ArrayList(value)
            notifyDataSetChanged()
        }

    fun setData(users: List<userBean>?) {
        userMap.clear()
        // The map is cleared first, so it holds only this call's users. A user without a uid is
        // stored under -1, so several such users share one entry.
        users?.forEach { user -> userMap[user.uid ?: -1] = user.uid ?: -1 }
        items = users?.toMutableList()
    }

    fun setItemsWithRewardCount(users: List<userBean>, count: Int) {
        rewardCount = count
        items = users.toMutableList()
    }

    fun setOnItemClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    override fun getItemCount(): Int = sourceItems?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (isVideo) {
            VideoHolder(ItemLeaderboardVideoListBinding.inflate(inflater, parent, false))
        } else {
            LiveHolder(ItemLeaderboardLiveBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing is bound when no list is set.
        val user = sourceItems?.get(position) ?: return
        holder.itemView.setOnClickListener { clickListener?.invoke() }
        when (holder) {
            is LiveHolder -> loadAvatar(holder.binding.liveImage, user)
            is VideoHolder -> {
                // In the video layout, a user with a null uid becomes the reward-count item: the
                // avatar is hidden and the count last passed to setItemsWithRewardCount is shown,
                // or 0 if it was never set. In the live layout, such a user still gets an avatar.
                val more = user.uid == null
                holder.binding.videoImage.visibility = if (more) View.GONE else View.VISIBLE
                holder.binding.rewardLayout.visibility = if (more) View.VISIBLE else View.GONE
                if (more) {
                    holder.binding.rewardNumText.text = rewardCount.toString()
                } else {
                    loadAvatar(holder.binding.videoImage, user)
                }
            }
        }
    }

    private fun loadAvatar(view: android.widget.ImageView, user: userBean) {
        // Every avatar is cropped to a circle.
        ImageLoader.loadUrlWithOptions(view, user.avatar ?: "", ImageOptions.circleCrop().build())
    }

    class LiveHolder(val binding: ItemLeaderboardLiveBinding) : RecyclerView.ViewHolder(binding.root)

    class VideoHolder(val binding: ItemLeaderboardVideoListBinding) : RecyclerView.ViewHolder(binding.root)
}
