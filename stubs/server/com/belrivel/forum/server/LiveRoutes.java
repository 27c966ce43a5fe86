/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the live room
 * endpoints a viewer uses: entering and leaving a room, commenting and its replay bullets, and the
 * host's check before going live, answered from the replacement server's state. The stream and the room socket are addresses only: no stream is pushed
 * and this server speaks no websocket. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.Map;

/** live/room/enter, live/room/exit, live/room/bullet, live/room/view-bullet, live/live/view, the lives' covers and the
 *  site's live list page (store-view/live/list). */
final class LiveRoutes {

    /** The ret of a room or live the server doesn't know. */
    static final int RET_NO_LIVE = 2;

    private LiveRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // The cover each live's address names (liveData): a plain placeholder picture, one solid colour.
        for (int id : state.lives.keySet()) {
            routes.put("live/cover/" + id + ".jpg", r -> {
                java.awt.image.BufferedImage cover = new java.awt.image.BufferedImage(16, 9, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(cover, "jpg", jpg);
                return new ReplacementBackend.Raw("image/jpeg", jpg.toByteArray());
            });
        }

        // LiveApi.enterLive (LookLiveActivity): the live (live_id; -1 is the room's latest) with its host,
        // play address and counts; the device (device_token) joins the room's viewers.
        routes.put("live/room/enter", r -> {
            JSONObject live = findLive(state, r.param("room_id"), r.param("live_id"));
            String device = String.valueOf(r.param("device_token"));
            synchronized (live) {
                JSONArray online = online(live);
                if (!online.contains(device)) {
                    online.add(device);
                    live.put("view_num", live.getIntValue("view_num") + 1);
                }
            }
            JSONObject bean = new JSONObject(true);
            bean.put("type", 1);
            bean.put("line", 0);
            bean.put("data", liveData(state, live));
            JSONObject entity = new JSONObject(true);
            entity.put("live", bean);
            return entity;
        });

        // LiveApi.closeLiveRoom / leaveLive (LookLiveActivity.leaveRoom): the device leaves the room.
        routes.put("live/room/exit", r -> {
            JSONObject live = findLive(state, r.param("room_id"), r.param("live_id") == null ? "-1" : r.param("live_id"));
            synchronized (live) {
                online(live).remove(r.param("device_token"));
            }
            return "";
        });

        // LiveApi.sendLiveComment (LiveCommentView, from LookLiveActivity's comment box): the signed-in user's
        // comment joins the live's bullets at its play_time; during a live (status 1, where the player has no
        // position) at the live's latest bullet time or later, so the viewers' next fetch (from the last play_time
        // they saw) finds it. The answer is the new bullet's id.
        routes.put("live/room/bullet", r -> {
            JSONObject me = SocialRoutes.signedIn(state, r);
            JSONObject live = findLive(state, r.param("room_id"), r.param("live_id") == null ? "-1" : r.param("live_id"));
            String content = r.param("content") == null ? "" : r.param("content").trim();
            if (content.isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "content is required");
            }
            synchronized (live) {
                JSONArray bullets = live.getJSONArray("bullets");
                if (bullets == null) {
                    bullets = new JSONArray();
                    live.put("bullets", bullets);
                }
                int id = 0;
                long at = VideoRoutes.parseInt(r.param("play_time"), 0);
                for (int i = 0; i < bullets.size(); i++) {
                    id = Math.max(id, bullets.getJSONObject(i).getIntValue("id"));
                    at = live.getIntValue("status") == 1 ? Math.max(at, bullets.getJSONObject(i).getLongValue("play_time")) : at;
                }
                JSONObject bullet = new JSONObject(true);
                bullet.put("id", id + 1);
                bullet.put("uid", me.getIntValue("uid"));
                bullet.put("content", content);
                bullet.put("play_time", at);
                bullets.add(bullet);
                return String.valueOf(id + 1);
            }
        });

        // LiveApi.getLiveStatus (LiveDialogHelper.requestLiveStart, before StartLiveActivity): the signed-in
        // host may go live (status 0), with a push address and, when a live of theirs is on or booked, that live.
        routes.put("live/live/view", r -> {
            JSONObject me = SocialRoutes.signedIn(state, r);
            JSONObject own = null;
            for (JSONObject live : state.lives.values()) {
                if (live.getIntValue("uid") == me.getIntValue("uid") && live.getIntValue("status") <= 1) {
                    own = live;
                }
            }
            JSONObject entity = new JSONObject(true);
            entity.put("status", 0);
            entity.put("push_stream", ReplacementBackend.HOST.replaceFirst("^http", "rtmp") + "live/push/" + me.getIntValue("uid"));
            entity.put("push_stream_expire", String.valueOf(own == null ? 3600 : own.getIntValue("play_expire")));
            if (own != null) {
                JSONObject bean = new JSONObject(true);
                bean.put("type", 1);
                bean.put("line", 0);
                bean.put("data", liveData(state, own));
                entity.put("live", bean);
            }
            return entity;
        });

        // The site's live list page (LiveLookFinishActivity's 返回; its 回放列表 names the host, user_id, for their lives):
        // a row per live linking its room as UrlRouter's live host takes it (id: the room, live_id: the live).
        routes.put("store-view/live/list", r -> {
            int uid = VideoRoutes.parseInt(r.param("user_id"), 0);
            StringBuilder html = new StringBuilder("<html><body><h1>直播</h1>");
            for (JSONObject live : state.lives.values()) {
                if (uid == 0 || live.getIntValue("uid") == uid) {
                    html.append("<p><a href=\"").append(ForumRoutes.LINK).append("live?id=").append(live.getIntValue("room_id"))
                            .append("&amp;live_id=").append(live.getIntValue("id")).append("\">").append(ForumRoutes.escape(live.getString("title")))
                            .append("</a> ").append(ForumRoutes.escape(user(state, live.getIntValue("uid")).getString("username"))).append("</p>");
                }
            }
            html.append("</body></html>");
            return new ReplacementBackend.Raw("text/html; charset=utf-8", html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        // LiveApi.getLiveBullets (LookLiveActivity.getBulletData): the live's bullets from play_time on.
        routes.put("live/room/view-bullet", r -> {
            JSONObject live = state.lives.get(VideoRoutes.parseInt(r.param("live_id"), -1));
            if (live == null) {
                throw new ApiError(RET_NO_LIVE, "no such live: " + r.param("live_id"));
            }
            long from = r.param("play_time") == null ? 0 : Long.parseLong(r.param("play_time"));
            JSONArray list = new JSONArray();
            JSONArray bullets = live.getJSONArray("bullets");
            for (int i = 0; bullets != null && i < bullets.size(); i++) {
                JSONObject b = bullets.getJSONObject(i);
                if (b.getLongValue("play_time") >= from) {
                    JSONObject bullet = new JSONObject(true);
                    bullet.put("id", b.getIntValue("id"));
                    bullet.put("room_id", String.valueOf(live.getIntValue("room_id")));
                    bullet.put("content", b.getString("content"));
                    bullet.put("play_time", b.getLongValue("play_time"));
                    bullet.put("user", user(state, b.getIntValue("uid")));
                    list.add(bullet);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
    }

    /** The live with this id in the room, or (live id -1) the room's latest live. */
    static JSONObject findLive(BackendState state, String roomId, String liveId) {
        int room = VideoRoutes.parseInt(roomId, -1);
        int id = VideoRoutes.parseInt(liveId, -1);
        JSONObject found = null;
        for (JSONObject live : state.lives.values()) {
            if (live.getIntValue("room_id") == room && (id == -1 || live.getIntValue("id") == id)) {
                found = live;
            }
        }
        if (found == null) {
            throw new ApiError(RET_NO_LIVE, "no such live: room " + roomId + ", live " + liveId);
        }
        return found;
    }

    private static JSONArray online(JSONObject live) {
        JSONArray online = live.getJSONArray("online");
        if (online == null) {
            online = new JSONArray();
            live.put("online", online);
        }
        return online;
    }

    /** The live as dataBean reads it. */
    private static JSONObject liveData(BackendState state, JSONObject live) {
        int id = live.getIntValue("id");
        JSONObject data = new JSONObject(true);
        data.put("id", id);
        data.put("room_id", String.valueOf(live.getIntValue("room_id")));
        data.put("room_url", ReplacementBackend.HOST.replaceFirst("^http", "ws") + "live/socket?room_id=" + live.getIntValue("room_id"));
        data.put("title", live.getString("title"));
        data.put("cover", ReplacementBackend.HOST + "live/cover/" + id + ".jpg");
        data.put("introduce", live.getString("introduce"));
        data.put("play_stream", ReplacementBackend.HOST + "live/stream/" + id + ".m3u8");
        data.put("play_expire", live.getIntValue("play_expire"));
        data.put("view_num", String.valueOf(live.getIntValue("view_num")));
        data.put("online_num", String.valueOf(online(live).size()));
        data.put("like_num", String.valueOf(live.getIntValue("like_num")));
        data.put("start_time", live.getString("start_time"));
        data.put("status", live.getIntValue("status"));
        data.put("user", user(state, live.getIntValue("uid")));
        JSONObject gift = new JSONObject(true);
        gift.put("users", new JSONArray());
        data.put("gift", gift);
        // How the room is shared (the host's and a viewer's share dialog): the live's page on the site's share host.
        JSONObject share = new JSONObject(true);
        share.put("title", live.getString("title"));
        share.put("url", state.site.getJSONObject("index").getString("share_host") + "/wap/live/id/" + id);
        share.put("content", live.getString("introduce"));
        share.put("image", data.getString("cover"));
        share.put("direct", share.getString("url"));
        data.put("share", share);
        return data;
    }

    private static JSONObject user(BackendState state, int uid) {
        JSONObject u = state.users.get(uid);
        JSONObject user = new JSONObject(true);
        user.put("uid", uid);
        user.put("username", u == null ? "" : u.getString("username"));
        user.put("avatar", u == null ? "" : u.getString("avatar"));
        user.put("is_followed", 0);
        return user;
    }
}
