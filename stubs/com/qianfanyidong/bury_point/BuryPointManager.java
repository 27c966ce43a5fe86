package com.qianfanyidong.bury_point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the maker's event-tracking ("bury point") SDK, which no registry serves: it keeps the
 * signed-in uid and the tracked events in memory. Its collection server is not rebuilt, so upload() only
 * drops the events it holds.
 */
public class BuryPointManager {

    private static final BuryPointManager INSTANCE = new BuryPointManager();

    private final List<List<String>> pending = new ArrayList<>();
    private String uid = "";

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    private synchronized void track(String event, String... fields) {
        List<String> row = new ArrayList<>();
        row.add(event);
        row.add(uid);
        row.addAll(Arrays.asList(fields));
        pending.add(row);
    }

    public void contentView(String contentId, String contentType, String category, int duration) {
        track("content_view", contentId, contentType, category, String.valueOf(duration));
    }

    public void contentPost(String contentId, String contentType, String forum) {
        track("content_post", contentId, contentType, forum);
    }

    public void contentShare(String contentId, String contentType, String location) {
        track("content_share", contentId, contentType, location);
    }

    public void contentCollect(String contentId, String contentType, String location, int score) {
        track("content_collect", contentId, contentType, location, String.valueOf(score));
    }

    public void contentRate(String contentId, String contentType, String location, int score) {
        track("content_rate", contentId, contentType, location, String.valueOf(score));
    }

    public void contentComment(String contentId, String contentType, String location) {
        track("content_comment", contentId, contentType, location);
    }

    public void adClick(String adId, String position, String title) {
        track("ad_click", adId, position, title);
    }

    public void moduleClick(String contentId, String moduleId) {
        track("module_click", contentId, moduleId);
    }

    /** Sends the pending events; with no collection server here they are dropped. */
    public synchronized void upload() {
        pending.clear();
    }
}
