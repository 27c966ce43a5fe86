/*
 * Holds one item's id, title, cover, formatted price and url; every property is nullable and the
 * class is Serializable.
 */
package com.belrivel.forum.entity.live

import java.io.Serializable

data class goodDataBean(
    var id: Int?,
    var title: String?,
    var cover: String?,
    var price_format: String?,
    var url: String?,
):Serializable
