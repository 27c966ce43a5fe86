package com.belrivel.forum.entity.live;

import java.io.Serializable;

public class LiveGoodsEntity implements Serializable {
}
