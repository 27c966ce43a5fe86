package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class ImageEntity implements Serializable {
}
