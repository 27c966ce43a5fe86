/*
 * Data-binding adapters that restyle follow buttons and a selection icon from a boolean or a
 * PersonEntity. The first two adapters cast the view's current background to GradientDrawable and
 * change it in place, so that background must already be a GradientDrawable or the cast throws.
 * The third adapter replaces the ImageView background outright.
 */
package app.follow.binding

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.util2.ScreenUtils2
import com.qianfanyun.base.entity.PersonEntity
import com.wangjing.base.R

/**
 * Purpose of the file: Follow state binding adapters.
 */

/**
 * Stroke and text color follow the followed state.
 */
@BindingAdapter("changeFollowState")
fun applyFollowState(tvStartUse: TextView, isFollowed: Boolean) {
    val context = tvStartUse.context
    val mBackgroundDrawable = tvStartUse.background as GradientDrawable
    if (isFollowed) {
        // Stroke width is half a dp, converted to pixels for this view's context.
        mBackgroundDrawable.setStroke(
            ScreenUtils2.dp2px(context, 0.5f),
            context.resources.getColor(R.color.color_4B8DFF)
        )
        tvStartUse.setTextColor(context.resources.getColor(R.color.color_4B8DFF))
    } else {
        mBackgroundDrawable.setStroke(
            ScreenUtils2.dp2px(context, 0.5f),
            context.resources.getColor(R.color.color_e4e4e4)
        )
        tvStartUse.setTextColor(context.resources.getColor(R.color.color_e6e6e6))
    }
}

@BindingAdapter("changeItemFollowState")
fun applyItemFollowState(tvFollow: TextView, entity: PersonEntity?) {
    val bg = tvFollow.background as GradientDrawable
    // A null entity leaves the background and text unchanged, so a reused view keeps its previous
    // state.
    entity?.let {
        // Only the value 1 counts as followed; any other value gets the follow style.
        if (entity.getHasFollowed() == 1) {
            bg.setColor(tvFollow.context.resources.getColor(R.color.color_d9d9d9))
            tvFollow.text = "已关注"
        } else {
            bg.setColor(tvFollow.context.resources.getColor(R.color.color_4B8DFF))
            tvFollow.text = "关注"
        }
    }
}

@BindingAdapter("switchSelectState")
fun applySelectState(imageView: ImageView, entity: PersonEntity?) {
    // A null entity falls through to the unselected icon.
    imageView.background = if (entity != null && entity.isSelect()) {
        imageView.context.getDrawable(R.mipmap.icon_follow_selected)
    } else {
        imageView.context.getDrawable(R.mipmap.icon_follow_unselect)
    }
}
