/*
 * One viewing-range choice; getShow_range_Name matches its type code and returns its title.
 */
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

public class ShowRangeBean implements Serializable {

    public String type;
    public String need_cash;
    public boolean isSelect;
    public String title;
    public String desc;
}
