package com.belrivel.forum.entity.live

import java.io.Serializable

//历史消息
data class LiveBulletEntity(
    var user: userBean?,
    var id: Int?,
    var content: String?,
    var room_id:String?,
    var play_time: Long? //时间戳
):Serializable
