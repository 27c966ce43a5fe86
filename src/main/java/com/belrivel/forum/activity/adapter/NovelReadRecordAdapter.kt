/*
 * Lists novel reading records, each with a rounded cover and a title, and opens the chosen novel
 * through the provider returned by NovelProviderRegistry. setData replaces the whole list and
 * redraws every row. Each bind loads the cover, sets the title, attaches a click handler and calls
 * hideNovel with that record's id.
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
import app.novel.provider.NovelEntity
import app.novel.provider.NovelProviderRegistry
import com.belrivel.forum.R

class NovelReadRecordAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var records: List<NovelEntity>? = null

    /**
     * A click calls openNovel with the id first and then openUrl with the read url; a missing id
     * or url is passed as an empty string.
     */
    private fun onItemClick(bean: NovelEntity?, v: View) {
        NovelProviderRegistry.getProvider().openNovel(bean?.id ?: "")
        NovelProviderRegistry.getProvider().openUrl(context, bean?.readUrl ?: "")
    }

    override fun getItemCount(): Int {
        return records?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder
        val bean = records?.get(position)
        // A new options object with a corner radius of 4 is built on each bind.
        val options = ImageOptions.builder()
                .roundCorner(4)
                .build()
        ImageLoader.loadUrlWithOptions(itemHolder.getCoverImage(), bean?.imageUrl ?: "", options)
        itemHolder.getTitleView().text = bean?.name
        // The listener captures this bind's bean, so a recycled holder opens the record it
        // currently shows.
        itemHolder.itemView.setOnClickListener { v -> onItemClick(bean, v) }
        // hideNovel runs every time a row is bound, so it can be called many times for the same
        // id.
        NovelProviderRegistry.getProvider().hideNovel(bean?.id ?: "")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_novel_record, parent, false)
        return ItemHolder(view)
    }


    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val coverImage: ImageView = itemView.findViewById<ImageView>(R.id.iv_item_novel_record)!!
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.title_item_novel_record)!!

        fun getCoverImage(): ImageView {
            return coverImage
        }

        fun getTitleView(): TextView {
            return titleView
        }
    }

    /**
     * Keeps the given list reference and refreshes all rows without computing a diff.
     */
    fun setData(datas: List<NovelEntity>) {
        this.records = datas
        notifyDataSetChanged()
    }

}
