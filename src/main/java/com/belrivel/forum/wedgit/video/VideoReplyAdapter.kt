/*
 * Shows up to three reply previews under a video comment, plus a trailing "see all" row when the
 * comment's total reply count is above three. updateReplies supplies the loaded replies and a
 * click switch, then rebinds every row. onBindViewHolder uses both, together with the
 * constructor's replyNum. Taps open VideoAllReplyView through the given FragmentManager, passing
 * sideId, this adapter's replyId and comeFrom. A tap on a reply's text also passes that reply's
 * id.
 */
package com.belrivel.forum.wedgit.video

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.util.RichTextUtils
import app.util2.ClickFilter
import com.belrivel.forum.R
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity

class VideoReplyAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val replyNum: Int,
    private val commentUser: String,
    private val sideId: Int,
    private val replyId: Int,
    var comeFrom: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var replies: List<PaiReplyEntity>? = null
    private var clickEnabled = true

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: LinearLayout
        val space: Space
        val textView: TextView
        /**
         * Saved when the holder is created, so a recycled row that bind collapsed to 0x0 can get
         * back its layout size.
         */
        val rootWidth: Int
        val rootHeight: Int

        init {
            root = itemView.findViewById<LinearLayout>(R.id.root_video_reply)!!
            space = itemView.findViewById<Space>(R.id.space_video_reply)!!
            textView = itemView.findViewById<TextView>(R.id.tv_video_reply)!!
            rootWidth = root.layoutParams.width
            rootHeight = root.layoutParams.height
        }
    }

    /**
     * The focused reply id stays null when no list is loaded or the position is past its end, such
     * as the "see all" row at index 3.
     */
    private fun onReplyClick(position: Int, view: View?) {
        if (!ClickFilter.isFastClick()) {
            val allReplyView = VideoAllReplyView()
            var replyId: Int? = null
            if (replies != null) {
                if (position < replies!!.size) {
                    replyId = replies!![position]?.id
                }
            }
            allReplyView.showReplies(
                context,
                fragmentManager,
                sideId,
                this.replyId,
                replyId,
                comeFrom
            )
        }
    }

    /**
     * Opens the same reply view as a reply tap, but with no reply to focus.
     */
    private fun onMoreClick(view: View?) {
        if (!ClickFilter.isFastClick()) {
            val allReplyView = VideoAllReplyView()
            var replyId: Int? = null
            allReplyView.showReplies(
                context,
                fragmentManager,
                sideId,
                this.replyId,
                replyId,
                comeFrom
            )
        }
    }

    /**
     * With replyNum above three the count is fixed at four: three preview rows plus the "see all"
     * row, however many replies are loaded. Otherwise it is the loaded list's size, or 0 when
     * there is no list.
     */
    override fun getItemCount(): Int {
        if (replyNum > 3) {
            return 3 + 1
        }
        return if (replies != null) replies!!.size else 0
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val holder = vh as MainViewHolder
        // Size and visibility are reset first because a recycled holder may still be collapsed by
        // the branch below.
        val rootParams = holder.root.layoutParams
        rootParams.width = holder.rootWidth
        rootParams.height = holder.rootHeight
        holder.root.layoutParams = rootParams
        holder.root.visibility = View.VISIBLE
        // The spacer separates rows and is hidden above the first one.
        if (position == 0) {
            holder.space.visibility = View.GONE
        } else {
            holder.space.visibility = View.VISIBLE
        }
        // For example, with replyNum 7, positions 0 to 2 show replies and position 3 shows the
        // link with the total 7.
        if (replyNum > 3 && position == itemCount - 1) {
            holder.textView.setTextColor(Color.parseColor("#4B8DFF"))
            holder.textView.text = "查看全部" + replyNum + "条回复>"
        } else {
            val replyEntity: PaiReplyEntity?
            if (position < (replies?.size ?: 0)) {
                replyEntity = replies?.get(position)
                holder.textView.setTextColor(Color.parseColor("#222222"))
                holder.textView.text =
                    RichTextUtils.getCommentContent(
                        context,
                        holder.textView,
                        replyEntity?.user?.username,
                        if (commentUser
                            == replyEntity?.to_user?.username
                        ) null else replyEntity?.to_user?.username,
                        replyEntity?.content,
                        true,
                        true
                    )
            } else {
                // Reached when replyNum is above three but fewer than three replies are loaded;
                // the unused row shrinks to zero size and is hidden.
                val layoutParams = holder.root.layoutParams
                layoutParams.height = 0
                layoutParams.width = 0
                holder.root.layoutParams = layoutParams
                holder.root.visibility = View.GONE
            }
        }
        // The text's listener opens the tapped reply, and the row's own listener opens the view
        // with no reply focused.
        if (clickEnabled) {
            holder.textView.setOnClickListener { view ->
                onReplyClick(
                    position,
                    view
                )
            }
            holder.root.setOnClickListener { view -> onMoreClick(view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = inflater.inflate(R.layout.item_video_reply, parent, false)
        return MainViewHolder(itemView)
    }

    /**
     * Replaces the list and the click switch together, then refreshes all rows.
     */
    fun updateReplies(replies: List<PaiReplyEntity>?, clickEnabled: Boolean) {
        this.replies = replies
        this.clickEnabled = clickEnabled
        notifyDataSetChanged()
    }
}
