/*
 * Adapts one follow-feed entity into a single-item module for a vlayout list, laid out by a
 * LinearLayoutHelper with view type 120. Binding is handed to InfoFlowFollowViewHolder together
 * with the context, fragment manager, shared view pool and the feed listener. updateLikeState
 * changes the entity's like flag and count in place.
 */
package com.belrivel.forum.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PaiItemDialog2
import app.feed.FeedItemListener
import app.util2.RegexUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.quadalio.module.R
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.module.base.QfModuleAdapter

class InfoFlowFollowAdapter(private val mContext: Context, var followEntity: InfoFollowEntity?,
                            private val mFragmentManager: FragmentManager,
                            private val recycledViewPool: RecyclerView.RecycledViewPool,
                            private val mDelegateAdapter: FeedItemListener) : QfModuleAdapter<InfoFollowEntity?, InfoFlowFollowViewHolder>() {
    override fun onCreateLayoutHelper(): LayoutHelper = LinearLayoutHelper()

    override fun getEntity(): InfoFollowEntity? {
        return followEntity
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_follow, parent, false)
        return InfoFlowFollowViewHolder(itemView)
    }

    override fun onBindModuleViewHolder(holder: InfoFlowFollowViewHolder, position: Int, offset: Int) {

        holder.bind(mContext, followEntity, mFragmentManager, this, mDelegateAdapter, recycledViewPool, object : PaiItemDialog2.PaiActionListener {
            fun onItemClicked(position: Int) {

            }

            // A cancel-follow action is forwarded to the feed listener's onItemExposed with the
            // user id.
            override fun onCancelFollow(userId: Int) {
                mDelegateAdapter.onItemExposed(userId)
            }


        })


    }


    /**
     * Parses like_num as an integer, counting empty or non-integer text as 0. It adds one when
     * likeState is 1 and otherwise subtracts one only above zero: "5" with 1 gives "6", "0" with 0
     * stays "0", "abc" with 1 gives "1". It does not notify the adapter.
     */
    fun updateLikeState(likeState: Int) {
        followEntity?.set_like(likeState)

        var fowllowLike = 0


        if (followEntity?.like_num.isNullOrEmpty()) {
            fowllowLike = 0

        } else if (RegexUtils.isInteger(followEntity?.like_num)) {
            fowllowLike = followEntity?.like_num!!.toInt()
        }

        if (likeState == 1) {
            followEntity?.like_num = "${fowllowLike + 1}"
        } else {
            if (fowllowLike > 0) {
                followEntity?.like_num = "${fowllowLike - 1}"
            }
        }
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same fixed view type, 120.
        return 120

    }


}
