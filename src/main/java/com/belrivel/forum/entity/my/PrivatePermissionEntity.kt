package com.belrivel.forum.entity.my

/**
 * 隐私政策entity
 */
data class PrivatePermissionEntity(
    val name: String,
    val des: String,
    val permission: String
)
