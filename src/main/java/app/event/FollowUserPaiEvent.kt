/*
 * Data class pairing a followed user id with its follow flag.
 */
package app.event

data class FollowUserPaiEvent(
        /**
         * 关注了uid 人
         */
        var followUid: Int,
        var isFollow: Int
)
