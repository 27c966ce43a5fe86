/*
 * Runs a popup for editing the home channel tabs. One draggable grid holds the shown tabs, with
 * topped tabs locked at the front and recommended tabs after them. A second grid holds the other
 * channels. showWindow calls initView to build the adapters and listeners, then shows and animates
 * the window, then calls initData to fill the lists; initData notifies adapters that only exist
 * after initView. Adding, deleting and dragging tabs change the shared lists and refresh the
 * linked pager and tab layout. getRealColumns rebuilds the column entity and, when the order
 * differs from the ids captured at construction, renumbers col_sort and launches
 * InsertEditColumnTask.
 */
package com.belrivel.forum.wedgit.channel

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.PagerAdapter

import app.base.drag.listener.OnItemMoveListener
import app.base.drag.listener.OnItemMovementListener
import app.base.drag.listener.OnItemStateChangedListener
import app.util2.ScreenUtils2
import app.animation3.AnimationHelper
import app.runtime.AppConfig

import com.belrivel.forum.MyApplication
import com.belrivel.forum.databinding.LayoutChannelTabEditWindowBinding
import com.belrivel.forum.fragment.adapter.HomePWMoreAdapter
import com.belrivel.forum.fragment.adapter.HomePWRecommendAdapter
import com.belrivel.forum.wedgit.MyGridLayoutManager
import com.qianfanyun.base.entity.home.HomeColumnsEntity
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout
import com.wangjing.dbhelper.model.ColumnEditEntity

import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * initialColumns supplies every list. Its showTabs list is taken by reference through a cast, so
 * that list must be a java.util.ArrayList, and reorders made here act on that same object.
 */
class ChannelTabEditPopWindow(
    val context: Context,
    val initialColumns: HomeColumnsEntity?,
    val mBelongId: String,
    val isCid: Boolean
) : PopupWindow(context) {
    /**
     * Index into showTabs of the highlighted tab. It is reset from the col_id after drags, because
     * a drag can move the selected tab.
     */
    private var selectedPosition = 0
    /**
     * col_id of the selected tab. It lets updateEditState find the tab again after reordering.
     */
    private var selectedColumnId = 0
    private var columnsEntity: HomeColumnsEntity? = null
    /**
     * The same instance is handed to recommendAdapter, so swaps in this list are what the grid
     * shows.
     */
    private var showTabs =
        java.util.ArrayList<ColumnEditEntity>()
    /**
     * Replaced by a new list in initView and held by moreAdapter. It must be filled only after
     * initView, which initData does.
     */
    private var moreList = java.util.ArrayList<ColumnEditEntity>()
    /**
     * Topped tabs sit at the start of showTabs and are absent from the recommend list, so this
     * size is the index offset between the two.
     */
    private val toppedList = java.util.ArrayList<ColumnEditEntity>()
    /**
     * Ids captured once in init in list order. isListChanged compares against them.
     */
    private val recommendIds = ArrayList<Int>()
    private val moreIds = ArrayList<Int>()
    private val toppedIds = ArrayList<Int>()
    /**
     * Set to minus the window height. The same value drives both the slide-in and the slide-out
     * animation.
     */
    private var slideOffset = 0
    private var contentHeight = 0
    private var pagerAdapter: PagerAdapter? = null
    private var tabLayout: QFSlidingTabLayout? = null
    /**
     * Inflated on first access, which first happens in initView.
     */
    private val binding: LayoutChannelTabEditWindowBinding by lazy(
        ChannelTabEditBindingInflater(context, this)
    )
    /**
     * Each one is skipped while setPagerAndTabLayout has not supplied it.
     */
    private fun refreshPagerAndTabs() {
        pagerAdapter?.notifyDataSetChanged()
        tabLayout?.notifyDataSetChanged()
    }

    fun setPagerAndTabLayout(pagerAdapter: PagerAdapter?, tabLayout: QFSlidingTabLayout) {
        this.pagerAdapter = pagerAdapter
        this.tabLayout = tabLayout
    }


    /**
     * Height is 50dp plus the caller's contentHeight. For example, at density 3 with contentHeight
     * 600, height is 150 + 600 = 750 and slideOffset is -750. Below API 24 the window drops down
     * under the view; otherwise it is placed at the bottom-start of the view's window.
     */
    private fun showAtView(view: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            height = ScreenUtils2.dp2px(context, 50F) + contentHeight
            showAsDropDown(view)
        } else {
            val loc: IntArray = IntArray(2)
            view.getLocationOnScreen(loc)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                height = ScreenUtils2.dp2px(context, 50F) + contentHeight
            }
            showAtLocation(view, Gravity.START or Gravity.BOTTOM, 0, 0)
        }
        slideOffset = -height
        contentView.clearAnimation()
        contentView.startAnimation(
            AnimationHelper.createSlideInAnimation(
                context,
                slideOffset
            )
        )
    }


    /**
     * Does nothing while the window is already showing. Any exception from setup or display is
     * printed and swallowed, so a failed show leaves the window hidden.
     */
    fun showWindow(parentView: View, position: Int, contentHeight: Int) {
        try {
            if (!isShowing) {
                this.contentHeight = contentHeight
                initView(position)
                showAtView(parentView)
                initData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Starts the slide-out, schedules dismiss after 350 ms, turns edit mode off and also calls
     * dismiss directly.
     */
    fun dismissWithAnimation() {
        if (isShowing) {
            contentView.startAnimation(
                AnimationHelper.createSlideOutAnimation(context, slideOffset)
            )
            contentView.postDelayed({ dismiss() }, 350)
        }
        recommendAdapter.setEditMode(false)
        dismiss()
    }

    private lateinit var recommendAdapter: HomePWRecommendAdapter
    private lateinit var moreAdapter: HomePWMoreAdapter
    private var editing = false
    /**
     * Entering edit mode only switches the adapter. Leaving it finds the selected col_id again: if
     * col_id 7 was dragged from position 2 to 4, selectedPosition becomes 4. If no tab matches,
     * the old position stays.
     */
    private fun updateEditState() {
        if (editing) {
            recommendAdapter.setEditMode(true)
        } else {
            recommendAdapter.setEditMode(false)
            for (position in showTabs.indices) {
                if (showTabs[position].col_id == selectedColumnId) {
                    recommendAdapter.setSelectedPosition(position)
                    selectedPosition = position
                    break
                }
            }
        }
        recommendAdapter.notifyDataSetChanged()
    }

    /**
     * The width is the full screen width. An empty ColorDrawable background is set, and the window
     * is not focusable and ignores outside touches. The id snapshots are cleared and then rebuilt
     * from the initial entity.
     */
    init {
        width = ScreenUtils2.getScreenWidth(context)
        setBackgroundDrawable(ColorDrawable())
        isFocusable = false
        isTouchable = true
        isOutsideTouchable = false
        this.columnsEntity = initialColumns
        toppedIds.clear()
        moreIds.clear()
        recommendIds.clear()
        columnsEntity?.run {
            this@ChannelTabEditPopWindow.showTabs = this.showTabs as java.util.ArrayList<ColumnEditEntity>
            this.recommend.forEach {
                recommendIds.add(it.col_id)
            }
            this.others.forEach {
                moreIds.add(it.col_id)
            }
            this.topped.forEach {
                toppedIds.add(it.col_id)
            }
        }
    }

    /**
     * moreList is appended to, not cleared, so it relies on the new empty list from initView.
     * Reading showTabs[selectedPosition] throws when the position is out of range, and showWindow
     * catches that.
     */
    private fun initData() {
        columnsEntity?.run {
            moreList.addAll(this.others)
            toppedList.clear()
            toppedList.addAll(this.topped)
            selectedColumnId = this@ChannelTabEditPopWindow.showTabs[selectedPosition].col_id
        }
        recommendAdapter.notifyDataSetChanged()
        moreAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the adapters over the shared lists and wires every click, delete and drag handler.
     * showWindow calls it once per show, before initData.
     */
    private fun initView(position: Int) {
        recommendAdapter = HomePWRecommendAdapter(context, showTabs, binding.rvContent)
        val lm = GridLayoutManager(context, 4)
        // AppConfig.SDK_TYPE chooses which one of the three dismiss icons is visible.
        when {
            AppConfig.SDK_TYPE == 3 -> {
                binding.ivDismiss.visibility = View.GONE
                binding.ivFreshDismiss.visibility = View.GONE
                binding.ivFashionDismiss.visibility = View.VISIBLE
            }
            AppConfig.SDK_TYPE == 2 -> {
                binding.ivDismiss.visibility = View.GONE
                binding.ivFreshDismiss.visibility = View.VISIBLE
                binding.ivFashionDismiss.visibility = View.GONE
            }
            else -> {
                binding.ivDismiss.visibility = View.VISIBLE
                binding.ivFreshDismiss.visibility = View.GONE
                binding.ivFashionDismiss.visibility = View.GONE
            }
        }
        binding.rvContent.run {
            layoutManager = lm
            adapter = recommendAdapter
            setLongPressDragEnabled(true)
            isNestedScrollingEnabled = false
            setOnItemMoveListener(moveListener)
            setOnItemStateChangedListener(stateListener)
            setOnItemMovementListener(movementListener)
        }
        (binding.rvContent.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator)
            .supportsChangeAnimations = false
        moreList = java.util.ArrayList<ColumnEditEntity>()
        moreAdapter = HomePWMoreAdapter(context, moreList)
        val lm2 = MyGridLayoutManager(context, 4)
        binding.rvAllCol.run {
            layoutManager = lm2
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = moreAdapter
        }
        // Stored before setSelectedPosition below and before initData reads showTabs at this
        // index.
        selectedPosition = position
        // Toggles edit mode and the button label between its two texts, then lets updateEditState
        // restore the selection.
        binding.btnEdit.setOnClickListener {
            editing = !editing
            binding.btnEdit.text = if (editing) "完成" else "编辑"
            updateEditState()
        }
        // Flags that columns were edited and resets edit mode before closing.
        binding.rlCrossButton.setOnClickListener {
            MyApplication.setHasColumnEdit(true)
            editing = false
            binding.btnEdit.text = "编辑"
            dismissWithAnimation()
        }
        recommendAdapter.setSelectedPosition(selectedPosition)
        // The clicked index is removed from both moreList and columnsEntity.others. That works
        // only while the two lists hold the same order, which initData sets up by copying others
        // into moreList.
        moreAdapter.setOnItemClickListener {
            try {
                val entity: ColumnEditEntity = moreList[it]
                entity.setIs_recommend(1)
                recommendAdapter.addItem(entity)
                refreshPagerAndTabs()
                moreList.removeAt(it)
                columnsEntity?.others?.removeAt(it)
                moreAdapter.notifyDataSetChanged()
                GlobalScope.launch(block = DeleteEditColumnTask(entity, this))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Deleting the selected tab moves the selection to position 0. The entity is flagged with
        // is_recommend 0 and is_delete true, then inserted at the front of both "more" lists so
        // they stay aligned.
        recommendAdapter.setOnDeleteListener {
            try {
                if (selectedPosition == it) {
                    selectedPosition = 0
                    recommendAdapter.setSelectedPosition(selectedPosition)
                }
                val entity: ColumnEditEntity = showTabs[it]
                entity.setIs_recommend(0)
                entity.setIs_delete(true)
                moreList.add(0, entity)
                columnsEntity?.others?.add(0, entity)
                moreAdapter.notifyDataSetChanged()
                recommendAdapter.removeItem(it)
                GlobalScope.launch(block = DeleteEditColumnTask(entity, this))
                refreshPagerAndTabs()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Selecting a tab leaves edit mode, syncs the tab layout to the same index and persists
        // any reorder through getRealColumns before closing. Exceptions here are ignored.
        recommendAdapter.setOnItemClickListener {
            try {
                selectedPosition = it
                selectedColumnId = showTabs[it].col_id
                recommendAdapter.setEditMode(false)
                recommendAdapter.setSelectedPosition(selectedPosition)
                updateEditState()
                getRealColumns()
                tabLayout?.currentTab = selectedPosition
                refreshPagerAndTabs()
                dismissWithAnimation()
            } catch (e: Exception) {
            }
        }
    }

    private val moveListener: OnItemMoveListener =
        object : OnItemMoveListener {
            override fun onItemDismiss(position: Int) {
                recommendAdapter.notifyItemRemoved(position)
            }

            // Refuses a drop onto a topped tab. The recommend list is then rebuilt from the
            // non-topped tabs, so its indices match showTabs minus the topped count.
            override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
                try {
                    MyApplication.setHasColumnEdit(true)
                    if (showTabs[toPosition].is_top == 1) {
                        return false
                    }
                    columnsEntity?.recommend?.run {
                        clear()
                        addAll(showTabs.filter { it.is_top == 0 })
                    }
                    // The recommend list has no topped items, so its indices are shifted by their count
                    if (fromPosition < toPosition) {
                        // Adjacent swaps move one item and shift the rest. With 2 topped tabs,
                        // moving from 3 to 5 swaps showTabs (3,4) then (4,5), and recommend (1,2)
                        // then (2,3).
                        for (i in fromPosition until toPosition) {
                            Collections.swap(showTabs, i, i + 1)
                            if (!toppedList.isEmpty()) {
                                Collections.swap(
                                    columnsEntity?.recommend,
                                    i - toppedList.size,
                                    i + 1 - toppedList.size
                                )
                            } else {
                                Collections.swap(
                                    columnsEntity?.recommend,
                                    i,
                                    i + 1
                                )
                            }
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(showTabs, i, i - 1)
                            if (!toppedList.isEmpty()) {
                                Collections.swap(
                                    columnsEntity?.recommend,
                                    i - toppedList.size,
                                    i - 1 - toppedList.size
                                )
                            } else {
                                Collections.swap(
                                    columnsEntity?.recommend,
                                    i,
                                    i - 1
                                )
                            }
                        }
                    }
                    // Returns true even when a swap threw, because the catch only prints.
                    recommendAdapter.notifyItemMoved(fromPosition, toPosition)
                    refreshPagerAndTabs()
                    getRealColumns()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }
    /**
     * When the state value is 2, long-press dragging is turned back on.
     */
    private val stateListener: OnItemStateChangedListener =
        OnItemStateChangedListener { holder, actionState ->
            if (actionState == 2) {
                binding.rvContent.setLongPressDragEnabled(true)
            }
        }
    private val movementListener: OnItemMovementListener =
        object : OnItemMovementListener {
            // Starting a drag puts the window into edit mode. Positions of topped tabs return 0,
            // so they cannot move. Other tabs get 15 in a grid and 0 otherwise, and an exception
            // returns -1.
            override fun onDragFlags(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder
            ): Int {
                try {
                    editing = true
                    binding.btnEdit.text = "完成"
                    val lock = java.util.ArrayList<String>()
                    // Locked positions are stored as strings and compared with the string form of
                    // adapterPosition.
                    for (i in 0 until showTabs.size) {
                        if (showTabs[i].is_top == 1) {
                            lock.add("$i")
                        }
                    }
                    return if (lock.contains(viewHolder.adapterPosition.toString())) {
                        0
                    } else {
                        if (recyclerView.getLayoutManager() is GridLayoutManager) {
                            15
                        } else 0
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return -1
            }

            // Returning 0 means no swipe direction is allowed, so tabs can only be dragged.
            override fun onSwipeFlags(
                recyclerView: androidx.recyclerview.widget.RecyclerView,
                viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder
            ): Int {
                return 0
            }
        }

    /**
     * Checks topped, recommended and more in that order, first by size and then id by id against
     * the snapshots. The first mismatch returns true. For example, recommendIds [4,9] against the
     * current [9,4] is a change, while an exception yields false.
     */
    private fun isListChanged(recommendList: List<ColumnEditEntity>): Boolean {
        try {
            if (toppedIds.size != toppedList.size) {
                return true
            }
            toppedList.indices.forEach {
                if (toppedIds[it] != toppedList[it].col_id) {
                    return true
                }
            }
            if (recommendIds.size != recommendList.size) {
                return true
            }
            recommendList.indices.forEach {
                if (recommendIds[it] != recommendList[it].col_id) {
                    return true
                }
            }
            if (moreIds.size != moreList.size) {
                return true
            }
            moreList.indices.forEach {
                if (moreIds[it] != moreList[it].col_id) {
                    return true
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 真实的频道（含置顶、推荐、更多频道）
     */
    fun getRealColumns(): HomeColumnsEntity {
        // Builds a new entity from the current lists rather than from columnsEntity. The
        // recommended tabs are every tab in showTabs whose is_top is 0.
        val entity = HomeColumnsEntity()
        entity.setOthers(moreList)
        val recommendList =
            ArrayList<ColumnEditEntity>()
        for (tab in showTabs) {
            if (tab.is_top == 0) {
                recommendList.add(tab)
            }
        }
        entity.setRecommend(recommendList)
        entity.setTopped(toppedList)
        // Only when something changed, col_sort is renumbered from 0 within each group. Topped
        // [a,b] become 0 and 1, and recommended [c,d,e] become 0, 1 and 2.
        if (isListChanged(recommendList)) {
            toppedList.indices.forEach {
                toppedList[it].setCol_sort(it)
            }

            recommendList.indices.forEach {
                recommendList[it].setCol_sort(it)
            }
            moreList.indices.forEach {
                moreList[it].setCol_sort(it)
            }
            // The save runs on the IO dispatcher in GlobalScope, so it is not tied to this window
            // and continues after dismiss.
            GlobalScope.launch {
                withContext(
                    Dispatchers.IO,
                    InsertEditColumnTask(this@ChannelTabEditPopWindow, entity)
                )
            }
        }
        // The entity is returned whether or not a save was launched.
        return entity
    }
}
