/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * the short video feed (J11), the paid videos (J12) and the cloud games link (J13), answered from the
 * replacement server's state. Pay-to-read orders stay unpaid: nothing here pays them. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** side/small-videos, video/view, video/add-exp, payment/order-read and third-part/thunder-game-index-link. */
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

    private VideoRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) throws java.io.IOException {
        state.seedMedia();

        // SideApi.getSmallVideos (NewDetailVideoFragment): the video first_target_id names comes first,
        // then the others; a page of PAGE_SIZE, the page number as the next cursor.
        routes.put("side/small-videos", r -> {
            int page = Math.max(1, parseInt(r.param("page"), 1));
            List<JSONObject> order = new ArrayList<>();
            JSONObject first = state.videos.get(parseInt(r.param("first_target_id"), 0));
            if (first != null) {
                order.add(first);
            }
            for (JSONObject v : state.videos.values()) {
                if (v != first) {
                    order.add(v);
                }
            }
            JSONArray feed = new JSONArray();
            StringBuilder ids = new StringBuilder();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(order.size(), page * PAGE_SIZE); i++) {
                feed.add(item(TYPE_SMALL_VIDEO, smallVideo(state, order.get(i))));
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

        // VideoApi.getVideoView (PayContentVideoDetailActivity, ContentPayVideoPlayView): the paid video at
        // the head; the caller can watch it all only with a paid order for it. No comments here yet.
        routes.put("video/view", r -> {
            JSONObject video = state.payVideos.get(parseInt(r.param("vid"), 0));
            if (video == null) {
                throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such video: " + r.param("vid"));
            }
            JSONObject user = state.currentUser(r.header("Authorization"));
            boolean paid = false;
            for (JSONObject o : state.orders.values()) {
                paid |= user != null && o.getIntValue("uid") == user.getIntValue("uid")
                        && o.getIntValue("target_id") == video.getIntValue("id") && !ORDER_UNPAID.equals(o.getString("status"));
            }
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
            JSONObject items = new JSONObject(true);
            items.put("items", new JSONArray(java.util.Collections.singletonList(info)));
            JSONArray head = new JSONArray();
            if ("0".equals(String.valueOf(r.param("cursors")))) {
                head.add(item(TYPE_PAY_VIDEO, items));
            }
            JSONObject data = new JSONObject(true);
            data.put("head", head);
            data.put("feed", new JSONArray());
            data.put("ext", new JSONObject());
            data.put("cursors", "1");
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
        // user, unpaid until a payment pays it (none does here).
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
                order.put("status", ORDER_UNPAID);
                state.orders.put(order.getIntValue("order_id"), order);
                JSONObject data = new JSONObject(true);
                data.put("order_id", order.getIntValue("order_id"));
                return data;
            }
        });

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

    /** A short video as the feed item's PaiNewDetailEntity. */
    private static JSONObject smallVideo(BackendState state, JSONObject v) {
        int id = v.getIntValue("id");
        JSONObject author = new JSONObject(true);
        JSONObject user = state.users.get(v.getIntValue("uid"));
        author.put("uid", user.getIntValue("uid"));
        author.put("user_id", user.getIntValue("uid"));
        author.put("username", user.getString("username"));
        author.put("avatar", user.getString("avatar"));
        JSONObject attach = new JSONObject(true);
        attach.put("type", ATTACH_VIDEO);
        attach.put("url", ReplacementBackend.HOST + "video/file/" + id + ".mp4");
        attach.put("play_url", ReplacementBackend.HOST + "video/file/" + id + ".mp4");
        attach.put("origin_url", ReplacementBackend.HOST + "video/cover/" + id + ".jpg");
        attach.put("width", v.getIntValue("width"));
        attach.put("height", v.getIntValue("height"));
        JSONObject e = new JSONObject(true);
        e.put("id", id);
        e.put("target_type", 2);
        e.put("target_id", id);
        e.put("feed_id", String.valueOf(id));
        e.put("content", v.getString("content"));
        e.put("author", author);
        e.put("attaches", new JSONArray(java.util.Collections.singletonList(attach)));
        e.put("like_num", v.getIntValue("like_num"));
        e.put("reply_num", v.getIntValue("reply_num"));
        return e;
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
