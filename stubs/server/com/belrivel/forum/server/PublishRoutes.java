/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoint that
 * publishes a forum post (J07), answered from and written to the replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.Collections;
import java.util.Map;

/** forum/get-forum, forum/post-new-thread. */
final class PublishRoutes {

    /** The ret of a post to a board the server doesn't know. */
    static final int RET_NO_BOARD = 2;

    private PublishRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // ForumApi.getForumInfo (ForumPublishSelectActivity, SelectTypeActivity, UrlRouter): what the editor needs of
        // a board: its name, its theme types (seed key types: typeid, typename) and its classifications (seed key
        // classify: sortid, sortname and the fields, data: title, type 1 single / 2 multiple / 3 multi-level, kindid,
        // select); a board without them gets none.
        routes.put("forum/get-forum", r -> {
            String fid = r.param("fid");
            if (fid == null || !fid.matches("\\d+") || !state.boards.containsKey(Integer.parseInt(fid))) {
                throw new ApiError(RET_NO_BOARD, "no such board: " + fid);
            }
            JSONObject board = state.boards.get(Integer.parseInt(fid));
            JSONObject data = new JSONObject(true);
            data.put("name", board.getString("name"));
            data.put("type", board.containsKey("types") ? new JSONObject(true).fluentPut("types", board.getJSONArray("types")) : null);
            data.put("sort", board.containsKey("classify") ? new JSONObject(true).fluentPut("types", board.getJSONArray("classify")) : null);
            return data;
        });

        // ForumApi.postNewThread (OldPublishForumTask): a signed-in user's new post on a board. The content
        // is the editor's rows as JSON ([{position, inputContent, imagePath}]); the post keeps their text.
        routes.put("forum/post-new-thread", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            if (user == null) {
                throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
            }
            String fid = r.param("fid");
            if (fid == null || !fid.matches("\\d+") || !state.boards.containsKey(Integer.parseInt(fid))) {
                throw new ApiError(RET_NO_BOARD, "no such board: " + fid);
            }
            String title = r.param("title") == null ? "" : r.param("title").trim();
            StringBuilder text = new StringBuilder();
            JSONArray rows = r.param("content") == null ? new JSONArray() : JSON.parseArray(r.param("content"));
            for (int i = 0; i < rows.size(); i++) {
                String row = rows.getJSONObject(i).getString("inputContent");
                if (row != null && !row.trim().isEmpty()) {
                    text.append(text.length() == 0 ? "" : "\n").append(row.trim());
                }
            }
            if (title.isEmpty() && text.length() == 0) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "a post needs a title or content");
            }
            JSONObject post = new JSONObject(true);
            synchronized (state.posts) {
                int tid = state.posts.isEmpty() ? 1 : Collections.max(state.posts.keySet()) + 1;
                post.put("tid", tid);
                post.put("fid", Integer.parseInt(fid));
                post.put("uid", user.getIntValue("uid"));
                post.put("subject", title);
                post.put("content", text.toString());
                post.put("anonymous", "1".equals(r.param("anonymous")) ? 1 : 0);
                post.put("created_at", System.currentTimeMillis() / 1000);
                state.posts.put(tid, post);
            }
            JSONObject result = new JSONObject(true);
            result.put("tid", post.getIntValue("tid"));
            result.put("tips", "");
            return result;
        });
    }
}
