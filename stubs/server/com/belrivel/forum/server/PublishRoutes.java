/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the endpoints that
 * publish a forum post, with the old editor or the newer ones (publish_mode 1 and 2: their config, the body editor's
 * page, preview, goods), and list those that failed, answered from and written to the replacement server's
 * state; it serves the emoji pictures under publish/init's smile_prefix. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.ApiError;
import com.belrivel.forum.server.ReplacementBackend.Raw;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;

/** forum/get-forum, forum/post-new-thread, publish/fail-list; publish/init, the editor page, smile/NAME, publish/add, publish/preview, publish/info, publish/goods-list, publish/search-thread. */
final class PublishRoutes {

    /** The ret of a post to a board the server doesn't know. */
    static final int RET_NO_BOARD = 2;
    /** The failed publishes on one page of publish/fail-list (PublishFailDraftFragment's page size). */
    static final int FAIL_PAGE_SIZE = 10;
    /** The body editor's page (publish/init's edit_url), served here. */
    static final String EDIT_PAGE = "wap/publish/edit";
    /** The emoji pictures that smile/NAME serves: the app's own (DisplayRules' paths are their file names). */
    static final String SMILES = "src/main/res/mipmap-xxhdpi";
    /** The goods on one page of publish/goods-list. */
    static final int GOODS_PAGE_SIZE = 10;
    /** The item types of a newer editor's page data (ForumItemEntity.type). */
    static final int ITEM_VOTE = 3, ITEM_GOODS = 4, ITEM_TEXT = 7;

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
        // is the editor's rows as JSON ([{position, inputContent, imagePath}]); the post keeps their text and, with their
        // uploaded pictures and videos, its page's body; its theme type (typeid), its classification (sortid) and the
        // options chosen there (typeoption: [{kindid, optionid}] as JSON, sent as a JSON string of that text).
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
            StringBuilder text = new StringBuilder(), html = new StringBuilder();
            boolean files = false;
            JSONArray rows = r.param("content") == null ? new JSONArray() : JSON.parseArray(r.param("content"));
            for (int i = 0; i < rows.size(); i++) {
                String row = rows.getJSONObject(i).getString("inputContent");
                if (row != null && !row.trim().isEmpty()) {
                    text.append(text.length() == 0 ? "" : "\n").append(row.trim());
                }
                // The row's uploaded files (imagePath: url, the key; type 0 a picture, 1 a video), after its text.
                html.append("<div class=\"content\">").append(ForumRoutes.escape(row == null ? "" : row.trim()));
                JSONArray paths = rows.getJSONObject(i).getJSONArray("imagePath");
                for (int j = 0; paths != null && j < paths.size(); j++) {
                    String src = ForumRoutes.escape(PaiRoutes.pictureUrl(state, paths.getJSONObject(j)));
                    html.append(paths.getJSONObject(j).getIntValue("type") == 1 ? "<video controls src=\"" + src + "\"></video>" : "<img src=\"" + src + "\">");
                    files = true;
                }
                html.append("</div>");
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
                if (files) {
                    post.put("html", html.toString());
                }
                post.put("anonymous", "1".equals(r.param("anonymous")) ? 1 : 0);
                post.put("typeid", ForumRoutes.intParam(r, "typeid", 0));
                post.put("sortid", ForumRoutes.intParam(r, "sortid", 0));
                Object options = r.param("typeoption") == null ? null : JSON.parse(r.param("typeoption"));
                post.put("typeoption", options instanceof String ? JSON.parseArray((String) options) : options);
                post.put("created_at", System.currentTimeMillis() / 1000);
                state.posts.put(tid, post);
            }
            JSONObject result = new JSONObject(true);
            result.put("tid", post.getIntValue("tid"));
            result.put("tips", "");
            return result;
        });

        // ForumApi.observePublishInit (NewForumPublishActivity, NewForumPublish2Activity): what the newer editors need
        // of a board (its name and theme types) and of the site (seed key publish_config: the viewing ranges show_range,
        // paid reading pay_read, the publish tips, the attachments' reward steps); whether the caller may publish; the
        // address of the body editor's page and the prefix of an uploaded file's address.
        routes.put("publish/init", r -> {
            JSONObject user = state.currentUser(r.header("Authorization"));
            JSONObject board = ForumRoutes.board(state, r.param("fid"));
            JSONObject config = state.later().getJSONObject("publish_config");
            JSONObject data = new JSONObject(true);
            data.put("forum_name", board.getString("name"));
            data.put("forum_type", new JSONObject(true).fluentPut("types", board.containsKey("types") ? board.getJSONArray("types") : new JSONArray()));
            for (String key : new String[]{"show_range", "pay_read", "tips", "reward_step"}) {
                data.put(key, config.get(key));
            }
            data.put("allow_publish", user == null ? 0 : 1);
            data.put("allow_publish_err", user == null ? "请先登录" : "");
            data.put("edit_url", ReplacementBackend.HOST + EDIT_PAGE);
            data.put("smile_prefix", ReplacementBackend.HOST + "smile/");
            data.put("qiniu_prefix", UploadRoutes.FILES + "/");
            return data;
        });

        // The body editor (RichEditor loads it): a page whose script object RE edits the text as the app asks and
        // tells the app each change through the bridge RichEditor (onTextChange: the HTML and the text, with a
        // picture as [图片] and a video as [视频]; onStateChange: the styles at the caret; onScroll).
        routes.put(EDIT_PAGE, r -> new Raw("text/html; charset=utf-8", EDITOR.getBytes(StandardCharsets.UTF_8)));

        // An emoji in a thread (the editors insert publish/init's smile_prefix + the emoji's path): its picture, or 404.
        routes.put("smile/*", r -> {
            String name = r.exchange.getRequestURI().getPath().substring(r.exchange.getRequestURI().getPath().lastIndexOf('/') + 1);
            Path file = Paths.get(System.getProperty("basedir", System.getProperty("user.dir"))).resolve(SMILES).resolve(name);
            return name.matches("emoji_\\d+\\.png") && Files.isRegularFile(file) ? new Raw("image/png", Files.readAllBytes(file))
                    : new Raw(404, "text/plain", "no such emoji".getBytes(StandardCharsets.UTF_8));
        });

        // ForumApi.addPublish (ForumPublishTask, ForumPreviewActivity): a signed-in user's thread from a newer editor's
        // page data (title, items: the text, its pictures, a vote, goods, files, places; cover, summary, music, paid
        // reading, viewing range), new or, with target_id, the caller's thread edited; the board lists it.
        routes.put("publish/add", r -> {
            JSONObject user = SocialRoutes.signedIn(state, r);
            JSONObject post = thread(state, user, r);
            synchronized (state.posts) {
                int tid = SocialRoutes.intParam(r, "target_id", 0);
                JSONObject old = state.posts.get(tid);
                if (tid > 0 && (old == null || old.getIntValue("uid") != user.getIntValue("uid"))) {
                    throw new ApiError(ForumRoutes.RET_NO_THREAD, "no such thread of yours: " + tid);
                }
                if (old == null) {
                    tid = state.posts.isEmpty() ? 1 : Collections.max(state.posts.keySet()) + 1;
                } else {
                    post.put("created_at", old.get("created_at"));
                }
                post.put("tid", tid);
                state.posts.put(tid, post);
            }
            return new JSONObject(true).fluentPut("id", post.getIntValue("tid")).fluentPut("order_id", 0);
        });

        // ForumApi.previewPublish (ForumPreviewActivity): the thread's page as its author will see it, not kept; pay_type
        // 0, as publishing costs nothing here.
        routes.put("publish/preview", r -> {
            JSONObject user = SocialRoutes.signedIn(state, r);
            return new JSONObject(true).fluentPut("html", ForumRoutes.page(state, thread(state, user, r), user.getIntValue("uid"))).fluentPut("pay_type", 0);
        });

        // ForumApi.observePublishPage (a thread's edit, target_id) and observePublishInfo (a failed publish, publish_id):
        // the page data the editor opens with: the caller's thread as it was sent, or the failed publish's title and text.
        routes.put("publish/info", r -> {
            int uid = SocialRoutes.signedIn(state, r).getIntValue("uid");
            JSONObject post = state.posts.get(SocialRoutes.intParam(r, "target_id", 0));
            if (post != null && post.getIntValue("uid") == uid && post.containsKey("page")) {
                return post.getJSONObject("page").fluentPut("target_id", post.getIntValue("tid"));
            }
            for (Object fail : state.later().getJSONArray("publish_fails")) {
                JSONObject f = (JSONObject) fail;
                if (f.getIntValue("uid") == uid && f.getIntValue("publish_id") == SocialRoutes.intParam(r, "publish_id", 0)) {
                    JSONObject text = new JSONObject(true).fluentPut("type", ITEM_TEXT).fluentPut("content", ForumRoutes.escape(f.getString("content")));
                    return new JSONObject(true).fluentPut("title", f.getString("title")).fluentPut("target_fid", f.getIntValue("fid"))
                            .fluentPut("items_data", new JSONArray().fluentAdd(text));
                }
            }
            throw new ApiError(ForumRoutes.RET_NO_THREAD, "nothing to edit");
        });

        // ForumApi.getGoodsList (AddGoodsActivity): the goods a thread can show (seed key goods: id, title, cover, price,
        // url), those whose title holds the keywords (sent URL-encoded), GOODS_PAGE_SIZE a page.
        routes.put("publish/goods-list", r -> {
            String words = java.net.URLDecoder.decode(String.valueOf(r.param("keywords") == null ? "" : r.param("keywords")), "UTF-8").trim();
            int page = Math.max(SocialRoutes.intParam(r, "page", 1), 1);
            JSONArray list = new JSONArray();
            int found = 0;
            for (Object goods : state.later().getJSONArray("goods")) {
                JSONObject g = (JSONObject) goods;
                if (g.getString("title").toLowerCase().contains(words.toLowerCase()) && found++ >= (page - 1) * GOODS_PAGE_SIZE && list.size() < GOODS_PAGE_SIZE) {
                    list.add(new JSONObject(true).fluentPutAll(g).fluentPut("type", ITEM_GOODS).fluentPut("target_id", g.getString("id")));
                }
            }
            return list;
        });

        // ForumApi.searchThreads (ChooseAndSearchArticleActivity, the link screen's 我的文章 and 搜索文章): me 1 lists the
        // caller's own threads, me 0 the threads the caller may see whose title or text holds the keyword; newest
        // first, as a board's list shows them (module 111: title, link), ForumRoutes.PAGE_SIZE a page after the tid cursor.
        routes.put("publish/search-thread", r -> {
            JSONObject user = SocialRoutes.signedIn(state, r);
            String keyword = String.valueOf(r.param("keyword") == null ? "" : r.param("keyword")).trim().toLowerCase();
            boolean mine = SocialRoutes.intParam(r, "me", 0) == 1;
            int cursor = SocialRoutes.intParam(r, "cursor", 0);
            java.util.List<JSONObject> threads = new java.util.ArrayList<>(state.posts.values());
            threads.sort(java.util.Comparator.comparingInt((JSONObject p) -> p.getIntValue("tid")).reversed());
            JSONArray feed = new JSONArray();
            for (JSONObject post : threads) {
                int tid = post.getIntValue("tid");
                boolean found = mine ? post.getIntValue("uid") == user.getIntValue("uid") : !keyword.isEmpty()
                        && ForumRoutes.visible(state, post, user) && (String.valueOf(post.getString("subject")).toLowerCase().contains(keyword)
                        || String.valueOf(post.getString("content")).toLowerCase().contains(keyword));
                if ((cursor == 0 || tid < cursor) && feed.size() < ForumRoutes.PAGE_SIZE && found) {
                    feed.add(ForumRoutes.threadModule(state, post));
                    cursor = tid;
                }
            }
            return new JSONObject(true).fluentPut("feed", feed).fluentPut("ext", new JSONObject()).fluentPut("cursors", String.valueOf(cursor));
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

    /**
     * The thread that a newer editor's page data makes, not yet kept: its board (target_fid), author, title, the text
     * (for the lists and shares), the body as HTML (the text items, their pictures, the vote, goods, files, places,
     * the attached files and the music), the cover (attaches, show_type), summary, paid reading, viewing range and
     * the page data itself (what publish/info gives back). A title or some content is needed.
     */
    static JSONObject thread(BackendState state, JSONObject user, ReplacementBackend.Request r) {
        JSONObject board = ForumRoutes.board(state, r.param("target_fid"));
        JSONObject page = new JSONObject(true);
        r.params.forEach((k, v) -> page.put(k, v != null && JSON_KEYS.contains(k) ? JSON.parse(v) : v));
        JSONArray items = page.getJSONArray("items_data") == null ? new JSONArray() : page.getJSONArray("items_data");
        StringBuilder html = new StringBuilder(), text = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            String title = ForumRoutes.escape(item.getString("title"));
            switch (item.getIntValue("type")) {
                case ITEM_TEXT:
                    String body = item.getString("content") == null ? "" : item.getString("content");
                    html.append("<div class=\"content\">").append(body);
                    for (Object pic : item.getJSONArray("attaches") == null ? new JSONArray() : item.getJSONArray("attaches")) {
                        html.append("<img src=\"").append(ForumRoutes.escape(((JSONObject) pic).getString("url"))).append("\">");
                    }
                    html.append("</div>");
                    String plain = body.replaceAll("<img[^>]*>", "[图片]").replaceAll("<video[^>]*>", "[视频]").replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
                    text.append(text.length() == 0 || plain.isEmpty() ? "" : "\n").append(plain);
                    break;
                case ITEM_VOTE:
                    html.append("<div class=\"vote\"><b>").append(title).append("</b> (").append(item.getIntValue("max") == 1 ? "单选" : "多选").append(")<ol>");
                    for (Object option : item.getJSONArray("options")) {
                        html.append("<li>").append(ForumRoutes.escape(((JSONObject) option).getString("content"))).append("</li>");
                    }
                    html.append("</ol></div>");
                    break;
                case ITEM_GOODS:
                    html.append("<a class=\"goods\" href=\"").append(ForumRoutes.escape(item.getString("url"))).append("\">").append(title)
                            .append(" ").append(ForumRoutes.escape(item.getString("price"))).append("</a>");
                    break;
                default:
                    html.append("<p class=\"module\">").append(ForumRoutes.escape(item.getString("content"))).append("</p>");
            }
        }
        for (Object file : page.getJSONArray("attach_files") == null ? new JSONArray() : page.getJSONArray("attach_files")) {
            html.append("<a class=\"file\" href=\"").append(ForumRoutes.escape(((JSONObject) file).getString("origin_url"))).append("\">")
                    .append(ForumRoutes.escape(((JSONObject) file).getString("name"))).append("</a>");
        }
        JSONObject music = page.getJSONObject("music");
        if (music != null && music.getString("url") != null && !music.getString("url").isEmpty()) {
            html.append("<p class=\"music\">").append(ForumRoutes.escape(music.getString("name"))).append("<audio controls src=\"")
                    .append(ForumRoutes.escape(music.getString("url"))).append("\"></audio></p>");
        }
        String title = page.getString("title") == null ? "" : page.getString("title").trim();
        if (title.isEmpty() && text.length() == 0 && items.size() < 2) {
            throw new ApiError(StartRoutes.RET_BAD_REQUEST, "a post needs a title or content");
        }
        JSONObject post = new JSONObject(true);
        post.put("fid", board.getIntValue("fid"));
        post.put("uid", user.getIntValue("uid"));
        post.put("subject", title);
        post.put("content", text.toString());
        post.put("html", html.toString());
        for (String key : new String[]{"attaches", "show_type", "summary", "pay_read_fee", "show_range", "address"}) {
            post.put(key, page.get(key));
        }
        post.put("created_at", System.currentTimeMillis() / 1000);
        post.put("page", page);
        return post;
    }

    /** The page data's keys whose values are JSON (a request's parameters hold them as text). */
    static final java.util.Set<String> JSON_KEYS = new java.util.HashSet<>(java.util.Arrays.asList("items_data", "attaches", "attach_files", "music"));

    /** The body editor's page: a text that can be edited, and the script object RE that the app's RichEditor calls. */
    static final String EDITOR = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
            + "<style>#e{min-height:300px;outline:none;padding:8px}img,video{max-width:100%}img.cover{outline:2px solid #4b8dff}</style></head>"
            + "<body><div id=\"e\" contenteditable=\"true\"></div><script>\n"
            + "var e = document.getElementById('e'), RE = {};\n"
            + "function esc(s) { var d = document.createElement('div'); d.textContent = s == null ? '' : s; return d.innerHTML.replace(/\"/g, '&quot;'); }\n"
            + "function changed() { var t = e.cloneNode(true); t.querySelectorAll('img[data-qf-origin]').forEach(function (i) { i.replaceWith('[图片]'); });\n"
            + "  t.querySelectorAll('video').forEach(function (v) { v.replaceWith('[视频]'); }); RichEditor.onTextChange(e.innerHTML, t.textContent); }\n"
            + "function run(c, v) { e.focus(); document.execCommand(c, false, v); changed(); }\n"
            + "function put(h) { run('insertHTML', h); }\n"
            + "var cmds = {undo: 'undo', redo: 'redo', setBold: 'bold', setItalic: 'italic', setStrikeThrough: 'strikeThrough', setUnderline: 'underline',\n"
            + "  setJustifyLeft: 'justifyLeft', setJustifyCenter: 'justifyCenter', setJustifyRight: 'justifyRight', setBullets: 'insertUnorderedList',\n"
            + "  setNumbers: 'insertOrderedList', insertLine: 'insertHorizontalRule', deleteContent: 'delete'};\n"
            + "Object.keys(cmds).forEach(function (k) { RE[k] = function () { run(cmds[k]); }; });\n"
            + "RE.setBlockquote = function () { run('formatBlock', 'blockquote'); };\n"
            + "RE.setHeading = function (n) { run('formatBlock', 'h' + n); };\n"
            + "RE.setFontSize = function (n) { run('fontSize', n); };\n"
            + "RE.setTextColor = function (c) { run('foreColor', c); };\n"
            + "RE.setHtml = function (h) { e.innerHTML = h; changed(); };\n"
            + "RE.focus = function () { e.focus(); };\n"
            + "RE.insertLink = function (h, t) { put('<a href=\"' + esc(h) + '\">' + esc(t) + '</a>'); };\n"
            + "RE.insertAt = function (uid, name) { put('<a data-qf-uid=\"' + esc(uid) + '\">@' + esc(name) + '</a>&nbsp;'); };\n"
            + "RE.insertTopic = function (d, t) { put('<a href=\"' + esc(d) + '\">#' + esc(t) + '#</a>&nbsp;'); };\n"
            + "RE.insertExpression = function (u, v, a, w, h) { put('<img class=\"smile\" src=\"' + esc(u) + '\" alt=\"' + esc(a) + '\" width=\"' + w + '\" height=\"' + h + '\">'); };\n"
            + "RE.insertAllImages = function (j) { JSON.parse(j).forEach(function (f) { var u = esc((f.host || '') + f.name);\n"
            + "  put('<img src=\"' + u + '\" data-qf-origin=\"' + u + '\" width=\"' + f.w + '\" height=\"' + f.h + '\"><br>'); }); };\n"
            + "RE.insertVideo = function (j) { var f = JSON.parse(j), p = esc((f.host || '') + f.poster), u = esc((f.host || '') + f.name);\n"
            + "  put('<video controls src=\"' + u + '\" poster=\"' + p + '\" data-qf-origin=\"' + u + '\" data-qf-poster-origin=\"' + p + '\"></video><br>'); };\n"
            + "RE.setCommonAttachEntities = function (j) { var urls = JSON.parse(j).map(function (a) { return a.url; });\n"
            + "  e.querySelectorAll('img[data-qf-origin],video').forEach(function (m) { m.classList.toggle('cover', urls.indexOf(m.getAttribute('src')) >= 0); }); };\n"
            + "RE.getAllImageList = function () { return JSON.stringify(Array.prototype.map.call(e.querySelectorAll('img[data-qf-origin],video'), function (m) {\n"
            + "  return {url: m.tagName == 'VIDEO' ? m.getAttribute('poster') : m.getAttribute('src'), type: m.tagName == 'VIDEO' ? 2 : 0, width: +m.getAttribute('width') || 0, height: +m.getAttribute('height') || 0}; })); };\n"
            + "e.addEventListener('input', changed);\n"
            + "document.addEventListener('selectionchange', function () { RichEditor.onStateChange(String(document.getSelection()),\n"
            + "  ['bold', 'italic', 'strikeThrough', 'underline', 'insertOrderedList', 'insertUnorderedList', 'justifyLeft', 'justifyCenter', 'justifyRight']\n"
            + "  .filter(function (c) { return document.queryCommandState(c); }).map(function (c) { return c.replace('insert', ''); }).join(',')); });\n"
            + "window.addEventListener('scroll', function () { RichEditor.onScroll(window.scrollY); });\n"
            + "</script></body></html>";
}
