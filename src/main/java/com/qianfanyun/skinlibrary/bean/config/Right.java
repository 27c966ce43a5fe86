/*
 * Holds the right part of a module's top bar: entries shown flat in the bar, entries shown as a
 * list, and a take_up_icon string. setList_entrances and setTake_up_icon return the object for
 * chaining, while setFlat_entrances does not. Both lists are null until set and are returned as
 * the same instances, so changes through a getter reach this object.
 */
package com.qianfanyun.skinlibrary.bean.config;

import java.io.Serializable;
import java.util.List;

public class Right implements Serializable {

    private List<Entrance> flat_entrances;
    private List<Entrance> list_entrances;

    public List<Entrance> getFlat_entrances() {
        return flat_entrances;
    }

    public void setFlat_entrances(List<Entrance> flat_entrances) {
        this.flat_entrances = flat_entrances;
    }

    public List<Entrance> getList_entrances() {
        return list_entrances;
    }

    public Right setList_entrances(List<Entrance> list_entrances) {
        this.list_entrances = list_entrances;
        return this;
    }

    private String take_up_icon;

    public String getTake_up_icon() {
        return take_up_icon;
    }

    public Right setTake_up_icon(String take_up_icon) {
        this.take_up_icon = take_up_icon;
        return this;
    }
}
