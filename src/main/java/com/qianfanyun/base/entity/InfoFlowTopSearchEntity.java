package com.qianfanyun.base.entity;

import java.io.Serializable;

public class InfoFlowTopSearchEntity implements Serializable {
}
