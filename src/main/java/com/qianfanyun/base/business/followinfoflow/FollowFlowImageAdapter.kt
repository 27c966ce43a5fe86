/*
 * Feeds a RecyclerView with one cell per picture of a followed user's post. Each cell loads its
 * picture from the attachment's url, and every cell opens the same direct link. A null attachment
 * list shows no cells.
 */
package com.qianfanyun.base.business.followinfoflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.router.Router
import com.belrivel.forum.R
import com.qianfanyun.base.entity.follow.Content

/**
 * The pictures of a followed user's post in the follow feed, one square cell each; a tap opens
 * the post (direct).
 */
class FollowFlowImageAdapter(
    private val context: Context,
    private val attaches: List<Content.AttachesEntity>?,
    private val direct: String?
) : RecyclerView.Adapter<FollowFlowImageAdapter.ImageHolder>() {

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout must contain imv_follow_flow_image, or making the holder throws.
         */
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.imv_follow_flow_image)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        return ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_follow_flow_image, parent, false))
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val url = attaches?.get(position)?.url
        // A null or empty url loads nothing into the image.
        if (!url.isNullOrEmpty()) {
            ImageLoader.loadUrl(holder.imageView, url)
        }
        // Every cell opens the same direct link, whichever picture is tapped.
        holder.itemView.setOnClickListener { Router.openUrl(context, direct, false) }
    }

    /**
     * A null list counts as empty, so onBindViewHolder is never asked to bind from it.
     */
    override fun getItemCount(): Int = attaches?.size ?: 0
}
