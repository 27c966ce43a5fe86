/*
 * Holds one live room record as a data class of nullable, mutable properties, with nested user,
 * gift and share values, and is Java-serializable.
 */
package com.belrivel.forum.entity.live

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if each non-null nested userBean, giftBean and
 * shareBean value is itself Serializable.
 */
data class dataBean(
    var id: Int?,
    var room_id: String?,
    var room_url: String?,
    var title: String?,
    var cover: String?,
    var introduce: String?,
    var play_stream: String?,
    var play_expire: Int?,
    var view_num: String?,
    var view_user_num: String?,
    var like_num: String?,
    var online_num: String?,
    var product_num: String?,
    var hot: String?,
    var city: String?,
    var start_time: String?,
    var user: userBean?,
    var gift: giftBean?,

    var status: Int?,
    var notice_type: Int?,
    var notice_attach: String?,
    var status_name: String?,
    var created_at: String?,
    var share: shareBean?,
)
    : Serializable
