/*
 * Wraps a nullable mutable list of LiveBulletEntity items in a single field.
 */
package com.belrivel.forum.entity.live

data class LiveBulletBean(
      var list: MutableList<LiveBulletEntity>?
)
