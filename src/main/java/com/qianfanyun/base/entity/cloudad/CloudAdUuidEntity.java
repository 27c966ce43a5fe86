package com.qianfanyun.base.entity.cloudad;

import java.io.Serializable;

public class CloudAdUuidEntity implements Serializable {
}
