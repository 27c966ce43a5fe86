/*
 * An immutable tab description exposed through the TabItem interface; every field is final and set
 * in the constructor.
 */
package com.belrivel.forum.entity;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import app.ui.tab.TabItem;

/** A bottom tab: its title, selected and unselected icons, the publish icon, and whether it is the publish or a define tab. */
public class TabEntity implements Serializable, TabItem {

    private final String title;
    /**
     * Transient because Drawable is not Serializable; after deserialization the three icons are
     * null while the title and the two flags remain.
     */
    private final transient Drawable selectedIcon;
    private final transient Drawable unselectedIcon;
    private final transient Drawable publishIcon;
    private final boolean publish;
    private final boolean define;

    public TabEntity(String title, Drawable selectedIcon, Drawable unselectedIcon, Drawable publishIcon, boolean publish) {
        // Delegates to the full constructor with define set to false.
        this(title, selectedIcon, unselectedIcon, publishIcon, publish, false);
    }

    public TabEntity(String title, Drawable selectedIcon, Drawable unselectedIcon, Drawable publishIcon, boolean publish, boolean define) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
        this.publishIcon = publishIcon;
        this.publish = publish;
        this.define = define;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public Drawable getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public Drawable getTabUnselectedIcon() {
        return unselectedIcon;
    }

    @Override
    public Drawable getTabPublishIcon() {
        return publishIcon;
    }

    @Override
    public boolean isPublish() {
        return publish;
    }

    @Override
    public boolean isDefine() {
        // Set only through the six-argument constructor, so every tab made with five arguments
        // reports false.
        return define;
    }
}
