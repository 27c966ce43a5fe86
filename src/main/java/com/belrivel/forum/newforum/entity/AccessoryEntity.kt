/*
 * Holds an attachment's optional file, text and new name, plus a default RewardStepBean.
 */
package com.belrivel.forum.newforum.entity

import com.qianfanyun.base.entity.forum.newforum.RewardStepBean

import java.io.File

class AccessoryEntity( ) {
    var file : File? = null
    var content : String = ""
    var reName : String = ""
    var rewardStepBean : RewardStepBean = RewardStepBean()
}
