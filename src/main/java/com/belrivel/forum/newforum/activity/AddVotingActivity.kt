/*
 * Screen for creating or editing a vote on a forum post. Callers use navToActivity, which stores
 * the vote entity, two flags and a result callback in companion fields and then starts the screen.
 * The screen reads and changes that one shared entity. init builds the option list, the time
 * picker and the rule dialog, then wires the click handlers. Tapping complete runs the checks in a
 * fixed order and hands the changed entity to the callback, while delete hands it null.
 */
package com.belrivel.forum.newforum.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrivel.forum.R
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.databinding.ActivityAddVotingBinding
import com.belrivel.forum.newforum.adapter.VoteOptionAdapter
import com.belrivel.forum.newforum.entity.ItemSelectEntity
import com.belrivel.forum.newforum.widget.RewardDialog
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import app.common.DataCallback
import app.util.KeyboardUtils
import app.util2.StringUtils2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 添加投票页
 */
class AddVotingActivity : BaseActivity(), View.OnClickListener {
    /**
     * 时间选择器
     */
    private lateinit var pvTime: TimePickerView

    /**
     * 规则选择dialog
     */
    private lateinit var bottomdialog: RewardDialog

    /**
     * These fields are static. Each navToActivity call overwrites all four, and they keep their
     * values after the screen finishes.
     */
    companion object Instance {

        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            isShowDelete: Boolean,
            forumItemEntity: ForumItemEntity,
            dataListener: DataCallback<ForumItemEntity>
        ) {
            // The intent carries no extras, so the screen takes its input only from the companion
            // fields set below.
            val intent = Intent(context, AddVotingActivity::class.java)
            callBack = dataListener
            Instance.forumItemEntity = forumItemEntity
            Instance.isEdit = isEdit
            Instance.isShowDelete = isShowDelete
            context.startActivity(intent)
        }

        /**
         * 是否是拿数据过来编辑的，默认是false，新添加的项
         */
        private var isEdit: Boolean = false

        /**
         * 是否显示删除按钮
         */
        private var isShowDelete: Boolean = false

        /**
         * 投票数据
         */
        private var forumItemEntity: ForumItemEntity = ForumItemEntity()

        /**
         * 编辑成功回调
         */
        private var callBack: DataCallback<ForumItemEntity>? = null
    }

    /**
     * viewbinding 的实现
     */
    private val viewBinding: ActivityAddVotingBinding by lazy {
        // The first read of viewBinding inflates the layout and calls setContentView. initView's
        // first access is therefore what installs the screen, with initExtraViews running just
        // before it.
        ActivityAddVotingBinding.inflate(layoutInflater).apply {
            this@AddVotingActivity.initExtraViews()
            setContentView(root)

            val activity: Any = this@AddVotingActivity
            if (activity is ViewDataBinding) {
                activity.lifecycleOwner = this@AddVotingActivity
            }
        }
    }

    /**
     * Returns Unit, so no theme step runs here.
     */
    override fun setAppTheme() = Unit

    /**
     * 添加选项的adapter
     */
    private lateinit var voteOptionAdapter: VoteOptionAdapter

    /**
     * initView must run first because initListeners calls bottomdialog.setListener. bottomdialog
     * is a lateinit field assigned in initView, so reversing the calls would throw
     * UninitializedPropertyAccessException.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    /**
     * 获取规则
     */
    private fun getVoteType(forumItemEntity: ForumItemEntity): String {
        // Maps max to its label: 0 means unlimited multiple choice, 1 means single choice, and any
        // other value such as 3 gives the "at most 3 items" label.
        return when (forumItemEntity.max) {
            0 -> {
                "多选（无限制）"
            }
            1 -> {
                "单选"
            }
            else -> {
                "多选（最多" + forumItemEntity.max + "项）"
            }
        }
    }

    /**
     * 获取当前允许的规则
     */
    private fun getVoteTypes(forumItemEntity: ForumItemEntity): ArrayList<ItemSelectEntity> {
        val data = ArrayList<ItemSelectEntity>()
        var itemSelectEntity: ItemSelectEntity
        // Builds one rule per option. For 4 options this gives single (1), unlimited (0), at most
        // 2, and at most 3, so the largest limit is always one less than the option count. With no
        // options the range 1..0 is empty and the list is empty.
        for (i in 1..forumItemEntity.options.size) {
            when (i) {
                1 -> itemSelectEntity = ItemSelectEntity("单选", 1)
                2 -> itemSelectEntity = ItemSelectEntity("多选（无限制）", 0)
                else -> {
                    val count = i - 1
                    itemSelectEntity =
                        ItemSelectEntity("多选（最多" + count + "项）", count)
                }
            }
            // Only the rule whose count equals the current max is preselected. If max is 5 but
            // there are 3 options, nothing is selected.
            if (itemSelectEntity.count == forumItemEntity.max) {
                itemSelectEntity.isSelect = true
            }
            data.add(itemSelectEntity)
        }
        return data
    }

    /**
     * 判断选项是否为空
     */
    private fun hasEmptyOption(): Boolean {
        val optionSize = forumItemEntity.options.size
        if (optionSize > 0) {
            for (index in 0 until optionSize) {
                // Stops at the first blank option, so only one toast appears. The message uses a
                // 1-based number: a blank item at index 1 is reported as option 2.
                if (StringUtils2.isEmpty(forumItemEntity.options[index].content)) {
                    val num = index + 1
                    Toast.makeText(mContext, "选项" + num + "内容为空，请完善", Toast.LENGTH_SHORT).show()
                    return true
                }
            }
        }
        return false
    }

    /**
     * 触摸事件
     */
    var x1: Float = 0F
    var x2: Float = 0F
    var y1: Float = 0F
    var y2: Float = 0F
    /**
     * When a finger moves up or down more than 50 px between press and release, the open keyboard
     * is hidden. Both directions are handled the same way. The event is always passed on to super,
     * so child views still get it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                //当手指按下的时候
                x1 = ev.x
                y1 = ev.y
            }
            if (ev.action == MotionEvent.ACTION_UP) {
                //当手指离开的时候
                x2 = ev.x
                y2 = ev.y
                if (y1 - y2 > 50) {
                    // up
                    if (KeyboardUtils.isKeyboardShown(this)) {
                        KeyboardUtils.hideKeyboard(this)
                    }
                } else if (y2 - y1 > 50) {
                    // down
                    if (KeyboardUtils.isKeyboardShown(this)) {
                        KeyboardUtils.hideKeyboard(this)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 初始化listener
     */
    private fun initListeners() {
        // 取消投票，关闭页面
        viewBinding.tvFinish.setOnClickListener(this)
        // 完成编辑，关闭页面
        viewBinding.tvComplete.setOnClickListener(this)
        // 添加选项
        viewBinding.llAddOption.setOnClickListener(this)
        // 到期时间
        viewBinding.llExpirationDate.setOnClickListener(this)
        // 投票规则
        viewBinding.llVoteType.setOnClickListener(this)
        // 删除投票
        viewBinding.deleteToupiao.setOnClickListener(this)
        //选择规则弹窗回调
        bottomdialog.setListener(object : RewardDialog.DialogClickListener {
            // Single taps in the rule dialog are ignored, and only the confirm action changes the
            // rule.
            override fun onItemClick(entity: ItemSelectEntity) {
            }

            // Only the first confirmed entry is used. It sets both max and the label, and an empty
            // list leaves the rule unchanged.
            override fun onConfirmClick(entities: List<ItemSelectEntity>) {
                //回调选择后的结果
                if (entities.isNotEmpty()) {
                    val itemSelectEntity = entities[0]
                    forumItemEntity.max = itemSelectEntity.count
                    viewBinding.tvMax.text = itemSelectEntity.content
                }
            }
        })
    }

    private fun initView() {
        //编辑模式且允许删除时显示删除按钮
        if (isShowDelete && isEdit) {
            // The delete button appears only when both flags are true.
            viewBinding.deleteToupiao.visibility = View.VISIBLE
        } else {
            viewBinding.deleteToupiao.visibility = View.GONE
        }
        // recyclerView
        viewBinding.rlvVoting.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // The adapter gets the same entity that the complete check later reads.
        voteOptionAdapter = VoteOptionAdapter(mContext, forumItemEntity)
        voteOptionAdapter.optionListener = object : VoteOptionAdapter.OptionListener {
            // The sync callback is left empty.
            override fun syncVotion(voteEntity: ForumItemEntity) {
            }
        }
        viewBinding.rlvVoting.adapter = voteOptionAdapter
        // 初始化pvTime
        val startDate = Calendar.getInstance()
        // The start bound is the current moment, so earlier times cannot be picked.
        val endDate = Calendar.getInstance()
        //可选时间上限
        endDate[2099, 1] = 1
        pvTime = TimePickerBuilder(
            this,
            object : OnTimeSelectListener {
                @SuppressLint("SimpleDateFormat")
                override fun onTimeSelect(date: Date?, v: View?) {
                    // Shows the picked time to the minute but stores it as epoch seconds. The
                    // milliseconds are divided by 1000 and truncated.
                    viewBinding.tvEndAt.text =
                        SimpleDateFormat("yyyy-MM-dd HH:mm").format(date!!)
                    // 到期时间
                    forumItemEntity.end_at = date.time / 1000
                }
            })
            .setRangDate(startDate, endDate)
            .isCenterLabel(true)
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    true,
                    true,
                    false
                )
            )
            .setLabel(
                "年",
                "月",
                "日",
                "时",
                "分",
                "秒"
            )
            .isCyclic(false)
            .apply {
                // An end_at of 0 means no expiry is set. A positive value is turned back into
                // milliseconds to fill in the label and set the picker's starting position.
                if (forumItemEntity.end_at > 0) {
                    viewBinding.tvEndAt.text =
                        SimpleDateFormat("yyyy-MM-dd HH:mm").format(forumItemEntity.end_at * 1000)
                    val calendar = Calendar.getInstance().apply {
                        time = Date(forumItemEntity.end_at * 1000)
                    }
                    this.setDate(calendar)
                }
            }.build()
        bottomdialog = RewardDialog(mContext).apply {
            setCenterTitle("请选择投票类型")
        }
        // In edit mode the adapter loads the existing options and the label follows max. For a new
        // vote the adapter starts with two option slots and max is forced to 1 (single choice) on
        // the shared entity.
        if (isEdit) {
            voteOptionAdapter.setData(forumItemEntity)
            viewBinding.tvMax.text = getVoteType(forumItemEntity)
        } else {
            voteOptionAdapter.setOptionCount(2)
            // 默认设置单选
            forumItemEntity.apply {
                max = 1
            }
            viewBinding.tvMax.text = getVoteType(forumItemEntity)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //取消
            R.id.tv_finish -> {
                finish()
            }
            //完成编辑
            R.id.tv_complete -> {
                // options 小于2，选项不得低于两个
                if (forumItemEntity.options.size < 2) {
                    Toast.makeText(mContext, "选项不得低于两个", Toast.LENGTH_SHORT).show()
                    return
                }
                // 校验投票主题
                if (forumItemEntity.title.isNullOrEmpty()) {
                    Toast.makeText(mContext, "请输入投票主题", Toast.LENGTH_SHORT).show()
                    return
                }
                // 校验选项内容是否为空
                if (hasEmptyOption()) {
                    return
                }
                // 校验到期时间是否已过
                if (forumItemEntity.end_at > 0 && forumItemEntity.end_at * 1000 < Date().time) {
                    Toast.makeText(mContext, "请输入正确的时间", Toast.LENGTH_SHORT).show()
                    return
                }
                KeyboardUtils.hideKeyboard(this@AddVotingActivity)
                // The callback receives the same changed entity object before the screen closes.
                callBack?.getData(forumItemEntity)
                finish()
            }
            //从底部添加新选项
            R.id.ll_add_option -> voteOptionAdapter.addVoteOption()
            //选择到期时间
            R.id.ll_expiration_date -> {
                KeyboardUtils.hideKeyboard(this@AddVotingActivity)
                pvTime.show()
            }
            //选择规则
            R.id.ll_vote_type -> {
                // The rule list is rebuilt on every tap from the current option count, so adding
                // options adds larger limits.
                bottomdialog.initData(getVoteTypes(forumItemEntity))
                if (!bottomdialog.isShowing) {
                    bottomdialog.show()
                }
            }
            //删除投票
            R.id.delete_toupiao -> {
                KeyboardUtils.hideKeyboard(this@AddVotingActivity)
                // Passing null tells the caller that the vote was deleted.
                callBack?.getData(null)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Both the picker and the dialog are dismissed before super.onDestroy runs.
        if (pvTime.isShowing()) {
            pvTime.dismiss()
        }
        if (bottomdialog.isShowing) {
            bottomdialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onResume() {
        // Starts a media scan of the external storage root on every resume, with no MIME types and
        // no completion listener.
        MediaScannerConnection.scanFile(
            mContext,
            arrayOf(Environment.getExternalStorageDirectory().absolutePath), null, null
        )
        super.onResume()
    }
}
