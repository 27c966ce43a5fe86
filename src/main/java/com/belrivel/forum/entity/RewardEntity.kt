/*
 * Holds gold and cash string lists plus two texts; every field defaults to empty.
 */
package com.belrivel.forum.entity

data class RewardEntity(
    val gold: MutableList<String>? = mutableListOf(),
    val cash: MutableList<String>? = mutableListOf(),
    val beg_text: String? = "",
    val default_text: String? = "",//自定义，字符串

)
