/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the search.
 * init/index names the search page (search_url) that ForumSearchActivity opens with the keyword; the page
 * lists the threads whose subject or content holds it (with type and category_id, PowerfulSearchActivity's
 * search of a board: that board's threads). The words searched there make the hot searches. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.Raw;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The search page wap/search (and its address in init/index), the hot searches and the search's cloud content card. */
final class SearchRoutes {

    static final String SEARCH_PAGE = "wap/search";

    private SearchRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        state.site.getJSONObject("index").putIfAbsent("search_url", ReplacementBackend.HOST + SEARCH_PAGE);

        // The words searched on the page, each with the number of its searches (for search/rank).
        Map<String, Integer> searched = new ConcurrentHashMap<>();

        // The H5 search page: the threads whose subject or content holds the keyword (case-blind), each
        // linking to the thread by the app's own link (the page's link handler opens it in the app). A type
        // other than thread finds no threads; a category_id (not 0) keeps that board's threads.
        routes.put(SEARCH_PAGE, r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim().toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty()) {
                searched.merge(keyword, 1, Integer::sum);
            }
            boolean threads = r.param("type") == null || "thread".equals(r.param("type"));
            String fid = r.param("category_id") == null || "0".equals(r.param("category_id")) ? null : r.param("category_id");
            StringBuilder html = new StringBuilder("<html><body><ul>");
            int found = 0;
            for (JSONObject post : state.posts.values()) {
                String text = (post.getString("subject") + "\n" + post.getString("content")).toLowerCase(Locale.ROOT);
                if (!keyword.isEmpty() && text.contains(keyword) && threads && (fid == null || fid.equals(post.getString("fid")))) {
                    found++;
                    html.append("<li><a href=\"").append(ForumRoutes.LINK + "thread?tid=").append(post.getIntValue("tid")).append("\">")
                            .append(ForumRoutes.escape(post.getString("subject"))).append("</a></li>");
                }
            }
            html.append("</ul>").append(found == 0 ? "<p>No results</p>" : "").append("</body></html>");
            return new Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });

        // SearchApi.getRank (PowerfulSearchActivity's 热门搜索): the words searched most on the page, most first (10 at
        // most), each searching itself again when tapped (its direct is the powerful search with the keyword).
        routes.put("search/rank", r -> {
            List<Map.Entry<String, Integer>> ranked = new ArrayList<>(searched.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            JSONArray items = new JSONArray();
            for (Map.Entry<String, Integer> word : ranked.subList(0, Math.min(10, ranked.size()))) {
                items.add(new JSONObject().fluentPut("keyword", word.getKey())
                        .fluentPut("direct", ForumRoutes.LINK + "powerfulsearch?keyword=" + URLEncoder.encode(word.getKey(), "UTF-8"))
                        .fluentPut("subscript", 0).fluentPut("subscript_text", "").fluentPut("subscript_bg_color", ""));
            }
            return new JSONObject().fluentPut("items", items);
        });

        // CloudApi.searchCloudContent (ForumSearchActivity): the cloud content card of the search module
        // (module, init/index search_mode); no data when the site shows none there (the page hides the card).
        routes.put("search/cloud-content", r -> state.later().getJSONArray("cloud_cards").contains(Integer.valueOf(r.param("module"))) ? new JSONObject() : null);
    }
}
