package com.belrivel.forum.entity.live

import java.io.Serializable

/** How a live room is shared: title, link, text, image and the in-app link. */
data class shareBean(
    var title: String?,
    var url: String?,
    var content: String?,
    var image: String?,
    var direct: String?
) : Serializable
