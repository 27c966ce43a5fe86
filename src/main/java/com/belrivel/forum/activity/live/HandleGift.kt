/*
 * Handles one incoming gift unless its id already appears among the barrage adapter's entities. It
 * shows the gift animation, adds the sender to the leaderboard and scrolls the leaderboard, then
 * turns the gift into barrage entries posted to the chat list.
 */
package com.belrivel.forum.activity.live

import app.live.LiveDialogHelper
import app.live.LiveSocketHelper
import app.database.user.UserManager
import com.belrivel.forum.entity.live.LiveGiftEntity

internal fun LookLiveActivity.handleGift(giftData: LiveGiftEntity) {
    if (!LiveSocketHelper.isBarrageDuplicate(giftData.id, barrageAdapter?.getEntities())) {
        val mid = UserManager.getInstance().getUid()
        // Gifts sent by the current user skip the animation popup but still reach the leaderboard
        // and the barrage.
        if (giftData.send_user?.uid != mid) {
            LiveDialogHelper.showGiftDisplay(
                giftData.send_user?.avatar,
                giftData.send_hint,
                giftData.send_user?.username,
                giftData.cover,
                giftData.num?.toInt(),
                supportFragmentManager
            )
        }
        val sendUser = giftData.send_user
        if (sendUser != null) {
            LiveDialogHelper.addLeaderboardUser(this@handleGift, sendUser, userRanks, rankAdapter)
            scrollToLeft()
        }
        val barrageEntities = LiveDialogHelper.createBarrageEntities(
            giftData.id,
            giftData.room_id,
            giftData.send_user?.username,
            giftData.send_user?.tags?.groups?.firstOrNull()?.text,
            giftData.send_hint,
            giftData.num,
            giftData.cover
        )
        LiveDialogHelper.showBarrage(this@handleGift, barrageEntities, barrageAdapter, binding.rvChatLooklive, mHandler)
    }
}
