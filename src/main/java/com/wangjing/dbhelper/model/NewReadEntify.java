package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class NewReadEntify implements Serializable {

    public String time;
}
