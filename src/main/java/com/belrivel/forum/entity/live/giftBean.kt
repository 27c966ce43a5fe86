/*
 * Nullable gift fields nested in dataBean; Serializable so a serialized dataBean can carry it.
 */
package com.belrivel.forum.entity.live

import java.io.Serializable

data class  giftBean(
    var format: Int ? ,
    var users: List<userBean> ? ,
    var gift_num: Int ? ,
    var gift_beg_txt: String ?
) : Serializable
