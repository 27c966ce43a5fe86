/*
 * Pairs a CommonUserEntity with a RewardEntity; both are nullable and neither has a default.
 */
package com.belrivel.forum.entity

import com.qianfanyun.base.entity.common.CommonUserEntity

data class VideoRewardEntity(
    val user: CommonUserEntity?,
    val reward: RewardEntity?
)
