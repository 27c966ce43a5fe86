package com.qianfanyun.base.entity.follow;

import java.io.Serializable;

public class Content implements Serializable {
}
