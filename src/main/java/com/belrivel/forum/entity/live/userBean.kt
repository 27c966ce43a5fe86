package com.belrivel.forum.entity.live

import com.qianfanyun.base.entity.my.UserTagEntity
import java.io.Serializable

/**
 * A user as the live room shows one (the gift sender, the bullet's author, the leaderboard): the fields of
 * the app's common user, nullable like the other live beans.
 */
data class userBean(
    var uid: Int?,
    var user_id: Int?,
    var avatar: String?,
    var username: String?,
    var is_vip: Int?,
    var is_followed: Int?,
    var badges: String?,
    var is_avatar_verify: Int?,
    var signature: String?,
    var tags: UserTagEntity?,
    var gender: Int?
) : Serializable
