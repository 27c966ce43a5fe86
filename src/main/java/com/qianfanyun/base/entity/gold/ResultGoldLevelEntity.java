/*
 * Empty outer class nesting an empty GoldLevelEntity; neither declares any fields.
 */
package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

public class ResultGoldLevelEntity implements Serializable {

    public static class GoldLevelEntity implements Serializable {
    }
}
