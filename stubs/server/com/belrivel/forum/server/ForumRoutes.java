/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints of
 * the boards and threads (boards and thread lists, a thread and its replies), answered from the
 * replacement server's state. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.util.HashSet;
import java.util.Map;

/** home/channel, home/tab-data; forum/forums, forum/sub-forums, forum/collect-forum, forum/forum-index, user/join-forum; follow/recommend-users; a thread: wap/view-thread-advance, forum/reply-thread, forum/ping-thread, forum/collect-thread. */
final class ForumRoutes {

    /** The boards of a section on one page of forum/sub-forums. */
    static final int PAGE_SIZE = 20;
    /** The ret of a request about a board the server doesn't know. */
    static final int RET_NO_BOARD = 2;
    /** The ret of a request about a thread the server doesn't know. */
    static final int RET_NO_THREAD = 3;

    private ForumRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        // ForumApi.getForums (HomeAllForumFragment): the sections, each with its boards; id 0 is all of them.
        routes.put("forum/forums", r -> {
            int id = intParam(r, "id", 0);
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONArray forums = new JSONArray();
            for (int i = 0; i < state.forumSections.size(); i++) {
                JSONObject section = state.forumSections.getJSONObject(i);
                if (id != 0 && id != section.getIntValue("fid")) {
                    continue;
                }
                JSONArray subforum = new JSONArray();
                JSONArray fids = section.getJSONArray("boards");
                for (int j = 0; j < fids.size() && j < PAGE_SIZE; j++) {
                    subforum.add(boardRow(state, fids.getIntValue(j), user));
                }
                JSONObject row = new JSONObject(true);
                row.put("fid", String.valueOf(section.getIntValue("fid")));
                row.put("name", section.getString("name"));
                row.put("showextra", fids.size() > PAGE_SIZE ? 1 : 0);
                row.put("subforum", subforum);
                forums.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("forums", forums);
            return data;
        });

        // ForumApi.getSubForums (HomeAllForumFragment's "more"): a section's boards on the page after the first.
        routes.put("forum/sub-forums", r -> {
            int fid = intParam(r, "fid", -1);
            int page = intParam(r, "page", 1);
            JSONObject user = state.currentUser(r.header("Authorization"));
            for (int i = 0; i < state.forumSections.size(); i++) {
                JSONObject section = state.forumSections.getJSONObject(i);
                if (section.getIntValue("fid") == fid) {
                    JSONArray fids = section.getJSONArray("boards");
                    JSONArray rows = new JSONArray();
                    for (int j = Math.max(page - 1, 0) * PAGE_SIZE; j < fids.size() && rows.size() < PAGE_SIZE; j++) {
                        rows.add(boardRow(state, fids.getIntValue(j), user));
                    }
                    return rows;
                }
            }
            throw new ApiError(RET_NO_BOARD, "no such section: " + r.param("fid"));
        });

        // ForumApi.collectForum (the plate's follow button): is_collect 1 follows the board, 0 leaves it.
        routes.put("forum/collect-forum", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            if (user == null) {
                throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
            }
            int fid = board(state, r.param("fid")).getIntValue("fid");
            java.util.Set<Integer> followers = state.boardFollowers.computeIfAbsent(fid, k -> new HashSet<>());
            if (intParam(r, "is_collect", 1) == 1) {
                followers.add(user.getIntValue("uid"));
            } else {
                followers.remove(user.getIntValue("uid"));
            }
            return null;
        });

        // ForumApi.getForumFeed (ForumPlateFragment and its tab pages): a board's threads, PAGE_SIZE a page (module
        // 111: title, author and replies, time, the thread's link). tabid TAB_NEW_POSTS lists the newest posts first,
        // TAB_NEW_REPLIES those last replied to first, any other (hot) those with most likes and replies first; a typeid
        // (分类) keeps the threads of that type, a sortid (筛选) those published in that classification, with every
        // option that sortinfo picks (FilterPopup's JSON: sortid, select [{kindid, optionid}]). ext names the tabs (in
        // the order the board's pages take 筛选: replies, posts, hot), the board (its types and classifications, seed
        // keys types and classify; is_sort 1 when it has classify, so its 发帖 picks one first), whether the caller follows
        // it, and its share card.
        routes.put("forum/forum-index", r -> {
            JSONObject board = board(state, r.param("fid"));
            int fid = board.getIntValue("fid");
            int tabid = intParam(r, "tabid", 0);
            int typeid = intParam(r, "typeid", 0);
            int sortid = intParam(r, "sortid", 0);
            JSONArray picks = r.param("sortinfo") == null ? null : com.alibaba.fastjson.JSON.parseObject(r.param("sortinfo")).getJSONArray("select");
            int page = Math.max(intParam(r, "page", 1), 1);
            JSONObject user = state.currentUser(r.header("Authorization"));
            java.util.List<JSONObject> threads = new java.util.ArrayList<>();
            for (JSONObject post : state.posts.values()) {
                if (post.getIntValue("fid") == fid && visible(state, post, user) && (typeid <= 0 || post.getIntValue("typeid") == typeid)
                        && (sortid <= 0 || post.getIntValue("sortid") == sortid && chosen(board, post, picks))) {
                    threads.add(post);
                }
            }
            java.util.Comparator<JSONObject> order = tabid == TAB_NEW_POSTS ? java.util.Comparator.comparingInt(p -> p.getIntValue("tid"))
                    : tabid == TAB_NEW_REPLIES ? java.util.Comparator.comparingLong(p -> lastReplyTime(state, p))
                    : java.util.Comparator.comparingInt(p -> members(state.threadLikes, p.getIntValue("tid")).size() + replyCount(state, p.getIntValue("tid")));
            threads.sort(order.thenComparingInt(p -> p.getIntValue("tid")).reversed());
            JSONArray feed = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < threads.size() && i < page * PAGE_SIZE; i++) {
                feed.add(threadModule(state, threads.get(i)));
            }
            JSONArray tabs = new JSONArray();
            for (Object[] tab : new Object[][]{{TAB_NEW_REPLIES, "New replies"}, {TAB_NEW_POSTS, "New posts"}, {TAB_HOT, "Hot"}}) {
                JSONObject row = new JSONObject(true);
                row.put("tab_id", tab[0]);
                row.put("tab_name", tab[1]);
                tabs.add(row);
            }
            JSONObject forum = new JSONObject(true);
            forum.put("name", board.getString("name"));
            forum.put("isfavor", String.valueOf(boardRow(state, fid, user).getIntValue("isfavor")));
            forum.put("is_sort", board.containsKey("classify") ? 1 : 0);
            forum.put("type", board.containsKey("types") ? new JSONObject(true).fluentPut("types", board.getJSONArray("types")) : null);
            forum.put("sort", filters(board));
            JSONObject share = new JSONObject(true);
            share.put("title", board.getString("name"));
            share.put("desc", board.getString("description"));
            share.put("url", ReplacementBackend.HOST + "wap/forum/fid/" + fid);
            share.put("direct", "");
            share.put("image", "");
            JSONObject ext = new JSONObject(true);
            ext.put("tabs", tabs);
            ext.put("tabid", TAB_NEW_POSTS);
            ext.put("tab_id", String.valueOf(tabid));
            ext.put("forum", forum);
            ext.put("share", share);
            JSONObject data = new JSONObject(true);
            data.put("head", new JSONArray());
            data.put("feed", feed);
            data.put("ext", ext);
            return data;
        });

        // UserApi.joinForum (JoinBoardActivity): the boards the user uid took part in (posted or replied to a thread
        // there), each with its followers (collect_num), those who took part (join_num) and whether the caller
        // follows it (is_collect).
        routes.put("user/join-forum", r -> {
            int uid = intParam(r, "uid", -1);
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONArray list = new JSONArray();
            for (int fid : state.boards.keySet()) {
                java.util.Set<Integer> joined = participants(state, fid);
                if (joined.contains(uid)) {
                    JSONObject board = boardRow(state, fid, user);
                    JSONObject row = new JSONObject(true);
                    row.put("id", board.getString("fid"));
                    row.put("name", board.getString("name"));
                    row.put("icon", "");
                    row.put("collect_num", board.getString("favors"));
                    row.put("join_num", String.valueOf(joined.size()));
                    row.put("is_collect", board.getIntValue("isfavor"));
                    row.put("direct", LINK + "forumplate?fid=" + fid);
                    list.add(row);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });

        // ChannelApi.fetchChannel (ChannelFragment, the home tab): the channel's title and its columns (the
        // tabs), topped ones first; a channel without modules of its own shows its columns.
        routes.put("home/channel", r -> {
            String cid = r.param("cid");
            for (int i = 0; i < state.homeChannels.size(); i++) {
                JSONObject channel = state.homeChannels.getJSONObject(i);
                if (String.valueOf(channel.getIntValue("cid")).equals(cid)) {
                    JSONArray topped = new JSONArray();
                    JSONArray recommend = new JSONArray();
                    JSONArray columns = channel.getJSONArray("columns");
                    for (int j = 0; j < columns.size(); j++) {
                        JSONObject column = columns.getJSONObject(j);
                        (column.getIntValue("is_top") == 1 ? topped : recommend).add(column);
                    }
                    JSONObject tabs = new JSONObject(true);
                    tabs.put("default_tab_id", channel.getIntValue("default_tab_id"));
                    tabs.put("topped", topped);
                    tabs.put("recommend", recommend);
                    tabs.put("others", new JSONArray());
                    JSONObject ext = new JSONObject(true);
                    ext.put("title", channel.getString("title"));
                    ext.put("tab_position", 0);
                    ext.put("channel_tabs", tabs);
                    JSONObject data = new JSONObject(true);
                    data.put("ext", ext);
                    data.put("head", new JSONArray());
                    data.put("feed", new JSONArray());
                    return data;
                }
            }
            throw new ApiError(RET_NO_BOARD, "no such channel: " + cid);
        });

        // HomeApi.getHomeTabData (the home channel's columns: HomeInfoFlowFragment, HomeForumFragment,
        // FollowInfoFlowFragment): a column's page of short posts (module 121), newest first; the following
        // column (col_type 14) keeps those by whom the caller follows, as its own cards (module 120); a board column (col_type 2) lists the boards'
        // threads instead (boardColumn). cursor is the last post id of the page before.
        routes.put("home/tab-data", r -> {
            JSONObject column = null;
            for (int i = 0; i < state.homeChannels.size(); i++) {
                for (Object c : state.homeChannels.getJSONObject(i).getJSONArray("columns")) {
                    column = ((JSONObject) c).getIntValue("col_id") == intParam(r, "tab_id", 0) ? (JSONObject) c : column;
                }
            }
            if (column == null) {
                throw new ApiError(RET_NO_BOARD, "no such column: " + r.param("tab_id"));
            }
            JSONObject user = state.currentUser(r.header("Authorization"));
            int cursor = intParam(r, "cursor", 0);
            if (column.getIntValue("col_type") == COL_BOARDS) {
                return boardColumn(state, cursor, user);
            }
            java.util.List<JSONObject> sides = new java.util.ArrayList<>(state.sides.values());
            java.util.Collections.reverse(sides);
            JSONArray feed = new JSONArray();
            for (JSONObject side : sides) {
                int id = side.getIntValue("id");
                boolean followed = user != null && state.follows(user.getIntValue("uid"), side.getIntValue("uid"));
                if ((cursor == 0 || id < cursor) && feed.size() < PAGE_SIZE && (column.getIntValue("col_type") != 14 || followed)) {
                    feed.add(column.getIntValue("col_type") == 14 ? PaiRoutes.followCard(state, side, user) : PaiRoutes.card(state, side, user));
                    cursor = id;
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("feed", feed);
            data.put("ext", new JSONObject());
            data.put("top", column.getIntValue("col_type") == 11 ? MiscRoutes.weatherTop(state, r.param("city"), r.param("area_code")) : new JSONArray());
            data.put("cursors", String.valueOf(cursor));
            return data;
        });

        // FollowApi.getRecommendUsers (the following column's recommendations, FollowRecommendActivity): the users
        // the caller doesn't follow, not the caller, limit a page.
        routes.put("follow/recommend-users", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            int page = Math.max(intParam(r, "page", 1), 1);
            int limit = Math.max(intParam(r, "limit", PAGE_SIZE), 1);
            java.util.List<JSONObject> others = new java.util.ArrayList<>();
            for (JSONObject other : state.users.values()) {
                int uid = other.getIntValue("uid");
                if (user == null || (uid != user.getIntValue("uid") && !state.follows(user.getIntValue("uid"), uid))) {
                    others.add(other);
                }
            }
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * limit; i < others.size() && i < page * limit; i++) {
                JSONObject other = others.get(i);
                JSONObject row = new JSONObject(true);
                row.put("uid", other.getIntValue("uid"));
                row.put("user_id", String.valueOf(other.getIntValue("uid")));
                row.put("username", other.getString("username"));
                row.put("avatar", other.getString("avatar"));
                row.put("is_followed", 0);
                list.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });

        // ForumApi.getThreadDetail (SystemPostActivity): the thread's page as HTML and its params; page is
        // the reply page (REPLY_PAGE_SIZE replies each), isSeeMaster 1 keeps the author's replies only; the
        // page adds a reply the app hands it after sending (client_comment_user).
        routes.put("wap/view-thread-advance", r -> {
            JSONObject post = thread(state, r.param("tid"));
            int tid = post.getIntValue("tid");
            JSONObject user = state.currentUser(r.header("Authorization"));
            int page = Math.max(intParam(r, "page", 1), 1);
            boolean authorOnly = intParam(r, "isSeeMaster", 0) == 1;
            java.util.List<JSONObject> replies = new java.util.ArrayList<>();
            for (JSONObject reply : state.replies.values()) {
                if (reply.getIntValue("tid") == tid && (!authorOnly || reply.getIntValue("uid") == post.getIntValue("uid"))) {
                    replies.add(reply);
                }
            }
            if (!visible(state, post, user)) {
                throw new ApiError(RET_NO_THREAD, "this thread is not shown to you");
            }
            StringBuilder html = new StringBuilder("<html><body>").append(page(state, post, user == null ? -1 : user.getIntValue("uid")));
            for (int i = (page - 1) * REPLY_PAGE_SIZE; i < replies.size() && i < page * REPLY_PAGE_SIZE; i++) {
                JSONObject reply = replies.get(i);
                html.append("<div class=\"reply\" id=\"pid").append(reply.getIntValue("pid")).append("\"><b>")
                        .append(escape(reply.getIntValue("hide_user") == 1 ? "匿名用户" : userName(state, reply.getIntValue("uid")))).append("</b> ")
                        .append(escape(reply.getString("content"))).append("</div>");
            }
            // The app hands a reply it just sent to the page (SystemPostActivity: client_comment_user(pid, avatar,
            // name, content, replied name, replied avatar)), which shows it after the others.
            html.append("<script>function client_comment_user(pid, avatar, name, content, toName, toAvatar) {")
                    .append("var d = document.createElement('div'); d.className = 'reply'; var b = document.createElement('b');")
                    .append("b.textContent = name; var c = document.createElement('span'); c.innerHTML = ' ' + content; d.appendChild(b); d.appendChild(c);")
                    .append("document.body.insertBefore(d, document.scripts[document.scripts.length - 1]); }</script>");
            html.append("</body></html>");
            int uid = user == null ? -1 : user.getIntValue("uid");
            JSONObject params = new JSONObject(true);
            params.put("is_delete", 0);
            params.put("tid", tid);
            params.put("fid", post.getIntValue("fid"));
            params.put("touid", post.getIntValue("uid"));
            params.put("author", author(state, post));
            params.put("threadTitle", post.getString("subject"));
            params.put("isping", members(state.threadLikes, tid).contains(uid) ? 1 : 0);
            params.put("pingnum", members(state.threadLikes, tid).size());
            params.put("isfavor", members(state.threadCollects, tid).contains(uid) ? 1 : 0);
            params.put("sharelink", ReplacementBackend.HOST + "wap/thread/view-thread/tid/" + tid);
            params.put("sharecontent", post.getString("content"));
            params.put("shareimg", ShareRoutes.IMAGE);
            params.put("replies", String.valueOf(replies.size()));
            params.put("totalReplies", replies.size());
            params.put("totalpages", Math.max(1, (replies.size() + REPLY_PAGE_SIZE - 1) / REPLY_PAGE_SIZE));
            params.put("is_can_del", uid == post.getIntValue("uid") ? 1 : 0);
            JSONObject data = new JSONObject(true);
            data.put("data", html.toString());
            data.put("params", params);
            return data;
        });

        // ForumApi.replyThread (JsReplyView): a signed-in user's reply to the thread tid (to the reply pid, if given).
        routes.put("forum/reply-thread", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            if (user == null) {
                throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
            }
            int tid = thread(state, r.param("tid")).getIntValue("tid");
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(StartRoutes.RET_BAD_REQUEST, "content is required");
            }
            JSONObject reply = new JSONObject(true);
            synchronized (state.replies) {
                int pid = state.replies.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
                reply.put("pid", pid);
                reply.put("tid", tid);
                reply.put("uid", user.getIntValue("uid"));
                reply.put("content", content.trim());
                reply.put("reply_to", intParam(r, "pid", 0));
                reply.put("hide_user", intParam(r, "hide_user", 0));
                reply.put("created_at", System.currentTimeMillis() / 1000);
                state.replies.put(pid, reply);
            }
            JSONObject data = new JSONObject(true);
            data.put("tid", tid);
            data.put("pid", reply.getIntValue("pid"));
            return data;
        });

        // ForumApi.checkAnonymous (the thread's and the video's reply boxes): whether a reply in board fid may be anonymous
        // (seed key anonymous_reply: the boards that allow it) and whether the reply box lets the user choose (select_anonymous_btn).
        routes.put("forum/check-anonymous", r -> {
            JSONObject settings = state.later().getJSONObject("anonymous_reply");
            boolean allowed = settings.getJSONArray("fids").contains(intParam(r, "fid", 0));
            JSONObject data = new JSONObject(true);
            data.put("anonymous", allowed ? 1 : 0);
            data.put("select_anonymous_btn", allowed ? settings.getIntValue("select_anonymous_btn") : 0);
            return data;
        });

        // ForumApi.pingThread (the thread's like button): type 1 likes the thread, 0 takes the like back.
        routes.put("forum/ping-thread", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            if (user == null) {
                throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
            }
            int tid = thread(state, r.param("tid")).getIntValue("tid");
            java.util.Set<Integer> likes = state.threadLikes.computeIfAbsent(tid, k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
            if (intParam(r, "type", 1) == 1) {
                likes.add(user.getIntValue("uid"));
            } else {
                likes.remove(user.getIntValue("uid"));
            }
            JSONObject data = new JSONObject(true);
            data.put("count", likes.size());
            return data;
        });

        // ForumApi.collectThread (the thread's collect button): is_collect 1 collects the thread, 0 drops it.
        routes.put("forum/collect-thread", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            if (user == null) {
                throw new ApiError(StartRoutes.RET_NOT_SIGNED_IN, "not signed in");
            }
            int tid = thread(state, r.param("tid")).getIntValue("tid");
            java.util.Set<Integer> collects = state.threadCollects.computeIfAbsent(tid, k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
            if (intParam(r, "is_collect", 1) == 1) {
                collects.add(user.getIntValue("uid"));
            } else {
                collects.remove(user.getIntValue("uid"));
            }
            return null;
        });
    }

    /** The app's link scheme (R.string.app_name_pinyin), for the links the lists carry. */
    static final String LINK = "belrivelforum://";
    /** The tabs of a board (ForumPlatePagerAdapter: 1 the reply page, 2 the publish page, others hot). */
    static final int TAB_NEW_REPLIES = 1;
    static final int TAB_NEW_POSTS = 2;
    static final int TAB_HOT = 3;
    /** The col_type of a home column of board threads (ColumnFragmentFactory.TYPE_FORUM: HomeForumFragment). */
    static final int COL_BOARDS = 2;

    static int replyCount(BackendState state, int tid) {
        return (int) state.replies.values().stream().filter(reply -> reply.getIntValue("tid") == tid).count();
    }

    /** Who took part in a board: posted a thread there or replied to one. */
    static java.util.Set<Integer> participants(BackendState state, int fid) {
        java.util.Set<Integer> uids = new HashSet<>();
        for (JSONObject post : state.posts.values()) {
            if (post.getIntValue("fid") == fid) {
                uids.add(post.getIntValue("uid"));
                for (JSONObject reply : state.replies.values()) {
                    if (reply.getIntValue("tid") == post.getIntValue("tid")) {
                        uids.add(reply.getIntValue("uid"));
                    }
                }
            }
        }
        return uids;
    }

    /** When the thread was last replied to, else when it was posted. */
    static long lastReplyTime(BackendState state, JSONObject post) {
        return state.replies.values().stream().filter(reply -> reply.getIntValue("tid") == post.getIntValue("tid"))
                .mapToLong(reply -> reply.getLongValue("created_at")).max().orElse(post.getLongValue("created_at"));
    }

    /** The replies on one page of a thread's page. */
    static final int REPLY_PAGE_SIZE = 20;

    static java.util.Set<Integer> members(Map<Integer, java.util.Set<Integer>> sets, int id) {
        return sets.getOrDefault(id, java.util.Collections.emptySet());
    }

    static String userName(BackendState state, int uid) {
        JSONObject user = state.users.get(uid);
        return user == null ? "" : user.getString("username");
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Whether the viewer (null: a guest) may see the thread, by its viewing range (show_range, set by the newer
     * editors): 0 everyone, 1 those who follow its author, 2 its author alone, 3 everyone, its author hidden.
     */
    static boolean visible(BackendState state, JSONObject post, JSONObject viewer) {
        String range = post.getString("show_range");
        int uid = viewer == null ? -1 : viewer.getIntValue("uid");
        return uid == post.getIntValue("uid") || range == null || "0".equals(range) || "3".equals(range)
                || "1".equals(range) && state.follows(uid, post.getIntValue("uid"));
    }

    /** The name a thread shows for its author: 匿名用户 on one published anonymously (show_range 3). */
    static String author(BackendState state, JSONObject post) {
        return "3".equals(post.getString("show_range")) ? "匿名用户" : userName(state, post.getIntValue("uid"));
    }

    /**
     * A thread's page (the part above its replies): title, author, summary, then its body: the newer editors'
     * HTML, else the text. A thread with paid reading shows others its summary and fee instead of the body.
     */
    static String page(BackendState state, JSONObject post, int viewer) {
        StringBuilder html = new StringBuilder("<h1>").append(escape(post.getString("subject"))).append("</h1><p class=\"author\">")
                .append(escape(author(state, post))).append("</p>");
        if (post.getString("summary") != null && !post.getString("summary").isEmpty()) {
            html.append("<p class=\"summary\">").append(escape(post.getString("summary"))).append("</p>");
        }
        if (post.getFloatValue("pay_read_fee") > 0 && viewer != post.getIntValue("uid")) {
            return html.append("<p class=\"pay\">付费阅读 ").append(post.getFloatValue("pay_read_fee")).append("元</p>").toString();
        }
        return html.append(post.containsKey("html") ? post.getString("html") : "<div class=\"content\">" + escape(post.getString("content")) + "</div>").toString();
    }

    /** The thread that this tid names, else the error envelope. */
    static JSONObject thread(BackendState state, String tid) {
        JSONObject post = null;
        try {
            post = state.posts.get(Integer.parseInt(String.valueOf(tid).trim()));
        } catch (NumberFormatException e) {
            // not a number: no such thread
        }
        if (post == null) {
            throw new ApiError(RET_NO_THREAD, "no such thread: " + tid);
        }
        return post;
    }

    /** A board's classifications as 筛选 offers them (ext.forum.sort): sortid, sortname, the fields' titles and options, each option with its field's kindid. */
    static JSONArray filters(JSONObject board) {
        JSONArray sorts = new JSONArray();
        for (Object s : board.containsKey("classify") ? board.getJSONArray("classify") : new JSONArray()) {
            JSONArray data = new JSONArray();
            for (Object f : ((JSONObject) s).getJSONArray("data")) {
                JSONArray select = new JSONArray();
                for (Object o : ((JSONObject) f).getJSONArray("select")) {
                    select.add(new JSONObject(true).fluentPut("kindid", ((JSONObject) f).getIntValue("kindid"))
                            .fluentPut("optionid", ((JSONObject) o).getString("optionid")).fluentPut("content", ((JSONObject) o).getString("content")));
                }
                data.add(new JSONObject(true).fluentPut("title", ((JSONObject) f).getString("title")).fluentPut("select", select));
            }
            sorts.add(new JSONObject(true).fluentPut("sortid", ((JSONObject) s).getIntValue("sortid")).fluentPut("sortname", ((JSONObject) s).getString("sortname")).fluentPut("data", data));
        }
        return sorts;
    }

    /**
     * Whether the thread was published with each option picked (kindid, optionid; a thread's typeoption keeps its
     * picks, a multiple field's ids joined by commas): an option of a multi-level field stands for those under it too.
     */
    static boolean chosen(JSONObject board, JSONObject post, JSONArray picks) {
        for (int i = 0; picks != null && i < picks.size(); i++) {
            JSONObject pick = picks.getJSONObject(i);
            java.util.Set<String> ids = new HashSet<>();
            for (Object s : board.containsKey("classify") ? board.getJSONArray("classify") : new JSONArray()) {
                for (Object f : ((JSONObject) s).getIntValue("sortid") == post.getIntValue("sortid") ? ((JSONObject) s).getJSONArray("data") : new JSONArray()) {
                    if (((JSONObject) f).getIntValue("kindid") == pick.getIntValue("kindid")) {
                        under(((JSONObject) f).getJSONArray("select"), pick.getString("optionid"), false, ids);
                    }
                }
            }
            boolean found = false;
            for (Object o : post.containsKey("typeoption") ? post.getJSONArray("typeoption") : new JSONArray()) {
                JSONObject option = (JSONObject) o;
                found |= option.getIntValue("kindid") == pick.getIntValue("kindid")
                        && java.util.Arrays.stream(String.valueOf(option.getString("optionid")).split(",")).anyMatch(ids::contains);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** Adds to ids the option optionid among these options (in: all of them) and the options under it. */
    static void under(JSONArray options, String optionid, boolean in, java.util.Set<String> ids) {
        for (int i = 0; options != null && i < options.size(); i++) {
            JSONObject option = options.getJSONObject(i);
            boolean here = in || option.getString("optionid").equals(optionid);
            if (here) {
                ids.add(option.getString("optionid"));
            }
            under(option.getJSONArray("children"), optionid, here, ids);
        }
    }

    /** A board as the board lists show it: fid, name, follower count and whether the caller follows it. */
    /** A thread as a board's list shows it (module 111: title, author and replies, time, the thread's link; no pictures). */
    static JSONObject threadModule(BackendState state, JSONObject post) {
        JSONObject entry = new JSONObject(true);
        entry.put("id", post.getIntValue("tid"));
        entry.put("title", post.getString("subject"));
        entry.put("desc", author(state, post) + " · " + replyCount(state, post.getIntValue("tid")) + " replies");
        entry.put("time_text", java.time.Instant.ofEpochSecond(post.getLongValue("created_at")).atZone(java.time.ZoneOffset.UTC)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        entry.put("direct", LINK + "thread?tid=" + post.getIntValue("tid"));
        entry.put("attaches", post.containsKey("attaches") ? post.getJSONArray("attaches") : new JSONArray());
        return PaiRoutes.module(111, entry);
    }

    /** home/tab-data of a board column: the threads of all boards, newest first, PAGE_SIZE a page after the thread id cursor. */
    static JSONObject boardColumn(BackendState state, int cursor, JSONObject user) {
        java.util.List<JSONObject> threads = new java.util.ArrayList<>(state.posts.values());
        threads.sort(java.util.Comparator.comparingInt((JSONObject p) -> p.getIntValue("tid")).reversed());
        JSONArray feed = new JSONArray();
        for (JSONObject post : threads) {
            int tid = post.getIntValue("tid");
            if ((cursor == 0 || tid < cursor) && feed.size() < PAGE_SIZE && visible(state, post, user)) {
                feed.add(threadModule(state, post));
                cursor = tid;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("feed", feed);
        data.put("ext", new JSONObject());
        data.put("cursors", String.valueOf(cursor));
        return data;
    }

    static JSONObject boardRow(BackendState state, int fid, JSONObject user) {
        JSONObject board = state.boards.get(fid);
        java.util.Set<Integer> followers = state.boardFollowers.getOrDefault(fid, new HashSet<>());
        JSONObject row = new JSONObject(true);
        row.put("fid", String.valueOf(fid));
        row.put("name", board.getString("name"));
        row.put("logo", "");
        row.put("favors", String.valueOf(followers.size()));
        row.put("isfavor", user != null && followers.contains(user.getIntValue("uid")) ? 1 : 0);
        row.put("is_skip", 0);
        return row;
    }

    /** The board that this fid names, else the error envelope. */
    static JSONObject board(BackendState state, String fid) {
        JSONObject board = null;
        try {
            board = state.boards.get(Integer.parseInt(String.valueOf(fid).trim()));
        } catch (NumberFormatException e) {
            // not a number: no such board
        }
        if (board == null) {
            throw new ApiError(RET_NO_BOARD, "no such board: " + fid);
        }
        return board;
    }

    static int intParam(ReplacementBackend.Request r, String name, int otherwise) {
        String value = r.param(name);
        try {
            return value == null || value.trim().isEmpty() ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(StartRoutes.RET_BAD_REQUEST, name + " is not a number: " + value);
        }
    }
}
