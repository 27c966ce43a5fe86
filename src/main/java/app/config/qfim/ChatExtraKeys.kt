/*
 * Holds the string keys under which one-to-one messages keep sender, receiver, red packet and
 * notification fields in their JSON ext; MessageFactory writes the sender and receiver keys.
 */
package app.config.qfim

object ChatExtraKeys {
    const val fromUid: String = "from_uid"
    const val fromNickname: String = "from_nickname"
    const val fromAvatar: String = "from_avatar"
    const val toUid: String = "to_uid"
    const val toNickname: String = "to_nickname"
    const val toAvatar: String = "to_avatar"

    const val redPacket: String = "red_packet"
    const val needNotification: String = "need_notification"

    // 消息免打扰
    const val ignoreNotification: String = "em_ignore_notification"

    /**
     * Keys for the red packet id, message and status fields.
     */
    object RedPacketKeys {
        const val redPacketId: String = "red_packet_id"
        const val redPacketMsg: String = "red_packet_msg"
        const val redPacketStatus: String = "red_packet_status"
    }
}
