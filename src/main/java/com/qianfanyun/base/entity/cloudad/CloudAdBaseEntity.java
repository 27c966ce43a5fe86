package com.qianfanyun.base.entity.cloudad;

import java.io.Serializable;

public class CloudAdBaseEntity<T> implements Serializable {
}
