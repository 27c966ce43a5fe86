package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ImagePathEntity implements Serializable {
}
