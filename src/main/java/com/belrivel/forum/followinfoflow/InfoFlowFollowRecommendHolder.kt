/*
 * Holds the views of the follow-recommend module item and builds its nested list. `init` creates a
 * `FollowRecommendAdapter` with the item type from `ModuleConfig` and a null third argument, then
 * attaches it with a vertical `LinearLayoutManager`. The owning module adapter fills that inner
 * adapter through the public field and sets text and clicks on `hintLayout` and `messageView`.
 */
package com.belrivel.forum.followinfoflow

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.module.ModuleConfig
import com.quadalio.module.R
import com.quadalio.module.adapter.a_9002.FollowRecommendAdapter
import com.qianfanyun.base.BaseView

/**
 * 信息流关注推荐ViewHodler
 */
class InfoFlowFollowRecommendHolder(itemView: View) : BaseView(itemView) {

    val rootView: View = itemView

    /**
     * 'follow recommend' list view
     */
    private val recyclerView: RecyclerView =
        getView(R.id.rlv_follow_recommend)

    /**
     * hint
     */
    val hintLayout: LinearLayout = getView(
        R.id.ll_hint
    )

    /**
     * 提示信息
     */
    val messageView: TextView = getView(
        R.id.tv_message
    )

    /**
     * Assigned once, in `init`, before any bind can read it.
     */
    var adapter: FollowRecommendAdapter? = null

    init {
        val itemViewType = ModuleConfig.itemType

        adapter = FollowRecommendAdapter(itemView.context, itemViewType, null)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(
            itemView.context
        )
        // A zero change duration makes a row redrawn by a follow update swap at once, without the
        // item change animation.
        recyclerView.itemAnimator?.changeDuration = 0
    }
}
