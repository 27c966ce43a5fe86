/*
 * Floating button settings read as public fields: close and drag flags, position, color, and a
 * list of ItemsBean entries, each with icon, direct, title, id and a color type and value.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

public class InfoFlowFloatButtonEntity implements Serializable {

    /**
     * Kept as a String, unlike can_drag, which is a boolean.
     */
    public String can_close;
    public boolean can_drag;
    public String position;
    public List<ItemsBean> items;
    public String color;

    public static class ItemsBean implements Serializable {

        public String icon;
        public String direct;
        public int floating_color_type;
        public String id;
        public String floating_color_value;
        public String title;
    }
}
