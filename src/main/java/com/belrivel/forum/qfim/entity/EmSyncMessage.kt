/*
 * Holds one synced message record: id, time, direction, read and status codes, sender, receiver,
 * and JSON body and extras.
 */
package com.belrivel.forum.qfim.entity

import com.alibaba.fastjson.JSONObject

data class EmSyncMessage(
    var msgId: String,
    var msgTime: Long,
    var msgDirection: Int,
    var conversation: String,
    var isRead: Int,
    var status: Int,
    var from: String,
    var to: String,
    var body: JSONObject,
    var type: String,
    var ext: JSONObject,
    var msgType:Int,
)
