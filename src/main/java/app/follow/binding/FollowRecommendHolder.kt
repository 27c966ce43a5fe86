/*
 * Holds one NovelActions instance that callers can read or swap at any time; the reference is
 * never null.
 */
package app.follow.binding

import app.novel.action.NovelActions

class FollowRecommendHolder(private var iFollowRecommend: NovelActions) {

    // 获取 NovelActions 实例的方法
    fun getFollowRecommend(): NovelActions {
        return iFollowRecommend
    }

    fun setFollowRecommend(followRecommend: NovelActions) {
        iFollowRecommend = followRecommend
    }

}
