/*
 * Serializable holder of a channel's auth, tag and level; only tag has no default.
 */
package com.belrivel.forum.fragment.channel

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance
import java.io.Serializable

data class ChannelAuthEntity(var auth:Int = 0,
                             var tag:String,
                             var level:Int = 0): Serializable {
    var floatEntrance: FloatEntrance? = null
    /**
     * Starts as a new empty entity, not null.
     */
    var share: ForumPlateShareEntity? = ForumPlateShareEntity()
}
