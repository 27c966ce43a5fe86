/*
 * Shows one reply to a short-video comment as a single row, using the shared video-comment layout
 * with its nested reply list and expandable text hidden. Binding reads only the entity passed to
 * the constructor and fills in the avatar, tags, reward icon, name, author tag, time, location,
 * rich content and like state. The reply button posts a ReplyInfoEvent on the application bus so
 * that a composer elsewhere can open. When comeFrom is 0, a long press opens a MenuPopup whose
 * items depend on who wrote the reply and on the admin flag; the choices copy the text, report it,
 * delete it through SideApi or open an admin web page. A successful delete posts an event that
 * carries this adapter, so the host can drop the module.
 */
package com.belrivel.forum.wedgit.video

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.belrivel.forum.MyApplication
import com.belrivel.forum.R
import com.belrivel.forum.activity.LoginActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity
import com.qianfanyun.base.module.base.QfModuleAdapter
import com.qianfanyun.base.wedgit.LayerIconsAvatar
import com.qianfanyun.base.wedgit.video.CommentExpandTextView
import com.qianfanyun.skinlibrary.helper.ConfigHelper

import app.api.SideApi
import app.host.UrlPaths
import app.util.BelongRequests
import app.util.PhoneBindGuard
import app.util.EventPoster
import app.util.RichTextUtils
import app.setting.base.AppSettings
import app.database.user.UserManager
import app.network.ApiClient
import app.util2.ColorUtils
import app.util2.ScreenUtils2
import app.net.url.media.DrawableTinter
import app.net.callback.ApiCallback
import app.ui.MenuPopup
import app.chat.notify.UrlRouter
import app.chat.notify.Navigator
import retrofit2.Call

/**
 * 拍一拍评论的回复
 */
class VideoAllReplyAdapter(
    mContext: Context,
    private val entity: PaiReplyEntity,
    pid: Int,
    comeFrom: Int //是从哪里来得
) : QfModuleAdapter<PaiReplyEntity, VideoAllReplyAdapter.MainViewHolder>() {
    /**
     * Returned by onCreateLayoutHelper, so the vlayout host lays this module out as one plain
     * vertical column.
     */
    private val layoutHelper: LayoutHelper = LinearLayoutHelper()
    private var context: Context
    private var layoutInflater: LayoutInflater
    /**
     * Fixed at 1 and never changed, so the module always renders exactly one row: the
     * constructor's entity.
     */
    private var itemCount = 1
    /**
     * Holds the pid constructor argument, which is copied into ReplyInfoEvent.sideId when the user
     * taps reply.
     */
    private var sideId = 0
    /**
     * Any nonzero value means onBindViewHolder attaches no long-press listeners, so the popup menu
     * never appears.
     */
    private var comeFrom = 0 //从哪里来的，0 时可长按弹窗

    /**
     * 长按回复栏目的弹出
     */
    inner class ReplyLongClickListener(
        var info: PaiReplyEntity,
        var position: Int,
        var itemView: View
    ) :
        View.OnLongClickListener {

        /**
         * Chooses the popup from two checks, giving four menus. The author check decides between
         * type 0 with "report" and type 1 with "delete", and a nonzero admin flag adds "manage".
         * For example, an admin pressing someone else's reply gets copy, report and manage. Menu
         * index 0 must stay copy and index 1 must stay report or delete, because onMenuClick
         * dispatches by index. The method returns true even after a caught exception, so the press
         * is always consumed.
         */
        override fun onLongClick(v: View): Boolean {
            try {
                // Converts the anchor's window position into a popup point offset by half the
                // anchor width; a left edge of 40 and a width of 600 give x = 340.
                val location = IntArray(2)
                itemView.getLocationInWindow(location)
                var x = location[0] + itemView.width / 2
                var y = location[1] + itemView.width / 2
                // The reply counts as the user's own only when its author id equals the logged-in
                // uid.
                if (info.user.user_id != UserManager.getInstance().uid) {
                    if (AppSettings.getInstance().isAdmin != 0) {
                        showReplyPopup(
                            0,
                            itemView,
                            position,
                            x,
                            y,
                            arrayOf("复制", "举报", "管理"),
                            arrayOf(R.mipmap.ic_copy, R.mipmap.ic_report, R.mipmap.ic_manager)
                        )
                    } else {
                        showReplyPopup(
                            0,
                            itemView,
                            position,
                            x,
                            y,
                            arrayOf("复制", "举报"),
                            arrayOf(R.mipmap.ic_copy, R.mipmap.ic_report)
                        )
                    }

                } else {
                    if (AppSettings.getInstance().isAdmin != 0) {
                        showReplyPopup(
                            1,
                            itemView,
                            position,
                            x,
                            y,
                            arrayOf("复制", "删除", "管理"),
                            arrayOf(R.mipmap.ic_copy, R.mipmap.ic_delete, R.mipmap.ic_manager)
                        )
                    } else {
                        showReplyPopup(
                            1,
                            itemView,
                            position,
                            x,
                            y,
                            arrayOf("复制", "删除"),
                            arrayOf(R.mipmap.ic_copy, R.mipmap.ic_delete)
                        )
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
    }


    /**
     * Every lookup uses !!, so binding a layout that lacks any of these ids throws while the
     * holder is being created.
     */
    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var avatar: LayerIconsAvatar
        var rewardIcon: ImageView
        var userInfoLayout: RelativeLayout
        var infoLayout: LinearLayout
        var tvTime: TextView
        var replyList: RecyclerView
        var replyText: TextView
        var rootLayout: LinearLayout
        var giftIcon: ImageView
        var locationText: TextView
        var nameText: TextView
        var floorTag: TextView
        var contentText: TextView
        var levelLayout: NewUserLevelLayout
        var zanIcon: ImageView
        var zanLayout: LinearLayout
        var zanCount: TextView

        init {
            avatar = itemView.findViewById<LayerIconsAvatar>(R.id.avatar_item_video_comment)!!
            nameText = itemView.findViewById<TextView>(R.id.tv_name_item_video_comment)!!
            levelLayout = itemView.findViewById<NewUserLevelLayout>(R.id.level_item_video_comment)!!
            floorTag = itemView.findViewById<TextView>(R.id.tv_floor_item_video_comment)!!
            tvTime = itemView.findViewById<TextView>(R.id.tv_time_item_video_comment)!!
            locationText = itemView.findViewById<TextView>(R.id.tv_location_address)!!
            contentText = itemView.findViewById<TextView>(R.id.tv_content_item_video_comment)!!
            (itemView.findViewById<View>(R.id.extv_content_item_video_comment) as CommentExpandTextView).visibility =
                View.GONE
            rewardIcon = itemView.findViewById<ImageView>(R.id.iv_reward_item_video_comment)!!
            giftIcon = itemView.findViewById<ImageView>(R.id.iv_gift_item_video_comment)!!
            zanLayout = itemView.findViewById<LinearLayout>(R.id.layout_zan_item_video_comment)!!
            zanIcon = itemView.findViewById<ImageView>(R.id.iv_zan_item_video_comment)!!
            zanCount = itemView.findViewById<TextView>(R.id.tv_zannum_item_video_comment)!!
            replyList = itemView.findViewById<RecyclerView>(R.id.rv_reply_item_video_comment)!!
            // The nested reply list stays hidden because a reply row shows no sub-replies.
            replyList.visibility = View.GONE
            replyText = itemView.findViewById<TextView>(R.id.tv_reply_item_video_comment)!!
            infoLayout = itemView.findViewById<LinearLayout>(R.id.ll_info_item_video_comment)!!
            userInfoLayout = itemView.findViewById<RelativeLayout>(R.id.rl_info_item_video_comment)!!
            rootLayout = itemView.findViewById<LinearLayout>(R.id.root_item_video_comment)!!
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(
            layoutInflater.inflate(
                R.layout.item_video_comment,
                parent,
                false
            )
        )
    }

    /**
     * All data comes from entity, not from position. Position is only passed on to the long-press
     * listeners and, through them, to the delete event.
     */
    override fun onBindViewHolder(repholder: MainViewHolder, position: Int, index: Int) {
        //头像
        repholder.avatar.setAvatar(entity.user.avatar, entity.user.badges)
        // Tapping the avatar routes the user's direct link through UrlRouter with no extras.
        repholder.avatar.setOnClickListener {
            UrlRouter.openUrlNoExtras(context, entity.user?.direct, false)
        }

        //会员标签
        if ((entity.user?.gender == 0 || entity.user?.gender == 1) || (entity?.user?.gender == 2)) {
            // The tag row is shown only for gender values 0, 1 or 2; any other value hides it.
            repholder.levelLayout.visibility = View.VISIBLE

            repholder.levelLayout.setUserTags(entity.user.tags)
        } else {
            repholder.levelLayout.visibility = View.GONE
        }

        //礼物
        when (entity.type) {
            // In every branch giftIcon ends up hidden; only rewardIcon varies with entity.type.
            0 -> {
                repholder.giftIcon.visibility = View.GONE
                repholder.rewardIcon.visibility = View.GONE
            }
            // Type 1 shows the gold-reward icon.
            1 -> {
                //可以获得金币奖励  变成金币
                repholder.rewardIcon.visibility = View.VISIBLE
                repholder.rewardIcon.setImageResource(R.mipmap.ic_have_reward_gold)
                repholder.giftIcon.visibility = View.GONE

            }
            // Type 2 shows the cash-reward icon.
            2 -> {
                //可以获得现金 //变成红包
                repholder.rewardIcon.visibility = View.VISIBLE
                repholder.rewardIcon.setImageResource(R.mipmap.ic_have_reward_cash)
                repholder.giftIcon.visibility = View.GONE
            }
            else -> {
                // Unknown types are treated like type 0, with both icons hidden.
                repholder.rewardIcon.visibility = View.GONE
                repholder.giftIcon.visibility = View.GONE
            }
        }


        //name
        repholder.nameText.text = entity.user?.username.toString()
        //作者
        repholder.floorTag.visibility = if (entity.is_author == 1) View.VISIBLE else View.GONE

        //时间
        repholder.tvTime.text = entity.time.toString()
        //地址
        repholder.locationText.text = entity.ip_location.toString()

        //设置内容格式
        try {
            //内容
            repholder.contentText.text = RichTextUtils.getReplyContent(
                context,
                repholder.contentText,
                if (!VideoAllReplyView.sharedUsernameOrEmpty
                        .equals(entity.to_user?.username, false)
                ) entity.to_user?.username else null,
                entity.content,
                true,
                true
            )
        } catch (e: Exception) {
            // The content above names to_user only when that username differs, case-sensitively,
            // from VideoAllReplyView.sharedUsernameOrEmpty; otherwise it passes null. If building
            // the content throws, the trace is printed and contentText keeps whatever text the
            // recycled view already held.
            e.printStackTrace()
        }

        //回复按钮
        repholder.replyText.setOnClickListener(object :View.OnClickListener{
            // A logged-out user is sent to LoginActivity. A logged-in user must pass the
            // phone-binding check with type 3 before the event is built.
            override fun onClick(v: View) {
                if(UserManager.getInstance().isLogin){
                    var type = 3
                    if(PhoneBindGuard.checkPhoneBound(context,type)){
                        var info = ReplyInfoEvent()
                        info.type = "allReply"
                        info.replyId = entity.id
                        info.sideId = sideId
                        var refer_str = ""
                        // The display name gets the author suffix, so username "abc" with
                        // is_author 1 becomes "abc(楼主)"; a null username leaves just the suffix or
                        // an empty string.
                        if(entity.is_author == 1){
                            refer_str = "(楼主)"
                        }
                        var username = ""
                        if(entity?.user?.username != null){
                            username = entity.user.username
                        }
                        info.replyUsername = username + refer_str
                        // The event goes out on the application-wide bus; whichever subscriber
                        // handles the "allReply" type opens the input.
                        val busInstance = MyApplication.getBus()
                        busInstance.post(info)
                    }
                }else{
                    val intent = Intent(context, LoginActivity::class.java)
                    context.startActivity(intent)

                }

            }
        })

        //赞  //点赞
        if (entity.is_liked == 1) {
            //已经点赞后设置
            repholder.zanIcon.setImageDrawable(
                DrawableTinter.tint(
                    ContextCompat.getDrawable(context, R.mipmap.video_zan),
                    ConfigHelper.getColorMainInt(context)
                )
            )
            // liked_num is written to zanCount in both branches.
            repholder.zanCount.text = entity.liked_num
            // A liked reply gets the video_zan icon tinted with the theme's main color. The count
            // is shown in both states.
            repholder.zanCount.visibility = View.VISIBLE
        } else {
            // An unliked reply uses the untinted black icon.
            repholder.zanIcon.setImageResource(R.mipmap.video_zan_black)
            repholder.zanCount.text = entity.liked_num
            repholder.zanCount.visibility = View.VISIBLE
        }

        repholder.zanLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        })

        // All three listeners anchor to infoLayout, so the popup opens at the same point whichever
        // area the user presses.
        if (comeFrom == 0) {
            //长按弹窗
            repholder.contentText.setOnLongClickListener(
                ReplyLongClickListener(
                    entity,
                    position,
                    repholder.infoLayout
                )
            )
            repholder.userInfoLayout.setOnLongClickListener(
                ReplyLongClickListener(
                    entity,
                    position,
                    repholder.infoLayout
                )
            )
            repholder.infoLayout.setOnLongClickListener(
                ReplyLongClickListener(
                    entity,
                    position,
                    repholder.infoLayout
                )
            )
        }

        // A highlighted reply flashes the main color at 20% alpha for 1000 ms and then returns to
        // white. Clearing isHight inside the delayed task keeps later rebinds from flashing again.
        if (entity.isHight) {
            repholder.rootLayout.setBackgroundColor(
                ColorUtils.withAlpha(
                    ConfigHelper.getColorMainInt(
                        context
                    ), 0.2f
                )
            )
            // postDelayed runs the reset on the main thread through the root view, so it touches
            // whatever holder that view is bound to at that moment.
            repholder.rootLayout.postDelayed({
                repholder.rootLayout.setBackgroundColor(Color.WHITE)
                entity.isHight = false
            }, 1000)
        }
    }

    /**
     * Always 1; see itemCount.
     */
    override fun getItemCount() = itemCount


    /**
     * Hands vlayout the linear helper created with the adapter.
     */
    override fun onCreateLayoutHelper() = layoutHelper

    /**
     * The same constant view type serves every position, so all holders are interchangeable.
     */
    override fun getItemViewType(position: Int) = 123
    /**
     * Exposes the single entity this module renders.
     */
    override fun getItemData(): PaiReplyEntity = entity


    /**
     * 回复点复制、举报、管理、删除
     */
    private fun showReplyPopup(
        type: Int,//0回复 1自己的回复
        anchor: View,
        position: Int,
        offsetX: Int,
        offsetY: Int,
        menus: Array<String>,
        icons: Array<Int>
    ) {
        // Saved under a new name because onMenuClick has its own parameter called position, which
        // is the chosen menu index and hides this one.
        val itemPosition = position
        // The popup opens at the computed point near the anchor, with 18 dp untinted icons, 12 sp
        // text, 17 dp horizontal and 8 dp vertical text padding, and background color 0.
        MenuPopup.create(context).apply {
            builder//设置PopWindow显示的anchor和位置
                .setAnchor(anchor, position)
                .setLocation(offsetX, offsetY)
                .setMenuPadding(20, 20)
                .setMenuTexts(menus)   //设置菜单组的文本
                .setMenuIcons(icons)   //设置菜单组文本对应的图标
                .setIconSize(ScreenUtils2.dp2px(context, 18.0f))//设置图标的边长
                .setTintIcon(false)
                .setPopBackgroundColor(0)
                .setTextSize(12) //设置菜单组文本大小
                .setTextPadding(
                    ScreenUtils2.dp2px(context, 17.0F),
                    ScreenUtils2.dp2px(context, 8.0F),
                    ScreenUtils2.dp2px(context, 17.0F),
                    ScreenUtils2.dp2px(context, 8.0F)
                )//设置菜单组文本的左、顶、右、底的内间距
                .setOnMenuClickListener(object : MenuPopup.OnMenuClickListener {//设置PopWindow的点击监听事件
                    // position here is the index of the tapped menu item; the row's position is
                    // itemPosition.
                    override fun onMenuClick(anchor: View, index: Int, position: Int) {
                        when (position) {
                            // Copies the reply's raw content as plain text under the clip label
                            // "reply", then confirms with a toast.
                            0 -> { //复制
                                val systemService =
                                    context.getSystemService(Context.CLIPBOARD_SERVICE)
                                val clipboard = systemService as ClipboardManager
                                val clip = ClipData.newPlainText(
                                    "reply",
                                    entity.content
                                )
                                clipboard.setPrimaryClip(clip)
                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                            }
                            1 -> { //删除或举报
                                // Type 1 means the reply is the user's own, so index 1 is delete;
                                // otherwise index 1 is report.
                                if (type == 1) { //自己
                                    requestDeleteReply(entity.id, itemPosition)
                                } else {  //别人
                                    // Reporting needs a login; a logged-out user is sent to
                                    // LoginActivity instead.
                                    if (UserManager.getInstance().isLogin) {
                                        // Passes the current side id from VideoCommentAdapter, the
                                        // author's user id and the reply id.
                                        BelongRequests.submitBelongTwoExtended(
                                            context,
                                            VideoCommentAdapter.currentSideId(),
                                            entity.user.user_id,
                                            entity.id
                                        )
                                    } else {
                                        val intent = Intent(context, LoginActivity::class.java)
                                        context.startActivity(intent)
                                    }
                                }

                            }
                            else -> { //管理
                                // Index 2, "manage", builds the admin page URL with the reply id
                                // as a query parameter; id 57 gives the base path followed by
                                // "?id=57". The URL is opened in the in-app web view.
                                val url =
                                    UrlPaths.buildUrl(UrlPaths.ADMIN_SIDE_REPLY_PATH) + "?id=" + entity.id
                                Navigator.openWebUrl(context, url, null)
                            }
                        }
                    }
                })
                .setCallback(AllReplyEmptyCallback())
                .show()
        }
    }


    /**
     * 删除接口
     */
    private fun requestDeleteReply(replyId: Int, position: Int) {
        // The delete call is queued asynchronously, so the popup has already closed before any
        // callback runs.
        ApiClient.getInstance().create(SideApi::class.java).deleteReply(replyId)
            .enqueue(object : ApiCallback<BaseEntity<Void>>() {
                override fun onOtherRet(data: BaseEntity<Void>, ret: Int) {

                }

                // On success the delete event carries the current side id, the reply id, the
                // shared parent reply id, the row position and this adapter, so the receiver can
                // find and remove this module.
                override fun onSuc(data: BaseEntity<Void>) {
                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT)
                        .show()

                    //删除指定评论
                    EventPoster.postPaiDeleteReplyAt(VideoCommentAdapter.currentSideId(),replyId,VideoAllReplyView.sharedReplyId,position, this@VideoAllReplyAdapter)
                }

                // On failure only a toast is shown; nothing is retried and the row stays.
                override fun onFail(
                    call: Call<BaseEntity<Void>>, err: Throwable,
                    errCode: Int
                ) {
                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onAfter() {

                }
            })
    }

    /**
     * Kotlin runs this block during construction in source order, after the property initializers
     * above. context and layoutInflater therefore have values before any bind or popup call uses
     * them.
     */
    init {
        context = mContext
        sideId = pid
        this.comeFrom = comeFrom
        layoutInflater = LayoutInflater.from(mContext)
    }
}
