/*
 * Mutable holder for a list of share entries; the list is stored and returned by reference, not
 * copied.
 */
package com.qianfanyun.base.entity.event.webview;

import com.qianfanyun.base.entity.CusShareEntity;
import java.io.Serializable;
import java.util.List;

public class CusShareEvent implements Serializable {

    private List<CusShareEntity> list;

    public List<CusShareEntity> getList() {
        return list;
    }

    public void setList(List<CusShareEntity> list) {
        this.list = list;
    }
}
