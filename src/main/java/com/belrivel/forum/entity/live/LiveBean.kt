/*
 * Serializable data class carrying a type, a line and a dataBean payload, all nullable.
 */
package com.belrivel.forum.entity.live

import java.io.Serializable

data class LiveBean(
    var type: Int?,
    var line: Int?,
    var data: dataBean?
):Serializable //直播类型
