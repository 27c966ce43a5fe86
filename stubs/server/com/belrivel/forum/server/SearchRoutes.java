/*
 * Stands in for the app's backend (the server behind R.string.host, which can't be had): the search (J25).
 * init/index names the search page (search_url) that ForumSearchActivity opens with the keyword; the page
 * lists the threads whose subject or content holds it. Test code.
 */
package com.belrivel.forum.server;

import com.alibaba.fastjson.JSONObject;

import com.belrivel.forum.server.ReplacementBackend.Raw;
import com.belrivel.forum.server.ReplacementBackend.Route;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/** The search page wap/search (and its address in init/index) and the search's cloud content card. */
final class SearchRoutes {

    static final String SEARCH_PAGE = "wap/search";

    private SearchRoutes() {
    }

    static void register(Map<String, Route> routes, BackendState state) {
        state.site.getJSONObject("index").putIfAbsent("search_url", ReplacementBackend.HOST + SEARCH_PAGE);

        // The H5 search page: the threads whose subject or content holds the keyword (case-blind), each
        // linking to the thread by the app's own link (the page's link handler opens it in the app).
        routes.put(SEARCH_PAGE, r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword").trim().toLowerCase(Locale.ROOT);
            StringBuilder html = new StringBuilder("<html><body><ul>");
            int found = 0;
            for (JSONObject post : state.posts.values()) {
                String text = (post.getString("subject") + "\n" + post.getString("content")).toLowerCase(Locale.ROOT);
                if (!keyword.isEmpty() && text.contains(keyword)) {
                    found++;
                    html.append("<li><a href=\"").append(ForumRoutes.LINK + "thread?tid=").append(post.getIntValue("tid")).append("\">")
                            .append(ForumRoutes.escape(post.getString("subject"))).append("</a></li>");
                }
            }
            html.append("</ul>").append(found == 0 ? "<p>No results</p>" : "").append("</body></html>");
            return new Raw("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
        });

        // CloudApi.searchCloudContent (ForumSearchActivity): the cloud content card of the search module
        // (module, init/index search_mode); no data when the site shows none there (the page hides the card).
        routes.put("search/cloud-content", r -> state.later().getJSONArray("cloud_cards").contains(Integer.valueOf(r.param("module"))) ? new JSONObject() : null);
    }
}
