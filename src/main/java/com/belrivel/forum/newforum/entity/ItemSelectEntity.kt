/*
 * Data class for a selectable entry with its content text, a count and a selected flag.
 */
package com.belrivel.forum.newforum.entity

data class ItemSelectEntity(
    var content: String = "",
    var count: Int = 0,
    var isSelect: Boolean = false
)
