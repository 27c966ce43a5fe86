package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class DiscoverViewStateEntity implements Serializable {
}
