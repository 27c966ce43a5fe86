/*
 * Drives a RecyclerView that edits a vote: row 0 edits the entity's title and each later row edits
 * one option, so there is one more row than there are options. Each bound row writes its text back
 * into the shared ForumItemEntity through a TextWatcher, then passes the whole entity to
 * OptionListener.syncVotion. The watcher is attached only while the row's field holds focus.
 * Adding or removing options changes that same entity and rebinds every row with
 * notifyDataSetChanged.
 */
package com.belrivel.forum.newforum.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.belrivel.forum.R
import com.belrivel.forum.newforum.widget.ExtendedEditText
import com.qianfanyun.base.BaseView
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity

import app.util2.Logger

class VoteOptionAdapter(
    var mContext: Context,
    var forumItemEntity: ForumItemEntity
) : RecyclerView.Adapter<VoteOptionAdapter.VoteOptionHolder>() {
    /**
     * Receives the entity after each edit, add or removal; when null, changes live only in the
     * entity itself.
     */
    var optionListener: OptionListener? = null
    /**
     * Set by addVoteOption so that the next bind of the last row requests focus on it; it is
     * cleared once used.
     */
    private var lastOneFocus: Boolean = false

    fun addVoteOption() {
        forumItemEntity.addOption(null)
        optionListener?.syncVotion(forumItemEntity)
        notifyDataSetChanged()
        lastOneFocus = true
    }

    interface OptionListener {
        fun syncVotion(forumItemEntity: ForumItemEntity)
    }

    override fun getItemCount(): Int {
        // The extra row is the title: with 2 options there are 3 rows (positions 0 to 2), and
        // position p above 0 maps to options[p - 1].
        return forumItemEntity.options.size + 1
    }

    /**
     * Replaces the entity and rebinds, but does not call syncVotion.
     */
    fun setData(forumItemEntity: ForumItemEntity) {
        this.forumItemEntity = forumItemEntity
        notifyDataSetChanged()
    }

    /**
     * Appends count empty options; a zero or negative count adds nothing, yet still rebinds and
     * notifies the listener.
     */
    fun setOptionCount(count: Int) {
        if (count > 0) {
            for (i in 0 until count) {
                forumItemEntity.addOption(null)
            }
        }
        notifyDataSetChanged()
        optionListener?.syncVotion(forumItemEntity)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VoteOptionHolder, position: Int) {
        // A recycled holder may still carry the watcher from its earlier position; removing it
        // first stops edits here from being written into that old title or option.
        holder.textWatcher?.let { holder.etOptionContent.removeTextChangedListener(it) }
        holder.textWatcher = null
        if (position == 0) {
            holder.tvOptionName.text = "投票描述"
            holder.etOptionContent.hint = "请输入投票主题"
            holder.etOptionContent.setSingleLine(false)
            // Clears any 16-character limit left on a recycled holder by an option row.
            holder.etOptionContent.filters = arrayOf<InputFilter>()
            holder.etOptionContent.setText(forumItemEntity.title)
            holder.ivCancel.visibility = View.INVISIBLE
        } else {
            holder.tvOptionName.text = "选项$position"
            holder.etOptionContent.hint = "请输入选项${position}名称，16字以内"
            holder.etOptionContent.setSingleLine()
            holder.etOptionContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(16))
            holder.etOptionContent.setText(forumItemEntity.options.get(position - 1).content)
            holder.ivCancel.visibility = View.VISIBLE
        }
        // Only the last row hides its divider; with 3 options that is position 3.
        if (position == forumItemEntity.options.size) {
            holder.divider.visibility = View.INVISIBLE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        // With fewer than three options no row shows a delete icon, which overrides the visibility
        // set above, so this screen keeps at least two options.
        if (forumItemEntity.options.size < 3) {
            holder.ivCancel.visibility = View.INVISIBLE
        } else {
            if (position != 0) {
                holder.ivCancel.visibility = View.VISIBLE
            }
        }
        // The watcher captures this bind's position, so it has to be replaced on every bind; empty
        // or null text is stored as an empty string.
        val o = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //只要输入框的内容有变化，就会调用该方法,hello为输入的内容
                val hello: String = if (null == s || s.isEmpty()) {
                    ""
                } else {
                    s.toString()
                }
                if (position == 0) {
                    forumItemEntity.title = hello
                } else {
                    forumItemEntity.options[position - 1].content = hello
                }
                optionListener?.syncVotion(forumItemEntity)
                Logger.log("ForumItemEntity", forumItemEntity.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        }
        //添加焦点改变监听
        holder.etOptionContent.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus)
                    // Because the watcher is attached only on focus, the setText calls made while
                    // binding never fire it.
                    holder.etOptionContent.addTextChangedListener(o)
                else {
                    holder.etOptionContent.removeTextChangedListener(o)
                }
            }
        holder.textWatcher = o
        // A field that already has focus gets no focus-change callback, so the watcher is attached
        // directly here.
        if (holder.etOptionContent.hasFocus()) {
            holder.etOptionContent.addTextChangedListener(o)
        }
        // Uses the position captured at bind time; the notifyDataSetChanged below rebinds every
        // row so that the captured positions match the shortened list.
        holder.ivCancel.setOnClickListener {
            if (forumItemEntity.options.size > 2) {
                forumItemEntity.options.removeAt(position - 1)
                optionListener?.syncVotion(forumItemEntity)
            } else {
                Toast.makeText(mContext, "选项不得低于两个", Toast.LENGTH_SHORT).show()
            }
            Logger.log("ForumItemEntity", forumItemEntity.toString())
            notifyDataSetChanged()
            Logger.log("ForumItemEntity", forumItemEntity.toString())
        }
        // After addVoteOption, the new last row takes focus, which also attaches its watcher
        // through the focus listener.
        if (lastOneFocus && position == forumItemEntity.options.size) {
            holder.etOptionContent.requestFocus()
            lastOneFocus = false
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoteOptionHolder {
        return VoteOptionHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_voting_option, parent, false
            )
        )
    }

    /**
     * Looks up the row's views once; textWatcher keeps the watcher attached by the latest bind so
     * that the next bind can detach it.
     */
    class VoteOptionHolder(view: View) : BaseView(view) {
        var tvOptionName: TextView
        var etOptionContent: ExtendedEditText
        var ivCancel: ImageView
        var divider: View
        var textWatcher: TextWatcher? = null

        init {
            tvOptionName = getView(R.id.tv_option_name)
            etOptionContent = getView(R.id.et_option_content)
            ivCancel = getView(R.id.iv_cancel)
            divider = getView(R.id.divider)
        }
    }
}
