/*
 * Shows a live stream's barrage messages in a RecyclerView and keeps a list of seen ids so the
 * same message is not inserted twice. setList swaps in the backing list and rebuilds the id list
 * on a background coroutine. addEntity and addList then append rows to that same list, checking
 * and recording ids first. The id list is shared between the main thread and Default-dispatcher
 * coroutines, so check-then-add steps lock on it explicitly. Each bind merges level, user name,
 * message text and an optional gift into one styled line through RichTextUtils.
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
import app.util.RichTextUtils
import com.belrivel.forum.R
import com.belrivel.forum.entity.live.LiveBarrageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class LiveBarrageAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter appends to the list passed to setList in place, so rows grow only through
     * addEntity and addList until setList is called again.
     */
    private var entities: MutableList<LiveBarrageEntity>? = null

    /**
     * Holds the ids already shown; individual calls go through the synchronized wrapper, and
     * compound check-then-add steps also lock on it.
     */
    private var ids: MutableList<Int> = Collections.synchronizedList(ArrayList())

    override fun getItemCount(): Int {
        return entities?.size ?: 0
    }

    /**
     * Appends one barrage synchronously on the calling thread; a null id is never found in ids, so
     * such an entry is always appended and no id is recorded for it.
     */
    fun addEntity(entity: LiveBarrageEntity?) {
        if (null == entity) {
            return
        }
        // The offset is read before the add so the notified position is the new row's index; with
        // 10 rows, the new row is at position 10.
        val offset: Int = entities?.size ?: 0
        if (entity.id !in ids) {
            entity.id?.let { ids.add(it) }
            entities?.add(entity)
            notifyItemRangeInserted(offset, 1)
        }
    }

    fun addList(data: List<LiveBarrageEntity>) {
        synchronized(data) {
            // Filtering runs in the background, and the rows are inserted at the end of the
            // list afterwards.
            GlobalScope.launch(Dispatchers.Default) {
                // Barrages with a known id are skipped; those without an id are always added
                val barrages = mutableListOf<LiveBarrageEntity>()
                data.forEach { barrage ->
                    val id = barrage.id ?: -1
                    if (id != -1) {
                        // Checking and adding under one lock keeps two concurrent addList calls
                        // from both accepting the same id, and also drops repeats within data
                        // itself.
                        if (synchronized(ids) { id !in ids && ids.add(id) }) {
                            barrages.add(barrage)
                        }
                    } else {
                        barrages.add(barrage)
                    }
                }
                // The list is changed and the view notified back on the main thread, and the
                // offset is read there so it counts any rows added meanwhile.
                withContext(Dispatchers.Main) {
                    val offset: Int = entities?.size ?: 0
                    entities?.addAll(barrages)
                    notifyItemRangeInserted(offset, barrages.size)
                }
            }
        }
    }

    /**
     * Returns the live synchronized list itself, not a copy.
     */
    fun getIds(): List<Int> {
        return ids
    }

    /**
     * 获取最后一条弹幕播放时间
     */
    fun getLastPlayTime(): Long {
        // Gives 0 when there are no rows or the last row has no play_time.
        return entities?.lastOrNull()?.play_time ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        val itemHolder = holder as ItemViewHolder
        val barrage = entities?.get(position)
        // Both gift views are reset to hidden on every bind because holders are recycled; the gift
        // is passed to buildTitleSpans instead.
        itemHolder.getGiftImage().visibility = View.GONE
        itemHolder.getGiftNumView().visibility = View.GONE

        var giftNum: String? = null
        var hasGift = false
        // A gift needs both a count and a url; a giftNum of "3" becomes " x3".
        if (!TextUtils.isEmpty(barrage?.giftNum) && !TextUtils.isEmpty(barrage?.giftUrl)) {
            giftNum = " x" + barrage?.giftNum
            hasGift = true
        }
        var level = barrage?.level
        var userInfo: String? = null
        // With level "5" and name "Tom", level becomes " 5 ", name becomes " Tom：" and content
        // starts " 5  Tom："; with no level, the name stays "Tom：" and starts the content.
        if (!TextUtils.isEmpty(level)) {
            level = " " + barrage?.level + " "
            userInfo = level
        }
        var name = barrage?.userName
        if (!TextUtils.isEmpty(name)) {
            name = "$name："
            if (null != userInfo) {
                name = " $name"
                userInfo += name
            } else {
                userInfo = name
            }
        }
        val content = "$userInfo${barrage?.content}"

        // The padded level and name are passed alongside content, which already begins with them.
        RichTextUtils.buildTitleSpans(
                context,
                level,
                name,
                content,
                hasGift,
                barrage?.giftUrl,
                giftNum,
                itemHolder.getContentView()
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_live_barrage, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val contentView: TextView = itemView.findViewById<TextView>(R.id.tv_item_live_barrage)!!
        private val giftImageView: ImageView = itemView.findViewById<ImageView>(R.id.gift_iv_item_live_barrage)!!
        private val giftNumView: TextView = itemView.findViewById<TextView>(R.id.gift_num_item_live_barrage)!!

        fun getGiftImage(): ImageView {
            return this.giftImageView
        }

        fun getGiftNumView(): TextView {
            return this.giftNumView
        }

        fun getContentView(): TextView {
            return this.contentView
        }
    }

    fun getEntities(): List<LiveBarrageEntity>? {
        return entities
    }

    /**
     * Records the ids of the current rows in the background, storing a missing id as 0, whereas
     * addList treats a missing id as -1 and stores nothing.
     */
    fun initIdList() {
        GlobalScope.launch(Dispatchers.Default) {
            entities?.forEach {
                val id = it.id ?: 0
                synchronized(ids) {
                    if (id !in ids) {
                        ids.add(id)
                    }
                }
            }
        }
    }

    fun setList(list: MutableList<LiveBarrageEntity>?) {
        entities = list
        notifyDataSetChanged()
        // Ids are cleared at once and refilled from the new list on a Default-dispatcher
        // coroutine, with a missing id stored as 0.
        ids.clear()
        GlobalScope.launch(Dispatchers.Default) {
            list?.forEach {
                val id = it.id ?: 0
                synchronized(ids) {
                    if (id !in ids) {
                        ids.add(id)
                    }
                }
            }
        }
    }
}
