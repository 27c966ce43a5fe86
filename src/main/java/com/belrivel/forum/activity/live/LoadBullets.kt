/*
 * Turns fetched bullet comments into barrage entries and files them in barrageByTime. While the
 * broadcast is live, it also collects them in the shared liveBarrages list. It then sets playTime
 * and lastBulletSecond and prepares the player on the main thread.
 */
package com.belrivel.forum.activity.live

import com.belrivel.forum.entity.live.LiveBarrageEntity
import com.belrivel.forum.entity.live.LiveBulletEntity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 解析弹幕列表，按播放秒数分组存入 barrageByTime。
 *
 * ## barrageByTime 结构
 * barrageByTime: Map<秒数, MutableList<LiveBarrageEntity>>
 * 键为弹幕的 play_time（毫秒）除以 1000。
 *
 * 直播中（liveStatus == 1）时，在主线程把弹幕刷新到列表，并在 10 秒后重新拉取。
 */
internal suspend fun LookLiveActivity.loadBullets(
    bullets: List<LiveBulletEntity>,
    liveBarrages: Ref.ObjectRef<MutableList<LiveBarrageEntity>>
) {
    bullets.forEachIndexed { index, item ->
        if (barrageAdapter?.getIds()?.contains(item.id) != true) {
            // Keeps the first group tag's text only when it contains LV or lv, so "LV3" stays and
            // "admin" becomes empty; a missing tag gives an empty string.
            val level = try {
                val tags = item.user?.tags
                if (tags != null && (tags.groups?.size ?: 0) > 0) {
                    val grouptext = tags.groups?.get(0)?.text ?: ""
                    if (grouptext.contains("LV") || grouptext.contains("lv")) grouptext else ""
                } else ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            val barrage = LiveBarrageEntity(
                item.id,
                this.liveId,
                item.room_id,
                level,
                item.user?.username,
                item.content,
                "",
                "",
                0
            )
            if (this.liveStatus == 1) liveBarrages.element.add(barrage)

            // A missing play_time counts as 0; for example, 12500 ms is filed under key 12.
            val second = (item.play_time ?: 0L) / 1000
            barrageByTime.getOrPut(second) { mutableListOf() }.add(barrage)
        }
        // playTime takes the last bullet's play_time even when that bullet was a duplicate; an
        // empty list leaves it unchanged.
        if (index == bullets.size - 1) {
            this.playTime = item.play_time ?: 0L
        }
    }
    // 记录倒数第二个时间点
    val keys = barrageByTime.keys.toList()
    // Keys follow barrageByTime's iteration order; with fewer than two keys, lastBulletSecond
    // keeps its old value.
    if (keys.size > 1) {
        this.lastBulletSecond = keys[keys.size - 2]
    }
    withContext(Dispatchers.Main) {
        app.live.LiveShiftPlayer.prepareLive(this@loadBullets.playUrl)
        if (this@loadBullets.liveStatus == 1) {
            app.live.LiveDialogHelper.showBarrage(
                this@loadBullets,
                liveBarrages.element,
                this@loadBullets.barrageAdapter,
                this@loadBullets.binding.rvChatLooklive,
                this@loadBullets.mHandler,
                true
            )
            // The refetch after 10000 ms goes through mHandler, so nothing is scheduled when
            // mHandler is null.
            this@loadBullets.mHandler?.postDelayed({
                this@loadBullets.getBulletData()
            }, 10000)
        }
    }
}
