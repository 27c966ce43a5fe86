/*
 * Groups a list of AuthListEntity items with a single instructions string. Both start null, and
 * the getters return the stored references unchanged.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class AuthInfoEntity implements Serializable {

    private List<AuthListEntity> list;
    private String instructions;

    public List<AuthListEntity> getList() {
        return list;
    }

    public void setList(List<AuthListEntity> list) {
        this.list = list;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }
}
