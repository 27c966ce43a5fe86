package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

public class PayInfoEntity implements Serializable {

    public static class PayInfoData implements Serializable {
    }
}
