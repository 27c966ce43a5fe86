/*
 * Static helpers that wrap one action on a pai item (like, delete, reply added or removed) in its
 * event object and hand it to EventBus2.post, so listeners can react without knowing the sender.
 * Each call builds a fresh event and posts it once; nothing is kept between calls.
 */
package app.util;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.qianfanyun.base.entity.event.pai.PaiDeleteEvent;
import com.qianfanyun.base.entity.event.pai.PaiDeleteReplyEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewLikeEvent;
import com.qianfanyun.base.entity.event.pai.PaiNewReplyEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

public class EventPoster {
    // 拍点赞
    public static void postPaiLike(int id, boolean isLike) {
        PaiNewLikeEvent paiNewLikeEvent = new PaiNewLikeEvent();
        // The id argument becomes the event's side id; isLike carries the new like state.
        paiNewLikeEvent.setSideId(id);
        paiNewLikeEvent.setLike(isLike);
        EventBus2.post(paiNewLikeEvent);
    }

    public static void postPaiDelete(int id) {
        PaiDeleteEvent paiDeleteEvent = new PaiDeleteEvent(id);
        EventBus2.post(paiDeleteEvent);
    }

    /**
     * 删除拍评论
     */
    public static void postPaiDeleteReply(int sideId, int replyId, DelegateAdapter.Adapter adapter) {
        PaiDeleteReplyEvent paiDeleteEvent = new PaiDeleteReplyEvent(sideId, replyId, adapter);
        EventBus2.post(paiDeleteEvent);
    }

    /**
     * 新增拍评论
     */
    public static void postPaiNewReply(int sideId, PaiReplyEntity entity) {
        EventBus2.post(new PaiNewReplyEvent(sideId, entity));
    }

    /**
     * 删除拍评论
     */
    public static void postPaiDeleteReplyAt(int sideId, int replyId, int parentId, int position, DelegateAdapter.Adapter adapter) {
        // Unlike postPaiDeleteReply, this variant also puts the parent reply id and the list
        // position into the event along with the adapter.
        PaiDeleteReplyEvent paiDeleteEvent = new PaiDeleteReplyEvent(sideId, replyId, parentId, position, adapter);
        EventBus2.post(paiDeleteEvent);
    }
}
