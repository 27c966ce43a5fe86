package app.event

/**
 * 关注状态
 */
class FollowState
// 几号用户的状态变了
constructor(
    var toUid: String = "0",
    var isFollow: Int = 0,
    var isReceive: Boolean = false
)
