/*
 * Holds the JSON ext keys for group messages. The sender keys use the same strings as in
 * ChatExtraKeys, so both write the same ext fields.
 */
package app.config.qfim

object GroupExtraKeys {
    const val groupName: String = "group_name"
    const val groupAvatar: String = "group_avatar"
    const val groupAt: String = "group_at"
    const val fromAvatar: String = "from_avatar"
    const val fromNickname: String = "from_nickname"
    const val fromUid: String = "from_uid"
    const val groupNotice: String = "group_notice"
}
