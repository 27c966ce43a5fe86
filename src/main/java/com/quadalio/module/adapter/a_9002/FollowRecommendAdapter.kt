/*
 * Keeps its own copy of the people list, filled from the constructor or replaced whole by setData,
 * and binds each person through the helpers from app.follow.binding. Every row reports the same
 * view type, the one given at construction or later by setType. Clicks go to a listener that may
 * be null. toPersonList prepares raw entities for this adapter by setting isSelect and hasFollowed
 * before they are passed in.
 */
package com.quadalio.module.adapter.a_9002

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.follow.binding.applyItemFollowState
import app.follow.binding.applySelectState
import app.follow.binding.bindAvatar
import com.belrivel.forum.R
import com.qianfanyun.base.entity.PersonEntity
import com.qianfanyun.base.wedgit.LayerIconsAvatar

/**
 * The people recommended to follow, one row each (pick mark, avatar, name, follow button). The
 * follow button and the row report to the OnFollowItemListener; type is the rows' view type.
 */
class FollowRecommendAdapter(val mContext: Context, private var type: Int, people: ArrayList<PersonEntity>?) :
    RecyclerView.Adapter<FollowRecommendAdapter.PersonHolder>() {

    interface OnFollowItemListener {
        fun onFollowClick(position: Int, entity: PersonEntity?)

        fun onItemClick(position: Int, entity: PersonEntity?)
    }

    class PersonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a layout that lacks these ids fail as soon as the holder is built, rather
         * than later on bind.
         */
        val select: ImageView = itemView.findViewById<ImageView>(R.id.imv_select)!!
        val avatar: LayerIconsAvatar = itemView.findViewById<LayerIconsAvatar>(R.id.la_avatar)!!
        val name: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val follow: TextView = itemView.findViewById<TextView>(R.id.tv_follow)!!
    }

    /**
     * The lists handed in are copied into this one, so later changes to those lists show here only
     * after setData. The PersonEntity objects themselves are shared, so setAllFollowed also
     * changes the caller's entities.
     */
    private val people = ArrayList<PersonEntity>()
    private var listener: OnFollowItemListener? = null

    init {
        // Here people is the constructor parameter, which shadows the property. The property is
        // declared above this block, so it already exists when the copy runs.
        people?.let { this.people.addAll(it) }
    }

    fun setData(list: List<PersonEntity>?) {
        people.clear()
        list?.let { people.addAll(it) }
        // The whole list is redrawn because rows may have been added, removed or changed all at
        // once.
        notifyDataSetChanged()
    }

    fun setType(type: Int) {
        // No notify is made here, so the new type applies only to rows bound or created
        // afterwards.
        this.type = type
    }

    fun setOnFollowItemListener(listener: OnFollowItemListener?) {
        this.listener = listener
    }

    /** Marks everyone shown as followed (after a follow-all). */
    fun setAllFollowed() {
        for (person in people) {
            // 1 is the same followed value that toPersonList writes.
            person.hasFollowed = 1
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = type

    override fun getItemCount(): Int = people.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonHolder {
        val holder = PersonHolder(LayoutInflater.from(mContext).inflate(R.layout.item_follow_recommend_user, parent, false))
        // mutate gives this button's background its own drawable state, so a change made for one
        // row does not show on other views that share the same drawable.
        holder.follow.background.mutate()
        return holder
    }

    override fun onBindViewHolder(holder: PersonHolder, position: Int) {
        val person = people[position]
        applySelectState(holder.select, person)
        bindAvatar(holder.avatar, person)
        // A null username shows as empty text.
        holder.name.text = person.username ?: ""
        applyItemFollowState(holder.follow, person)
        // adapterPosition is read when the click happens, so it reflects the row's place at that
        // moment, while person is the entity bound with the row. During removal the position can
        // be RecyclerView.NO_POSITION (-1).
        holder.follow.setOnClickListener { listener?.onFollowClick(holder.adapterPosition, person) }
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.adapterPosition, person) }
    }

    companion object {
        /**
         * The recommended users as rows: each is picked (isSelect) as given, and counts as followed
         * when its is_followed is followedValue.
         */
        @JvmStatic
        fun toPersonList(list: List<PersonEntity>?, isSelect: Boolean, followedValue: Int): ArrayList<PersonEntity> {
            val people = ArrayList<PersonEntity>()
            // The entities are changed in place and the same objects are put into the new list,
            // and a null list gives an empty one.
            list?.forEach {
                it.isSelect = isSelect
                // Only an exact match counts as followed. With followedValue 1, is_followed 1
                // gives 1, while is_followed 0 or 2 gives 0.
                it.hasFollowed = if (it.is_followed == followedValue) 1 else 0
                people.add(it)
            }
            return people
        }
    }
}
