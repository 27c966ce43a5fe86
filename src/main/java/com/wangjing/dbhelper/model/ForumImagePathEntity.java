package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ForumImagePathEntity implements Serializable {
}
