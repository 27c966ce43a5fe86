/*
 * Serializable two-level bean: a day's headline fields plus a list of ItemEntity rows, each with
 * its own title, cover and direct string. Getters return exactly what the setters stored, with no
 * formatting, parsing or defaults.
 */
package com.belrivel.forum.entity.home;

import java.io.Serializable;
import java.util.List;

/** One day of the daily recommendation: its headline (title, cover, time, link) and its items. */
public class HomeHotEntity implements Serializable {

    private String title;
    private String cover;
    /**
     * A plain String; nothing here parses or formats it.
     */
    private String time;
    private String direct;
    /**
     * Null until setItems is called. The list is stored by reference, so later changes to the
     * caller's list show through getItems.
     */
    private List<ItemEntity> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<ItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ItemEntity> items) {
        this.items = items;
    }

    /**
     * Item rows repeat the headline's title, cover and direct fields but carry no time.
     */
    public static class ItemEntity implements Serializable {

        private String title;
        private String cover;
        private String direct;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
