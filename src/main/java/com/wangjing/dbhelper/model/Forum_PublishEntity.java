package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class Forum_PublishEntity implements Serializable {
}
