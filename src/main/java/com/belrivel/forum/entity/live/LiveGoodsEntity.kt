package com.belrivel.forum.entity.live

import java.io.Serializable

/**
 * A goods row of a live room; callers build it with three nulls and read or set only data.
 */
data class LiveGoodsEntity(
    var id: Int?,
    var type: Int?,
    var data: goodDataBean?,
) : Serializable
