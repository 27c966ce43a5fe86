/*
 * Wraps the list of ranking rows, each a RankDetailEntity; the list stays null until set.
 */
package com.belrivel.forum.entity.forum;

import java.util.List;

public class RankInfoEntity {

    private List<RankDetailEntity> list;

    public List<RankDetailEntity> getList() {
        return list;
    }

    public void setList(List<RankDetailEntity> list) {
        this.list = list;
    }
}
