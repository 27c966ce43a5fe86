/*
 * Describes one main tab of the layout. It holds the tab's name and icons, the left, centre and
 * right parts of its top bar, bar and status-bar colours, a floating button, a publish button and
 * a custom direct target. clone gives a deep copy in two steps. Object.clone first copies the
 * primitive and String fields. Then bar_color gets its own array, and each object member is copied
 * through a serialization round trip in copyOf. Changing the copy's members therefore leaves the
 * original in the shared Config as it was.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Module implements Serializable, Cloneable {

    private Left left;
    private Right right;
    /**
     * An array of colour strings. clone gives the copy its own array, while the strings stay
     * shared, which String's immutability allows.
     */
    private String[] bar_color;
    private FloatEntrance float_entrance;
    private Center center;
    private String statusbar_icon_color;
    private String type;
    private Publish publish;
    private int define_direct_type;
    private int show_publish;
    private String publish_icon;
    private Module.Tab_iconEntity tab_icon;
    private String tab_name;
    private String define_direct_url;

    public Left getLeft() {
        return left;
    }

    public void setLeft(Left left) {
        this.left = left;
    }

    public Right getRight() {
        return right;
    }

    public void setRight(Right right) {
        this.right = right;
    }

    public String[] getBar_color() {
        return bar_color;
    }

    public void setBar_color(String[] bar_color) {
        this.bar_color = bar_color;
    }

    public FloatEntrance getFloat_entrance() {
        return float_entrance;
    }

    public void setFloat_entrance(FloatEntrance float_entrance) {
        this.float_entrance = float_entrance;
    }

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }

    public String getStatusbar_icon_color() {
        return statusbar_icon_color;
    }

    public void setStatusbar_icon_color(String statusbar_icon_color) {
        this.statusbar_icon_color = statusbar_icon_color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Publish getPublish() {
        return publish;
    }

    public void setPublish(Publish publish) {
        this.publish = publish;
    }

    public int getDefine_direct_type() {
        return define_direct_type;
    }

    public void setDefine_direct_type(int define_direct_type) {
        this.define_direct_type = define_direct_type;
    }

    /**
     * Returns the int as stored, so callers compare the number rather than get a boolean.
     */
    public int isShow_publish() {
        return show_publish;
    }

    public void setShow_publish(int show_publish) {
        this.show_publish = show_publish;
    }

    public String getPublish_icon() {
        return publish_icon;
    }

    public void setPublish_icon(String publish_icon) {
        this.publish_icon = publish_icon;
    }

    public Module.Tab_iconEntity getTab_icon() {
        return tab_icon;
    }

    public void setTab_icon(Module.Tab_iconEntity tab_icon) {
        this.tab_icon = tab_icon;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public String getDefine_direct_url() {
        return define_direct_url;
    }

    public void setDefine_direct_url(String define_direct_url) {
        this.define_direct_url = define_direct_url;
    }

    /**
     * The tab icon for the unselected and selected states, both as strings. It is Serializable so
     * that copyOf can copy it.
     */
    public static class Tab_iconEntity implements Serializable {

        private String unselect;
        private String select;

        public String getUnselect() {
            return unselect;
        }

        public void setUnselect(String unselect) {
            this.unselect = unselect;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }

    /** A copy that the screen may change without touching the shared config. */
    @Override
    public Module clone() {
        try {
            // super.clone copies every field, including info_list_type and all ints and Strings.
            // The lines after it only replace the members that could be changed in place and so
            // would otherwise be shared.
            Module copy = (Module) super.clone();
            copy.left = copyOf(left);
            copy.right = copyOf(right);
            copy.bar_color = bar_color == null ? null : bar_color.clone();
            copy.float_entrance = copyOf(float_entrance);
            copy.center = copyOf(center);
            copy.publish = copyOf(publish);
            copy.tab_icon = copyOf(tab_icon);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Module implements Cloneable, so super.clone does not throw here; the catch is there
            // only because the exception is checked.
            throw new AssertionError(e);
        }
    }

    /**
     * Deep-copies a value by writing it to a byte array with ObjectOutputStream and reading it
     * back, which duplicates every object it reaches. The value and everything it holds must be
     * serializable. A NotSerializableException is an IOException, so it comes out as an
     * AssertionError. A null value returns null without touching the streams.
     */
    @SuppressWarnings("unchecked")
    private static <T> T copyOf(T value) {
        if (value == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // The stream is closed before its bytes are taken, so everything written has been
            // flushed into the array.
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            // The unchecked cast holds because readObject rebuilds an object of the class that was
            // written.
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A primitive, so super.clone already copies it and clone needs no line for it.
     */
    private int info_list_type;

    public int getInfo_list_type() {
        return info_list_type;
    }

    public void setInfo_list_type(int info_list_type) {
        this.info_list_type = info_list_type;
    }
}
