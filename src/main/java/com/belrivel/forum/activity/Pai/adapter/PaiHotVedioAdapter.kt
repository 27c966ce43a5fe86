/*
 * Binds hot feed entries into cards that show an image sized to its aspect ratio, the author, a
 * like button and the text content. The entries come in as module items whose JSON data is parsed
 * by setData and addData. updateLiked and setIsLiked change entries in place and redraw. A like
 * tap first runs a click animation. When the animation ends, the count and icon flip locally, and
 * then requestLike sends the request. Its LikeCallback puts the count text and flag back if the
 * request fails, and re-enables the button once it finishes.
 */
package com.belrivel.forum.activity.Pai.adapter

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.SideApi
import app.database.user.UserManager
import app.chat.notify.UrlRouter
import app.image.ImageLoader
import app.image.ImageOptions
import app.json.JsonUtils
import app.net.callback.ApiCallback
import app.net.url.media.DrawableTinter
import app.stat.StatProviderHolder
import app.util.AvatarImageLoader
import app.util.RichTextUtils
import app.util2.ClickFilter
import app.util2.ScreenUtils2
import com.belrivel.forum.R
import com.belrivel.forum.activity.LoginActivity
import com.belrivel.forum.activity.My.PersonHomeActivity
import com.qianfanyun.base.BaseView
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.common.CommonAttachEntity
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiHotEntity
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter
import com.qianfanyun.skinlibrary.helper.ConfigHelper
import app.network.ApiClient
import java.util.Random
import retrofit2.Call

class PaiHotVedioAdapter(layoutResId: Int, infoFlowPaiHotEntities: ArrayList<InfoFlowPaiHotEntity>) :
    BaseQuickAdapter<InfoFlowPaiHotEntity, BaseView>(layoutResId, infoFlowPaiHotEntities) {
    var layoutId: Int = layoutResId
    /**
     * The list this adapter reads and changes in every method; each change is followed by a notify
     * call so the rows redraw.
     */
    var infoFlowList: ArrayList<InfoFlowPaiHotEntity> = infoFlowPaiHotEntities
    /**
     * Palette for the placeholder and error color of each card image, picked at random each time a
     * row is bound.
     */
    private val colorIds = intArrayOf(
        R.color.color_1, R.color.color_2, R.color.color_3,
        R.color.color_4, R.color.color_5, R.color.color_6,
        R.color.color_7, R.color.color_8
    )

    /**
     * A null or empty input gives a new empty list. Otherwise each item's data string is parsed
     * into one entity, keeping the input order.
     */
    private fun convertItem(items: List<ModuleItemEntity>?): ArrayList<InfoFlowPaiHotEntity> {
        if (items == null || items.isEmpty()) {
            return ArrayList()
        }
        val list = ArrayList<InfoFlowPaiHotEntity>()
        for (item in items) {
            val ob = JsonUtils.toObject<InfoFlowPaiHotEntity>(item.data, InfoFlowPaiHotEntity::class.java)
            list.add(ob)
        }
        return list
    }

    //根据id判断是否存在了
    private fun findPositionById(id: Int): Int {
        var position = -1
        for (i in 0 until infoFlowList.size) {
            if (id == infoFlowList[i].id) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * Sets the flag and moves like_num by one, for example 5 becomes 6 on a like and 4 on an
     * unlike. Nothing happens when the id is not in the list.
     */
    fun updateLiked(id: Int, isLiked: Boolean) {
        val position = findPositionById(id)
        if (position >= 0) {
            var likeNum = infoFlowList[position].like_num
            if (isLiked) {
                infoFlowList[position].is_liked = 1
                likeNum += 1
            } else {
                infoFlowList[position].is_liked = 0
                likeNum -= 1
            }
            infoFlowList[position].like_num = likeNum
            notifyDataSetChanged()
        }
    }

    /**
     * The position is not range-checked, so the caller must pass a valid index.
     */
    fun setIsLiked(position: Int,isLiked:Int){
        infoFlowList[position].is_liked = isLiked
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole contents and redraws every row.
     */
    fun setData(items: List<ModuleItemEntity>?) {
        infoFlowList.clear()
        infoFlowList.addAll(convertItem(items))
        notifyDataSetChanged()
    }

    /**
     * Appends the parsed items and notifies only the new range, for example 10 existing plus 3 new
     * inserts rows 10 to 12. The items are parsed a second time to get the count.
     */
    fun addData(items: List<ModuleItemEntity>?) {
        val oldCount = infoFlowList.size
        infoFlowList.addAll(convertItem(items))
        notifyItemRangeInserted(oldCount, convertItem(items).size)
    }

    fun clear() {
        infoFlowList.clear()
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseView, item: InfoFlowPaiHotEntity) {
        var tv_zan_num = holder.getView<TextView>(R.id.tv_zan_num)
        var imv_zan = holder.getView<ImageView>(R.id.imv_zan)
        var ll_zan = holder.getView<LinearLayout>(R.id.ll_zan)
        var tv_content = holder.getView<TextView>(R.id.tv_content)
        var rImageView = holder.getView<ImageView>(R.id.riv_content)
        // The index is drawn from 0 to 6 on every bind, so a row's placeholder color can change
        // when it is bound again.
        val random = Random()
        val index = random.nextInt(7)
        val colorId = colorIds[index]

        // picRatio is width over height. The card width is half of the screen width minus 35dp,
        // and max_ratio is that width over 116dp, so no image is shorter than 116dp. For example,
        // at 1080px and density 3 the width is about 487px, max_ratio is about 1.40, and a
        // 1600x900 image (ratio 1.78) is clamped to a height of about 348px.
        if (item.attaches != null && item.attaches.size > 0) {
            var picRatio =
                (item.attaches[0] as CommonAttachEntity).width.toFloat() * 1.0f / (item.attaches[0] as CommonAttachEntity).height.toFloat()
            var max_ratio =
                (ScreenUtils2.getScreenWidth(mContext) - ScreenUtils2.dp2px(mContext, 35f)) / 2 * 1.0f /
                        ScreenUtils2.dp2px(mContext, 116f)
            if (picRatio > max_ratio) {
                picRatio = max_ratio
            }
            // The lower bound keeps a card at most about three times as tall as it is wide.
            if (picRatio < 0.33f) {
                picRatio = 0.33f
            }

            val itemWidth = (ScreenUtils2.getScreenWidth(mContext) - ScreenUtils2.dp2px(
                mContext,
                35f
            )) / 2 * 1.0f
            val itemHeight = itemWidth / picRatio

            val params = rImageView.layoutParams
            params.height = itemHeight.toInt()
            rImageView.layoutParams = params
            ImageLoader.loadUrlWithOptions(
                rImageView, "" + (item.attaches[0]).url, ImageOptions.placeholder(colorId)
                    .error(colorId).roundCornerDp(4)
                    .defaults().build()
            )
            // Attachment type 2 shows the video_time label; every other type hides it.
            if ((item.attaches[0]).type == 2) {
                holder.setText(R.id.tv_video, item.video_time)
                holder.setVisible(R.id.tv_video, true)
            } else {
                holder.setVisible(R.id.tv_video, false)
            }

        } else {
            holder.setVisible(R.id.tv_video, false)
            ImageLoader.loadUrlWithOptions(
                rImageView, "", ImageOptions.placeholder(colorId)
                    .error(colorId).roundCornerDp(4)
                    .defaults().build()
            )
        }

        var sdv_head = holder.getView<ImageView>(R.id.sdv_head)
        // The avatar, name, like count, like icon and friend badge are set only when an author is
        // present.
        if (item.author != null) {
            val imageUri: Uri = Uri.parse(item.author.avatar + "")
            AvatarImageLoader.loadUri(sdv_head, imageUri)
            sdv_head.setOnClickListener { view ->
                val intent = Intent(mContext, PersonHomeActivity::class.java)
                intent.putExtra("uid", item.author.uid.toString() + "")
                mContext.startActivity(intent)
            }
            holder.setText(R.id.tv_name, item.author.username)
            tv_zan_num.text = "" + item.like_num
            // A liked entry shows the pressed icon tinted with the theme's main color; an unliked
            // one shows the white icon.
            if (!item.hasLiked()) {
                imv_zan.setImageResource(R.mipmap.icon_home_like_white)
            } else {
                imv_zan.setImageDrawable(
                    DrawableTinter.tint(
                        ContextCompat.getDrawable(
                            mContext,
                            R.mipmap.icon_like_small_pressed
                        ), ConfigHelper.getColorMainInt(mContext)
                    )
                )
            }

            // The badge is shown only when is_join_meet equals 1.
            if(item.author.tags.is_join_meet==1){
                holder.setVisible(R.id.iv_friend, true)
            }else{
                holder.setVisible(R.id.iv_friend, false)
            }
        }

        holder.setVisible(R.id.ll_zan, true)
        // Clickable is turned off at once so repeated taps are ignored. It is restored here on the
        // login and fast-click paths, and in LikeCallback.onAfter after a request.
        ll_zan.setOnClickListener { v ->
            holder.getView<View>(R.id.ll_zan).setClickable(false)
            if (UserManager.getUserInfo().isLogin()) {
                if (!ClickFilter.isFastClick()) {
                    holder.getView<View>(R.id.ll_zan).setEnabled(false)
                    // The state is captured before the animation because onAnimationEnd uses it to
                    // decide which way to flip.
                    val previousLiked: Int = item.is_liked
                    val anim: AnimatorSet =
                        AnimatorInflater.loadAnimator(mContext, R.animator.btn_like_click) as AnimatorSet
                    anim.setTarget(imv_zan)
                    anim.start()
                    // The listener is added after start() but still gets onAnimationEnd.
                    anim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)

                            // count before the change, restored if the request fails
                            val stringNum = "" + item.like_num
                            try {
                                // The count is changed only when its text has no "w". A parse
                                // failure is caught, which leaves the count as it was while the
                                // icon and flag below still flip.
                                if (!("" + item.like_num).contains("w")) {
                                    var num = Integer.parseInt(("" + item.like_num))
                                    // A liked entry loses one and an unliked entry gains one; for
                                    // example 12 becomes 13 when liking. Values other than 0 and 1
                                    // leave the count as it is.
                                    if (previousLiked == 1) {
                                        --num
                                    } else if (previousLiked == 0) {
                                        ++num
                                    }
                                    item.like_num = num
                                    holder.setText(R.id.tv_zan_num, "" + num)

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The icon and is_liked are set to the opposite of previousLiked
                            // before the request, so the change shows without waiting for the
                            // server.
                            if (previousLiked == 1) {
                                imv_zan.setImageResource(R.mipmap.icon_home_like_white)
                                item.is_liked = 0
                            } else if (previousLiked == 0) {
                                imv_zan.setImageDrawable(
                                    DrawableTinter.tint(
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.mipmap.icon_like_small_pressed
                                        ), ConfigHelper.getColorMainInt(mContext)
                                    )
                                )
                                item.is_liked = 1
                            }

                            //进行接口请求
                            requestLike(item.id, ll_zan, tv_zan_num, stringNum, item)

                        }
                    })
                    // This runs right after the animation starts, before it ends. Clickable stays
                    // off, and requestLike disables the button again until onAfter.
                    ll_zan.setEnabled(true)
                } else {
                    ll_zan.setClickable(true)
                }
            } else {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                ll_zan.setClickable(true)
            }
        }
        rImageView.setClickable(true)
        // A tap on the image and a tap on the whole row both open the entry's direct link.
        rImageView.setOnClickListener { itemView ->
            run {
                UrlRouter.openUrlNoExtras(mContext, item.direct, false)
            }
        }
        tv_content.text = RichTextUtils.getTopicContent(mContext, tv_content, item.content)

        // The text shown in the end comes from this call, which replaces the value set just above
        // and passes the content as both text arguments.
        tv_content.text = RichTextUtils.getColorNameContentPlain(
            mContext,
            tv_content,
            "${item.content}",
            "${item.content}",
            false,
            null,
            0,
            0,
            false
        )
        holder.itemView.setOnClickListener { view ->
            UrlRouter.openUrlNoExtras(mContext, item.direct, false)
        }


    }

    /**
     * Holds the entity and views of one tapped row so that the request outcome can update them
     * after the adapter method has returned.
     */
    class LikeCallback(
        entity: InfoFlowPaiHotEntity,
        id: Int,
        tv_zan_num: TextView,
        stringNum: String,
        ll_zan: LinearLayout
    ) :
        ApiCallback<BaseEntity<Void>>() {
        private var entity: InfoFlowPaiHotEntity
        private var tv_zan_num: TextView
        /**
         * Count text captured before the local change, shown again when the request does not
         * succeed.
         */
        private var stringNum: String
        private var ll_zan: LinearLayout
        private var id: Int

        init {
            this.entity = entity
            this.id = id
            this.tv_zan_num = tv_zan_num
            this.stringNum = stringNum
            this.ll_zan = ll_zan
        }

        /**
         * is_liked has already been flipped locally when this runs: 0 logs status 1 and any other
         * value logs status 2.
         */
        override fun onSuc(response: BaseEntity<Void>?) {
            if (entity.is_liked == 0) {
                StatProviderHolder.getProvider().logStatus(
                    "" + UserManager.getUserInfo().uid,
                    "" + id, entity.title,
                    1
                )
            } else {
                StatProviderHolder.getProvider().logStatus(
                    "" + UserManager.getUserInfo().uid,
                    "" + id, entity.title,
                    2
                )
            }
        }

        /**
         * On a network failure, the count text goes back to its earlier value and is_liked is
         * flipped back.
         */
        override fun onFail(call: Call<BaseEntity<Void>>?, throwable: Throwable?, errorCode: Int) {
            tv_zan_num.text = "" + stringNum
            if (entity.hasLiked()) {
                entity.is_liked = 0
            } else {
                entity.is_liked = 1
            }

        }

        /**
         * A response with a non-success code is rolled back the same way as a failure.
         */
        override fun onOtherRet(response: BaseEntity<Void>?, errorCode: Int) {
            tv_zan_num.text = "" + stringNum
            if (entity.hasLiked()) {
                entity.is_liked = 0
            } else {
                entity.is_liked = 1
            }
        }

        /**
         * Runs after every outcome, so the button works again whether the request succeeded or
         * not.
         */
        override fun onAfter() {
            ll_zan.setEnabled(true)
            ll_zan.setClickable(true)
        }
    }

    //请求客户端点赞一次
    private fun requestLike(
        id: Int, ll_zan: LinearLayout, tv_zan_num: TextView,
        stringNum: String, entity: InfoFlowPaiHotEntity
    ) {
        // Disabled for the whole time the request is running; LikeCallback.onAfter turns it back
        // on.
        ll_zan.setEnabled(false)
        ApiClient.getInstance().create(SideApi::class.java).likeSide("" + id, 0, 2)
            .enqueue(
                LikeCallback(
                    entity,
                    id,
                    tv_zan_num,
                    stringNum,
                    ll_zan
                )
            )
    }


}
