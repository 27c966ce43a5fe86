/*
 * Lazily created singleton whose only state is the public publishInitConfig field, so every screen
 * reads and writes the same publishing configuration.
 */
package com.belrivel.forum.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

public class ForumPublishDataManager {


    private static ForumPublishDataManager forumPublishDataManager;

    private ForumPublishDataManager() {
    }

    public PublishInitConfig publishInitConfig;

    public static ForumPublishDataManager getInstance() {
        if (forumPublishDataManager == null) {
            forumPublishDataManager = new ForumPublishDataManager();
        }

        return forumPublishDataManager;
    }
}
