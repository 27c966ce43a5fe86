/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * the short posts ("side", the pai feed): a post's detail page, its likes and replies, and publishing
 * a post, and a topic's page, answered from and written to the replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.Collections;
import java.util.Map;

/** side/view, side/create, side/like, side/reply, side/reply-list, side/replies, side/delete-reply, side/near-side-list, side/publish-tag-list,
 *  side/post-topic-list, side/search-topic and side/topic-detail. */
final class PaiRoutes {

    /** The module type of a post's own content on its detail page (PaiNewDetailAdapter). */
    static final int TYPE_DETAIL = 125;
    /** The module type of a short post's card in a feed (InfoFlowPaiAdapter). */
    static final int TYPE_PAI = 121;
    /** The module type of a reply on the detail page. */
    static final int TYPE_REPLY = 123;
    /** The ret of a post the server doesn't know (the app shows the text without a retry, 1202-1205). */
    static final int RET_NO_SIDE = 1202;
    /** Replies per page of a post's detail and of its reply lists. */
    static final int REPLY_PAGE_SIZE = 10;
    /** The module type of a topic in the topic picker's lists. */
    static final int TYPE_TOPIC = 0;
    /** Where a topic's posts page is (TOPIC_PAGE + the topic's id). */
    static final String TOPIC_PAGE = "wap/side/topic/";

    private PaiRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // SideApi.getSideView / getSideDetail (PaiDetailActivity, PaiDetailImageFragment, PaiPublishTask):
        // the post's page, its content in feed and its first page of replies in foot (the detail reads the
        // replies and whether more pages follow from foot); ext.type 1 is a video post, 0 one of images.
        routes.put("side/view", r -> {
            JSONObject side = side(state, r.param("id"));
            JSONObject caller = state.currentUser(r.header("Authorization"));
            JSONArray likers = side.getJSONArray("like_uids");
            JSONArray replies = side.getJSONArray("replies");
            JSONObject detail = new JSONObject(true);
            detail.put("id", side.getIntValue("id"));
            detail.put("author", user(state, side.getIntValue("uid")));
            detail.put("content", side.getString("content"));
            detail.put("address", side.getString("address"));
            JSONArray attaches = new JSONArray();
            for (int i = 0; side.getJSONArray("attaches") != null && i < side.getJSONArray("attaches").size(); i++) {
                JSONObject sent = side.getJSONArray("attaches").getJSONObject(i);
                String url = pictureUrl(state, sent);
                JSONObject attach = new JSONObject(true);
                attach.put("url", url);
                attach.put("origin_url", url);
                attach.put("width", sent.getIntValue("w"));
                attach.put("height", sent.getIntValue("h"));
                attaches.add(attach);
            }
            detail.put("attaches", attaches);
            // The site's topics whose #name# the text holds (TopicEntity.DataEntity: id, name, and direct, the topic's page).
            JSONArray topics = new JSONArray();
            JSONArray siteTopics = state.later().getJSONArray("topics");
            for (int i = 0; siteTopics != null && i < siteTopics.size(); i++) {
                if (inTopic(side, siteTopics.getJSONObject(i))) {
                    JSONObject topic = new JSONObject(true);
                    topic.put("id", siteTopics.getJSONObject(i).getIntValue("id"));
                    topic.put("name", siteTopics.getJSONObject(i).getString("name"));
                    topic.put("direct", ForumRoutes.LINK + "sidetag?tag_id=" + topic.getIntValue("id"));
                    topics.add(topic);
                }
            }
            detail.put("topics", topics);
            detail.put("reply_num", replies.size());
            detail.put("like_num", likers.size());
            JSONArray likedUsers = new JSONArray();
            for (int i = 0; i < likers.size(); i++) {
                likedUsers.add(user(state, likers.getIntValue(i)));
            }
            detail.put("liked_users", likedUsers);
            detail.put("is_liked", caller != null && likers.contains(caller.getIntValue("uid")) ? 1 : 0);
            // The post's share card (the detail's 分享), as site/share-info gives a thread's: its text, its link (the one
            // side/create gives), its first picture or else the site's share picture.
            JSONObject share = new JSONObject(true);
            share.put("title", side.getString("content"));
            share.put("content", side.getString("content"));
            share.put("url", ReplacementBackend.HOST + "side?sid=" + side.getIntValue("id"));
            share.put("image", attaches.isEmpty() ? ShareRoutes.IMAGE : attaches.getJSONObject(0).getString("url"));
            share.put("direct", share.getString("url"));
            detail.put("share", share);
            JSONArray feed = new JSONArray();
            feed.add(module(TYPE_DETAIL, detail));
            JSONObject ext = new JSONObject(true);
            ext.put("type", side.get("video") == null ? 0 : 1);
            ext.put("reply_num", replies.size());
            JSONObject page = new JSONObject(true);
            page.put("feed", feed);
            page.put("ext", ext);
            page.put("foot", replyPage(state, side, 1));
            // A video post's detail (NewDetailVideoFragment) starts its video feed (side/small-videos) at the cursors.
            page.put("cursors", side.get("video") == null ? "" : String.valueOf(side.getIntValue("id")));
            return page;
        });

        // SideApi.createSide (PaiPublishTask): a signed-in user's new post, with its text, its images
        // (attaches: url, w, h) or its video.
        routes.put("side/create", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            if (user == null) {
                throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
            }
            String content = r.param("content") == null || "null".equals(r.param("content")) ? "" : r.param("content").trim();
            JSONArray attaches = r.param("attaches") == null ? new JSONArray() : JSON.parseArray(r.param("attaches"));
            if (content.isEmpty() && attaches.isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "a post needs text or a picture");
            }
            JSONObject side = new JSONObject(true);
            synchronized (state.sides) {
                int id = state.sides.isEmpty() ? 1 : Collections.max(state.sides.keySet()) + 1;
                side.put("id", id);
                side.put("uid", user.getIntValue("uid"));
                side.put("content", content);
                side.put("address", "null".equals(r.param("address")) ? "" : r.param("address"));
                side.put("attaches", attaches);
                side.put("video", r.param("video") == null ? null : JSON.parseObject(r.param("video")));
                if (place(r) != null) {
                    side.put("latitude", place(r).getDoubleValue("latitude"));
                    side.put("longitude", place(r).getDoubleValue("longitude"));
                }
                side.put("like_uids", new JSONArray());
                side.put("replies", new JSONArray());
                side.put("created_at", System.currentTimeMillis() / 1000);
                state.sides.put(id, side);
            }
            JSONObject created = new JSONObject(true);
            created.put("id", side.getIntValue("id"));
            created.put("share_url", ReplacementBackend.HOST + "side?sid=" + side.getIntValue("id"));
            created.put("share_img", "");
            created.put("direct", "");
            return created;
        });

        // SideApi.likeSide (the pai detail, the short video feed): the caller likes the post or, liked already,
        // takes the like back; force 1 only likes.
        routes.put("side/like", r -> {
            int uid = SocialRoutes.signedIn(state, r).getIntValue("uid");
            JSONArray likers = side(state, r.param("side_id")).getJSONArray("like_uids");
            synchronized (likers) {
                if (!likers.contains(uid)) {
                    likers.add(uid);
                } else if (!"1".equals(r.param("force"))) {
                    likers.remove(Integer.valueOf(uid));
                }
            }
            return null;
        });

        // SideApi.replySide (PaiNewReplyView, VideoCommentView): the caller's reply to the post sid or, with
        // reply_id, to one of its replies; the answer is the new reply row and the post's reply count.
        routes.put("side/reply", r -> {
            int uid = SocialRoutes.signedIn(state, r).getIntValue("uid");
            JSONObject side = side(state, r.param("sid"));
            String content = r.param("content") == null ? "" : r.param("content").trim();
            if (content.isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "a reply needs text");
            }
            JSONArray replies = side.getJSONArray("replies");
            JSONObject reply = new JSONObject(true);
            synchronized (state.sides) {
                int id = 0;
                for (JSONObject s : all(state)) {
                    for (int i = 0; i < s.getJSONArray("replies").size(); i++) {
                        id = Math.max(id, s.getJSONArray("replies").getJSONObject(i).getIntValue("id"));
                    }
                }
                reply.put("id", id + 1);
                reply.put("uid", uid);
                reply.put("content", content);
                reply.put("to_reply_id", SocialRoutes.intParam(r, "reply_id", 0));
                reply.put("created_at", System.currentTimeMillis() / 1000);
                replies.add(reply);
            }
            JSONObject result = new JSONObject(true);
            result.put("data", replyRow(state, side, reply));
            result.put("line", 1);
            JSONObject answer = new JSONObject(true);
            answer.put("reply", result);
            answer.put("id", reply.getIntValue("id"));
            answer.put("reply_num", String.valueOf(replies.size()));
            return answer;
        });

        // SideApi.getReplyList (the pai detail's next pages): a page of REPLY_PAGE_SIZE replies, oldest first, the page
        // number as the cursor; with reply_id (VideoAllReplyView, a short video comment's replies) the comment in head
        // and a page of the replies under it.
        routes.put("side/reply-list", r -> {
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            JSONObject side = side(state, r.param("side_id"));
            JSONObject under = comment(side.getJSONArray("replies"), byId(side.getJSONArray("replies"), SocialRoutes.intParam(r, "reply_id", 0)));
            JSONObject data = under == null ? new JSONObject(true) : thread(state, side, under, (page - 1) * REPLY_PAGE_SIZE);
            if (under == null) {
                data.put("feed", replyPage(state, side, page));
                data.put("ext", new JSONObject());
            }
            data.put("cursors", String.valueOf(page));
            return data;
        });

        // SideApi.getReplies (a short video's comment list): a page of REPLY_PAGE_SIZE comments, oldest first, each with
        // the count and the first of the replies under it; the page number as the cursor.
        routes.put("side/replies", r -> {
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            JSONObject data = new JSONObject(true);
            data.put("feed", comments(state, side(state, r.param("side_id")), page));
            data.put("ext", new JSONObject());
            data.put("cursors", String.valueOf(page));
            return data;
        });

        // SideApi.deleteReply (VideoAllReplyAdapter's 删除 on the caller's own reply): the reply goes from its post or
        // short video, and with it the replies under it.
        routes.put("side/delete-reply", r -> {
            int uid = SocialRoutes.signedIn(state, r).getIntValue("uid");
            int id = SocialRoutes.intParam(r, "reply_id", 0);
            synchronized (state.sides) {
                for (JSONObject side : all(state)) {
                    JSONArray replies = side.getJSONArray("replies");
                    JSONObject reply = byId(replies, id);
                    if (reply != null && reply.getIntValue("uid") != uid) {
                        throw new ApiError(StartRoutes.RET_BAD_REQUEST, "not the caller's reply: " + id);
                    } else if (reply != null) {
                        replies.remove(reply);
                        // The replies to it go, then the replies to those, a level each round.
                        boolean more = true;
                        while (more) {
                            more = replies.removeIf(o -> ((JSONObject) o).getIntValue("to_reply_id") > 0 && byId(replies, ((JSONObject) o).getIntValue("to_reply_id")) == null);
                        }
                        return null;
                    }
                }
            }
            throw new ApiError(ReplacementBackend.RET_NOT_SERVED, "no such reply: " + id);
        });

        // SideApi.getNearSideList (PaiNearDynamicFragment, the nearby page's posts): the posts with a place, nearest
        // the request's (latitude, longitude) first, as pai cards (121), REPLY_PAGE_SIZE a page.
        routes.put("side/near-side-list", r -> {
            JSONObject here = place(r);
            if (here == null) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no place: " + r.param("latitude") + "," + r.param("longitude"));
            }
            JSONObject caller = state.currentUser(r.header("Authorization"));
            java.util.List<JSONObject> near = new java.util.ArrayList<>();
            for (JSONObject side : state.sides.values()) {
                if (side.containsKey("latitude")) {
                    near.add(side);
                }
            }
            near.sort(java.util.Comparator.comparingDouble(side -> SocialRoutes.metres(here, side)));
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            JSONArray feed = new JSONArray();
            for (int i = (page - 1) * REPLY_PAGE_SIZE; i < Math.min(near.size(), page * REPLY_PAGE_SIZE); i++) {
                feed.add(card(state, near.get(i), caller));
            }
            JSONObject data = new JSONObject(true);
            data.put("feed", feed);
            data.put("ext", new JSONObject());
            data.put("cursors", String.valueOf(page));
            return data;
        });

        // SideApi.getPublishTagList (PaiPublishActivity): the topics a new post can take (id, name).
        routes.put("side/publish-tag-list", r -> state.later().getJSONArray("topics"));

        // SideApi.getPostTopicList (Pai_Publish_ChooseTopicActivity, 更多Topic): the topics a post can take, those of
        // the 热门 chips, pinned in head on the first page; feed holds no more (InfoFlowTopicEntity: id, title, desc, icon, direct).
        routes.put("side/post-topic-list", r -> {
            JSONArray head = new JSONArray();
            JSONArray topics = state.later().getJSONArray("topics");
            for (int i = 0; SocialRoutes.intParam(r, "page", 1) <= 1 && topics != null && i < topics.size(); i++) {
                head.add(module(TYPE_TOPIC, topicRow(state, topics.getJSONObject(i))));
            }
            JSONObject data = new JSONObject(true);
            data.put("head", head);
            data.put("feed", new JSONArray());
            data.put("ext", new JSONObject());
            return data;
        });

        // SideApi.searchTopic (Pai_Publish_ChooseTopicActivity's search box): the topics whose name holds the keyword
        // (any case), in feed, REPLY_PAGE_SIZE a page.
        routes.put("side/search-topic", r -> {
            String keyword = String.valueOf(r.param("keyword")).trim().toLowerCase(java.util.Locale.ROOT);
            JSONArray topics = state.later().getJSONArray("topics");
            java.util.List<JSONObject> found = new java.util.ArrayList<>();
            for (int i = 0; topics != null && i < topics.size(); i++) {
                if (!keyword.isEmpty() && topics.getJSONObject(i).getString("name").toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                    found.add(topics.getJSONObject(i));
                }
            }
            int page = Math.max(1, SocialRoutes.intParam(r, "page", 1));
            JSONArray feed = new JSONArray();
            for (int i = (page - 1) * REPLY_PAGE_SIZE; i < Math.min(found.size(), page * REPLY_PAGE_SIZE); i++) {
                feed.add(module(TYPE_TOPIC, topicRow(state, found.get(i))));
            }
            JSONObject data = new JSONObject(true);
            data.put("head", new JSONArray());
            data.put("feed", feed);
            data.put("ext", new JSONObject());
            return data;
        });

        // SideApi.getTopicDetail (PaiTagActivity): the topic tag_id's head in ext (title, desc, banner, the users who
        // posted in it: user_num, user_list), its share (title, desc, link) and, in content, the address of its posts' page.
        routes.put("side/topic-detail", r -> {
            JSONObject topic = topic(state, r.param("tag_id"));
            java.util.Set<Integer> posters = new java.util.LinkedHashSet<>();
            for (JSONObject side : topicSides(state, topic)) {
                posters.add(side.getIntValue("uid"));
            }
            JSONArray userList = new JSONArray();
            for (int uid : posters) {
                JSONObject avatar = new JSONObject(true);
                avatar.put("avatar", user(state, uid).getString("avatar"));
                userList.add(avatar);
            }
            JSONObject users = new JSONObject(true);
            users.put("user_num", String.valueOf(posters.size()));
            users.put("user_list", userList);
            JSONObject head = new JSONObject(true);
            head.put("title", topic.getString("name"));
            head.put("desc", topicSides(state, topic).size() + "条动态");
            head.put("banner", "");
            head.put("banner_w", 750);
            head.put("banner_h", 320);
            head.put("is_follow", 0);
            head.put("user", users);
            String page = ReplacementBackend.HOST + TOPIC_PAGE + topic.getIntValue("id");
            JSONObject detail = new JSONObject(true);
            // A topic that has its head set in the state (a test's) sends that as is, e.g. [] for a server's empty head.
            detail.put("ext", topic.containsKey("head") ? topic.get("head") : head);
            detail.put("title", "#" + topic.getString("name") + "#");
            detail.put("desc", head.getString("desc"));
            detail.put("src", "");
            detail.put("icon", "");
            detail.put("content", page);
            detail.put("link", page);
            return detail;
        });

        // The page of a topic's posts that side/topic-detail names (content), newest first, as HTML: each links to
        // the post (side?sid=), which the topic page's web view opens in the app.
        routes.put(TOPIC_PAGE + "*", r -> {
            String path = r.exchange.getRequestURI().getPath();
            JSONObject topic = topic(state, path.substring(path.lastIndexOf('/') + 1));
            StringBuilder html = new StringBuilder("<html><body><h1>#").append(ForumRoutes.escape(topic.getString("name"))).append("#</h1>");
            for (JSONObject side : topicSides(state, topic)) {
                html.append("<p><a href=\"").append(ForumRoutes.LINK).append("side?sid=").append(side.getIntValue("id")).append("\">")
                        .append(ForumRoutes.escape(user(state, side.getIntValue("uid")).getString("username"))).append(": ")
                        .append(ForumRoutes.escape(side.getString("content"))).append("</a></p>");
            }
            return new ReplacementBackend.Raw("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    /** A topic as the topic picker lists it (InfoFlowTopicEntity): id, title, its posts' count as desc, icon, and its page. */
    private static JSONObject topicRow(BackendState state, JSONObject topic) {
        JSONObject row = new JSONObject(true);
        row.put("id", topic.getIntValue("id"));
        row.put("title", topic.getString("name"));
        row.put("desc", topicSides(state, topic).size() + "条动态");
        row.put("icon", "");
        row.put("direct", ForumRoutes.LINK + "sidetag?tag_id=" + topic.getIntValue("id"));
        return row;
    }

    /** The topic (seed key topics: id, name) with this id; an unknown one ends the request. */
    private static JSONObject topic(BackendState state, String id) {
        JSONArray topics = state.later().getJSONArray("topics");
        for (int i = 0; topics != null && i < topics.size(); i++) {
            if (String.valueOf(topics.getJSONObject(i).getIntValue("id")).equals(id)) {
                return topics.getJSONObject(i);
            }
        }
        throw new ApiError(StartRoutes.RET_BAD_REQUEST, "no such topic: " + id);
    }

    /** The posts in a topic (their text holds #name#, as the publish page writes it), newest first. */
    private static java.util.List<JSONObject> topicSides(BackendState state, JSONObject topic) {
        java.util.List<JSONObject> sides = new java.util.ArrayList<>();
        for (JSONObject side : state.sides.values()) {
            if (inTopic(side, topic)) {
                sides.add(0, side);
            }
        }
        return sides;
    }

    /** Whether the post is in the topic: its text holds #name#, as the publish page writes it. */
    private static boolean inTopic(JSONObject side, JSONObject topic) {
        return side.getString("content") != null && side.getString("content").contains("#" + topic.getString("name") + "#");
    }

    /** The request's place (latitude, longitude), or null when it names none. */
    static JSONObject place(ReplacementBackend.Request r) {
        try {
            JSONObject place = new JSONObject(true);
            place.put("latitude", Double.parseDouble(r.param("latitude")));
            place.put("longitude", Double.parseDouble(r.param("longitude")));
            return place;
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** The post (or short video, VideoRoutes) with this id; an unknown one ends the request with RET_NO_SIDE. */
    static JSONObject side(BackendState state, String id) {
        JSONObject side = id == null || !id.matches("\\d+") ? null : state.sides.get(Integer.parseInt(id));
        side = side != null || id == null || !id.matches("\\d+") ? side : state.videos.get(Integer.parseInt(id));
        if (side == null) {
            throw new ApiError(RET_NO_SIDE, "no such post: " + id);
        }
        return side;
    }

    /** The posts and the short videos, whose replies share one run of ids. */
    private static java.util.List<JSONObject> all(BackendState state) {
        java.util.List<JSONObject> all = new java.util.ArrayList<>(state.sides.values());
        all.addAll(state.videos.values());
        return all;
    }

    /** Page page of the post's replies as reply modules. */
    static JSONArray replyPage(BackendState state, JSONObject side, int page) {
        JSONArray replies = side.getJSONArray("replies");
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * REPLY_PAGE_SIZE; i < Math.min(replies.size(), page * REPLY_PAGE_SIZE); i++) {
            feed.add(module(TYPE_REPLY, replyRow(state, side, replies.getJSONObject(i))));
        }
        return feed;
    }

    /** Page page of the post's comments (its replies to the post itself) as reply modules, each with the replies under it. */
    static JSONArray comments(BackendState state, JSONObject side, int page) {
        java.util.List<JSONObject> comments = new java.util.ArrayList<>();
        for (int i = 0; i < side.getJSONArray("replies").size(); i++) {
            if (side.getJSONArray("replies").getJSONObject(i).getIntValue("to_reply_id") == 0) {
                comments.add(side.getJSONArray("replies").getJSONObject(i));
            }
        }
        JSONArray feed = new JSONArray();
        for (int i = (page - 1) * REPLY_PAGE_SIZE; i < Math.min(comments.size(), page * REPLY_PAGE_SIZE); i++) {
            feed.add(module(TYPE_REPLY, commentRow(state, side, comments.get(i))));
        }
        return feed;
    }

    /** A comment as the comment lists show it: its row with the count of the replies under it and the first three (items). */
    private static JSONObject commentRow(BackendState state, JSONObject side, JSONObject comment) {
        java.util.List<JSONObject> under = under(side.getJSONArray("replies"), comment);
        JSONArray items = new JSONArray();
        for (int i = 0; i < Math.min(3, under.size()); i++) {
            items.add(replyRow(state, side, under.get(i)));
        }
        JSONObject row = replyRow(state, side, comment);
        row.put("reply_num", String.valueOf(under.size()));
        row.put("items", items);
        return row;
    }

    /** A comment's replies from the from-th on (REPLY_PAGE_SIZE), the comment in head (VideoAllReplyView's page). */
    static JSONObject thread(BackendState state, JSONObject side, JSONObject comment, int from) {
        java.util.List<JSONObject> under = under(side.getJSONArray("replies"), comment);
        JSONArray feed = new JSONArray();
        for (int i = from; i < Math.min(under.size(), from + REPLY_PAGE_SIZE); i++) {
            feed.add(module(TYPE_REPLY, replyRow(state, side, under.get(i))));
        }
        JSONObject data = new JSONObject(true);
        data.put("head", new JSONArray(Collections.singletonList(module(TYPE_REPLY, commentRow(state, side, comment)))));
        data.put("feed", feed);
        data.put("ext", new JSONObject());
        return data;
    }

    /** The replies under a comment, oldest first: those whose to_reply_id leads to it. */
    private static java.util.List<JSONObject> under(JSONArray replies, JSONObject comment) {
        java.util.List<JSONObject> under = new java.util.ArrayList<>();
        for (int i = 0; i < replies.size(); i++) {
            if (replies.getJSONObject(i) != comment && comment(replies, replies.getJSONObject(i)) == comment) {
                under.add(replies.getJSONObject(i));
            }
        }
        return under;
    }

    /** The comment a reply is under (the reply to the post its to_reply_id leads to; a comment is its own), or null. */
    static JSONObject comment(JSONArray replies, JSONObject reply) {
        JSONObject up = reply;
        while (up != null && up.getIntValue("to_reply_id") > 0) {
            up = byId(replies, up.getIntValue("to_reply_id"));
        }
        return up;
    }

    /** The reply with this id, or null. */
    static JSONObject byId(JSONArray replies, int id) {
        for (int i = 0; i < replies.size(); i++) {
            if (replies.getJSONObject(i).getIntValue("id") == id) {
                return replies.getJSONObject(i);
            }
        }
        return null;
    }

    /** A reply as the detail page and the comment list show one (PaiReplyEntity). */
    static JSONObject replyRow(BackendState state, JSONObject side, JSONObject reply) {
        JSONObject row = new JSONObject(true);
        row.put("id", reply.getIntValue("id"));
        row.put("content", reply.getString("content"));
        row.put("user", user(state, reply.getIntValue("uid")));
        row.put("is_author", reply.getIntValue("uid") == side.getIntValue("uid") ? 1 : 0);
        row.put("time", reply.containsKey("created_at")
                ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(reply.getLongValue("created_at") * 1000)) : "");
        row.put("ip_location", "");
        row.put("liked_num", "0");
        row.put("reply_num", "0");
        JSONArray replies = side.getJSONArray("replies");
        for (int i = 0; i < replies.size(); i++) {
            if (reply.getIntValue("to_reply_id") > 0 && replies.getJSONObject(i).getIntValue("id") == reply.getIntValue("to_reply_id")) {
                row.put("to_user", user(state, replies.getJSONObject(i).getIntValue("uid")));
            }
        }
        return row;
    }

    /** A post as a feed's card shows it (module 121): its author, text, likes and replies, and whether the caller likes it. */
    static JSONObject card(BackendState state, JSONObject side, JSONObject caller) {
        JSONObject pai = new JSONObject(true);
        pai.put("id", side.getIntValue("id"));
        pai.put("user_id", side.getIntValue("uid"));
        pai.put("nickname", user(state, side.getIntValue("uid")).getString("username"));
        pai.put("content", side.getString("content"));
        pai.put("like_num", side.getJSONArray("like_uids").size());
        pai.put("is_liked", caller != null && side.getJSONArray("like_uids").contains(caller.getIntValue("uid")) ? 1 : 0);
        pai.put("reply_num", side.getJSONArray("replies").size());
        return module(TYPE_PAI, pai);
    }

    /** A post as the following column shows it (module 120, InfoFlowFollowAdapter): its author, text, likes and replies,
     *  its page (direct) and its place (lat, lng, string), whose row opens the posts near it (paineardynamic). */
    static JSONObject followCard(BackendState state, JSONObject side, JSONObject caller) {
        JSONObject pai = card(state, side, caller).getJSONObject("data");
        JSONObject feed = new JSONObject(true);
        feed.put("title", side.getString("content"));
        feed.put("direct", ForumRoutes.LINK + "side?sid=" + side.getIntValue("id"));
        feed.put("attaches", new JSONArray());
        JSONObject item = new JSONObject(true);
        item.put("target_id", side.getIntValue("id"));
        item.put("target_type", 2);
        item.put("user", user(state, side.getIntValue("uid")));
        item.put("feed", feed);
        item.put("is_like", pai.getIntValue("is_liked"));
        item.put("like_num", pai.getString("like_num"));
        item.put("reply_num", pai.getString("reply_num"));
        if (side.containsKey("latitude")) {
            JSONObject address = new JSONObject(true);
            address.put("lat", side.getString("latitude"));
            address.put("lng", side.getString("longitude"));
            address.put("string", side.getString("address"));
            item.put("address", address);
        }
        return module(120, item);
    }

    /** The address of a post's picture (attaches: url, w, h): one uploaded with the post is named by its key, on the files' host. */
    static String pictureUrl(BackendState state, JSONObject sent) {
        return state.uploads.containsKey(sent.getString("url")) ? UploadRoutes.FILES + "/" + sent.getString("url") : sent.getString("url");
    }

    /** An item of a module list: its type, its line and its data. */
    static JSONObject module(int type, JSONObject data) {
        JSONObject item = new JSONObject(true);
        item.put("type", type);
        item.put("line", 1);
        item.put("data", data);
        return item;
    }

    /** A user as the feed shows one: uid, username and avatar. */
    static JSONObject user(BackendState state, int uid) {
        JSONObject found = state.users.get(uid);
        JSONObject user = new JSONObject(true);
        user.put("uid", uid);
        user.put("user_id", uid);
        user.put("username", found == null ? "" : found.getString("username"));
        user.put("avatar", found == null ? "" : found.getString("avatar"));
        return user;
    }
}
