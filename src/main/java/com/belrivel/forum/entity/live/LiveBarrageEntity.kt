package com.belrivel.forum.entity.live

//直播间弹幕显示列表
data class LiveBarrageEntity(
    var id: Int?,
    var liveId: Int?,
    var room_id: String?,
    var level: String?,
    var userName: String?,
    var content: String?,
    var giftNum: String?, //礼物数量
    var giftUrl: String?,//礼物图片地址,
    var play_time: Long,//发生时间戳
)
