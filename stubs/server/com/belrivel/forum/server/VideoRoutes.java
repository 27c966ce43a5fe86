/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * the short video feed, the paid videos and the cloud games link, answered from the
 * replacement server's state, and the payment screen's view of every order the server keeps. An order is paid
 * only from the site's own wallet (the balance way); Alipay and WeChat, billing services, leave it unpaid. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** side/small-videos, side/video-list, video/view, video/list, video/add-exp, video/reply, video/reply-info, video/ping, payment/order-read, payment/info-for-pay,
 *  payment/query-is-pay, payment/pay and third-part/thunder-game-index-link. */
final class VideoRoutes {

    /** The module item type of a short video in the feed (NewDetailVideoFragment reads 127). */
    static final int TYPE_SMALL_VIDEO = 127;
    /** The module item type of the paid video at the head of video/view. */
    static final int TYPE_PAY_VIDEO = 128;
    /** Short videos per page of side/small-videos. */
    static final int PAGE_SIZE = 10;
    /** The attachment type of a video. */
    static final int ATTACH_VIDEO = 2;
    /** The order state no payment has changed. */
    static final String ORDER_UNPAID = "unpaid";
    /** The order state of one paid from the balance. */
    static final String ORDER_PAID = "paid";
    /** The pay way of the balance (PayActivity's 余额支付, with the pay password). */
    static final int PAY_BALANCE = 2;
    /** The kind of a pay-to-read order (payment/order-read), told apart from the tips' and red packets' orders. */
    static final String PAY_READ = "pay_read";

    /** The billing stand-in's pay page (payment/pay's href). */
    static final String PAY_PAGE = "wap/pay";

    private VideoRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) throws java.io.IOException {
        state.seedMedia();

        // SideApi.getSmallVideos (NewDetailVideoFragment): the video first_target_id names comes first,
        // then the others; a page of PAGE_SIZE, the page number as the next cursor.
        routes.put("side/small-videos", r -> {
            int page = Math.max(1, parseInt(r.param("page"), 1));
            List<JSONObject> order = new ArrayList<>();
            int firstId = parseInt(r.param("first_target_id"), 0);
            JSONObject first = state.videos.containsKey(firstId) || !state.sides.containsKey(firstId) || state.sides.get(firstId).get("video") == null
                    ? state.videos.get(firstId) : state.sides.get(firstId);
            if (first != null) {
                order.add(first);
            } else if (firstId != 0) {
                throw new ApiError(PaiRoutes.RET_NO_SIDE, "no such video: " + r.param("first_target_id"));
            }
            JSONObject caller = state.currentUser(r.header("Authorization"));
            for (JSONObject v : state.videos.values()) {
                if (v != first) {
                    order.add(v);
                }
            }
            JSONArray feed = new JSONArray();
            StringBuilder ids = new StringBuilder();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(order.size(), page * PAGE_SIZE); i++) {
                feed.add(item(TYPE_SMALL_VIDEO, smallVideo(state, order.get(i), caller)));
                ids.append(order.get(i).getIntValue("id")).append(',');
            }
            JSONObject ext = new JSONObject(true);
            ext.put("view_md5", Integer.toHexString(ids.toString().hashCode()));
            JSONObject data = new JSONObject(true);
            data.put("feed", feed);
            data.put("ext", ext);
            data.put("cursors", String.valueOf(page));
            return data;
        });

        // SideApi.getVideoList (ShortVideoListFragment, the short video page's hot and follow tabs): type 1 the
        // short videos, type 2 those of whom the caller follows; a page of PAGE_SIZE cards, each opening the
        // video feed on its video.
        routes.put("side/video-list", r -> {
            int page = Math.max(1, parseInt(r.param("page"), 1));
            JSONObject caller = state.currentUser(r.header("Authorization"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject v : state.videos.values()) {
                if (parseInt(r.param("type"), 1) != 2 || caller != null && state.follows(caller.getIntValue("uid"), v.getIntValue("uid"))) {
                    found.add(v);
                }
            }
            JSONArray feed = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
                JSONObject card = smallVideo(state, found.get(i), caller);
                card.put("direct", "belrivelforum://smallvideos?target_id=" + found.get(i).getIntValue("id"));
                card.put("video_time", String.format("%02d:%02d", found.get(i).getIntValue("duration") / 60, found.get(i).getIntValue("duration") % 60));
                JSONObject tags = new JSONObject(true);
                tags.put("is_join_meet", SocialRoutes.meetProfile(state, found.get(i).getIntValue("uid")) != null ? 1 : 0);
                card.getJSONObject("author").put("tags", tags);
                feed.add(item(TYPE_SMALL_VIDEO, card));
            }
            JSONObject data = new JSONObject(true);
            data.put("feed", feed);
            data.put("ext", new JSONObject());
            data.put("cursors", String.valueOf(page));
            return data;
        });

        // VideoApi.getVideoView (PayContentVideoDetailActivity, ContentPayVideoPlayView): the paid video at
        // the head; the caller can watch it all only with a paid order for it. In feed a page of its comments, each
        // with the replies under it (as a short video's, PaiRoutes.comments), the page number as the cursor.
        routes.put("video/view", r -> {
            JSONObject video = state.payVideos.get(parseInt(r.param("vid"), 0));
            if (video == null) {
                throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such video: " + r.param("vid"));
            }
            JSONObject user = state.currentUser(r.header("Authorization"));
            boolean paid = paid(state, user, video);
            JSONObject info = payVideo(video, paid);
            info.put("is_like", user != null && likers(video).contains(user.getIntValue("uid")));
            JSONObject items = new JSONObject(true);
            items.put("items", new JSONArray(java.util.Collections.singletonList(info)));
            JSONArray head = new JSONArray();
            if ("0".equals(String.valueOf(r.param("cursors")))) {
                head.add(item(TYPE_PAY_VIDEO, items));
            }
            int page = parseInt(r.param("cursors"), 0) + 1;
            JSONObject data = new JSONObject(true);
            data.put("head", head);
            data.put("feed", PaiRoutes.comments(state, withReplies(video), page));
            data.put("ext", new JSONObject());
            data.put("cursors", String.valueOf(page));
            return data;
        });

        // VideoApi.replyVideo (VideoCommentView on a paid video's page): the caller's comment on the paid video vid or,
        // with reply_id, a reply to one of its comments; answered as side/reply is, the new row and the reply count.
        routes.put("video/reply", r -> {
            int uid = SocialRoutes.signedIn(state, r).getIntValue("uid");
            JSONObject video = state.payVideos.get(parseInt(r.param("vid"), 0));
            if (video == null) {
                throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such video: " + r.param("vid"));
            }
            String content = r.param("content") == null ? "" : r.param("content").trim();
            if (content.isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "a reply needs text");
            }
            JSONObject reply = new JSONObject(true);
            synchronized (state.payVideos) {
                int id = 0;
                for (JSONObject v : state.payVideos.values()) {
                    for (int i = 0; i < withReplies(v).getJSONArray("replies").size(); i++) {
                        id = Math.max(id, withReplies(v).getJSONArray("replies").getJSONObject(i).getIntValue("id"));
                    }
                }
                reply.put("id", id + 1);
                reply.put("uid", uid);
                reply.put("content", content);
                reply.put("to_reply_id", parseInt(r.param("reply_id"), 0));
                reply.put("created_at", System.currentTimeMillis() / 1000);
                video.getJSONArray("replies").add(reply);
                video.put("reply_num", video.getIntValue("reply_num") + 1);
            }
            JSONObject result = new JSONObject(true);
            result.put("data", PaiRoutes.replyRow(state, video, reply));
            result.put("line", 1);
            JSONObject answer = new JSONObject(true);
            answer.put("reply", result);
            answer.put("id", reply.getIntValue("id"));
            answer.put("reply_num", String.valueOf(video.getIntValue("reply_num")));
            return answer;
        });

        // VideoApi.getVideoReplyInfo (VideoAllReplyView on a paid video's page): the comment reply_id in head and the
        // replies under it from the cursors-th on; the cursor is how many were given.
        routes.put("video/reply-info", r -> {
            for (JSONObject video : state.payVideos.values()) {
                JSONArray replies = withReplies(video).getJSONArray("replies");
                JSONObject comment = PaiRoutes.comment(replies, PaiRoutes.byId(replies, parseInt(r.param("reply_id"), 0)));
                if (comment != null) {
                    int from = parseInt(r.param("cursors"), 0);
                    JSONObject data = PaiRoutes.thread(state, video, comment, from);
                    data.put("cursors", String.valueOf(from + data.getJSONArray("feed").size()));
                    return data;
                }
            }
            throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such comment: " + r.param("reply_id"));
        });

        // VideoApi.pingVideo (PayContentVideoDetailActivity's 点赞): type 0, the caller likes the paid video target_id
        // (once); the answer is its like count.
        routes.put("video/ping", r -> {
            int uid = SocialRoutes.signedIn(state, r).getIntValue("uid");
            JSONObject video = state.payVideos.get(parseInt(r.param("target_id"), 0));
            if (video == null) {
                throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such video: " + r.param("target_id"));
            } else if (parseInt(r.param("type"), -1) != 0) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such ping: " + r.param("type"));
            }
            synchronized (state.payVideos) {
                if (!likers(video).contains(uid)) {
                    likers(video).add(uid);
                    video.put("like_num", video.getIntValue("like_num") + 1);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("like_num", String.valueOf(video.getIntValue("like_num")));
            return data;
        });

        // VideoApi.getVideoListByTag (PayVideoListActivity's tabs): tag_id 0 lists every paid video with its tags
        // in ext (a tab each), another tag_id those of that tag; cursors is the id of the last row before.
        routes.put("video/list", r -> {
            int tag = parseInt(r.param("tag_id"), 0);
            int cursor = parseInt(r.param("cursors"), 0);
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONArray tags = new JSONArray();
            JSONArray feed = new JSONArray();
            for (JSONObject video : state.payVideos.values()) {
                JSONObject t = new JSONObject(true);
                t.put("id", String.valueOf(video.getIntValue("tag_id")));
                t.put("name", video.getString("tag_name"));
                if (!tags.contains(t)) {
                    tags.add(t);
                }
                if ((tag == 0 || tag == video.getIntValue("tag_id")) && video.getIntValue("id") > cursor && feed.size() < PAGE_SIZE) {
                    JSONObject row = new JSONObject(true);
                    row.put("items", new JSONArray(java.util.Collections.singletonList(payVideo(video, paid(state, user, video)))));
                    row.put("item_per_row", 1);
                    feed.add(item(TYPE_PAY_VIDEO, row));
                    cursor = video.getIntValue("id");
                }
            }
            JSONObject ext = new JSONObject(true);
            ext.put("tags", tags);
            JSONObject data = new JSONObject(true);
            data.put("feed", feed);
            data.put("ext", ext);
            data.put("cursors", String.valueOf(cursor));
            return data;
        });

        // VideoApi.addVideoExp: one more view of the paid video.
        routes.put("video/add-exp", r -> {
            JSONObject video = state.payVideos.get(parseInt(r.param("vid"), 0));
            if (video == null) {
                throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such video: " + r.param("vid"));
            }
            video.put("view_num", video.getIntValue("view_num") + 1);
            return null;
        });

        // PaymentApi.readOrder (ContentPayVideoPlayView.buyContent): a pay-to-read order for the signed-in
        // user, unpaid until a payment pays it.
        routes.put("payment/order-read", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            if (user == null) {
                throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
            }
            int target = parseInt(r.param("target_id"), 0);
            if (!state.payVideos.containsKey(target)) {
                throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such video: " + r.param("target_id"));
            }
            synchronized (state.orders) {
                JSONObject order = new JSONObject(true);
                order.put("order_id", state.orders.size() + 1);
                order.put("uid", user.getIntValue("uid"));
                order.put("target_id", target);
                order.put("type", parseInt(r.param("type"), 0));
                order.put("kind", PAY_READ);
                order.put("name", state.payVideos.get(target).getString("title"));
                order.put("amount", Double.parseDouble(state.payVideos.get(target).getString("pay_read_fee")));
                order.put("status", ORDER_UNPAID);
                state.orders.put(order.getIntValue("order_id"), order);
                JSONObject data = new JSONObject(true);
                data.put("order_id", order.getIntValue("order_id"));
                return data;
            }
        });

        // PaymentApi.getPayInfo (PayActivity, for every order the server keeps: tips, red packets, paid videos, recharges, gold):
        // what the order is for, its amount and the caller's wallet balance; none for a recharge, which is not paid from the
        // balance it fills (the pay screen then offers no balance way).
        routes.put("payment/info-for-pay", r -> {
            JSONObject order = order(state, r);
            JSONObject wallet = state.wallets.get(order.getIntValue("uid"));
            JSONObject data = new JSONObject(true);
            data.put("name", name(order));
            data.put("amount", String.format(java.util.Locale.ROOT, "%.2f", order.getDoubleValue("amount")));
            if (!WalletRoutes.ORDER_RECHARGE.equals(order.getString("type"))) {
                data.put("balance", wallet == null ? "0.00" : wallet.getString("balance"));
            }
            return data;
        });

        // PaymentApi.queryIsPaid (PayActivity after a payment step): the order's state as a JSON text, is_pay 1 only
        // for an order something paid.
        routes.put("payment/query-is-pay", r -> {
            JSONObject isPay = new JSONObject(true);
            isPay.put("is_pay", ORDER_UNPAID.equals(order(state, r).getString("status")) ? 0 : 1);
            return isPay.toJSONString();
        });

        // PaymentApi.payOrder (PayActivity's pay button). The balance way (PAY_BALANCE, the pay password as key) is
        // the site's own wallet: the order's amount is taken from the caller's balance (WalletRoutes.pay, which
        // refuses a wrong password or a short balance with its message), the order is paid and what it buys unlocked
        // (the paid video plays in full, the red packet can be claimed and a chat's goes into the chat, the tipped user
        // gets the tip, the bought gold goes into the wallet): is_pay 1. A recharge is refused that way. Alipay and WeChat are billing services, which can't be had here: their stand-in
        // answers as for an unpaid payment, is_pay 0 and the address of the pay page (PAY_PAGE) that the app opens.
        // Those orders stay unpaid.
        routes.put("payment/pay", r -> {
            JSONObject order = order(state, r);
            synchronized (state.orders) {
                if (parseInt(r.param("pay_type"), 0) == PAY_BALANCE && WalletRoutes.ORDER_RECHARGE.equals(order.getString("type"))) {
                    throw new ApiError(StartRoutes.RET_BAD_REQUEST, "A recharge can't be paid from the balance");
                }
                if (parseInt(r.param("pay_type"), 0) == PAY_BALANCE && ORDER_UNPAID.equals(order.getString("status"))) {
                    WalletRoutes.pay(state, r, java.math.BigDecimal.valueOf(order.getDoubleValue("amount")).setScale(2, java.math.RoundingMode.HALF_UP), name(order));
                    order.put("status", ORDER_PAID);
                    if (RedPacketRoutes.ORDER_TYPE.equals(order.getString("type"))) {
                        state.redPackets.get(order.getIntValue("target_id")).put("paid", true);
                        RedPacketRoutes.sendToChat(state, state.redPackets.get(order.getIntValue("target_id")));
                    } else if (GiftRoutes.ORDER_TYPE.equals(order.getString("type"))) {
                        GiftRoutes.credit(state, state.rewards.get(order.getIntValue("target_id") - 1));
                    } else if (WalletRoutes.ORDER_GOLD.equals(order.getString("type"))) {
                        WalletRoutes.creditGold(state, order);
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("is_pay", ORDER_UNPAID.equals(order.getString("status")) ? 0 : 1);
            data.put("href", ReplacementBackend.HOST + PAY_PAGE + "?order_id=" + order.getIntValue("order_id"));
            return data;
        });

        // The billing stand-in's pay page: says that payments aren't available here.
        routes.put(PAY_PAGE, r -> page("Payments aren't available here: the order stays unpaid."));

        // The partner's games page that third-part/thunder-game-index-link names: the partner can't be had here.
        routes.put(state.cloudGames.getString("page"), r -> page("The partner's games aren't available here."));

        // CloudApi.getThunderGameIndexLink (CloudGameActivity): the partner's games page for the signed-in
        // user, the hot games or (history 1) the games they played.
        routes.put("third-part/thunder-game-index-link", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            if (user == null) {
                throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
            }
            JSONObject data = new JSONObject(true);
            data.put("link", ReplacementBackend.HOST + state.cloudGames.getString("page")
                    + "?uid=" + user.getIntValue("uid") + "&show_type=" + parseInt(r.param("show_type"), 0)
                    + "&history=" + parseInt(r.param("history"), 0));
            return data;
        });
    }

    /** The paid video with its comments and replies (as a post's replies: id, uid, content, to_reply_id, created_at), none at first. */
    private static JSONObject withReplies(JSONObject video) {
        if (!video.containsKey("replies")) {
            video.put("replies", new JSONArray());
        }
        return video;
    }

    /** The uids of who liked the paid video here (its like_num counts them with the seed's). */
    private static JSONArray likers(JSONObject video) {
        if (!video.containsKey("like_uids")) {
            video.put("like_uids", new JSONArray());
        }
        return video.getJSONArray("like_uids");
    }

    /** A paid video as a list row or the detail's head shows it (ContentPayVideoInfo); paid: the caller may watch it all. */
    private static JSONObject payVideo(JSONObject video, boolean paid) {
        JSONObject payRead = new JSONObject(true);
        payRead.put("pay_read_enable", Double.parseDouble(video.getString("pay_read_fee")) > 0 ? 1 : 0);
        payRead.put("can_read", paid ? 1 : 0);
        payRead.put("buy_num", String.valueOf(video.getIntValue("buy_num")));
        payRead.put("pay_read_fee", video.getString("pay_read_fee"));
        payRead.put("free_seconds", video.getIntValue("free_seconds"));
        payRead.put("free_time_friendly", video.getIntValue("free_seconds") + "s");
        JSONObject attach = new JSONObject(true);
        attach.put("origin_url", ReplacementBackend.HOST + "video/cover/" + video.getIntValue("id") + ".jpg");
        attach.put("play_url", ReplacementBackend.HOST + "video/file/pay-" + video.getIntValue("id") + ".mp4");
        JSONObject info = new JSONObject(true);
        info.put("id", video.getIntValue("id"));
        info.put("url", "");
        info.put("title", video.getString("title"));
        info.put("description", video.getString("description"));
        info.put("view_num", String.valueOf(video.getIntValue("view_num")));
        info.put("reply_num", String.valueOf(video.getIntValue("reply_num")));
        info.put("like_num", String.valueOf(video.getIntValue("like_num")));
        info.put("pay_read", payRead);
        info.put("attach", attach);
        return info;
    }

    /** A short video as the feed item's PaiNewDetailEntity. */
    private static JSONObject smallVideo(BackendState state, JSONObject v, JSONObject caller) {
        int id = v.getIntValue("id");
        JSONObject author = new JSONObject(true);
        JSONObject user = state.users.get(v.getIntValue("uid"));
        author.put("uid", user.getIntValue("uid"));
        author.put("user_id", user.getIntValue("uid"));
        author.put("username", user.getString("username"));
        author.put("avatar", user.getString("avatar"));
        // A post's own video (PaiRoutes side/create: its uploaded key, w, h) and its cover, the post's picture.
        JSONObject video = v.getJSONObject("video");
        JSONObject attach = new JSONObject(true);
        attach.put("type", ATTACH_VIDEO);
        attach.put("url", video != null ? UploadRoutes.FILES + "/" + video.getString("url") : ReplacementBackend.HOST + "video/file/" + id + ".mp4");
        attach.put("play_url", attach.getString("url"));
        attach.put("origin_url", video != null && !v.getJSONArray("attaches").isEmpty() ? PaiRoutes.pictureUrl(state, v.getJSONArray("attaches").getJSONObject(0))
                : ReplacementBackend.HOST + "video/cover/" + id + ".jpg");
        attach.put("width", video != null ? video.getIntValue("w") : v.getIntValue("width"));
        attach.put("height", video != null ? video.getIntValue("h") : v.getIntValue("height"));
        JSONObject e = new JSONObject(true);
        e.put("id", id);
        e.put("target_type", 2);
        e.put("target_id", id);
        e.put("feed_id", String.valueOf(id));
        e.put("content", v.getString("content"));
        e.put("author", author);
        e.put("attaches", new JSONArray(java.util.Collections.singletonList(attach)));
        e.put("like_num", v.getJSONArray("like_uids").size());
        e.put("is_liked", caller != null && v.getJSONArray("like_uids").contains(caller.getIntValue("uid")) ? 1 : 0);
        e.put("reply_num", v.getJSONArray("replies").size());
        // The site's reward mode (NewDetailVideoAdapter's tip control: 1 tips, 2 gifts, 0 none) on every video; a tipped
        // video's tip row: the tippers' count and avatars, most first; in mode 2 the gift senders', the most gold first.
        e.put("reward_mode", state.rewardSettings.getIntValue("reward_mode"));
        List<? extends Map.Entry<Integer, ?>> givers = state.rewardSettings.getIntValue("reward_mode") == 2
                ? GiftRoutes.senders(state, 2, id) : GiftRoutes.tippers(state, 2, id);
        if (!givers.isEmpty()) {
            JSONArray rewardList = new JSONArray();
            for (Map.Entry<Integer, ?> giver : givers) {
                rewardList.add(PaiRoutes.user(state, giver.getKey()));
            }
            e.put("reward_str", String.valueOf(givers.size()));
            e.put("reward_list", rewardList);
        }
        return e;
    }

    /** What an order is for, as the pay screen and the wallet's bill name it. */
    private static String name(JSONObject order) {
        return order.getString("name") != null ? order.getString("name") : order.getString("type");
    }

    /** The signed-in caller's order that order_id names; another's or an unknown one ends the request. */
    private static JSONObject order(BackendState state, ReplacementBackend.Request r) {
        JSONObject user = SocialRoutes.signedIn(state, r);
        JSONObject order = state.orders.get(parseInt(r.param("order_id"), 0));
        if (order == null || order.getIntValue("uid") != user.getIntValue("uid")) {
            throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such order: " + r.param("order_id"));
        }
        return order;
    }

    /** Whether the user holds a paid pay-to-read order for the paid video. */
    private static boolean paid(BackendState state, JSONObject user, JSONObject video) {
        boolean paid = false;
        for (JSONObject o : state.orders.values()) {
            paid |= user != null && o.getIntValue("uid") == user.getIntValue("uid") && PAY_READ.equals(o.getString("kind"))
                    && o.getIntValue("target_id") == video.getIntValue("id") && !ORDER_UNPAID.equals(o.getString("status"));
        }
        return paid;
    }

    /** A plain web page that says this. */
    private static ReplacementBackend.Raw page(String says) {
        String html = "<html><body><p>" + ForumRoutes.escape(says) + "</p></body></html>";
        return new ReplacementBackend.Raw("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static JSONObject item(int type, Object data) {
        JSONObject item = new JSONObject(true);
        item.put("type", type);
        item.put("line", 0);
        item.put("data", data);
        return item;
    }

    static int parseInt(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
