package com.belrivel.forum.entity;

import java.io.Serializable;

public class MyTribeStatusEntity implements Serializable {

    public int tribe_id;
    public String alert_obj;
}
