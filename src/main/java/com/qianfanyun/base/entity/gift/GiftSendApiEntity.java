package com.qianfanyun.base.entity.gift;

import java.io.Serializable;

public class GiftSendApiEntity implements Serializable {
}
