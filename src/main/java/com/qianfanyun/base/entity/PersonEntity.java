package com.qianfanyun.base.entity;

import java.io.Serializable;

public class PersonEntity implements Serializable {
}
