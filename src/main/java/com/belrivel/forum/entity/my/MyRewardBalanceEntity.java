package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class MyRewardBalanceEntity implements Serializable {

    public static class MyRewardBalanceData implements Serializable {
    }
}
