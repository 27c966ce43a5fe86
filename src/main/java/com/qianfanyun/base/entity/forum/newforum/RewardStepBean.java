package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * One reward option: a title, a cash amount and a selection flag.
 */
public class RewardStepBean implements Serializable {

    public String title;
    public boolean isSelect;
    public float cash;
}
