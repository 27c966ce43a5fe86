/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the share endpoints
 * for the share card of a thread or a short video, and the count of shares the app reports, answered from
 * the replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.Map;

/** site/share-info, site/share-sum and the share picture. */
final class ShareRoutes {

    /** share-info's target_type of a thread and of a short video (the video feed's items carry 2). */
    static final int TARGET_THREAD = 1;
    static final int TARGET_VIDEO = 2;
    /** The ret of a share of something the server doesn't hold. */
    static final int RET_NO_TARGET = 2;
    /** The site's share picture, which share cards carry (site/share-info's image, the thread page's shareimg). */
    static final String IMAGE = ReplacementBackend.HOST + "site/share-image.jpg";

    private ShareRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // The share picture (IMAGE): a plain placeholder, one solid colour.
        routes.put("site/share-image.jpg", r -> {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "jpg", jpg);
            return new ReplacementBackend.Raw("image/jpeg", jpg.toByteArray());
        });

        // SideApi.getShareInfo (the video detail, the follow feed): the share card of a thread or a video,
        // with its link on the site's share host; no share red packet here.
        routes.put("site/share-info", r -> {
            int type = ForumRoutes.intParam(r, "target_type", 0);
            int id = ForumRoutes.intParam(r, "target_id", 0);
            JSONObject target = type == TARGET_THREAD ? state.posts.get(id) : type == TARGET_VIDEO ? state.videos.get(id) : null;
            if (target == null) {
                throw new ApiError(RET_NO_TARGET, "nothing to share: " + type + "/" + id);
            }
            String host = state.site.getJSONObject("index").getString("share_host");
            JSONObject share = new JSONObject(true);
            share.put("title", type == TARGET_THREAD ? target.getString("subject") : target.getString("content"));
            share.put("content", target.getString("content"));
            share.put("url", host + (type == TARGET_THREAD ? "/wap/thread/view-thread/tid/" : "/wap/side/video/id/") + id);
            share.put("image", IMAGE);
            share.put("direct", share.getString("url"));
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONObject data = new JSONObject(true);
            data.put("share", share);
            data.put("red_package", null);
            data.put("collect", type == TARGET_THREAD && user != null
                    && ForumRoutes.members(state.threadCollects, id).contains(user.getIntValue("uid")) ? 1 : 0);
            data.put("download", "");
            return data;
        });

        // ShareApi.postShareSum (ShareHelper, after a platform reports a finished share): counts the share of
        // the target id in its share mode (type: 0 a thread, others pai and pages); no share red packet (pid 0).
        routes.put("site/share-sum", r -> {
            String id = r.param("id");
            if (id == null || id.trim().isEmpty()) {
                throw new ApiError(RET_NO_TARGET, "id is required");
            }
            state.shareCounts.merge(ForumRoutes.intParam(r, "type", 0) + ":" + id.trim(), 1, Integer::sum);
            JSONObject data = new JSONObject(true);
            data.put("pid", 0);
            data.put("status", 0);
            return data;
        });
    }
}
