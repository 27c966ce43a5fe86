/*
 * Binds one followed-feed item in a RecyclerView: author avatar and name, level tags, rich text, a
 * video cover or an image grid, location, like state, share and comment actions. bind is the only
 * entry point; it sets the row's click handlers and then calls bindExpandText, bindMedia,
 * bindAddress and bindLike in turn, and each of these reads the same InfoFollowEntity. Most taps
 * lead to feed.direct through Router. The comment action either opens an inline reply dialog or
 * the detail page, depending on the reply count. Share shows its dialog at once and then fills it
 * from an asynchronous SideApi request.
 */
package com.belrivel.forum.activity.infoflowmodule

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.module.listener.LikeClickListener
import app.module.listener.LongClickDialogListener
import app.image.ImageLoader
import app.image.ImageOptions
import app.api.SideApi
import app.feed.FeedItemListener
import app.router.Router
import app.util.ImageSaver
import app.util.RichTextUtils
import app.setting.base.AppSettings
import app.dialog.ForumShareDialog
import app.dialog.PaiItemDialog
import app.dialog.PaiItemDialog2
import app.database.user.UserManager
import app.network.ApiClient
import app.util2.RegexUtils
import app.util2.ResourceUtils
import app.util2.ScreenUtils2
import app.util2.StringUtils2
import app.net.url.media.DrawableTinter
import com.quadalio.module.R
import com.qianfanyun.base.business.followinfoflow.FollowFlowImageAdapter
import com.qianfanyun.base.entity.follow.Content
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.entity.webview.ShareEntity
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.wedgit.CustomRecyclerView
import com.qianfanyun.base.wedgit.JsReplyView
import com.qianfanyun.base.wedgit.LayerIconsAvatar
import com.qianfanyun.base.wedgit.TextTopicGridSpaceItemDecoration
import com.qianfanyun.base.wedgit.UserLevelLayout
import com.qianfanyun.base.wedgit.VideoCommentView
import com.qianfanyun.base.wedgit.custom.ReplyConfig
import com.qianfanyun.base.wedgit.video.CommentExpandTextView
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder
import com.qianfanyun.qfui.rlayout.RImageView
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * View holder reused across rows: every bind call sets texts, visibility and listeners again, so
 * nothing from an earlier entity should be relied on after bind returns.
 */
class InfoFlowFollowViewHolder(val rootView: View) : BaseViewHolder(rootView) {

    /**
     * Image grid looked up once at construction; bindMedia gives it the shared view pool and
     * bindImages gives it a new adapter on each bind.
     */
    val imagesRecyclerView = getView<CustomRecyclerView>(R.id.clv_images)

    /**
     * Grid spacing decoration of 6dp, converted to pixels with the root view's context when the
     * holder is created.
     */
    val gridSpaceItemDecoration = TextTopicGridSpaceItemDecoration(
        rootView.context, ScreenUtils2.dp2px(
            rootView.context, 6f
        )
    )


    /**
     * Shows the post's location row and routes a tap on it to the nearby-dynamic page, centred on
     * the stored coordinates.
     */
    private fun bindAddress(context: Context, entity: InfoFollowEntity) {
        val address = entity.address
        getView<ImageView>(R.id.imv_location).setBackgroundResource(R.mipmap.icon_location_trainangle)
        // The tap handler reads address, lat and lng with non-null assertions at click time, not
        // at bind time.
        setOnClickListener(
            R.id.address_Layout,
            View.OnClickListener {
                // For target_type 1 side_id is sent as 0; any other type sends the item's
                // target_id.
                Router.createBuilder("paineardynamic")
                    .withParam("side_id", if (entity.target_type == 1) 0 else entity.target_id)
                    .withParam("is_need_locate", false)
                    .withParam("latitude", address!!.lat!!)
                    .withParam("longitude", address.lng!!)
                    .withParam("address", "" + address.string).go(context)
            })
        // A null or empty address string takes the setGone branch; otherwise the row is made
        // visible and shows the text.
        if (TextUtils.isEmpty(address?.string)) {
            setGone(R.id.address_Layout, false)
        } else {
            setVisible(R.id.address_Layout, true)
            setText(R.id.tv_address, address?.string ?: "")
        }
    }

    /**
     * Sizes and loads the video cover, and makes the video area open the given direct link. It
     * returns the holder so calls can be chained.
     */
    private fun bindVideo(
        context: Context,
        direct: String?,
        extra: String?,
        coverUrl: String?,
        width: Int,
        height: Int
    ): BaseViewHolder {
        val cover = getView<ImageView>(R.id.sdv_cover)
        val play = getView<ImageView>(R.id.imv_play)

        val videoLayout = getView<RelativeLayout>(R.id.rl_video)
        val params = videoLayout.layoutParams as FrameLayout.LayoutParams
        // Landscape sources (width greater than height) use the long list width; square and
        // portrait use the small width. The height always keeps the source aspect ratio. For
        // example, 1920x1080 with a 300px long width gives a height of 300 * 0.5625 = 168, and
        // 720x1280 with a 200px small width gives 355.
        if (width > height) {
            params.width = ResourceUtils.getDimension(R.dimen.list_video_long_width).toInt()
            params.height = (params.width * (height.toFloat() / width)).toInt()
        } else {
            params.width = ResourceUtils.getDimension(R.dimen.list_video_small_width).toInt()
            params.height = (params.width * (height.toFloat() / width)).toInt()
        }
        videoLayout.layoutParams = params

        // Only an RImageView cover gets the rounded-corner option; a plain ImageView gets the same
        // placeholder and error colours without corners.
        if (getView<ImageView>(R.id.sdv_cover) is RImageView) {
            ImageLoader.loadUriWithOptions(
                getView<ImageView>(R.id.sdv_cover), ImageSaver.buildUri(context, coverUrl),
                ImageOptions.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3)
                    .roundCorner(context.resources.getDimension(R.dimen.info_flow_gradient_corner).toInt())
                    .build()
            )
        } else {
            ImageLoader.loadUriWithOptions(
                getView<ImageView>(R.id.sdv_cover),
                ImageSaver.buildUri(context, coverUrl),
                ImageOptions.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build()
            )
        }
        cover.visibility = View.VISIBLE
        play.visibility = View.VISIBLE
        videoLayout.setOnClickListener {
            Router.openUrl(context, direct, false)
        }
        return this
    }


    /**
     * Opens a reply composer for an item that has no comments yet. Nothing happens when the user
     * is logged out, when FaceAuthLimitUtil limits the action, or when target_type is neither 1
     * nor 2.
     */
    private fun showCommentDialog(
        context: Context,
        entity: InfoFollowEntity,
        view: TextView,
        manager: FragmentManager
    ) {
        // The starting count is the item's reply_num, or 0 when it is empty. It is held in an
        // AtomicReference so the reply callbacks below can update the same value after this method
        // has returned.
        val count = AtomicReference<Int?>(
            if (StringUtils2.isEmpty(entity.reply_num ?: "")) 0 else (entity.reply_num ?: "").toInt()
        )
        if (UserManager.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.isLimited(1)) {
                return
            }
            // Type 1 uses the web-style JsReplyView, configured field by field. Type 2 uses
            // VideoCommentView.
            if (entity.target_type == 1) {
                val jsReplyView = JsReplyView()
                val config = ReplyConfig()
                config.page_title_pre = "回复"
                config.page_title_after = entity.user.username + "(楼主)"
                // The placeholder is the server-configured guide tip when one is set; otherwise it
                // is the local comment hint string.
                if (TextUtils.isEmpty(AppSettings.getInstance().getGuideReplyTip())) {
                    config.contentPlaceholder =
                        context.resources.getString(R.string.video_comment_hint)
                } else {
                    config.contentPlaceholder = AppSettings.getInstance().getGuideReplyTip()
                }
                config.hideUser = 0
                config.login = 0
                config.content = 1
                config.style = 0
                config.emoticon = 1
                config.at = 1
                config.attach = 3
                config.filter_type = 1
                config.callBackName = ""
                config.attach_options =
                    "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}"
                jsReplyView.showReply(
                    manager,
                    config,
                    null,
                    true,
                    1,
                    entity.target_id,
                    entity.target_id,
                    "0",
                    entity.user.uid.toString(),
                    "0",
                    entity.feed.title!!,
                    null
                )
                // Each successful reply adds one to the shared count and writes it back to both
                // the entity and the label. A later rebind then shows the new number, and the next
                // tap opens the detail page instead of this dialog.
                jsReplyView.setReplyListener {
                    count.set(count.get()!! + 1)
                    entity.reply_num = count.get().toString()
                    view.text = entity.reply_num
                }

            } else if (entity.target_type == 2) {
                val videoCommentView = VideoCommentView()
                videoCommentView.showReply(
                    manager,
                    entity.target_id,
                    0,
                    entity.user.username + "(楼主)",
                    entity.feed.title!!,
                    true,
                    0
                )
                // The type 2 path hands the same count, entity and label to
                // FollowReplySuccessListener, so either dialog updates the same state.
                videoCommentView.setOnReplySuccessListener(
                    FollowReplySuccessListener(
                        count,
                        entity,
                        view
                    )
                )
            }
        }
    }

    /**
     * The share image is the first attachment's URL, or an empty string when there are no
     * attachments. Any exception raised while building or showing the dialog is caught and only
     * printed.
     */
    private fun share(context: Context, entity: InfoFollowEntity) {
        try {
            val attaches = entity.feed.attaches
            var image = ""
            if (attaches != null && attaches.isNotEmpty()) {
                image = attaches[0].url
            }
            // The add-red-packet entry needs all of these: a logged-in viewer who is the author,
            // payments enabled, packet sharing enabled, and no packet on the post yet (redpkg 0).
            var showAddPacket =
                UserManager.getInstance().isLogin() && entity.user.user_id == UserManager.getInstance().getUid() && AppSettings.getInstance()
                    .getOpenPay() == 1 && AppSettings.getInstance()
                    .getPackageShareStatus() == 1 && entity.feed.redpkg == 0
            var showPacketRecord = entity.feed.redpkg != 0
            val shareDialog = ForumShareDialog.Builder(
                context,
                1
            )
                .setShowCollect(true)
                .setShowReport(true)
                .setShowManage(AppSettings.getInstance().getIsAdmin() != 0)
                .setShowDelete((UserManager.getInstance().isLogin() && entity.user.user_id == UserManager.getInstance().getUid()))
                .setShowAddPacket(showAddPacket)
                .setShowPacketRecord(showPacketRecord)
                .setShowSavePhoto(false)
                .build()
            // The dialog is shown straight away with only the red-packet status. ShareInfoCallback
            // receives the dialog, the entity and the image once getShareInfo for this target type
            // and id answers.
            val entity_ = ShareEntity()
            entity_.setRedPacketStatus(entity.feed.redpkg)
            shareDialog.showShareEntity(entity_)
            ApiClient.getInstance().create(SideApi::class.java)
                .getShareInfo(entity.target_type, entity.target_id, null)
                .enqueue(ShareInfoCallback(entity, context, image, shareDialog))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders the post text with topic tags in bold, laid out for a 290dp width.
     */
    private fun bindExpandText(context: Context, entity: InfoFollowEntity) {
        val commentView = getView(R.id.expand_text_view) as CommentExpandTextView
        commentView.setExpandEnabled(true)
        var contentSpan = RichTextUtils.getBoldTopicContentWithTag(
            context,
            commentView,
            entity.feed.title,
            true,
            entity.feed.tags,
            0,
            1,
            entity.user.user_id,
            true,
            R.color.blue_3d8ec1,
            false
        )
        commentView.setContentText(
            contentSpan,
            ScreenUtils2.dp2px(context, 290f), false, context.resources.getColor(R.color.color_222222)
        )
        // A tap and an expand request both open the detail page; ExpandListener carries the
        // second.
        commentView.setOnClickListener {
            Router.openUrl(context, entity.feed.direct, false)
        }
        commentView.setExpandListener(ExpandListener(context, entity))
        // The long-press dialog receives the text as it stands just after setContentText, so it
        // holds the rendered content of this bind.
        commentView.setOnLongClickListener(
            LongClickDialogListener(
                context,
                commentView.text.toString()
            )
        )
    }

    /**
     * Chooses between video cover, image grid and no media. play_button 1 marks a video, and its
     * first attachment supplies the cover URL and size.
     */
    private fun bindMedia(
        context: Context,
        content: Content,
        pool: RecyclerView.RecycledViewPool
    ) {
        val videoLayout = getView<RelativeLayout>(R.id.rl_video)
        val playLayout = getView<RelativeLayout>(R.id.rl_play)
        imagesRecyclerView.setRecycledViewPool(pool)
        if (content.play_button == 1) {
            // With play_button 1 and an empty attachment list, neither the grid nor the video area
            // has its visibility changed here.
            if (content.attaches!!.isNotEmpty()) {
                //为视频条目
                imagesRecyclerView.visibility = View.GONE
                videoLayout.visibility = View.VISIBLE
                val item = content.attaches!![0]
                bindVideo(context, content.direct, null, item.url, item.width, item.height)
                playLayout.visibility = View.VISIBLE
            }
        } else {
            // Non-video items show the grid only when attach_num is positive; otherwise both media
            // areas are hidden, which leaves a text-only item.
            if (content.attach_num > 0) {
                imagesRecyclerView.visibility = View.VISIBLE
                videoLayout.visibility = View.GONE
                //显示多张图片
                bindImages(context, imagesRecyclerView, content)
            } else {
                //可能是纯文本
                imagesRecyclerView.visibility = View.GONE
                videoLayout.visibility = View.GONE
            }
        }
    }


    /**
     * Builds a three-column grid with a fresh adapter over the attachments, so a rebind replaces
     * any adapter left from an earlier item.
     */
    private fun bindImages(context: Context, view: RecyclerView, content: Content) {
        val gridLayoutManager = GridLayoutManager(context, 3)
        val pictureAdapter = FollowFlowImageAdapter(context, content.attaches, content.direct)
        view.layoutManager = gridLayoutManager
        view.adapter = pictureAdapter

        // Tapping the grid itself, outside any image, opens the item's detail link.
        view.setOnClickListener {
            Router.openUrl(context, content.direct, false)
        }
        // Touches on the image grid are handed to the item's root view
        view.setOnTouchListener(View.OnTouchListener { v, event -> rootView.onTouchEvent(event) })
    }


    /**
     * Sets the like icon and label from the entity's like count and like state.
     */
    fun bindLike(
        context: Context,
        entity: InfoFollowEntity
    ) {
        val imgView = getView(R.id.img_zan) as ImageView
        val tvZan = getView(R.id.tv_zan) as TextView
        val likeNum = entity.like_num
        // The count is used only when like_num parses as an integer. For example, "12" gives 12
        // and the label shows "12", while an empty value or a non-integer value gives 0 and the
        // label shows the default like text.
        val like: Int = if (!likeNum.isNullOrEmpty() && RegexUtils.isInteger(likeNum)) {
            entity.like_num!!.toInt()
        } else {
            0
        }
        tvZan.text = if (like > 0) entity.like_num?:"" else "点赞"
        // A liked item (is_like() == 1) tints both the icon and the label with the theme main
        // colour. Any other value falls back to the unselected icon and dark text.
        if (entity.is_like() == 1) {
            imgView.setImageDrawable(
                DrawableTinter.tint(
                    ContextCompat.getDrawable(context, R.mipmap.icon_follow_flow_like_selected),
                    ConfigHelper.getColorMainInt(context)
                )
            )
            tvZan.setTextColor(ConfigHelper.getColorMainInt(context))
        } else {
            imgView.setImageResource(R.mipmap.ic_forum_like_unselected)
            tvZan.setTextColor(context.resources.getColor(R.color.color_222222))
        }
    }

    /**
     * Entry point from the adapter. A null entity returns before anything is touched, so the
     * holder keeps whatever it showed for its previous row.
     */
    fun bind(
        context: Context,
        entity: InfoFollowEntity?,
        mFragmentManager: FragmentManager,
        infoFlowFollowAdapter: InfoFlowFollowAdapter,
        adapter: FeedItemListener,
        recycledViewPool: RecyclerView.RecycledViewPool,
        listener: PaiItemDialog2.PaiActionListener
    ) {
        if (entity == null) return
        val user = entity.user
        val feed = entity.feed
        rootView.setOnClickListener {
            Router.openUrl(context, feed.direct, false)
        }
        // The avatar opens the author's profile only for ordinary posts; when advert_id is
        // non-zero the tap does nothing.
        getView<LayerIconsAvatar>(R.id.la_avatar).setAvatar(
            user.avatar,
            user.badges
        ) {
            if (feed.advert_id == 0) {
                Router.createBuilder("user/").withParam(
                    "uid", user.user_id.toString() + ""
                )
                    .go(context)
            }
        }
        setText(R.id.tv_name, user.username ?: "")
        setText(R.id.tv_time, feed.time_text ?: "")

        val userLevelLayout = getView(R.id.level_view) as UserLevelLayout
        userLevelLayout.setTags(user.tags)
        val linearLParams =
            userLevelLayout.layoutParams as LinearLayout.LayoutParams
        // Gives the level tags 2dp of top margin when a username is shown above them, and none
        // otherwise.
        if (StringUtils2.isNotEmpty(user.username)) {
            linearLParams.topMargin = ScreenUtils2.dp2px(context, 2f)
        } else {
            linearLParams.topMargin = ScreenUtils2.dp2px(context, 0f)
        }
        // The lower area opens PaiItemDialog with the caller's action listener.
        setOnClickListener(
            R.id.ll_below
        ) { PaiItemDialog(context, entity, listener).show() }

        bindExpandText(context, entity)
        bindMedia(context, feed, recycledViewPool)
        bindAddress(context, entity)
        bindLike(context, entity)

        // Like handling is delegated to LikeClickListener, which also receives both adapters and
        // this holder.
        setOnClickListener(
            R.id.ll_zan_operation,
            LikeClickListener(context, entity, infoFlowFollowAdapter, adapter, this)
        )

        setOnClickListener(R.id.tv_share) {
            share(context, entity)
        }
        // The red-packet badge shows only when feed.redpkg is non-zero.
        getView<ImageView>(R.id.imv_red_packet).visibility =
            if (feed.redpkg == 0) View.GONE else View.VISIBLE

        val comment = (getView(R.id.tv_comment) as TextView)
        // The label shows the raw reply_num unless it is null, empty or exactly "0"; in those
        // cases it shows the default comment text.
        comment.text =
                    if (   !( entity.reply_num.isNullOrEmpty() ) &&  entity.reply_num != "0"   ){entity.reply_num ?: ""}
                    else
                    {"评论"}

        comment.setOnClickListener {
            // A missing or "0" reply count opens the inline reply dialog so the first comment can
            // be written here; any other count opens the detail page with "&toComment=1" appended
            // to feed.direct. A count that is not an integer, such as an abbreviated one, also
            // opens the detail page.
            val commentCount = if (   entity.reply_num.isNullOrEmpty()  ||  entity.reply_num == "0"   ){0} else { entity.reply_num!!.toIntOrNull()}
            // Only a count of exactly 0 opens the dialog. A non-integer string gives null, which
            // is not 0, so it goes to the detail page. When feed.direct is null, openUrl receives
            // null.
            if (commentCount == 0) {
                showCommentDialog(
                    context,
                    entity,
                    comment,
                    mFragmentManager
                )
            } else { Router.openUrl(context, feed.direct?.let { it + "&toComment=1" }, true)}
        }
    }

    /**
     * Forwards expand requests from the collapsed text to the item's detail link.
     */
    class ExpandListener(
        private val context: Context,
        private val entity: InfoFollowEntity
    ) : CommentExpandTextView.OnExpandListener {
        override fun onExpand(view: CommentExpandTextView?) {
            Router.openUrl(context, entity.feed.direct, false)
        }

        /**
         * Shrinking needs no action.
         */
        override fun onShrink(view: CommentExpandTextView?) {}
    }
}
