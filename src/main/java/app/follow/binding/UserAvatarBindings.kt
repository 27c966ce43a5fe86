/*
 * Data-binding adapters that pass a user's tag entity, or avatar and badges, to custom widgets
 * that do the drawing.
 */
package app.follow.binding

import androidx.databinding.BindingAdapter
import com.qianfanyun.base.entity.PersonEntity
import com.qianfanyun.base.entity.my.UserTagEntity
import com.qianfanyun.base.wedgit.LayerIconsAvatar
import com.qianfanyun.base.wedgit.UserLevelLayout

/**
 *
 * Purpose of the file: User avatar and badge rendering.
 */
@BindingAdapter("addUserGroup")
fun bindUserGroup(avatar: UserLevelLayout, entity: UserTagEntity?) {
    avatar.addUserGroup(entity, true)
}

@BindingAdapter("loadAvatar")
fun bindAvatar(avatar: LayerIconsAvatar, entity: PersonEntity?) {
    // A null entity passes null for both the avatar and the badges.
    avatar.loadAvatar(entity?.getAvatar(), entity?.getBadges())
}
