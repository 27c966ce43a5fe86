/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints that
 * publish a forum post and list those that failed (J07), answered from and written to the replacement server's
 * state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.Collections;
import java.util.Map;

/** forum/get-forum, forum/post-new-thread, publish/fail-list. */
final class PublishRoutes {

    /** The ret of a post to a board the server doesn't know. */
    static final int RET_NO_BOARD = 2;
    /** The failed publishes on one page of publish/fail-list (PublishFailDraftFragment's page size). */
    static final int FAIL_PAGE_SIZE = 10;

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

        // ForumApi.getFailedDrafts (PublishFailDraftFragment, the drafts' failed tab): the caller's publishes that failed
        // on the server (seed key publish_fails: publish_id, uid, fid, title, content, updated in epoch seconds), latest
        // first, FAIL_PAGE_SIZE a page; each with its board's name (fname).
        routes.put("publish/fail-list", r -> {
            int uid = SocialRoutes.signedIn(state, r).getIntValue("uid");
            int page = Math.max(SocialRoutes.intParam(r, "page", 1), 1);
            java.util.List<JSONObject> fails = new java.util.ArrayList<>();
            for (Object fail : state.later().getJSONArray("publish_fails")) {
                if (((JSONObject) fail).getIntValue("uid") == uid) {
                    fails.add((JSONObject) fail);
                }
            }
            fails.sort(java.util.Comparator.comparingLong((JSONObject f) -> f.getLongValue("updated")).reversed());
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * FAIL_PAGE_SIZE; i < fails.size() && i < page * FAIL_PAGE_SIZE; i++) {
                JSONObject fail = fails.get(i);
                JSONObject board = state.boards.get(fail.getIntValue("fid"));
                JSONObject row = new JSONObject(true);
                row.put("publish_id", fail.getIntValue("publish_id"));
                row.put("fname", board == null ? "" : board.getString("name"));
                row.put("title", fail.getString("title"));
                row.put("content", fail.getString("content"));
                row.put("updated", fail.getLongValue("updated"));
                list.add(row);
            }
            return new JSONObject(true).fluentPut("list", list);
        });
    }
}
