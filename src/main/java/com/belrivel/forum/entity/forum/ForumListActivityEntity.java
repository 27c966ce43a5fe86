/*
 * Nested serializable shells with no fields or methods: DataEntity and its SortEntity and
 * ThreadEntity hold no data.
 */
package com.belrivel.forum.entity.forum;

import java.io.Serializable;

public class ForumListActivityEntity implements Serializable {

    public static class DataEntity implements Serializable {

        public static class SortEntity implements Serializable {
        }

        public static class ThreadEntity implements Serializable {
        }
    }
}
