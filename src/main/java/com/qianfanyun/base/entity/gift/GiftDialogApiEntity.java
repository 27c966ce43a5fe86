/*
 * Holds the offered gifts as GiftDialogEntity items and the gold as a String, each behind a getter
 * and setter; the list stays null until set.
 */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;
import java.util.List;

/** gift/dialog: the gifts on offer and the user's gold, as the gift panel shows them. */
public class GiftDialogApiEntity implements Serializable {
    private List<GiftDialogEntity> list;
    private String gold;

    public List<GiftDialogEntity> getList() {
        return list;
    }

    public void setList(List<GiftDialogEntity> list) {
        this.list = list;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
