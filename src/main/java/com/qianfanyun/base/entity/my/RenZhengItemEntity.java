package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class RenZhengItemEntity implements Serializable {
}
